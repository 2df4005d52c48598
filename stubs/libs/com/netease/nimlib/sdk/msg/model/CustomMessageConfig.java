// Part of the IM SDK stand-in (see NimCloud): how a message is handled beyond its delivery.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    public boolean enablePush = true;
}
