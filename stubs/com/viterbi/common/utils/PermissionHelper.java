package com.viterbi.common.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for the maker's permission helper (com.viterbi.common, not served): when every permission
 * is already granted the callback gets true at once; otherwise the system asks, and its answer
 * (handed on by BaseActivity.onRequestPermissionsResult) reaches the callback. The prompt texts and
 * flags have no explaining dialog to go to here.
 */
public class PermissionHelper {
    private static final SparseArray<PermissionCallback> pending = new SparseArray<>();
    private static int nextRequestCode = 0x4000;

    public static void requestPermissions(Activity activity, boolean showTip, boolean showSetting, String title,
            String tip, boolean showDetail, String detail, PermissionCallback callback, String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            callback.onResult(true);
            return;
        }
        int requestCode = nextRequestCode++ & 0xffff;
        pending.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * The system's answer to a request made here.
     */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        PermissionCallback callback = pending.get(requestCode);
        if (callback == null) {
            return;
        }
        pending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        callback.onResult(granted);
    }

    public interface PermissionCallback {
        void onResult(boolean granted);
    }
}
