// Stand-in for Play Billing's BillingResult: a() the response code (0 ok, 1 user cancelled), b() the message.
package com.android.billingclient.api;

public class h {
    private final int code;
    private final String message;

    public h(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
