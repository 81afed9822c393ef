// Stand-in for the Umeng push vendor channel org.android.agoo.vivo.VivoRegister (not served):
// no vendor push service is reachable, so register does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {

    public static void register(Context context) {
    }
}
