// Stand-in for Umeng push's com.umeng.message.api.UPushRegisterCallback (push 6.6+, not served).
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
