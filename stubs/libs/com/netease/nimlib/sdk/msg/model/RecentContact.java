// Part of the IM SDK stand-in (see NimCloud): a conversation as the chat list shows it: its last
// message and how many messages the account has not read.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public interface RecentContact {
    String getContactId();

    String getContent();

    long getTime();

    int getUnreadCount();

    MsgTypeEnum getMsgType();

    MsgStatusEnum getMsgStatus();
}
