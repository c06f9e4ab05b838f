package com.ironsource.c;

import android.app.Activity;

import com.ironsource.c.c.d;
import com.ironsource.c.g.g;

abstract class AbstractProvider {

    protected boolean ready;

    Activity activity;
    String appKey;
    String userId;
    g settings;
    boolean initialized = false;
    protected b_2 activeProvider;
    protected boolean firstLoad = true;
    abstract boolean isReady();
    abstract boolean isAvailable (String key);
    protected synchronized boolean isFirstLoad() {
		 return firstLoad;
	}

    protected boolean isActiveProvider(b_2 provider) {
        if (activeProvider == null || provider == null) {
            return false;
        }
        // Providers match by name, not by identity, and never when either side is null.
        return provider.getProviderName().equals(activeProvider.getProviderName());
    }

    d logger = d.c();

    protected void applyCustomParams(b_2 provider) {
        // An exception from any step is logged and swallowed, so the steps after it are skipped
        // for this provider.
        try {
            Integer age = i.a().b();
            // A null value leaves the provider's own setting unchanged.
            if (age != null) {
                provider.setAge(age);
            }

            String gender = i.a().c();
            if (gender != null) {
                provider.setGender(gender);
            }

            String mediationSegment = i.a().d();
            if (mediationSegment != null) {
                provider.setMediationSegment(mediationSegment);
            }

        } catch (Exception ex) {
            logger.a(com.ironsource.c.c.c_2.a_2.INTERNAL, provider.getProviderName() + ":setCustomParams():" + ex.toString(), 3);
        }
    }



    /**
     * firstLoad starts true and is only ever set back to false.
     */
    protected synchronized void clearFirstLoad() {
		firstLoad = false;
	}

}
