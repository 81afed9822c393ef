// Stand-in for Umeng share's com.umeng.socialize.PlatformConfig (not served): keeps nothing, as
// the share stand-in reaches no platform.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }
}
