// Stand-in for the IronSource SDK's rewarded video listener.
package com.ironsource.c.e;

import com.ironsource.c.c.b_2;
import com.ironsource.c.d.k;

public interface x {
    void a(k placement);

    void b(boolean available);

    void e(b_2 error);

    void h();

    void i();
}
