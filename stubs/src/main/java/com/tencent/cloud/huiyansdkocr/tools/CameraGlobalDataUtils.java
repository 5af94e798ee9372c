// Stand-in for Tencent Cloud OCR (com.tencent.cloud.huiyansdkocr.tools.CameraGlobalDataUtils): the screen's
// full size, which the camera preview fits to.
package com.tencent.cloud.huiyansdkocr.tools;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Keeps one app-wide instance and reports the default display's full pixel size, system bars
 * included.
 */
public class CameraGlobalDataUtils {
    private static CameraGlobalDataUtils instance;
    private final Context context;

    private CameraGlobalDataUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CameraGlobalDataUtils getInstance(Context context) {
        if (instance == null) instance = new CameraGlobalDataUtils(context);
        return instance;
    }

    @SuppressWarnings("deprecation")
    public Point getRealDisplaySize() {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealSize(size);
        return size;
    }
}
