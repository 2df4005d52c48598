// Stand-in for the Aliyun player SDK's AliPlayer (see IPlayer.java): it plays the URL on the
// platform's android.media.MediaPlayer, sending the config's Referer and User-Agent, and reports
// what the SDK reports: prepared, the track's duration, the video size, and the playing position
// every half second while it plays. Speed, looping, volume and mute go to the MediaPlayer as set;
// the disk cache is kept as configured but not used.
package com.aliyun.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.util.HashMap;
import java.util.Map;

public class AliPlayer implements IPlayer {
    private static final long POSITION_INTERVAL_MS = 500;

    private final Context context;
    private final MediaPlayer media = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerConfig config = new PlayerConfig();
    private CacheConfig cacheConfig;
    private boolean hasSource;
    private boolean prepared;
    private boolean playing;
    private boolean loop;
    private boolean mute;
    private float speed = 1f;
    private float volume = 1f;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private OnPreparedListener onPrepared;
    private OnInfoListener onInfo;
    private OnVideoSizeChangedListener onVideoSizeChanged;
    private OnTrackReadyListener onTrackReady;

    private final Runnable reportPosition = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            if (onInfo != null) onInfo.onInfo(new InfoBean(InfoCode.CurrentPosition, media.getCurrentPosition()));
            handler.postDelayed(this, POSITION_INTERVAL_MS);
        }
    };

    AliPlayer(Context context) {
        this.context = context.getApplicationContext();
        media.setOnPreparedListener(mp -> {
            prepared = true;
            if (onTrackReady != null) onTrackReady.onTrackReady(new MediaInfo(mp.getDuration()));
            if (onPrepared != null) onPrepared.onPrepared();
        });
        media.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (onVideoSizeChanged != null) onVideoSizeChanged.onVideoSizeChanged(width, height);
        });
        media.setOnCompletionListener(mp -> {
            playing = false;
            handler.removeCallbacks(reportPosition);
        });
    }

    @Override
    public void setDataSource(UrlSource source) {
        stopReporting();
        media.reset();
        prepared = false;
        hasSource = false;
        if (source == null || source.getUri() == null) return;
        Map<String, String> headers = new HashMap<>();
        if (config.mReferrer != null) headers.put("Referer", config.mReferrer);
        if (config.mUserAgent != null) headers.put("User-Agent", config.mUserAgent);
        try {
            media.setDataSource(context, Uri.parse(source.getUri()), headers);
            media.setLooping(loop);
            applyVolume();
            hasSource = true;
        } catch (Exception e) {
            Log.w("AliPlayer", "cannot play " + source.getUri(), e);
        }
    }

    @Override
    public void prepare() {
        if (hasSource && !prepared) media.prepareAsync();
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        media.start();
        playing = true;
        applySpeed();
        handler.post(reportPosition);
    }

    @Override
    public void pause() {
        if (!playing) return;
        media.pause();
        stopReporting();
    }

    @Override
    public void stop() {
        stopReporting();
        if (prepared) media.stop();
        prepared = false;
    }

    @Override
    public void seekTo(long position) {
        seekTo(position, SeekMode.Inaccurate);
    }

    @Override
    public void seekTo(long position, SeekMode mode) {
        if (!prepared) return;
        media.seekTo(position, mode == SeekMode.Accurate ? MediaPlayer.SEEK_CLOSEST : MediaPlayer.SEEK_PREVIOUS_SYNC);
        if (onInfo != null) onInfo.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
    }

    @Override
    public void release() {
        stopReporting();
        prepared = false;
        hasSource = false;
        media.release();
    }

    /** The MediaPlayer draws each frame on the surface itself, so there is nothing to redraw. */
    @Override
    public void redraw() {
    }

    @Override
    public void setSurface(Surface surface) {
        media.setSurface(surface);
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (playing) applySpeed();
    }

    @Override
    public boolean isLoop() {
        return loop;
    }

    /**
     * Looping goes to the MediaPlayer, but this stub only ever reports InfoCode.CurrentPosition,
     * so no LoopingStart info comes when the media starts over, unlike the Aliyun SDK, which
     * reports each loop.
     */
    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
        media.setLooping(loop);
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        applyVolume();
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
        applyVolume();
    }

    @Override
    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    /**
     * The mode is only stored and read back, and it never reaches the MediaPlayer or the surface,
     * so the picture is not fitted, filled or stretched the way the Aliyun SDK's setScaleMode
     * would.
     */
    @Override
    public void setScaleMode(ScaleMode mode) {
        scaleMode = mode;
    }

    @Override
    public long getDuration() {
        return prepared ? media.getDuration() : 0;
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChanged = listener;
    }

    @Override
    public void setOnTrackReadyListener(OnTrackReadyListener listener) {
        onTrackReady = listener;
    }

    private void stopReporting() {
        playing = false;
        handler.removeCallbacks(reportPosition);
    }

    private void applySpeed() {
        media.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    private void applyVolume() {
        float level = mute ? 0f : volume;
        media.setVolume(level, level);
    }
}
