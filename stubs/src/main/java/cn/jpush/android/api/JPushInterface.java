// Stand-in for JPush (cn.jpush.android.api.JPushInterface): the push service's client. The JPush service
// can't be reached here, so the device never gets a registration id (it reads as empty, as before JPush
// registers).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
