package college.aliyun.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

/**
 * The player's control layer: play/pause, position and duration, the "more" menu, the floating
 * window (picture-in-picture) and download buttons, with a title bar and a control bar that can be
 * kept hidden.
 */
public class ControlView extends RelativeLayout {

    public interface ShowMoreClickListener {
        void onShowMoreClick();
    }

    public interface StartPipClickListener {
        void onStartPipClick();
    }

    private final View titleBar;
    private final View controlBar;
    private final View playState;
    private final TextView position;
    private final TextView duration;

    public ControlView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.alivc_view_control, this, true);
        titleBar = findViewById(R.id.titlebar);
        controlBar = findViewById(R.id.controlbar);
        playState = findViewById(R.id.alivc_player_state);
        position = findViewById(R.id.alivc_info_small_position);
        duration = findViewById(R.id.alivc_info_small_duration);
    }

    public void setOnPlayStateClickListener(View.OnClickListener listener) {
        playState.setOnClickListener(listener);
    }

    public void setOnShowMoreClickListener(final ShowMoreClickListener listener) {
        View.OnClickListener click = listener == null ? null : v -> listener.onShowMoreClick();
        findViewById(R.id.alivc_title_more).setOnClickListener(click);
        findViewById(R.id.alivc_menu).setOnClickListener(click);
    }

    public void setOnStartPipClickListener(final StartPipClickListener listener) {
        findViewById(R.id.alivc_pip).setOnClickListener(listener == null ? null : v -> listener.onStartPipClick());
    }

    public void setOnDownloadClickListener(View.OnClickListener listener) {
        findViewById(R.id.alivc_title_download).setOnClickListener(listener);
    }

    public void setPlaying(boolean playing) {
        playState.setSelected(playing);
    }

    public void setProgress(long positionMs, long durationMs) {
        position.setText(format(positionMs));
        duration.setText(format(durationMs));
    }

    private static String format(long ms) {
        long s = ms / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public void setTitleBarCanShow(boolean show) {
        titleBar.setVisibility(show ? VISIBLE : GONE);
    }

    public void setControlBarCanShow(boolean show) {
        controlBar.setVisibility(show ? VISIBLE : GONE);
    }
}
