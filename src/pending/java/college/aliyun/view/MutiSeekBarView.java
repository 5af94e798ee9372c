package college.aliyun.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The progress bar of the player's control bar.
 */
public class MutiSeekBarView extends AppCompatSeekBar {
    public MutiSeekBarView(Context context) {
        super(context);
    }

    public MutiSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
