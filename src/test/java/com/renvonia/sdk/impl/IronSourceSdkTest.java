/*
 * Tests the IronSource rewarded video wrapper through SDKHelper.callSdk showAd. Each test first
 * idles so an ad can load, then checks the result sent to callback cb. A reward gives code 0; a
 * show that is not ready or that fails gives -1 with an error text.
 */
package com.renvonia.sdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.IronSource;
import com.renvonia.AppHarness;
import com.renvonia.sdk.SDKHelper;

import java.util.Arrays;

import org.junit.Test;

public class IronSourceSdkTest extends AppHarness {
    private static final String AD = "{\"cbkey\":\"k\",\"callback\":\"cb\",\"type\":\"video\",\"uid\":\"1\",\"adName\":\"Home\"}";

    @Test
    public void videoAdRewardReachesCallbackAsCodeZero() {
        idle();
        assertTrue(SDKHelper.callSdk("IronSourceSdk", "showAd", AD));
        idle();
        assertTrue(scripts().contains("cb(\"k\",\"{\\\"code\\\":0,\\\"err\\\":\\\"\\\"}\")"));
    }

    @Test
    public void secondShowBeforeNextLoadIsNotReady() {
        idle();
        SDKHelper.callSdk("IronSourceSdk", "showAd", AD);
        assertTrue(SDKHelper.callSdk("IronSourceSdk", "showAd", AD));
        idle();
        // The first show uses the loaded ad, so the second one, made before another load, gets not
        // ready.
        assertEquals("cb(\"k\",\"{\\\"code\\\":-1,\\\"err\\\":\\\"Ads not ready, please try later.\\\"}\")",
                scripts().get(scripts().size() - 1));
    }

    @Test
    public void showFailureReachesCallback() {
        idle();
        // After this init, the show fails with "No ads to show", sent at once as the only script,
        // with no idle needed.
        IronSource.init(activity, "key", IronSource.AD_UNIT.REWARDED_VIDEO);
        assertTrue(SDKHelper.callSdk("IronSourceSdk", "showAd", AD));
        assertEquals(Arrays.asList("cb(\"k\",\"{\\\"code\\\":-1,\\\"err\\\":\\\"No ads to show\\\"}\")"), scripts());
    }

    @Test
    public void missingAdNameReturnsFalse() {
        assertFalse(SDKHelper.callSdk("IronSourceSdk", "showAd",
                "{\"cbkey\":\"k\",\"callback\":\"cb\",\"type\":\"video\",\"uid\":\"1\"}"));
    }
}
