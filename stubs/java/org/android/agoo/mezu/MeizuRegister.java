// Stand-in for the Umeng push vendor channel org.android.agoo.mezu.MeizuRegister (not served):
// no vendor push service is reachable, so register does nothing.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {

    public static void register(Context context, String appId, String appKey) {
    }
}
