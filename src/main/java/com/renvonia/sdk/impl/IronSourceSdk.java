/*
 * Shows IronSource rewarded videos for JavaScript and replies through JsBridge with a code and an
 * error text. init wires a rewarded-video listener that keeps availability current and sends the
 * reward or the show failure. showAd checks availability and the placement cap before showing.
 * Replies use the cbKey and callbackName fields set by the latest showAd, so listener events
 * always go to the most recent request.
 */
package com.renvonia.sdk.impl;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.renvonia.sdk.SDKClass;
import com.renvonia.sdk.utils.JsBridge;

import org.json.JSONException;
import org.json.JSONObject;

public class IronSourceSdk extends SDKClass {
    final String TAG         = "IronSource";
    private String cbKey;
    private String callbackName;

    private boolean rewardedVideoOpen      = false;
    /**
     * Read once from IronSource at the end of init, then kept current by the availability
     * callback; showAd refuses to show while it is false.
     */
    private boolean rewardedVideoAvailable = false;

    @Override
    public void init(Context activity) {
        super.init(activity);

        IronSource.setLogListener(new LogListener() {
            @Override
            public void onLog(IronSourceLogger.IronSourceTag tag, String message, int level) {
                Log.d(TAG, "onLog: " + message + " " + level);
            }
        });
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                Log.d(TAG, "onRewardedVideoAdRewarded: " + placement.toString());
                // code 0 reports the reward as success
                onErrorResp(0, "");
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                Log.d(TAG, "onRewardedVideoAvailabilityChanged: " + available);
                rewardedVideoAvailable = available;
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {
                Log.e(TAG, "onRewardedVideoAdShowFailed: " + error.toString());
                // Show failures reuse code -1 with the error text, the same code showAd sends when
                // nothing can be shown.
                onErrorResp(-1, error.toString());
            }

            @Override
            public void onRewardedVideoAdOpened() {
                Log.d(TAG, "onRewardedVideoAdOpened: ");
                rewardedVideoOpen = true;
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.d(TAG, "onRewardedVideoAdClosed: ");
                rewardedVideoOpen = false;
            }
        });
        IronSource.init(getActivity(), "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO);

        rewardedVideoAvailable = IronSource.isRewardedVideoAvailable();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded to IronSource together with the activity.
        IronSource.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(getActivity());
    }

    /**
     * Missing fields return false with no reply. Example: when no video is available, it sends
     * {"code":-1,"err":"Ads not ready, please try later."}, and a capped adName sends the
     * daily-limit message. Otherwise it returns true at once, and the video plays only when type
     * equals "video" ignoring case, with its result arriving later through the listener.
     */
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
        } else if (IronSource.isRewardedVideoPlacementCapped(adName)) {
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

    public boolean showRewardedVideo(String placementName) {
        IronSource.showRewardedVideo(placementName);
        return true;
    }

    /**
     * Sends to whatever callbackName and cbKey the last showAd stored; before any showAd both are
     * null.
     */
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
