// Stand-in for the Aliyun player SDK's MediaInfo (see IPlayer.java).
package com.aliyun.player.nativeclass;

public class MediaInfo {
    private final int duration;

    public MediaInfo(int duration) {
        this.duration = duration;
    }

    /** In ms. */
    public int getDuration() {
        return duration;
    }
}
