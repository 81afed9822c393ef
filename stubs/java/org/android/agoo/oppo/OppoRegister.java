// Stand-in for the Umeng push vendor channel org.android.agoo.oppo.OppoRegister (not served):
// no vendor push service is reachable, so register does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
    }
}
