package college.gesturedialog;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * The screen brightness a player starts from, on the 0-255 scale: the window's own brightness when
 * the screen has set one, else the system setting.
 */
public class BrightnessHelper {

    public static int getBrightness(Activity activity) {
        float window = activity.getWindow().getAttributes().screenBrightness;
        if (window != WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
            return (int) (window * 255);
        }
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }
}
