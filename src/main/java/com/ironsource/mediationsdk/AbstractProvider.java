/*
 * Base for ad providers that holds the session's activity, app key, user id and server settings,
 * tracks which adapter is active, and copies user targeting values onto adapters. Subclasses
 * define readiness and availability, and the first-load flag is read and cleared under the
 * instance lock.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.utils.ServerResponseWrapper;

abstract class AbstractProvider {

    protected boolean ready;

    Activity activity;
    String appKey;
    String userId;
    ServerResponseWrapper settings;
    boolean initialized = false;
    protected AbstractAdapter activeProvider;
    /**
     * Starts true, and only clearFirstLoad sets it false.
     */
    protected boolean firstLoad = true;
    abstract boolean isReady();
    abstract boolean isAvailable (String key);
    protected synchronized boolean isFirstLoad() {
		 return firstLoad;
	}

    /**
     * Matches by provider name rather than identity, and returns false when either side is null.
     */
    protected boolean isActiveProvider(AbstractAdapter provider) {
        if (activeProvider == null || provider == null) {
            return false;
        }
        return provider.getProviderName().equals(activeProvider.getProviderName());
    }

    IronSourceLoggerManager logger = IronSourceLoggerManager.getLogger();

    /**
     * Each value is set only when the singleton holds it non-null, and an exception logs at level
     * 3 and skips the remaining setters.
     */
    protected void applyCustomParams(AbstractAdapter provider) {
        try {
            Integer age = IronSourceObject.getInstance().getAge();
            if (age != null) {
                provider.setAge(age);
            }

            String gender = IronSourceObject.getInstance().getGender();
            if (gender != null) {
                provider.setGender(gender);
            }

            String mediationSegment = IronSourceObject.getInstance().getMediationSegment();
            if (mediationSegment != null) {
                provider.setMediationSegment(mediationSegment);
            }

        } catch (Exception ex) {
            logger.log(IronSourceLogger.IronSourceTag.INTERNAL, provider.getProviderName() + ":setCustomParams():" + ex.toString(), 3);
        }
    }



    protected synchronized void clearFirstLoad() {
		firstLoad = false;
	}

}
