// Stand-in name: com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.x, not served).
// Hands on to the served io.github.scwang90 refresh-layout-kernel 3.0.0-alpha class of the same API;
// its static setDefaultRefreshHeaderCreator/FooterCreator are reached through this subclass.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
