// Stand-in for Play Billing's purchase record: a() the sku, c() the original JSON, d() the signature.
package com.android.billingclient.api;

public class n {
    private final String sku;
    private final String json;
    private final String signature;

    public n(String sku, String json, String signature) {
        this.sku = sku;
        this.json = json;
        this.signature = signature;
    }

    public String a() {
        return sku;
    }

    public String c() {
        return json;
    }

    public String d() {
        return signature;
    }

    @Override
    public String toString() {
        return json;
    }
}
