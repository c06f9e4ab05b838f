// Stand-in for the IronSource SDK's facade, IronSource: listeners, init, rewarded video (one provider, no caps).
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO }

    private static RewardedVideoListener rewardedVideoListener;
    private static RewardedVideoManager manager;

    public static void setLogListener(LogListener listener) {
        IronSourceLoggerManager.getLogger().setListener(listener);
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        // The listener is taken here, so one set after init is never called.
        manager = new RewardedVideoManager(rewardedVideoListener);
        manager.init(activity, appKey);
    }

    public static boolean isRewardedVideoAvailable() {
        return manager.isReady();
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    /**
     * Never capped here; the SDK reports placements whose cap or pacing is reached.
     */
    public static boolean isRewardedVideoPlacementCapped(String placement) {
        return false;
    }

    public static void showRewardedVideo(String placement) {
        manager.show(placement);
    }
}
