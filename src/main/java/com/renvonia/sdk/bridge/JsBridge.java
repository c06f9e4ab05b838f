/*
 * Static helpers. invokeCallback turns a native result into a JavaScript call run by the Cocos2d-x
 * engine; the others check permissions, turn a Bundle into JSON and make folders on external
 * storage.
 */
package com.renvonia.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.renvonia.nativelib.Helper;

import java.io.File;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls into the game's JavaScript, and the small Android helpers that Helper's jobs share.
 */
public class JsBridge {

    /**
     * Evaluates callback("key","content") on the engine's GL thread. An empty callback sends nothing.
     */
    public static void invokeCallback(String callback, String key, String content) {
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        // JSONObject.quote makes key and content escaped JSON string literals, so ("onPaste",
        // "k1", "code 42") builds onPaste("k1","code 42"). The callback text is used as written,
        // so it must be something the engine can call.
        final String script = callback + "(" + JSONObject.quote(key) + "," + JSONObject.quote(content) + ")";
        // The script is queued to the engine's GL thread instead of running on the caller's
        // thread; Helper's context must already be set.
        Helper.getContext().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static boolean hasPermissions(Context context, List<String> permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted; an empty list gives true.
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static JSONObject bundleToJson(Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            json.put(key, JSONObject.wrap(bundle.get(key)));
        }
        return json;
    }

    /**
     * Makes the folder of that name under the external storage directory.
     */
    public static boolean createDirectory(String name) {
        // mkdirs returns false when the folder already exists, as well as on failure.
        return new File(Environment.getExternalStorageDirectory(), name).mkdirs();
    }
}
