/*
 * Bound service that creates one ReadLawBinder when the service starts and hands that same
 * instance to every client that binds. It also publishes a run of integer constants as message
 * codes for its callers. The binder is built from the application context, so it does not keep the
 * service itself as its context.
 */
package com.pelrivel.readlaw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.yangpeiyong.common.util.LogUtil;

public class ReadLawService extends Service {

    /**
     * Set in onCreate and returned by onBind; it has package access, so other classes in this
     * package can reach it directly.
     */
    ReadLawBinder mBinder;

    // 服务使用的消息码
    public static final int CODE_10001 = 10001;

    public static final int CODE_10002 = 10002;

    public static final int CODE_10003 = 10003;

    public static final int CODE_10004 = 10004;

    public static final int CODE_10005 = 10005;

    public static final int CODE_10006 = 10006;

    public static final int CODE_10007 = 10007;

    public static final int CODE_10008 = 10008;

    public static final int CODE_10009 = 10009;

    public static final int CODE_10010 = 10010;

    public static final int CODE_10011 = 10011;

    public static final int CODE_10012 = 10012;

    public static final int CODE_10013 = 10013;

    public static final int CODE_10014 = 10014;

    public static final int CODE_10015 = 10015;

    public static final int CODE_10016 = 10016;

    public static final int CODE_10017 = 10017;

    public static final int CODE_10018 = 10018;

    public static final int CODE_10019 = 10019;

    public static final int CODE_10020 = 10020;

    public static final int CODE_10021 = 10021;

    public static final int CODE_10022 = 10022;

    public static final int CODE_10023 = 10023;

    public static final int CODE_10024 = 10024;

    public static final int CODE_10025 = 10025;

    public static final int CODE_10026 = 10026;

    public static final int CODE_10027 = 10027;

    public static final int CODE_10028 = 10028;

    public static final int CODE_10029 = 10029;

    public static final int CODE_10030 = 10030;

    public static final int CODE_10031 = 10031;

    public static final int CODE_10032 = 10032;

    public static final int CODE_10033 = 10033;

    public static final int CODE_10034 = 10034;

    public static final int CODE_10035 = 10035;

    public static final int CODE_10036 = 10036;

    public static final int CODE_10037 = 10037;

    public static final int CODE_10038 = 10038;

    public static final int CODE_10039 = 10039;

    public static final int CODE_10040 = 10040;

    public static final int CODE_10041 = 10041;

    public static final int CODE_10042 = 10042;

    public static final int CODE_10043 = 10043;

    public static final int CODE_10044 = 10044;

    public static final int CODE_10045 = 10045;

    public static final int CODE_10046 = 10046;

    public static final int CODE_10047 = 10047;

    public static final int CODE_10048 = 10048;

    public static final int CODE_10049 = 10049;

    public static final int CODE_10050 = 10050;

    public static final int CODE_10051 = 10051;

    /**
     * Passes the application context rather than the service, so the binder stays tied to the app
     * rather than to this service instance.
     */
    @Override
    public void onCreate() {
        LogUtil.log("ReadLawService onCreate");
        mBinder = new ReadLawBinder(getApplicationContext());
    }

    /**
     * Android calls onCreate before any onBind, so mBinder is already set here; the Intent is
     * ignored and every client receives the same binder.
     */
    @Override
    public IBinder onBind(Intent i) {
        return mBinder;
    }
}
