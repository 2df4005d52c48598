// Stand-in for the Aliyun player SDK's CacheConfig (see IPlayer.java): where and how much of the
// played media to keep on disk.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public String mDir;
    public int mMaxSizeMB;
    public long mMaxDurationS;
}
