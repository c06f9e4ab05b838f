/*
 * Starts one background read of the advertising id and keeps the result in a volatile field, so
 * callers on any thread see the id once the read finishes.
 */
package com.renvonia.sdk.impl;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** Reads the advertising id once, off the main thread as Play services require; "" until known. */
public class AdvertisingIdHelper {
    private static volatile String advertisingId = "";
    private static boolean started;

    public static synchronized void init(Context context) {
        // synchronized together with started lets only the first init start a thread; a failed
        // read is never retried and leaves "".
        if (started) {
            return;
        }
        started = true;
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(appContext).getId();
                } catch (Exception e) {
                    Log.w("RenvoNiaCasino", "advertising id: " + e);
                }
            }
        }).start();
    }

    public static String getAdvertisingId() {
        return advertisingId;
    }
}
