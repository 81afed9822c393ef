// Stand-in for the Umeng push vendor channel org.android.agoo.xiaomi.MiPushRegistar (not served):
// no vendor push service is reachable, so register does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey, boolean checkManifest) {
    }
}
