// Part of the IM SDK stand-in (see NimCloud): the vendor push channel. The app registers its
// handler of notification clicks; a click on one of the IM's notifications reaches it with the
// notification's payload.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public final class NIMPushClient {
    private static MixPushMessageHandler handler;

    private NIMPushClient() {
    }

    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
        handler = messageHandler;
    }

    /** The user taps a push notification that carries payload; false when no handler took it. */
    public static boolean clickNotification(Context context, Map<String, String> payload) {
        return handler != null && handler.onNotificationClicked(context, payload);
    }
}
