// Stand-in for the IronSource SDK's error.
package com.ironsource.c.c;

public class b_2 {
    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
