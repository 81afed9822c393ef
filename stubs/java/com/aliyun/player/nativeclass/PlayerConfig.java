// Stand-in for the Aliyun player's com.aliyun.player.nativeclass.PlayerConfig (not served): the
// fields the app sets.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mClearFrameWhenStop = true;
    public int mStartBufferDuration = 500;
}
