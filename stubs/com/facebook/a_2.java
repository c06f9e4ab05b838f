// Stand-in for the Facebook SDK's access token; the current one is set by login and cleared by log out.
package com.facebook;

public class a_2 {
    private static a_2 current;
    private final String token, userId;

    public a_2(String token, String userId) {
        this.token = token;
        this.userId = userId;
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
        return false;
    }
}
