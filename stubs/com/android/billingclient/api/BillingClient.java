// Stand-in for Play Billing's BillingClient, the store: it connects at once, knows every product, keeps
// purchases owned until consumed, and answers a purchase flow unpaid unless a test says otherwise.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final BillingResult OK = new BillingResult(0, "OK");
    private static BillingClient current;
    private static int nextState;
    private static int orders;

    private final PurchasesUpdatedListener listener;
    private final List<Purchase> owned = new ArrayList<>();
    private boolean ready;

    public BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
        current = this;
    }

    /** For tests: the next purchase flow answers with a purchase in this state (1 purchased, 2 pending). */
    public static void setNextPurchaseState(int state) {
        nextState = state;
    }

    /** For tests: the user of the client in use gets sku outside the app (e.g. a redeemed code). */
    public static void redeem(String sku) {
        current.owned.add(newPurchase(sku, 1));
    }

    private static Purchase newPurchase(String sku, int state) {
        orders++;
        return new Purchase("GPA." + orders, "token" + orders, state, sku);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(OK);
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(String type, List<String> skus, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : skus) {
            details.add(new SkuDetails(sku));
        }
        detailsListener.onSkuDetailsResponse(OK, details);
    }

    public void launchBillingFlow(Activity activity, SkuDetails details) {
        List<Purchase> bought = new ArrayList<>();
        if (nextState == 0) {
            listener.onPurchasesUpdated(new BillingResult(1, "User canceled"), bought);
            return;
        }
        bought.add(newPurchase(details.getSku(), nextState));
        nextState = 0;
        owned.addAll(bought);
        listener.onPurchasesUpdated(OK, bought);
    }

    public void queryPurchases(PurchasesUpdatedListener purchasesListener) {
        purchasesListener.onPurchasesUpdated(OK, new ArrayList<>(owned));
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                owned.remove(purchase);
                consumeListener.onConsumeResponse(OK, purchaseToken);
                return;
            }
        }
        consumeListener.onConsumeResponse(new BillingResult(8, "Item not owned"), purchaseToken);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        ackListener.onAcknowledgePurchaseResponse(OK);
    }
}
