// Stand-in for the IronSource SDK's placement.
package com.ironsource.c.d;

public class k {
    private final String name;

    public k(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "placement " + name;
    }
}
