// Stand-in for the Umeng push vendor channel org.android.agoo.honor.HonorRegister (not served):
// no vendor push service is reachable, so register does nothing.
package org.android.agoo.honor;

import android.content.Context;

public class HonorRegister {

    public static void register(Context context) {
    }
}
