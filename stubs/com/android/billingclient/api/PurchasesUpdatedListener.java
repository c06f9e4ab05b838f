// Stand-in for Play Billing's PurchasesUpdatedListener (here also the answer to a purchases query).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(h result, List<l> purchases);
}
