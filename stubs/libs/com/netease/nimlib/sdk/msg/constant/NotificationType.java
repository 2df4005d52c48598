// Part of the IM SDK stand-in (see NimCloud): the kinds of chat-room notification.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType { undefined, ChatRoomMemberIn, ChatRoomMemberExit }
