// Stand-in for the Aliyun player SDK's IPlayer (com.aliyun.player, served by no registry here): the
// members the app calls, played by AliPlayer on the platform's MediaPlayer.
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public interface IPlayer {
    enum SeekMode { Accurate, Inaccurate }

    enum ScaleMode { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL }

    interface OnPreparedListener {
        void onPrepared();
    }

    /** Reports such as the playing position (InfoCode.CurrentPosition, in ms). */
    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    /** The media's tracks are known, with its duration. */
    interface OnTrackReadyListener {
        void onTrackReady(MediaInfo mediaInfo);
    }

    void setDataSource(UrlSource source);

    void prepare();

    void start();

    void pause();

    void stop();

    void seekTo(long position);

    void seekTo(long position, SeekMode mode);

    void release();

    void redraw();

    void setSurface(Surface surface);

    float getSpeed();

    void setSpeed(float speed);

    boolean isLoop();

    void setLoop(boolean loop);

    float getVolume();

    void setVolume(float volume);

    boolean isMute();

    void setMute(boolean mute);

    ScaleMode getScaleMode();

    void setScaleMode(ScaleMode mode);

    /** In ms; 0 until the media is prepared. */
    long getDuration();

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnTrackReadyListener(OnTrackReadyListener listener);
}
