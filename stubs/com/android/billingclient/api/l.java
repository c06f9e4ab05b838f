// Stand-in for Play Billing's Purchase: a() order id, b() token, c() state (1 purchased, 2 pending).
package com.android.billingclient.api;

public class l {
    private final String orderId;
    private final String token;
    private final int state;
    private final String sku;

    public l(String orderId, String token, int state, String sku) {
        this.orderId = orderId;
        this.token = token;
        this.state = state;
        this.sku = sku;
    }

    public String a() {
        return orderId;
    }

    public String b() {
        return token;
    }

    public int c() {
        return state;
    }

    public String getSku() {
        return sku;
    }

    public String getOriginalJson() {
        return "{\"orderId\":\"" + orderId + "\",\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}";
    }

    public String getSignature() {
        // The signature here is the token with a fixed prefix, not an RSA signature of the JSON as
        // Play Billing gives.
        return "signed:" + token;
    }

    @Override
    public String toString() {
        return getOriginalJson();
    }
}
