// Stand-in for the Facebook SDK's access token; the current one is set by login and cleared by log out.
// It expires at the given time in milliseconds.
package com.facebook;

public class a_2 {
    private static a_2 current;
    private final String token, userId;
    private final long expires;

    public a_2(String token, String userId, long expires) {
        this.token = token;
        this.userId = userId;
        this.expires = expires;
    }

    public static a_2 a() {
        return current;
    }

    public static void setCurrent(a_2 token) {
        current = token;
    }

    public String d() {
        return token;
    }

    public String m() {
        return userId;
    }

    public boolean o() {
        return System.currentTimeMillis() >= expires;
    }
}
