// Part of the IM SDK stand-in (see NimCloud): the kinds of message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum { undef, text, image, audio, video, tip, custom, notification }
