/*
 * Returns an id made on the first call and reused afterwards: a random UUID stored under "uuid" in
 * the package-named preferences, the file OpenUdidHelper uses under another key. Helper's context
 * must be set first.
 */
package com.renvonia.nativelib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UuidHelper {

    /** A random UUID made once and kept in the app's preferences. */
    public static String getUuid() {
        Context context = Helper.getContext();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
