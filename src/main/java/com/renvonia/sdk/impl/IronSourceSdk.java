package com.renvonia.sdk.impl;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ironsource.c.c.e;
import com.ironsource.c.d.k;
import com.ironsource.c.e.x;
import com.ironsource.c.g_2;
import com.renvonia.sdk.SDKClass;
import com.renvonia.sdk.utils.JsBridge;

import org.json.JSONException;
import org.json.JSONObject;

public class IronSourceSdk extends SDKClass {
    final String TAG         = "IronSource";
    private String cbKey;
    private String callbackName;

    private boolean rewardedVideoOpen      = false;
    private boolean rewardedVideoAvailable = false;

    @Override
    public void init(Context activity) {
        super.init(activity);

        g_2.a(new e() {
            @Override
            public void b(com.ironsource.c.c.c_2.a_2 placementAvailabilityState, String s, int i) {
                Log.d(TAG, "onLog: " + s + " " + i);
            }
        });
        g_2.a(new x() {
            @Override
            public void a(k placement) {
                Log.d(TAG, "onRewardedVideoAdRewarded: " + placement.toString());
                // code 0 reports the reward as success
                onErrorResp(0, "");
            }

            @Override
            public void b(boolean available) {
                Log.d(TAG, "onRewardedVideoAvailabilityChanged: " + available);
                rewardedVideoAvailable = available;
            }

            @Override
            public void e(com.ironsource.c.c.b_2 error) {
                Log.e(TAG, "onRewardedVideoAdShowFailed: " + error.toString());
                onErrorResp(-1, error.toString());
            }

            @Override
            public void h() {
                Log.d(TAG, "onRewardedVideoAdOpened: ");
                rewardedVideoOpen = true;
            }

            @Override
            public void i() {
                Log.d(TAG, "onRewardedVideoAdClosed: ");
                rewardedVideoOpen = false;
            }
        });
        g_2.a(getActivity(), "YOUR_IRONSOURCE_APP_KEY", g_2.a_2.REWARDED_VIDEO);

        rewardedVideoAvailable = g_2.a();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    }

    @Override
    public void onPause() {
        super.onPause();
        g_2.b(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        g_2.a(getActivity());
    }

    public boolean showAd(JSONObject jsonObject) {
        Log.d(TAG, "showAd");
        String type, adName;
        try {
            cbKey = jsonObject.getString("cbkey");
            callbackName = jsonObject.getString("callback");
            type = jsonObject.getString("type");
            adName = jsonObject.getString("adName");
            jsonObject.getString("uid");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        String message = "";
        if (!rewardedVideoAvailable) {
            message = "Ads not ready, please try later.";
        } else if (g_2.b(adName)) {
            message = "The max number of daily rewards has been reached.";
        } else {
            if (type.equalsIgnoreCase("video")) {
                this.showRewardedVideo(adName);
            }
            return true;
        }

        onErrorResp(-1, message);
        return true;
    }

    public boolean showRewardedVideo(String PLACEMENT_NAME) {
        g_2.a(PLACEMENT_NAME);
        return true;
    }

    private void onErrorResp(int code, String errmsg) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("code", code);
            obj.put("err", errmsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsBridge.callJs(callbackName, cbKey, obj.toString());
    }
}
