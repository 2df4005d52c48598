// Part of the IM SDK stand-in (see NimCloud): the signed-in account in chat rooms.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public class ChatRoomService {

    /** Fails with 1000 when no account is signed in, 404 for a room the app's server never opened. */
    public InvocationFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
        String account = NimCloud.online();
        if (account == null) {
            return InvocationFuture.failure(1000);
        }
        return NimCloud.enterRoom(account, data.getRoomId(), data.getNick());
    }

    public void exitChatRoom(String roomId) {
        String account = NimCloud.online();
        if (account != null) {
            NimCloud.exitRoom(account, roomId);
        }
    }

    /** Fails with 1000 when no account is signed in, 403 when it is not in the room. */
    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        String account = NimCloud.online();
        if (account == null) {
            return InvocationFuture.failure(1000);
        }
        return NimCloud.sendToRoom(account, message);
    }
}
