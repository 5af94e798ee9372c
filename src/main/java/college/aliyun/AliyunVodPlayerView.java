/*
 * Playback runs through one AliPlayer that initPlayer creates on demand, and most setters call
 * initPlayer first. setDataSource stores the source and start position, then prepares. The
 * prepared callback seeks to the start position and starts if autoPlay is set. Position reports
 * from the info callback feed the control bar and the trial check. State callbacks keep
 * playerState, the play button and the cover in step. The control view's play button and seek bar
 * call back into start, pause and seekTo. After release the player is dropped, and the next call
 * that runs initPlayer builds a fresh one with the same listeners.
 */
package college.aliyun;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.pelrivel.readlaw.R;

import college.aliyun.interfaces.AliyunScreenMode;
import college.aliyun.interfaces.SpeedValue;
import college.aliyun.view.ControlView;

/**
 * The course player view: a cover picture, the control layer and the trial-end panel over an
 * AliPlayer. It plays an address from a start position, keeps speed, volume and brightness, pauses
 * with its host screen, and holds a trial limit: once the position reaches the trial time the
 * player pauses, shows the trial-end panel (buy, or watch the trial again) and starts no more until
 * the limit is lifted with setTrialTime(-1).
 */
public class AliyunVodPlayerView extends FrameLayout {

    /**
     * Kept by setTheme and returned by getTheme; nothing else in this class reads it.
     */
    public enum Theme {Blue, Green, Orange, Red}

    /**
     * Only Download is sent from this class, by the control view's download button.
     */
    public enum PlayViewType {Download, ScreenCast}

    public interface PlayViewClickListener {
        /**
         * Gets the screen mode at the moment of the click along with the button that was pressed.
         */
        void onPlayViewClick(AliyunScreenMode screenMode, PlayViewType viewType);
    }

    public interface ScreenModeChangeListener {
        /**
         * isFullScreen is true exactly when currentMode is Full; it is called after the
         * orientation request.
         */
        void onScreenModeChanged(boolean isFullScreen, AliyunScreenMode currentMode);
    }

    public interface TrialBuyClickListener {
        void onTrialBuyClick();
    }

    public interface OnFirstFrameStartListener {
        /**
         * Called at most once per source: setDataSource clears firstFrameShown and the first
         * STARTED state sets it.
         */
        void onFirstFrameStart();
    }

    /** The player's states as IPlayer reports them (3 started, 4 paused). */
    private static final int STARTED = 3;

