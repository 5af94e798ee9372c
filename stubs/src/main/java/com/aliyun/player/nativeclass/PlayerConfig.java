// Stand-in for the Aliyun player (com.aliyun.player.nativeclass.PlayerConfig): the player settings the app
// sets.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mMaxDelayTime;
    public boolean mEnableSEI;
    public String mReferrer;
}
