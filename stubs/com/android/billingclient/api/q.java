// Stand-in for Play Billing's SkuDetails: a() the sku, c() the details JSON.
package com.android.billingclient.api;

public class q {
    private final String sku;

    public q(String sku) {
        this.sku = sku;
    }

    public String a() {
        return sku;
    }

    public String c() {
        // Holds no price or title, unlike Play Billing details.
        return "{\"productId\":\"" + sku + "\",\"type\":\"inapp\"}";
    }

    @Override
    public String toString() {
        return c();
    }
}
