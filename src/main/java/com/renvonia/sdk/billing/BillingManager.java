/*
 * Wraps one BillingClient and reports to the BillingUpdatesListener. Every public request passes
 * through whenConnected, which runs it at once on a ready client. Otherwise it starts a
 * connection, reports the result code with a WAITING_ value for the kind of request, and runs the
 * request only when that code is 0. Purchases from onPurchasesUpdated are cached by their b()
 * token, and the reply to consumeAsync looks its token up there.
 */
package com.renvonia.sdk.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.h;
import com.android.billingclient.api.l;
import com.android.billingclient.api.n;
import com.android.billingclient.api.q;
import com.android.billingclient.api.s;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Talks to the store for GooglePlaySdk. Each request runs once the client is connected, connecting first
 * where it is not; each connection attempt is reported with the request that waited on it.
 */
public class BillingManager implements PurchasesUpdatedListener {
    /**
     * These values reach onServiceConnected as errCode: 1 for setup, consume and acknowledge, 2
     * for a purchase flow, 3 for queries.
     */
    private static final int WAITING_NONE = 1;
    private static final int WAITING_PURCHASE = 2;
    private static final int WAITING_QUERY = 3;

    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onServiceDisconnected();

        void onServiceConnected(int responseCode, int errCode);

        void onPurchasesUpdated(int responseCode, List<l> purchases);

        void onConsumeFinished(n record, int responseCode);
    }

    private final Activity activity;
    private final BillingUpdatesListener listener;
    private final BillingClient client;
    /**
     * Filled only by onPurchasesUpdated, including the replies to queryPurchases, and never
     * emptied.
     */
    private final Map<String, l> purchasesByToken = new HashMap<>();

    public BillingManager(Activity activity, final BillingUpdatesListener listener) {
        this.activity = activity;
        this.listener = listener;
        client = new BillingClient(this);
        // The constructor already starts connecting; the listener hears
        // onBillingClientSetupFinished only when the setup code is 0.
        whenConnected(WAITING_NONE, new Runnable() {
            @Override
            public void run() {
                listener.onBillingClientSetupFinished();
            }
        });
    }

    public void destroy() {
        client.endConnection();
    }

    public void querySkuDetailsAsync(final String type, final List<String> skus, final s detailsListener) {
        whenConnected(WAITING_QUERY, new Runnable() {
            @Override
            public void run() {
                client.querySkuDetailsAsync(type, skus, detailsListener);
            }
        });
    }

    public void initiatePurchaseFlow(final q details) {
        whenConnected(WAITING_PURCHASE, new Runnable() {
            @Override
            public void run() {
                client.launchBillingFlow(activity, details);
            }
        });
    }

    /** The owned purchases go to onPurchasesUpdated. */
    public void queryPurchases() {
        whenConnected(WAITING_QUERY, new Runnable() {
            @Override
            public void run() {
                client.queryPurchases(BillingManager.this);
            }
        });
    }

    /** The record reported is the purchase's own (its sku); productId is the game's id, not needed here. */
    public void consumeAsync(final String purchaseToken, String productId) {
        whenConnected(WAITING_NONE, new Runnable() {
            @Override
            public void run() {
                client.consumeAsync(purchaseToken, new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(h result, String token) {
                        // The token is the one the reply carries; it finds the purchase cached
                        // under b() by onPurchasesUpdated.
                        l purchase = purchasesByToken.get(token);
                        n record = new n(purchase.getSku(), purchase.getOriginalJson(), purchase.getSignature());
                        listener.onConsumeFinished(record, result.a());
                    }
                });
            }
        });
    }

    public void acknowledgePurchase(final a_2 params, final b_2 ackListener) {
        whenConnected(WAITING_NONE, new Runnable() {
            @Override
            public void run() {
                client.acknowledgePurchase(params, ackListener);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(h result, List<l> purchases) {
        // Every purchase is cached before the listener hears of it, so a consume started from that
        // callback finds its token.
        for (l purchase : purchases) {
            purchasesByToken.put(purchase.b(), purchase);
        }
        listener.onPurchasesUpdated(result.a(), purchases);
    }

    private void whenConnected(final int waiting, final Runnable request) {
        // A ready client runs the request on the calling thread; otherwise the request runs later
        // from the setup callback.
        if (client.isReady()) {
            request.run();
            return;
        }
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(h result) {
                // Every attempt is reported whatever its code, so the listener learns of failures
                // too; waiting tells it which kind of request was held.
                listener.onServiceConnected(result.a(), waiting);
                // Any code but 0 drops the request, and the caller must ask again.
                if (result.a() == 0) {
                    request.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                listener.onServiceDisconnected();
            }
        });
    }
}
