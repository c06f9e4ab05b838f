/*
 * Requests the storage read and write permissions at runtime for the activity given to init, and
 * logs each one the user refuses. checkNecessaryPermissions must follow init. The answer returns
 * through the activity to onRequestPermissionsResult, which acts only on its own request code.
 */
package com.renvonia.nativelib;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    public static final int REQUEST_CODE = 2003;
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static Activity activity;

    public static void init(Activity context) {
        activity = context;
    }

    /** Asks for those of the jobs' dangerous permissions not granted yet (at install before API 23). */
    public static void checkNecessaryPermissions() {
        // checkSelfPermission and requestPermissions need API 23, so older devices return here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> missing = new ArrayList<String>();
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Only the permissions still missing are requested; when both are granted, no dialog
        // appears.
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code test sits in the loop condition, so a foreign code ends the loop before
        // its first pass.
        for (int i = 0; requestCode == REQUEST_CODE && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Log.w("RenvoNiaCasino", "permission refused: " + permissions[i]);
            }
        }
    }
}
