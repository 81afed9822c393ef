// Stand-in for XUpdate's com.xuexiang.xupdate.easy.config.IUpdateConfigProvider (not served):
// the app's one-time update setup, run by EasyUpdate before its first check.
package com.xuexiang.xupdate.easy.config;

import android.app.Application;

public interface IUpdateConfigProvider {
    void initUpdateConfig(Application application);
}
