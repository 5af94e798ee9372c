// Stand-in for Tencent Cloud OCR (com.tencent.cloud.huiyansdkocr.tools.Utils).
package com.tencent.cloud.huiyansdkocr.tools;

import android.content.Context;

/**
 * Converts dp to pixels by screen density, rounded: 10 dp at density 2.75 gives 28.
 */
public class Utils {
    private Utils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
