// Part of the IM SDK stand-in (see NimCloud): builds the messages the app sends.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    /**
     * Each builder here ignores the session type argument, unlike the IM SDK, whose built message
     * keeps it as its session type.
     */
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        return NimCloud.create(sessionId, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum type) {
        return NimCloud.create(sessionId, MsgTypeEnum.tip, null, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, MsgAttachment attachment) {
        return NimCloud.create(sessionId, MsgTypeEnum.custom, null, attachment);
    }
}
