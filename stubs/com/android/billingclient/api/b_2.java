// Stand-in for Play Billing's AcknowledgePurchaseResponseListener.
package com.android.billingclient.api;

public interface b_2 {
    void a(h result);
}
