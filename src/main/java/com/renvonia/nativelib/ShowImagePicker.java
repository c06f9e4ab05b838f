/*
 * Lets the user pick a gallery image and gives the game the path of a private copy. pickImage
 * keeps the cbkey and callback in static fields and starts ACTION_PICK on the activity from
 * setContext, which must come first. onActivityResult copies the chosen content into the cache
 * folder and answers that callback. Only one pick is tracked: a new pickImage replaces the
 * callback of one still open.
 */
package com.renvonia.nativelib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.renvonia.sdk.bridge.JsBridge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/** Copies the picked image into the cache folder and sends its path to the callback; else "". */
public class ShowImagePicker {
    public static final int REQUEST_CODE = 2002;
    private static Activity activity;
    private static String cbKey = "";
    private static String callback = "";

    public static void setContext(Activity context) {
        activity = context;
    }

    public static void pickImage(String param) {
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cbKey = json.optString("cbkey");
        callback = json.optString("callback");
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        String path = "";
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The millisecond clock keeps copy names apart, e.g. picked_1234.jpg; the .jpg suffix
            // is used whatever the picked format is.
            File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // The path is set only after the whole copy, so a failed open or read sends "" to
                // the callback.
                path = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        JsBridge.invokeCallback(callback, cbKey, path);
    }
}
