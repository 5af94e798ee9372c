// Stand-in for the Aliyun player: a player with no decoder (the real one is a native media engine). It keeps
// the player's states and answers on the main thread as the player does: prepare() reports prepared; start,
// pause and stop change the state at once and report the change on the main looper, after the call returns; a
// seek completes at once and reports the new position. No media is read, so the duration is unknown (0, or what
// a test sets in AliPlayerFactory.duration); while started, the position
// moves on with the main looper's clock and is reported (CurrentPosition) every half second, and at a known
// duration playback ends in the completed state and reports its completion. With no duration it never ends.
// start() while completed plays again from the position; a start() asked while preparing waits for prepared.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

final class StandInPlayer implements AliPlayer {
    private static final int IDLE = 0, INITIALIZED = 1, PREPARED = 2, STARTED = 3, PAUSED = 4, STOPPED = 5, COMPLETION = 6;
    private static final long TICK = 500;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private PlayerConfig config = new PlayerConfig();
    private UrlSource source;
    private MediaInfo mediaInfo;
    private int state = IDLE;
    private long position;
    private long positionAt; // the clock (uptime) at which position held
    private boolean released;
    private boolean startWhenPrepared;

    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnStateChangedListener onStateChanged;
    private OnSeekCompleteListener onSeekComplete;

    @Override
    public void setDataSource(UrlSource source) {
        this.source = source;
        mediaInfo = null;
        setState(source == null ? IDLE : INITIALIZED);
        position = 0;
    }

    @Override
    public void prepare() {
        if (source == null || released) return;
        main.post(() -> {
            if (released || source == null) return;
            mediaInfo = new MediaInfo();
            setState(PREPARED);
            if (onPrepared != null) onPrepared.onPrepared();
            if (startWhenPrepared) start();
        });
    }

    @Override
    public void start() {
        startWhenPrepared = state == INITIALIZED;
        if (state == PREPARED || state == PAUSED || state == STARTED || state == COMPLETION) setState(STARTED);
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        if (state == STARTED) setState(PAUSED);
    }

    @Override
    public void stop() {
        startWhenPrepared = false;
        if (state != IDLE) setState(STOPPED);
    }

    @Override
    public void release() {
        released = true;
        source = null;
        mediaInfo = null;
        main.removeCallbacksAndMessages(null);
    }

    @Override
    public void seekTo(long position, SeekMode mode) {
        if (source == null || released) return;
        this.position = Math.max(0, position);
        positionAt = SystemClock.uptimeMillis();
        main.post(() -> {
            if (released) return;
            if (onSeekComplete != null) onSeekComplete.onSeekComplete();
            if (onInfo != null) onInfo.onInfo(new InfoBean(InfoCode.CurrentPosition, this.position));
        });
    }

    @Override
    public long getDuration() {
        return mediaInfo == null ? 0 : AliPlayerFactory.duration;
    }

    @Override
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        if (config != null) this.config = config;
    }

    @Override
    public void setSpeed(float speed) {
    }

    @Override
    public void enableLog(boolean enable) {
    }

    private void setState(int newState) {
        if (state == newState) return;
        if (state == STARTED) played();
        main.removeCallbacks(tick);
        if (newState == STARTED) {
            positionAt = SystemClock.uptimeMillis();
            main.postDelayed(tick, TICK);
        }
        state = newState;
        main.post(() -> {
            if (!released && onStateChanged != null) onStateChanged.onStateChanged(newState);
        });
    }

    private void played() {
        long now = SystemClock.uptimeMillis();
        position += now - positionAt;
        positionAt = now;
        if (getDuration() > 0) position = Math.min(position, getDuration());
    }

    private void tick() {
        played();
        boolean ended = getDuration() > 0 && position >= getDuration();
        if (!ended) main.postDelayed(tick, TICK);
        if (onInfo != null) onInfo.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
        if (ended && state == STARTED) {
            setState(COMPLETION);
            if (onCompletion != null) onCompletion.onCompletion();
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChanged = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }
}