    private final ImageView cover;
    private final ControlView controlView;
    private final View trialEndView;
    private AliPlayer player;
    private UrlSource source;
    /**
     * Milliseconds; applied by an accurate seek in the prepared callback, and only when above
     * zero.
     */
    private int startPosition;
    /**
     * Read in the prepared callback and in onHostResume; false leaves a prepared source paused
     * until start is called.
     */
    private boolean autoPlay = true;
    /**
     * Set only when onHostPause actually paused a playing player, so resuming does not restart a
     * video the user paused.
     */
    private boolean pausedByHost;
    /**
     * Last state number from the state callback, and 0 after release; it is compared with STARTED
     * to choose between play and pause.
     */
    private int playerState;
    /**
     * Last reported position in ms, seeded with the start position and then updated from
     * CurrentPosition info events; the trial check reads it.
     */
    private long currentPosition;
    /**
     * Trial limit in ms; any value of 0 or less means no limit.
     */
    private long trialTime = -1;
    /**
     * True while the trial-end panel belongs on screen; hideTipsView uses it to bring the panel
     * back.
     */
    private boolean trialEnded;
    private float currentSpeed = 1f;
    /**
     * Kept in 0..1 by setCurrentVolume; only stored and returned in this class.
     */
    private float currentVolume = 1f;
    private int screenBrightness;
    private Theme theme = Theme.Blue;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;

    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnCompletionListener onCompletionListener;
    private IPlayer.OnErrorListener onErrorListener;
    private IPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private PlayViewClickListener playViewClickListener;
    private ScreenModeChangeListener screenModeChangeListener;
    private TrialBuyClickListener trialBuyClickListener;
    private OnFirstFrameStartListener firstFrameStartListener;
    private boolean firstFrameShown;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Children stack in the order they are added, so the trial-end panel lies over the control
     * layer, which lies over the cover.
     */
    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controlView = new ControlView(context);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Inflated with attachToRoot false so it takes this layout's params, then added explicitly
        // by the next lines.
        trialEndView = LayoutInflater.from(context).inflate(R.layout.include_trial_end_view, this, false);
        trialEndView.setVisibility(GONE);
        addView(trialEndView);
        trialEndView.findViewById(R.id.trailBuyCourse).setOnClickListener(v -> {
            if (trialBuyClickListener != null) trialBuyClickListener.onTrialBuyClick();
        });
        trialEndView.findViewById(R.id.trailReplayBtn).setOnClickListener(v -> replayTrial());
        // Toggles on the last reported state: anything other than STARTED counts as not playing
        // and calls start, which the trial check can refuse.
        controlView.setOnPlayStateClickListener(v -> {
            if (playerState == STARTED) pause();
            else start();
        });
        // The seek bar reports its value on release, in ms, and it goes straight to an accurate
        // seek.
        controlView.setOnSeekListener(this::seekTo);
        controlView.setOnDownloadClickListener(v -> {
            if (playViewClickListener != null) playViewClickListener.onPlayViewClick(screenMode, PlayViewType.Download);
        });
        // Looked up after the control view is added, because findViewById searches the children; a
        // click flips between Small and Full.
        findViewById(R.id.alivc_screen_mode).setOnClickListener(v -> toggleScreenMode());
    }

    /** Creates the player and listens to it; every call after the first does nothing. */
    public void initPlayer() {
        if (player != null) return;
        player = AliPlayerFactory.createAliPlayer(getContext());
        // Shows the duration first, then seeks before starting so playback begins at the stored
        // position; for example, startPosition 90000 begins at 01:30.
        player.setOnPreparedListener(() -> {
            controlView.setProgress(currentPosition, player.getDuration());
            if (startPosition > 0) player.seekTo(startPosition, IPlayer.SeekMode.Accurate);
            if (autoPlay) start();
            if (onPreparedListener != null) onPreparedListener.onPrepared();
        });
        player.setOnCompletionListener(() -> {
            if (onCompletionListener != null) onCompletionListener.onCompletion();
        });
        player.setOnErrorListener(errorInfo -> {
            if (onErrorListener != null) onErrorListener.onError(errorInfo);
        });
        player.setOnSeekCompleteListener(() -> {
            if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete();
        });
        // Position events drive both the progress bar and the trial check, so a running trial
        // pauses at the first report that reaches the limit.
        player.setOnInfoListener(info -> {
            if (info.getCode() == InfoCode.CurrentPosition) {
                currentPosition = info.getExtraValue();
                controlView.setProgress(currentPosition, player.getDuration());
                checkTrial();
            }
        });
        player.setOnStateChangedListener(state -> {
            playerState = state;
            controlView.setPlaying(state == STARTED);
            if (state == STARTED) {
                cover.setVisibility(GONE);
                // The flag is set even with no listener, so a listener attached after the first
                // frame is not called for that source.
                if (!firstFrameShown && firstFrameStartListener != null) firstFrameStartListener.onFirstFrameStart();
                firstFrameShown = true;
            }
        });
    }

    /**
     * Same as initPlayer.
     */
    public void initVideoView() {
        initPlayer();
    }

    /** Plays the address from startPosition (ms); nothing plays past the trial time. */
    public void setDataSource(UrlSource urlSource, int startPosition) {
        initPlayer();
        source = urlSource;
        // Cleared so the first-frame listener fires again for the new source.
        firstFrameShown = false;
        this.startPosition = startPosition;
        // Seeded so the trial check sees the start position before any report arrives. Example:
        // with trialTime 60000 and startPosition 90000, the prepared callback's start() finds
        // 90000 >= 60000, shows the panel and does not play.
        currentPosition = startPosition;
        player.setDataSource(urlSource);
        player.prepare();
    }

    /** A downloaded file plays the same way as an address. */
    public void setLocalSource(UrlSource urlSource, int startPosition) {
        setDataSource(urlSource, startPosition);
    }

    /** An article's video: played from its start, with no trial. */
    public void setLocalSource4Article(UrlSource urlSource) {
        // The limit is lifted first, which also hides a panel left over from the previous video
        // before this one prepares.
        setTrialTime(-1);
        setDataSource(urlSource, 0);
    }

    /** Articles play inline: their player has no floating window, download or more menu. */
    public void initArticleMode() {
        initPlayer();
        setBtnGone4Article(true);
    }

    /**
     * Can also be called with false to bring the three buttons back.
     */
    public void setBtnGone4Article(boolean gone) {
        int visibility = gone ? GONE : VISIBLE;
        findViewById(R.id.alivc_pip).setVisibility(visibility);
        findViewById(R.id.alivc_title_download).setVisibility(visibility);
        findViewById(R.id.alivc_title_more).setVisibility(visibility);
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
        firstFrameStartListener = listener;
    }

    /**
     * Only lays out and redraws this view; the player is not touched.
     */
    public void refreshVideoSurface() {
        requestLayout();
        invalidate();
    }

    public void updateScreenState() {
        // Syncs the play button with the last state the player reported.
        controlView.setPlaying(playerState == STARTED);
    }

    public void prepareSource() {
        // Prepares the stored source again on the existing player; does nothing after release,
        // which clears both.
        if (player != null && source != null) player.prepare();
    }

    public boolean isSourceLoaded() {
        // True from setDataSource until release.
        return source != null;
    }

    /** Sets the trial limit in ms; -1 (or 0) lifts it and hides the trial-end panel. */
    public void setTrialTime(long trialTime) {
        this.trialTime = trialTime;
        if (trialTime <= 0) {
            trialEnded = false;
            trialEndView.setVisibility(GONE);
        } else {
            // Checked right away against the current position. Example: at position 120000,
            // setting trialTime 60000 pauses a playing player and shows the panel.
            checkTrial();
        }
    }

    /**
     * Returns true when playback must stay stopped. It pauses only a playing player but shows the
     * panel either way.
     */
    private boolean checkTrial() {
        if (trialTime > 0 && currentPosition >= trialTime) {
            trialEnded = true;
            if (player != null && playerState == STARTED) player.pause();
            trialEndView.setVisibility(VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Hides the panel, asks for a seek to 0 and then a start; that start runs the trial check
     * again against currentPosition as last reported.
     */
    private void replayTrial() {
        trialEnded = false;
        trialEndView.setVisibility(GONE);
        seekTo(0);
        start();
    }

    public void start() {
        // Every start passes the trial check first; when the check trips, the player is left as it
        // is.
        if (player == null || checkTrial()) return;
        player.start();
    }

    public void pause() {
        if (player != null) player.pause();
    }

    public void stop() {
        if (player != null) player.stop();
    }

    public void seekTo(int position) {
        // Position in ms; ignored before initPlayer and after release.
        if (player != null) player.seekTo(position, IPlayer.SeekMode.Accurate);
    }

    /** Clears the overlays of the last playback; the source stays, and the trial limit still holds. */
    public void reset() {
        trialEnded = false;
        trialEndView.setVisibility(GONE);
    }

    public void cancelNextPlay() {
        // Rewinds to the beginning and leaves the player paused.
        seekTo(0);
        pause();
    }

    /**
     * Stops before releasing and drops the reference, so a later initPlayer builds a new player;
     * the listeners are held in this view's fields and get attached to that new player.
     */
    public void release() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        source = null;
        // 0 is not STARTED, so the play toggle and onHostPause treat the view as idle.
        playerState = 0;
    }

    public void destroy() {
        // Same as release.
        release();
    }

    public void releasePlayer() {
        // Same as release.
        release();
    }

    public void onHostResume() {
        // Restarts only playback that onHostPause paused, and only while autoPlay is on; the start
        // still goes through the trial check.
        if (pausedByHost && autoPlay) {
            pausedByHost = false;
            start();
        }
    }

    public void onHostPause() {
        // A paused, idle or released player is left alone and pausedByHost stays unchanged.
        if (player != null && playerState == STARTED) {
            player.pause();
            pausedByHost = true;
        }
    }

    public void onHostStop() {
        // Handled the same as a pause.
        onHostPause();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public int getPlayerState() {
        return playerState;
    }

    public int getCurrentPosition4Pip() {
        // Last reported position in ms, narrowed to int.
        return (int) currentPosition;
    }

    public long getDuration() {
        // 0 before initPlayer and after release.
        return player == null ? 0 : player.getDuration();
    }

    public MediaInfo getCurrentMediaInfo() {
        return player == null ? null : player.getMediaInfo();
    }

    public PlayerConfig getPlayerConfig() {
        // Creates the player if needed, so a config can be read or set before any source is given.
        initPlayer();
        return player.getConfig();
    }

    public void setPlayerConfig(PlayerConfig config) {
        initPlayer();
        player.setConfig(config);
    }

    public void setSpeedValue(SpeedValue speedValue) {
        // Maps each value to its rate, for example OneQuartern to 1.25; One falls to the default
        // of 1. The player is created if needed, so the rate holds before a source is set.
        switch (speedValue) {
            case AHalf: currentSpeed = 0.5f; break;
            case Less: currentSpeed = 0.7f; break;
            case OneQuartern: currentSpeed = 1.25f; break;
            case OneHalf: currentSpeed = 1.5f; break;
            case Twice: currentSpeed = 2f; break;
            default: currentSpeed = 1f;
        }
        initPlayer();
        player.setSpeed(currentSpeed);
    }

    public void changeSpeed(SpeedValue speedValue) {
        setSpeedValue(speedValue);
    }

    public float getCurrentSpeed() {
        return currentSpeed;
    }

    public float getCurrentVolume() {
        return currentVolume;
    }

    public void setCurrentVolume(float volume) {
        // Clamped to 0..1; for example, 1.4 becomes 1 and -0.2 becomes 0.
        currentVolume = Math.max(0f, Math.min(1f, volume));
    }

    public int getScreenBrightness() {
        return screenBrightness;
    }

    public void setScreenBrightness(int brightness) {
        screenBrightness = brightness;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public void setCoverResource(int resId) {
        cover.setImageResource(resId);
    }

    public void setCoverUri(String uri) {
        // A null or empty address leaves the current cover image in place.
        if (uri != null && !uri.isEmpty()) Glide.with(getContext()).load(uri).into(cover);
    }

    public void hideCover() {
        cover.setVisibility(GONE);
    }

    public void hideTipsView() {
        // Shows the trial-end panel again while the trial has ended, and hides it otherwise.
        trialEndView.setVisibility(trialEnded ? VISIBLE : GONE);
    }

    public void setTitleBarCanShow(boolean show) {
        controlView.setTitleBarCanShow(show);
    }

    public void setControlBarCanShow(boolean show) {
        controlView.setControlBarCanShow(show);
    }

    private void toggleScreenMode() {
        // Flips the mode first. The orientation request is skipped when the context is not an
        // Activity, but the mode still changes and the listener is still told.
        screenMode = screenMode == AliyunScreenMode.Small ? AliyunScreenMode.Full : AliyunScreenMode.Small;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(screenMode == AliyunScreenMode.Full
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (screenModeChangeListener != null) {
            screenModeChangeListener.onScreenModeChanged(screenMode == AliyunScreenMode.Full, screenMode);
        }
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setmOnPlayerViewClickListener(PlayViewClickListener listener) {
        playViewClickListener = listener;
    }

    public void setOrientationChangeListener(ScreenModeChangeListener listener) {
        screenModeChangeListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.ShowMoreClickListener listener) {
        // Forwarded to the control view, where the same listener serves the more, menu and speed
        // buttons.
        controlView.setOnShowMoreClickListener(listener);
    }

    public void setOnStartVideoPipListener(ControlView.StartPipClickListener listener) {
        controlView.setOnStartPipClickListener(listener);
    }

    public void setOnTrialBuyCourseListener(TrialBuyClickListener listener) {
        trialBuyClickListener = listener;
    }
}
