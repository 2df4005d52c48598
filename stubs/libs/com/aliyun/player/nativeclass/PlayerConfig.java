// Stand-in for the Aliyun player SDK's PlayerConfig (see IPlayer.java): the headers sent for the media.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public String mReferrer;
    public String mUserAgent;
}
