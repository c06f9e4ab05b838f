package com.renvonia.sdk.impl;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.e.c_2;
import com.google.android.gms.e.h;
import com.google.firebase.iid.FirebaseInstanceId;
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
        if (requestCode == activityRequestCode) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void registerForRemoteNotification(JSONObject jsonObject) {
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
                .a(new c_2<com.google.firebase.iid.a_2>() {
                    @Override
                    public void a(h<com.google.firebase.iid.a_2> task) {
                        if (!task.b()) {
                            Log.w(Constants.TAG, "getInstanceId failed", task.e());
                            return;
                        }
                        String token = task.d().a();
                        Log.d(Constants.TAG, "fcm token:" + token);
                        JsBridge.callJs(callbackValue, cbKeyValue, token);
                    }
                });
    }

    public boolean share(JSONObject jsonObject) {
        shareHelper.share(getActivity(), jsonObject, "", activityRequestCode);
        return true;
    }
}
