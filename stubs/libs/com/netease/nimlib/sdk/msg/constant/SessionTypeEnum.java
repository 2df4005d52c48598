// Part of the IM SDK stand-in (see NimCloud): who a conversation is with.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum { P2P, Team, ChatRoom }
