// Part of the IM SDK stand-in (see NimCloud): a message's state as its sender sees it.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum { draft, sending, success, fail, read, unread }
