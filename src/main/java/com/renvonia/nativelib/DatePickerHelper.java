/*
 * Starts DatePickerActivity for result and relays its answer to a JavaScript callback. show keeps
 * the cbkey and callback in static fields, and onActivityResult reads them when the activity's
 * result arrives. A second show before the first answer therefore replaces the first caller's
 * callback.
 */
package com.renvonia.nativelib;

import android.app.Activity;
import android.content.Intent;

import com.renvonia.sdk.bridge.JsBridge;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends the day chosen in DatePickerActivity (seconds, as text) to the callback; a cancel sends "". */
public class DatePickerHelper {
    public static final int REQUEST_CODE = 2001;
    private static String cbKey = "";
    private static String callback = "";

    public static void show(String param) {
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A parameter that fails to parse leaves the empty object, so both fields become "" and
        // the later answer sends nothing, because invokeCallback skips an empty callback.
        cbKey = json.optString("cbkey");
        callback = json.optString("callback");
        Activity activity = Helper.getContext();
        activity.startActivityForResult(new Intent(activity, DatePickerActivity.class), REQUEST_CODE);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        String timestamp = resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra("timestamp") : null;
        JsBridge.invokeCallback(callback, cbKey, timestamp == null ? "" : timestamp);
    }
}
