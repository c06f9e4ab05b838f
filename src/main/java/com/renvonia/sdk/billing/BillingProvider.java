/*
 * Implemented by whatever owns a BillingManager, so other code reaches the manager through this
 * single getter.
 */
package com.renvonia.sdk.billing;

/**
 * Gives access to the BillingManager (GooglePlaySdk).
 */
public interface BillingProvider {
    BillingManager getBillingManager();
}
