/*
 * Shares by passing the request and "com.whatsapp" to ShareHelper.share. It forwards only activity
 * results with the inherited activityRequestCode back to the helper.
 */
package com.renvonia.sdk.impl;

import android.content.Intent;

import com.renvonia.sdk.SDKClass;
import com.renvonia.sdk.utils.ShareHelper;

import org.json.JSONObject;

public class WhatsappSdk extends SDKClass {
    ShareHelper shareHelper = new ShareHelper();

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == activityRequestCode) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean share(JSONObject jsonObject) {
        shareHelper.share(getActivity(), jsonObject, "com.whatsapp", activityRequestCode);
        return true;
    }
}
