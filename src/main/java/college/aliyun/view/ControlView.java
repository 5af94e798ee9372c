/*
 * Inflates its layout into itself and finds its child views by id. Setters attach the host's
 * callbacks to those views, and other setters push play state and progress in. The seeking flag,
 * set by the seek bar's touch tracking, is the only state shared between a user's drag and
 * setProgress. Positions, durations and the seek bar's scale are all in milliseconds.
 */
package college.aliyun.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

/**
 * The player's control layer: play/pause, position and duration with a seek bar, the "more" menu (also
 * opened by the speed button), the floating window (picture-in-picture) and download buttons, with a
 * title bar (its back arrow is the screen's own back) and a control bar that can be kept hidden.
 */
public class ControlView extends RelativeLayout {

    public interface ShowMoreClickListener {
        void onShowMoreClick();
    }

    public interface StartPipClickListener {
        void onStartPipClick();
    }

    public interface SeekListener {
        void onSeek(int positionMs);
    }

    private final View titleBar;
    private final View controlBar;
    private final View playState;
    private final TextView position;
    private final TextView duration;
    private final SeekBar seekBar;
    private boolean seeking;

    public ControlView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.alivc_view_control, this, true);
        titleBar = findViewById(R.id.titlebar);
        controlBar = findViewById(R.id.controlbar);
        playState = findViewById(R.id.alivc_player_state);
        position = findViewById(R.id.alivc_info_small_position);
        duration = findViewById(R.id.alivc_info_small_duration);
        seekBar = findViewById(R.id.alivc_info_small_seekbar);
        // The back arrow only acts when this view's context is an Activity; otherwise a click does
        // nothing.
        findViewById(R.id.alivc_title_back).setOnClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).onBackPressed();
        });
    }

    public void setOnPlayStateClickListener(View.OnClickListener listener) {
        playState.setOnClickListener(listener);
    }

    public void setOnShowMoreClickListener(final ShowMoreClickListener listener) {
        // One click handler serves three buttons; a null listener clears all three.
        View.OnClickListener click = listener == null ? null : v -> listener.onShowMoreClick();
        findViewById(R.id.alivc_title_more).setOnClickListener(click);
        findViewById(R.id.alivc_menu).setOnClickListener(click);
        findViewById(R.id.alivc_info_large_rate_btn).setOnClickListener(click);
    }

    /** The seek bar asks for its position when the finger leaves it; while dragged it does not follow the player. */
    public void setOnSeekListener(final SeekListener listener) {
        // The listener is called only on release, with the bar's value in ms, since setProgress
        // sets the maximum to the duration.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                seeking = false;
                listener.onSeek(bar.getProgress());
            }
        });
    }

    public void setOnStartPipClickListener(final StartPipClickListener listener) {
        findViewById(R.id.alivc_pip).setOnClickListener(listener == null ? null : v -> listener.onStartPipClick());
    }

    public void setOnDownloadClickListener(View.OnClickListener listener) {
        findViewById(R.id.alivc_title_download).setOnClickListener(listener);
    }

    public void setPlaying(boolean playing) {
        // Shown as the selected state of the play button, so its drawable can switch between play
        // and pause.
        playState.setSelected(playing);
    }

    public void setProgress(long positionMs, long durationMs) {
        position.setText(format(positionMs));
        duration.setText(format(durationMs));
        // The maximum follows the duration on every report, and the time text keeps updating even
        // while the thumb is held still during a drag.
        seekBar.setMax((int) durationMs);
        if (!seeking) seekBar.setProgress((int) positionMs);
    }

    private static String format(long ms) {
        // Minutes are not wrapped into hours; for example, 3725000 ms reads 62:05, while
        // TimeFormatUtils gives 01:02:05.
        long s = ms / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public void setTitleBarCanShow(boolean show) {
        // GONE, so the hidden bar takes no space in the layout.
        titleBar.setVisibility(show ? VISIBLE : GONE);
    }

    public void setControlBarCanShow(boolean show) {
        controlBar.setVisibility(show ? VISIBLE : GONE);
    }
}
