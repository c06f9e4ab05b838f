// Stand-in for Play Billing's Purchase; its state is 1 purchased, 2 pending.
package com.android.billingclient.api;

public class Purchase {
    private final String orderId;
    private final String token;
    private final int state;
    private final String sku;

    public Purchase(String orderId, String token, int state, String sku) {
        this.orderId = orderId;
        this.token = token;
        this.state = state;
        this.sku = sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return token;
    }

    public int getPurchaseState() {
        return state;
    }

    public String getSku() {
        return sku;
    }

    public String getOriginalJson() {
        return "{\"orderId\":\"" + orderId + "\",\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}";
    }

    public String getSignature() {
        return "signed:" + token;
    }

    @Override
    public String toString() {
        return getOriginalJson();
    }
}
