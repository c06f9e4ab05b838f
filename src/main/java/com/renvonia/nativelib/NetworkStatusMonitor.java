/*
 * Keeps one static receiver for connectivity broadcasts and relays Helper.getNetworkInfo(), as
 * text, to the registered callback. init must supply the context before onResume registers the
 * receiver. Each onResume needs a matching onPause, since unregistering a receiver that is not
 * registered throws.
 */
package com.renvonia.nativelib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.renvonia.sdk.bridge.JsBridge;

/** From onResume to onPause, sends the registered callback the status on each connectivity change. */
public class NetworkStatusMonitor {
    private static Context context;
    private static String callback = "";
    private static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // No cbKey is kept here, so the callback always gets "" as its key.
            JsBridge.invokeCallback(callback, "", getStatus());
        }
    };

    public static void init(Context c) {
        context = c;
    }

    public static String getStatus() {
        return String.valueOf(Helper.getNetworkInfo());
    }

    public static void register(String cb) {
        callback = cb;
    }

    public static void onResume() {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void onPause() {
        context.unregisterReceiver(receiver);
    }
}
