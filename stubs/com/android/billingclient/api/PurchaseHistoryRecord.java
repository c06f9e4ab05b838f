// Stand-in for Play Billing's PurchaseHistoryRecord: the sku, the original JSON and its signature.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
    private final String sku;
    private final String json;
    private final String signature;

    public PurchaseHistoryRecord(String sku, String json, String signature) {
        this.sku = sku;
        this.json = json;
        this.signature = signature;
    }

    public String getSku() {
        return sku;
    }

    public String getOriginalJson() {
        return json;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return json;
    }
}
