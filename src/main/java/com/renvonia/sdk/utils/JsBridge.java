/*
 * Passes the SDK classes' results to the bridge's invokeCallback, now or after a delay, and
 * converts between JSONObject and Bundle.
 */
package com.renvonia.sdk.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * The SDK classes' way to the game: the work is done by com.renvonia.sdk.bridge.JsBridge.
 */
public class JsBridge {

    public static void callJs(String callback, String cbKey, String data) {
        com.renvonia.sdk.bridge.JsBridge.invokeCallback(callback, cbKey, data);
    }

    public static void callJsDelayed(final String callback, final String cbKey, final String data, long delayMs) {
        // The main-looper post adds only the delay; invokeCallback still moves the script to the
        // GL thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callJs(callback, cbKey, data);
            }
        }, delayMs);
    }

    public static String codeJson(int code) {
        // For example, codeJson(-1) gives {"code":-1}.
        return "{\"code\":" + code + "}";
    }

    /**
     * Each key as a String extra; null gives an empty Bundle.
     */
    public static Bundle toBundle(JSONObject json) {
        Bundle bundle = new Bundle();
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns numbers and booleans into text, so {"n":5} gives the String
                // extra "5".
                bundle.putString(key, json.optString(key));
            }
        }
        return bundle;
    }
}
