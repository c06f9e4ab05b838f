/*
 * Runs in-app purchases through BillingManager and reports results to JavaScript via JsBridge. pay
 * and preparePayment store the cbkey and callback in fields and look up product details, which are
 * cached in skuDetailsCache under details.a(). They then either start the purchase flow or query
 * existing purchases. BillingListener receives purchase updates: purchased items are consumed, and
 * a consumed record whose key is cached triggers a success reply. Errors and pending states go
 * through onErrorResp. payInProgress ties pay, onResume and the listener together, so the purchase
 * check and some error replies depend on whether a payment was just started.
 */
package com.renvonia.sdk.impl;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.h;
import com.android.billingclient.api.l;
import com.android.billingclient.api.n;
import com.android.billingclient.api.q;
import com.android.billingclient.api.s;
import com.renvonia.sdk.SDKClass;
import com.renvonia.sdk.billing.BillingManager;
import com.renvonia.sdk.billing.BillingProvider;
import com.renvonia.sdk.res.R;
import com.renvonia.sdk.utils.JsBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePlaySdk extends SDKClass implements BillingProvider {
    final String TAG = GooglePlaySdk.class.getSimpleName();

    private String cbKey;
    private String successCallback;
    private BillingManager billingManager;
    /**
     * Set to this in init, so billingHost.getBillingManager() returns the manager created there.
     */
    private BillingProvider billingHost;

    /**
     * Holds purchase.a() of every pending purchase already seen, so each one is reported at most
     * once.
     */
    private Set<String> pendingPurchaseIds = new HashSet<>();

    /**
     * True from a started pay until the next onResume. It suppresses the purchase query on that
     * resume and allows some connection errors to be reported.
     */
    private boolean payInProgress = false;

    /**
     * These are set by pay. productId is later passed to consumeAsync for every purchased item.
     */
    int amount;
    String productId;
    String itemName;
    String productSku;

    private BillingListener billingListener;


    @Override
    public BillingManager getBillingManager() {
        return billingManager;
    }

    @Override
    public void init(Context activity) {
        super.init(activity);
        billingHost = this;
        billingListener = new BillingListener();
        billingManager = new BillingManager(getActivity(), billingListener);
    }

    @Override
    public void onDestroy() {
        //Google Play销毁
        if (billingManager != null) {
            billingManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //检测预订单
        Log.d(TAG, "onResume");
        // Only the resume that ends a pay flow skips the query. The flag is cleared either way, so
        // every later resume queries purchases again.
        if (!payInProgress) {
            queryPurchases();
        }
        payInProgress = false;
    }

    /**
     * Any missing field returns false before payInProgress is set. Example: a productName already
     * in the cache starts the purchase flow at once. Otherwise an "inapp" details query for that
     * one id runs, and its first result is cached and purchased. A non-zero result with no details
     * is reported through onErrorResp.
     */
    public boolean pay(JSONObject jsonObject) {
        Log.d(TAG, "start Google Pay");

        try {
            cbKey = jsonObject.getString("cbkey");
            successCallback = jsonObject.getString("callback");
            amount = jsonObject.getInt("amount");
            productId = jsonObject.getString("pid");
            itemName = jsonObject.getString("name");
            productSku = jsonObject.getString("productName");
            Log.d(TAG, "pay: " + productSku);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        payInProgress = true;

        q details = skuDetailsCache.get(productSku);
        if (details != null) {
            Log.d(TAG, "pay - use cache SkuDetails - " + details.toString());
            billingHost.getBillingManager().initiatePurchaseFlow(details);
        } else {
            ArrayList<String> ids = new ArrayList<>();
            ids.add(productSku);
            billingHost.getBillingManager().querySkuDetailsAsync(
                "inapp",
                ids,
                new s() {
                    @Override
                    public void a(h billingResult, List<q> skuDetailsList) {
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            q details = skuDetailsList.get(0);
                            Log.d(TAG, "pay - query SkuDetails - " + details.toString());
                            skuDetailsCache.put(details.a(), details);
                            billingHost.getBillingManager().initiatePurchaseFlow(details);
                        } else if (billingResult.a() != 0) {
                            onErrorResp(billingResult.a());
                        }
                    }
                }
            );
        }
        return true;
    }

    /**
     * 查询并缓存商品详情，然后查询订单
     */
    public boolean preparePayment(JSONObject args) {
        // Parse errors are only printed: products parsed so far are still queried, and cbkey or
        // callback may keep earlier values. queryPurchases runs only when details come back, after
        // every returned one is cached, so onConsumeFinished can find consumed products in the
        // cache.
        Log.d(TAG, "start check Google Restore");
        ArrayList<String> products = new ArrayList<>();
        try {
            String string = args.getString("products");
            cbKey = args.getString("cbkey");
            successCallback = args.getString("callback");
            JSONArray array = new JSONArray(string);
            for (int i = 0; i < array.length(); i++) {
                products.add(array.get(i).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        billingHost.getBillingManager().querySkuDetailsAsync(
            "inapp",
            products,
            new s() {
                @Override
                public void a(h billingResult, List<q> skuDetailsList) {
                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                        for (q details : skuDetailsList) {
                            Log.d(TAG, "cache SkuDetails " + details.c());
                            skuDetailsCache.put(details.a(), details);
                        }

                        queryPurchases();
                    }
                }
            });

        return true;
    }

    private class BillingListener implements BillingManager.BillingUpdatesListener {
        @Override
        public void onBillingClientSetupFinished() {
            Log.d(TAG, "onBillingClientSetupFinished");
        }

        @Override
        public void onServiceDisconnected() {
            Log.w(TAG, "onServiceDicconnected");
        }

        @Override
        public void onServiceConnected(int responseCode, int errCode) {
            Log.d(TAG, "onServiceConnected " + responseCode + " " + errCode);
            if (responseCode != 0) {
                // && binds tighter than ||, so errCode 2 is always reported and errCode 3 only
                // while a payment is in progress.
                if (errCode == 2 || payInProgress && errCode == 3) {
                    onErrorResp(responseCode);
                }
            }
        }

        @Override
        public void onPurchasesUpdated(int responseCode, List<l> purchases) {
            Log.d(TAG, "onPurchasesUpdated size=" + purchases.size() +  " code=" + responseCode);
            if (responseCode == 0) {
                for (l purchase: purchases) {
                    // 1: purchased, 2: pending
                    if (purchase.c() == 1) {
                        Log.i(TAG, "Purchase succuess, consume it: " + purchase.toString());
                        // Consumes with the productId from the last pay call rather than one read
                        // from the purchase.
                        billingHost.getBillingManager().consumeAsync(purchase.b(), productId);
                    } else if (purchase.c() == 2){
                        Log.w(TAG, "Purchase pending, need to check: " + purchase.toString());
                        // A pending purchase is reported, as 10000, which onErrorResp maps to code
                        // 1, only the first time it is seen and only during a payment, but it is
                        // recorded either way.
                        if (!pendingPurchaseIds.contains(purchase.a())) {
                            if (payInProgress) {
                                // 支付等待中，之后有结果
                                onErrorResp(10000);
                            }
                            pendingPurchaseIds.add(purchase.a());
                        }
                    }
                }
            } else {
                onErrorResp(responseCode);
            }
        }

        @Override
        public void onConsumeFinished(n record, int responseCode) {
            if (responseCode == 0) {
                Log.d(TAG, "consumed purchase record: " + record.toString());
                // Only records whose record.a() key is in skuDetailsCache produce a reply, so
                // details must have been cached by pay or preparePayment in this process.
                if (skuDetailsCache.containsKey(record.a())) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("code", 0);
                        obj.put("signture", record.d());
                        obj.put("data", record.c());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Success and error replies both go to successCallback after 500 ms.
                    JsBridge.callJsDelayed(successCallback, cbKey, obj.toString(), 500);
                } else {
                    Log.w(TAG, "consume purchase not found.");
                }
            } else {
                Log.d(TAG, "consume failed : " + record.toString());
                onErrorResp(responseCode);
            }
        }
    }

    /**
     * Maps billing codes to reply codes: 1 to -2, 3 to -1 with a long toast, 10000 (pending,
     * raised by this class) to 1, and anything else to 99. Example: response code 7 sends
     * {"code":99,"respCode":7} to successCallback.
     */
    private void onErrorResp(int responseCode) {
        int retcode;
        switch (responseCode) {
            case 1:
                retcode = -2;
                break;
            case 3:
                retcode = -1;
                Toast.makeText(getContext(), getContext().getString(R.string.google_play_1002_warning), Toast.LENGTH_LONG).show();
                break;
            case 10000:
                retcode = 1;
                break;
            default:
                retcode =  99;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("code", retcode);
            obj.put("respCode", responseCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsBridge.callJsDelayed(successCallback, cbKey, obj.toString(), 500);
    }

    /**
     * Shared by pay, preparePayment and onConsumeFinished, and written from the details-query
     * callbacks.
     */
    private final Map<String, q> skuDetailsCache = new HashMap<>();

    /**
     * Does nothing until init has created billingManager.
     */
    private void queryPurchases() {
        Log.d(TAG, "queryPurchases");
        if (billingManager != null) {
            billingManager.queryPurchases();
        }
    }

    /**
     * Builds acknowledge parameters from purchase.b() and only logs the outcome: code 0 as
     * success, anything else with the message from b().
     */
    private void acknowledgePurchase(final l purchase) {
        com.android.billingclient.api.a_2 acknowledgePurchaseParams =
                com.android.billingclient.api.a_2.c().a(purchase.b()).a();
        com.android.billingclient.api.b_2 listener = new com.android.billingclient.api.b_2() {
            @Override
            public void a(h billingResult) {
                int responseCode = billingResult.a();
                if (responseCode == 0) {
                    Log.i(TAG, "Acknowledge purchase success:" + purchase.toString());
                } else {
                    String errorMsg = billingResult.b();
                    Log.i(TAG, "Acknowledge purchase failed,code=" + responseCode + ",\nerrorMsg=" + errorMsg + "\n" + purchase.toString());
                }
            }
        };
        billingManager.acknowledgePurchase(acknowledgePurchaseParams, listener);
    }
}
