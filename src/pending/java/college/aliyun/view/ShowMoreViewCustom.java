package college.aliyun.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.pelrivel.readlaw.R;

/**
 * The player's "more" panel: playback speed, screen brightness (0-255) and volume (0-100), plus the
 * screen-cast and barrage entries.
 */
public class ShowMoreViewCustom extends FrameLayout {

    public interface LightSeekListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public interface VoiceSeekListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    private final RadioGroup speedGroup;
    private final SeekBar lightSeek;
    private final SeekBar voiceSeek;

    public ShowMoreViewCustom(Context context, ShowMoreParams params) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.alivc_dialog_more, this, true);
        speedGroup = findViewById(R.id.alivc_rg_speed);
        lightSeek = findViewById(R.id.seek_light);
        voiceSeek = findViewById(R.id.seek_voice);
        lightSeek.setMax(255);
        voiceSeek.setMax(100);
        speedGroup.check(speedButton(params == null ? 1f : params.speed));
        if (params != null) voiceSeek.setProgress(params.volume);
    }

    private static int speedButton(float speed) {
        if (speed == 0.5f) return R.id.rb_speed_a_half;
        if (speed == 0.7f) return R.id.rb_speed_one_third;
        if (speed == 1.25f) return R.id.rb_speed_onequartern;
        if (speed == 1.5f) return R.id.rb_speed_onehalf;
        if (speed == 2f) return R.id.rb_speed_twice;
        return R.id.rb_speed_normal;
    }

    public void setOnSpeedCheckedChangedListener(RadioGroup.OnCheckedChangeListener listener) {
        speedGroup.setOnCheckedChangeListener(listener);
    }

    public void setBrightness(int brightness) {
        lightSeek.setProgress(brightness);
    }

    public void setVoiceVolume(float volume) {
        voiceSeek.setProgress((int) (volume * 100));
    }

    public void setOnLightSeekChangeListener(final LightSeekListener listener) {
        lightSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(seekBar);
            }
        });
    }

    public void setOnVoiceSeekChangeListener(final VoiceSeekListener listener) {
        voiceSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(seekBar);
            }
        });
    }

    public void setOnScreenCastButtonClickListener(View.OnClickListener listener) {
        findViewById(R.id.tv_cast_screen).setOnClickListener(listener);
    }

    public void setOnBarrageButtonClickListener(View.OnClickListener listener) {
        findViewById(R.id.tv_barrage).setOnClickListener(listener);
    }
}
