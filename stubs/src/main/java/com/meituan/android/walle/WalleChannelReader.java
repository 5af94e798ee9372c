// Stand-in for Walle (com.meituan.android.walle.WalleChannelReader): reads the distribution channel that
// Walle writes into a release APK's signing block. Builds here are not packed by Walle, so none carries a
// channel.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    private WalleChannelReader() {
    }

    /** The channel written into the installed APK, or null when it has none. */
    public static String getChannel(Context context) {
        return null;
    }
}
