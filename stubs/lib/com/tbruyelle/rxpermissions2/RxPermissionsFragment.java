package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

/**
 * Stand-in for RxPermissions 0.10's headless fragment (not served by Maven Central): makes the
 * permission requests for RxPermissions and hands each answer to the callback of its request.
 */
public class RxPermissionsFragment extends Fragment {

    /** The answer to one request. */
    interface Callback {
        void onResult(boolean allGranted);
    }

    private final SparseArray<Callback> callbacks = new SparseArray<>();
    private int nextRequestCode;

    void request(String[] permissions, Callback callback) {
        // Fragment request codes must fit in 16 bits.
        int requestCode = nextRequestCode++ & 0xff;
        callbacks.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Callback callback = callbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        callbacks.remove(requestCode);
        // An empty result means the request was interrupted: nothing was granted.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onResult(allGranted);
    }
}
