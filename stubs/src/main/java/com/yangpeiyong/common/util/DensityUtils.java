package com.yangpeiyong.common.util;

import android.content.Context;

/**
 * Stand-in for DensityUtils of the private com.yangpeiyong utility library, written from the app's callers: dp to
 * pixels, rounded.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
