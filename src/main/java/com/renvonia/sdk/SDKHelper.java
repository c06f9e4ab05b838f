/*
 * Builds one instance of each SDK class when the activity is created, keyed by simple class name,
 * and routes the game's calls to them by reflection. AppActivity forwards results and lifecycle
 * events here, and each one reaches every SDK in the array's order, which the LinkedHashMap keeps.
 * init clears the map first, so a re-created activity replaces the old instances instead of adding
 * to them.
 */
package com.renvonia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.renvonia.sdk.impl.FacebookSdk;
import com.renvonia.sdk.impl.GooglePlaySdk;
import com.renvonia.sdk.impl.IronSourceSdk;
import com.renvonia.sdk.impl.SystemSdk;
import com.renvonia.sdk.impl.WhatsappSdk;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates the SDK classes and lets the game call their public boolean x(JSONObject) methods.
 */
public class SDKHelper {
    private static final String TAG = "SDKHelper";
    private static final Map<String, SDKClass> sdks = new LinkedHashMap<>();
    /**
     * Held apart so registerForRemoteNotification can call it directly; it stays null until init
     * runs.
     */
    private static SystemSdk systemSdk;

    public static void init(Activity activity) {
        sdks.clear();
        systemSdk = new SystemSdk();
        SDKClass[] all = {new FacebookSdk(), new GooglePlaySdk(), new IronSourceSdk(), systemSdk, new WhatsappSdk()};
        for (SDKClass sdk : all) {
            sdk.init(activity);
            sdks.put(sdk.getClass().getSimpleName(), sdk);
        }
    }

    /**
     * Returns the method's boolean (true for void); false for an unknown SDK or method, or JSON
     * that does not parse.
     */
    public static boolean callSdk(String sdkName, String method, String json) {
        SDKClass sdk = sdks.get(sdkName);
        if (sdk == null) {
            Log.e(TAG, "callSdk: unknown sdk " + sdkName);
            return false;
        }
        try {
            // Only a public method taking exactly one JSONObject matches, inherited ones included.
            // For example, callSdk("SystemSdk", "m", "{}") calls m(new JSONObject()) on that
            // instance. Exceptions thrown inside the method arrive wrapped and land in the catch
            // too.
            Object result = sdk.getClass().getMethod(method, JSONObject.class).invoke(sdk, new JSONObject(json));
            return !(result instanceof Boolean) || (Boolean) result;
        } catch (Exception e) {
            Log.e(TAG, "callSdk " + sdkName + "." + method + " failed", e);
            return false;
        }
    }

    public static void registerForRemoteNotification(String json) {
        try {
            systemSdk.registerForRemoteNotification(new JSONObject(json));
        } catch (JSONException e) {
            Log.e(TAG, "registerForRemoteNotification: bad json " + json, e);
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SDKClass sdk : sdks.values()) {
            sdk.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void onResume() {
        for (SDKClass sdk : sdks.values()) {
            sdk.onResume();
        }
    }

    public static void onPause() {
        for (SDKClass sdk : sdks.values()) {
            sdk.onPause();
        }
    }

    public static void onDestroy() {
        for (SDKClass sdk : sdks.values()) {
            sdk.onDestroy();
        }
    }
}
