// Stand-in for the Aliyun player (com.aliyun.player.AliPlayerFactory).
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new StandInPlayer();
    }
}
