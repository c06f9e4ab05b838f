// Stand-in for the Facebook SDK's AccessToken; the current one is set by login and cleared by log out.
// It expires at the given time in milliseconds.
package com.facebook;

public class AccessToken {
    private static AccessToken current;
    private final String token, userId;
    private final long expires;

    public AccessToken(String token, String userId, long expires) {
        this.token = token;
        this.userId = userId;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expires;
    }
}
