// Stand-in for RxPermissions' headless fragment (library not served): asks the system for
// permissions on behalf of RxPermissions and hands the answer back to the waiting callback.
package com.tbruyelle.rxpermissions2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {

    interface ResultCallback {
        void onResult(String[] permissions, int[] grantResults);
    }

    private final Map<Integer, ResultCallback> pending = new HashMap<>();
    private int nextRequestCode = 42;

    @SuppressWarnings("deprecation")
    void request(String[] permissions, ResultCallback callback) {
        int requestCode = nextRequestCode++ & 0xff;
        pending.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ResultCallback callback = pending.remove(requestCode);
        if (callback != null) callback.onResult(permissions, grantResults);
    }
}
