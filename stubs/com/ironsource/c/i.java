// Stand-in for the IronSource SDK object holding the user's custom params; the stand-in sets none.
package com.ironsource.c;

public class i {
    private static final i instance = new i();

    public static i a() {
        return instance;
    }

    public Integer b() {
        return null;
    }

    public String c() {
        return null;
    }

    public String d() {
        return null;
    }
}
