// Stand-in for the IronSource SDK's rewarded video manager, built on AbstractProvider.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

class RewardedVideoManager extends AbstractProvider {
    private final RewardedVideoListener listener;

    RewardedVideoManager(RewardedVideoListener listener) {
        this.listener = listener;
    }

    void init(Activity activity, String appKey) {
        this.activity = activity;
        this.appKey = appKey;
        AbstractAdapter provider = new AbstractAdapter("StandIn");
        applyCustomParams(provider);
        activeProvider = provider;
        initialized = true;
        load(provider);
    }

    private void load(final AbstractAdapter provider) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isFirstLoad()) {
                    clearFirstLoad();
                }
                availabilityChanged(provider, true);
            }
        });
    }

    private void availabilityChanged(AbstractAdapter provider, boolean available) {
        if (isActiveProvider(provider)) {
            ready = available;
            listener.onRewardedVideoAvailabilityChanged(available);
        }
    }

    @Override
    boolean isReady() {
        return ready;
    }

    @Override
    boolean isAvailable(String placement) {
        return ready;
    }

    void show(String placement) {
        if (!isAvailable(placement)) {
            listener.onRewardedVideoAdShowFailed(new IronSourceError("No ads to show"));
            return;
        }
        // No ad plays: opened, rewarded and closed fire at once, then a new load starts.
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdRewarded(new Placement(placement));
        listener.onRewardedVideoAdClosed();
        availabilityChanged(activeProvider, false);
        load(activeProvider);
    }
}
