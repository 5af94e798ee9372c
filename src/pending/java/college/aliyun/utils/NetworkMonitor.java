package college.aliyun.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the network for the college pages (CollegeHomeFragment): between start() and stop() each
 * connectivity change is reported to the listener, as Wi-Fi or not, or as no network at all.
 */
public class NetworkMonitor {

    public interface OnNetworkChangeListener {
        void onNetworkChanged(boolean isWifi);

        void onNetworkUnavailable();
    }

    private final Context context;
    private OnNetworkChangeListener listener;
    private BroadcastReceiver receiver;

    public NetworkMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(OnNetworkChangeListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (receiver != null) return;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                OnNetworkChangeListener l = listener;
                if (l == null) return;
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    l.onNetworkUnavailable();
                } else {
                    l.onNetworkChanged(info.getType() == ConnectivityManager.TYPE_WIFI);
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stop() {
        if (receiver == null) return;
        context.unregisterReceiver(receiver);
        receiver = null;
    }
}
