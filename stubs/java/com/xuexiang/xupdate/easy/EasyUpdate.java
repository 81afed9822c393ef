// Stand-in for XUpdate's com.xuexiang.xupdate.easy.EasyUpdate (not served): asks the update URL
// through the given IUpdateHttpService, hands the answer to the IUpdateParser, and when the
// UpdateEntity has an update shows a prompt whose OK opens the download URL with the system.
package com.xuexiang.xupdate.easy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xuexiang.xupdate.easy.config.IUpdateConfigProvider;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.util.HashMap;

public class EasyUpdate {
    private static final String TAG = "EasyUpdate";
    private static IUpdateConfigProvider configProvider;
    private static boolean configured;

    public static void setUpdateConfigProvider(IUpdateConfigProvider provider) {
        configProvider = provider;
    }

    public static Builder create(Context context, String url) {
        if (configProvider != null && !configured) {
            configured = true;
            configProvider.initUpdateConfig((Application) context.getApplicationContext());
        }
        return new Builder(context, url);
    }

    public static class Builder {
        private final Context context;
        private final String url;
        private boolean isGet = true;
        private String apkCacheDir;
        private boolean supportBackgroundUpdate;
        private IUpdateHttpService httpService;
        private IUpdateParser parser;

        Builder(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        public Builder isGet(boolean isGet) {
            this.isGet = isGet;
            return this;
        }

        /** Kept for the callers; the download is left to the system, so the path is not used. */
        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public Builder updateHttpService(IUpdateHttpService httpService) {
            this.httpService = httpService;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        /** Kept for the callers; there is no in-app download to send to the background. */
        public Builder supportBackgroundUpdate(boolean support) {
            this.supportBackgroundUpdate = support;
            return this;
        }

        public void update() {
            final Handler main = new Handler(Looper.getMainLooper());
            IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    main.post(() -> onAnswer(result));
                }

                @Override
                public void onError(Throwable throwable) {
                    Log.e(TAG, "update check failed: " + url, throwable);
                }
            };
            if (isGet) {
                httpService.asyncGet(url, new HashMap<>(), callback);
            } else {
                httpService.asyncPost(url, new HashMap<>(), callback);
            }
        }

        private void onAnswer(String json) {
            UpdateEntity entity;
            try {
                entity = parser.parseJson(json);
            } catch (Exception e) {
                Log.e(TAG, "update answer not understood", e);
                return;
            }
            if (entity == null || !entity.isHasUpdate()) return;
            if (context instanceof Activity && ((Activity) context).isFinishing()) return;
            // A plain AlertDialog takes the place of XUpdate's own update dialog, which downloads
            // the APK in the app and shows its progress. Here a forced update is kept only by
            // making the dialog non-cancelable and leaving out the later button.
            AlertDialog.Builder prompt = new AlertDialog.Builder(context)
                    .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                    .setMessage(entity.getUpdateContent())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("升级", (dialog, which) -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()));
                        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    });
            if (!entity.isForce()) prompt.setNegativeButton("以后再说", null);
            prompt.show();
        }
    }
}
