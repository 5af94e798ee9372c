package college.aliyun.view;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that holds the player's "more" panel (ShowMoreViewCustom).
 */
public class ShowMoreDialog extends Dialog {
    public ShowMoreDialog(Context context) {
        super(context);
    }
}
