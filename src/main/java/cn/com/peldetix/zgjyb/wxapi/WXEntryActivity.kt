/*
 * Adds nothing to WXCallbackActivity, so every WeChat callback uses inherited handling.
 */
package cn.com.peldetix.zgjyb.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity(){


}
