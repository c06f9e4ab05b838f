// Stand-in for Play Billing's SkuDetails: the sku and the details JSON.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getOriginalJson() {
        return "{\"productId\":\"" + sku + "\",\"type\":\"inapp\"}";
    }

    @Override
    public String toString() {
        return getOriginalJson();
    }
}
