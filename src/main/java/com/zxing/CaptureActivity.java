// The app's QR code scanner screen (com.zxing.CaptureActivity), which the first commit lacks. Its camera and
// decoder are a device that is not here: the screen shows the viewfinder with a note that the camera is not
// available, and handleDecode, which the decoder calls with a code's text, hands it to the app's course router.
package com.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavoria.util.MatchUrlUtils;

public class CaptureActivity extends Activity {
    public static void start(Context context) {
        Intent intent = new Intent(context, CaptureActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.addView(new ViewfinderView(this, null), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView note = new TextView(this);
        note.setText("相机不可用，无法扫描二维码");
        root.addView(note, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        setContentView(root);
    }

    /** A code read by the decoder: the course router opens its screen (or says it can't read it) and closes this one. */
    public void handleDecode(String text) {
        MatchUrlUtils.INSTANCE.scanCourseQrCode(this, text);
    }
}
