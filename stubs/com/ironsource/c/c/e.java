// Stand-in for the IronSource SDK's log listener.
package com.ironsource.c.c;

public interface e {
    void b(c_2.a_2 tag, String message, int level);
}
