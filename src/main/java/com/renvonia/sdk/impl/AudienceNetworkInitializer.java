/*
 * Starts the Audience Network ads SDK with a new instance of this class as its init listener. The
 * listener only logs the init result's message under the "FBAudienceNetwork" tag.
 */
package com.renvonia.sdk.impl;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class AudienceNetworkInitializer implements AudienceNetworkAds.InitListener {
    static void initialize(Context context) {
        AudienceNetworkAds
            .buildInitSettings(context)
            .withInitListener(new AudienceNetworkInitializer())
            .initialize();
    }

    @Override
    public void onInitialized(final AudienceNetworkAds.InitResult result) {
        Log.d("FBAudienceNetwork", result.getMessage());
    }
}
