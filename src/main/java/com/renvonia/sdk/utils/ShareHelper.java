/*
 * Each instance keeps the cbkey and callback of its last share. onActivityResult ignores the
 * request code it is given and answers that last share.
 */
package com.renvonia.sdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * Shares text, or with type 2 the image file "pic", through ACTION_SEND. An empty package goes
 * through the system's chooser. The result reaches the callback as {"code":0} for OK, else -1.
 */
public class ShareHelper {
    private String cbKey;
    private String callback;

    public void share(Activity activity, JSONObject jsonObject, String packageName, int requestCode) {
        cbKey = jsonObject.optString("cbkey");
        callback = jsonObject.optString("callback");
        String title = jsonObject.optString("title");

        Intent intent = new Intent(Intent.ACTION_SEND);
        // Any other type, including a missing one (optInt gives 0), shares text.
        if (jsonObject.optInt("type") == 2) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(jsonObject.optString("pic"))));
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            // The content and url are joined by a space; when neither is given, the text is a
            // single space.
            intent.putExtra(Intent.EXTRA_TEXT, jsonObject.optString("content") + " " + jsonObject.optString("url"));
        }
        if (TextUtils.isEmpty(packageName)) {
            // The chooser wraps the send intent and uses title as its heading; with a package
            // given, the intent goes straight to that app.
            intent = Intent.createChooser(intent, title);
        } else {
            intent.setPackage(packageName);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JsBridge.callJs(callback, cbKey, JsBridge.codeJson(resultCode == Activity.RESULT_OK ? 0 : -1));
    }
}
