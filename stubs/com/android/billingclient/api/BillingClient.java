// Stand-in for Play Billing's BillingClient, the store: it connects at once, knows every product, keeps
// purchases owned until consumed, and answers a purchase flow unpaid unless a test says otherwise.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final h OK = new h(0, "OK");
    private static BillingClient current;
    private static int nextState;
    private static int orders;

    private final PurchasesUpdatedListener listener;
    private final List<l> owned = new ArrayList<>();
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

    private static l newPurchase(String sku, int state) {
        orders++;
        return new l("GPA." + orders, "token" + orders, state, sku);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        // Reports setup finished synchronously and always with OK, whereas Play Billing connects
        // to its service asynchronously and can fail.
        stateListener.onBillingSetupFinished(OK);
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(String type, List<String> skus, s detailsListener) {
        List<q> details = new ArrayList<>();
        for (String sku : skus) {
            // Makes details for every sku asked for, whereas Play Billing returns only products
            // set up for the app.
            details.add(new q(sku));
        }
        detailsListener.a(OK, details);
    }

    public void launchBillingFlow(Activity activity, q details) {
        List<l> bought = new ArrayList<>();
        if (nextState == 0) {
            listener.onPurchasesUpdated(new h(1, "User canceled"), bought);
            return;
        }
        bought.add(newPurchase(details.a(), nextState));
        nextState = 0;
        owned.addAll(bought);
        listener.onPurchasesUpdated(OK, bought);
    }

    public void queryPurchases(PurchasesUpdatedListener purchasesListener) {
        purchasesListener.onPurchasesUpdated(OK, new ArrayList<>(owned));
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        for (l purchase : owned) {
            if (purchase.b().equals(purchaseToken)) {
                owned.remove(purchase);
                consumeListener.onConsumeResponse(OK, purchaseToken);
                return;
            }
        }
        consumeListener.onConsumeResponse(new h(8, "Item not owned"), purchaseToken);
    }

    public void acknowledgePurchase(a_2 params, b_2 ackListener) {
        ackListener.a(OK);
    }
}
