package app.dynamic.presenter;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

// Ordinal lookup table used by switch statements over NotificationType.
public final class NotificationTypeSwitchMap {
    /**
     * Only ChatRoomMemberIn maps to 1. Every other NotificationType reads 0.
     */
    public static final int[] $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType = new int[NotificationType.values().length];

    static {
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.ChatRoomMemberIn.ordinal()] = 1;
    }
}
