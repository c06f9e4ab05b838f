/*
 * Tests the Google Play billing wrapper through SDKHelper.callSdk, against a BillingClient that
 * the tests steer with setNextPurchaseState and redeem. call() idles the looper after each
 * request. results() then collects the JSON sent to callback cb and checks its key. Covers a
 * cancelled pay, a purchased one, a pending one, an owned purchase found by preparePayment, and a
 * rejected call.
 */
package com.renvonia.sdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.renvonia.AppHarness;
import com.renvonia.sdk.SDKHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class GooglePlaySdkTest extends AppHarness {
    private static final String PAY = "{\"cbkey\":\"k\",\"callback\":\"cb\",\"amount\":100,\"pid\":\"p1\","
            + "\"name\":\"Coins\",\"productName\":\"coins_100\"}";
    /**
     * products is itself a JSON array inside a string, hence the double escaping.
     */
    private static final String PREPARE = "{\"cbkey\":\"k\",\"callback\":\"cb\",\"products\":\"[\\\"coins_100\\\",\\\"coins_500\\\"]\"}";

    /** The contents sent to the callback cb with key k, oldest first. */
    private static List<JSONObject> results() throws Exception {
        List<JSONObject> results = new ArrayList<>();
        for (String script : scripts()) {
            if (script.startsWith("cb(")) {
                // Drops "cb(" and the final ")" and parses the arguments as a JSON array: the key,
                // then the result as a JSON string.
                JSONArray args = new JSONArray("[" + script.substring(3, script.length() - 1) + "]");
                assertEquals("k", args.getString(0));
                results.add(new JSONObject(args.getString(1)));
            }
        }
        return results;
    }

    private static void call(String method, String json) {
        assertTrue(SDKHelper.callSdk("GooglePlaySdk", method, json));
        idle();
    }

    @Test
    public void payUnpaidGivesCancelled() throws Exception {
        call("pay", PAY);
        assertEquals(1, results().size());
        // No purchase state was set, so the flow reports response 1 (user cancelled); the wrapper
        // sends this as code -2 with respCode 1.
        assertEquals(-2, results().get(0).getInt("code"));
        assertEquals(1, results().get(0).getInt("respCode"));
    }

    @Test
    public void payPurchasedIsConsumedAndGivesItsData() throws Exception {
        BillingClient.setNextPurchaseState(1);
        call("pay", PAY);
        assertEquals(1, results().size());
        JSONObject result = results().get(0);
        assertEquals(0, result.getInt("code"));
        assertEquals("coins_100", new JSONObject(result.getString("data")).getString("productId"));
        // data carries the purchase JSON and signture carries its signature.
        assertFalse(result.getString("signture").isEmpty());
    }

    @Test
    public void payPendingGivesCodeOneOncePerPurchase() throws Exception {
        BillingClient.setNextPurchaseState(2);
        call("pay", PAY);
        call("preparePayment", PREPARE); // the query finds the same pending purchase again
        // There is only one callback, so a pending purchase that the query finds again is not
        // reported a second time.
        assertEquals(1, results().size());
        assertEquals(1, results().get(0).getInt("code"));
    }

    @Test
    public void preparePaymentCachesProductsAndConsumesOwnedPurchase() throws Exception {
        // The purchase is owned outside the app, and preparePayment's query finds it, consumes it
        // and sends its data with code 0.
        BillingClient.redeem("coins_500");
        call("preparePayment", PREPARE);
        assertEquals(1, results().size());
        JSONObject result = results().get(0);
        assertEquals(0, result.getInt("code"));
        assertEquals("coins_500", new JSONObject(result.getString("data")).getString("productId"));
    }

    @Test
    public void payWithoutPidReturnsFalse() {
        // Renaming pid leaves the request without one, so callSdk rejects it at once.
        assertFalse(SDKHelper.callSdk("GooglePlaySdk", "pay", PAY.replace("\"pid\"", "\"x\"")));
    }
}
