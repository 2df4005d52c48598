// Part of the IM SDK stand-in (see NimCloud): registers the observers of the chat rooms' messages.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public class ChatRoomServiceObserver {

    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        NimCloud.roomObservers.remove(observer);
        if (register) {
            NimCloud.roomObservers.add(observer);
        }
    }
}
