// Stand-in for the Aliyun player demo's NetWatchdog (com.aliyun.utils.NetWatchdog): tells whether there is a
// network and whether it is mobile data, and, once started, reports switches between Wi-Fi, mobile data and
// no network from the system's connectivity broadcasts.
package com.aliyun.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWatchdog {
    private final Context context;
    private NetChangeListener netChangeListener;
    private boolean watching;
    private int lastType;

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }

    public NetWatchdog(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNetChangeListener(NetChangeListener netChangeListener) {
        this.netChangeListener = netChangeListener;
    }

    public void startWatch() {
        if (watching) return;
        watching = true;
        lastType = activeType(context);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int type = activeType(context);
                int previous = lastType;
                lastType = type;
                NetChangeListener listener = netChangeListener;
                if (listener == null || type == previous) return;
                if (type == -1) listener.onNetDisconnected();
                else if (type == ConnectivityManager.TYPE_MOBILE && previous == ConnectivityManager.TYPE_WIFI) listener.onWifiTo4G();
                else if (type == ConnectivityManager.TYPE_WIFI && previous == ConnectivityManager.TYPE_MOBILE) listener.on4GToWifi();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static boolean hasNet(Context context) {
        return activeType(context) != -1;
    }

    public static boolean is4GConnected(Context context) {
        return activeType(context) == ConnectivityManager.TYPE_MOBILE;
    }

    /** The type of the connected active network, or -1 when none is connected. */
    @SuppressWarnings("deprecation")
    private static int activeType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
