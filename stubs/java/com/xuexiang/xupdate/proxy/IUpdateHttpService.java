// Stand-in for XUpdate's com.xuexiang.xupdate.proxy.IUpdateHttpService (not served): the HTTP
// requests of the update check.
package com.xuexiang.xupdate.proxy;

import java.util.Map;

public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }
}
