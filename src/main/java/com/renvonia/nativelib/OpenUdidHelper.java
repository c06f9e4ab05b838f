/*
 * Gives the app one persisted id. init reads it from the package-named preferences file; on first
 * run it takes ANDROID_ID, or a random UUID when that is null or empty, and stores it under
 * "openudid".
 */
package com.renvonia.nativelib;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/** One id made once (ANDROID_ID, else random), kept in the app's preferences; null until init. */
public class OpenUdidHelper {
    private static String openUdid;

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String id = prefs.getString("openudid", null);
        if (id == null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
            }
            // Later runs read this stored value, so the id stays the same even if ANDROID_ID
            // changes.
            prefs.edit().putString("openudid", id).apply();
        }
        openUdid = id;
    }

    public static String getOpenUdid() {
        return openUdid;
    }
}
