// Stand-in for the Aliyun player's com.aliyun.player.AliPlayerGlobalSettings (not served): the
// stand-in player loads nothing, so there is no cache to switch on.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerGlobalSettings {

    public static void enableLocalCache(boolean enable, Context context) {
    }
}
