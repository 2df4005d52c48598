// Part of the IM SDK stand-in (see NimCloud): sends and queries the signed-in account's messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgService {

    /** Fails with 1000 when no account is signed in. */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return NimCloud.send(message);
    }

    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        return NimCloud.byUuid(uuids);
    }

    /** The signed-in account's conversations, newest first. */
    public List<RecentContact> queryRecentContactsBlock() {
        return NimCloud.recentContacts();
    }

    /** Tells the sender the conversation is read up to message. */
    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        return NimCloud.receipt(sessionId, message);
    }

    /** Fails with 508 once the time to take a message back has passed. */
    public InvocationFuture<Void> revokeMessage(IMMessage message) {
        return NimCloud.revoke(message);
    }

    public void clearUnreadCount(String account, SessionTypeEnum type) {
        NimCloud.clearUnread(account);
    }
}
