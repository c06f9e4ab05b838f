// Stand-in for the IronSource SDK's logger manager: hands each line to the log listener.
package com.ironsource.c.c;

public class d {
    private static final d instance = new d();
    private e listener;

    public static d c() {
        return instance;
    }

    public void setListener(e listener) {
        this.listener = listener;
    }

    public void a(c_2.a_2 tag, String message, int level) {
        if (listener != null) {
            listener.b(tag, message, level);
        }
    }
}
