// Stand-in for the IronSource SDK's rewarded video manager, built on AbstractProvider.
package com.ironsource.c;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.c.d.k;
import com.ironsource.c.e.x;

class RewardedVideoManager extends AbstractProvider {
    private final x listener;

    RewardedVideoManager(x listener) {
        this.listener = listener;
    }

    void init(Activity activity, String appKey) {
        this.activity = activity;
        this.appKey = appKey;
        b_2 provider = new b_2("StandIn");
        applyCustomParams(provider);
        activeProvider = provider;
        initialized = true;
        load(provider);
    }

    private void load(final b_2 provider) {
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

    private void availabilityChanged(b_2 provider, boolean available) {
        if (isActiveProvider(provider)) {
            ready = available;
            listener.b(available);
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
            listener.e(new com.ironsource.c.c.b_2("No ads to show"));
            return;
        }
        listener.h();
        listener.a(new k(placement));
        listener.i();
        availabilityChanged(activeProvider, false);
        load(activeProvider);
    }
}
