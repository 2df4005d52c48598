// Stand-in for the Aliyun player SDK's InfoCode (see IPlayer.java).
package com.aliyun.player.bean;

public enum InfoCode {
    /** The playing position, in ms. */
    CurrentPosition,
    /** The media started again from its start, as it loops. */
    LoopingStart
}
