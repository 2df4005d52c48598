// Part of the IM SDK stand-in (see NimCloud): a message of a chat room; its session is the room.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ChatRoomMessage extends IMMessage {
}
