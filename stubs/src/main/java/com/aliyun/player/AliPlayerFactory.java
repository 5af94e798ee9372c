// Stand-in for the Aliyun player (com.aliyun.player.AliPlayerFactory).
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    private AliPlayerFactory() {
    }

    /** The length (ms) the stand-in player gives a prepared source: unknown (0) unless a test sets it. */
    public static long duration;

    public static AliPlayer createAliPlayer(Context context) {
        return new StandInPlayer();
    }
}
