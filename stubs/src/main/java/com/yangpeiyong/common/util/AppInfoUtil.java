package com.yangpeiyong.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Stand-in for AppInfoUtil of the private com.yangpeiyong utility library, written from the app's callers: the
 * app's version name, the device's id, and a user agent naming the app and the device.
 */
public final class AppInfoUtil {
    private AppInfoUtil() {
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Android's id for this device and app signer. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getUserAgent(Context context) {
        return context.getPackageName() + "/" + getVersionName(context) + " (Android " + Build.VERSION.RELEASE
                + "; " + Build.MODEL + ")";
    }
}
