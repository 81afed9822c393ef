// Stand-in for the Umeng push vendor channel org.android.agoo.huawei.HuaWeiRegister (not served):
// no vendor push service is reachable, so register does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
