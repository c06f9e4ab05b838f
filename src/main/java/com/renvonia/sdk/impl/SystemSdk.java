/*
 * Gives JavaScript the Firebase instance token and a system share, replying through the callback
 * name and cbkey taken from each request.
 */
package com.renvonia.sdk.impl;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.renvonia.sdk.SDKClass;
import com.renvonia.sdk.utils.Constants;
import com.renvonia.sdk.utils.JsBridge;
import com.renvonia.sdk.utils.ShareHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemSdk extends SDKClass {
    ShareHelper shareHelper = new ShareHelper();

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only results carrying activityRequestCode, the code share passes to ShareHelper, are
        // forwarded, so the helper sees just its own share activity.
        if (requestCode == activityRequestCode) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void registerForRemoteNotification(JSONObject jsonObject) {
        // Missing keys are printed and stay empty strings, and the token request still runs with
        // those values.
        String cbKey = "", callback = "";

        try {
            cbKey = jsonObject.getString("cbkey");
            callback = jsonObject.getString("callback");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String cbKeyValue = cbKey;
        final String callbackValue = callback;

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // A failed token fetch is only logged, and JavaScript gets no reply.
                        if (!task.isSuccessful()) {
                            Log.w(Constants.TAG, "getInstanceId failed", task.getException());
                            return;
                        }
                        String token = task.getResult().getToken();
                        Log.d(Constants.TAG, "fcm token:" + token);
                        // The reply payload is the raw token string, not JSON.
                        JsBridge.callJs(callbackValue, cbKeyValue, token);
                    }
                });
    }

    public boolean share(JSONObject jsonObject) {
        shareHelper.share(getActivity(), jsonObject, "", activityRequestCode);
        return true;
    }
}
