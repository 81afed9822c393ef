// Stand-in for XUpdateAPI's Aria downloader com.xuexiang.xupdate.aria.AriaDownloader (not served):
// hands out an IUpdateHttpService that makes the update check's GET / form POST with OkHttp.
package com.xuexiang.xupdate.aria;

import android.content.Context;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AriaDownloader {

    public static IUpdateHttpService getUpdateHttpService(Context context) {
        return new OkHttpUpdateHttpService();
    }

    /**
     * Implements only the two request methods of the interface as this stub declares it. XUpdate's
     * IUpdateHttpService also has download and cancel methods, and this class has neither.
     */
    private static class OkHttpUpdateHttpService implements IUpdateHttpService {
        private final OkHttpClient client = new OkHttpClient();

        @Override
        public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
            HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                httpUrl.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            enqueue(new Request.Builder().url(httpUrl.build()).build(), callBack);
        }

        @Override
        public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                body.add(e.getKey(), String.valueOf(e.getValue()));
            }
            enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
        }

        private void enqueue(Request request, Callback callBack) {
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callBack.onError(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try (Response r = response) {
                        if (r.isSuccessful()) {
                            callBack.onSuccess(r.body().string());
                        } else {
                            callBack.onError(new IOException("HTTP " + r.code()));
                        }
                    }
                }
            });
        }
    }
}
