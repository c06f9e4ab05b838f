// Stand-in for Play services' task completion listener.
package com.google.android.gms.e;

public interface c_2<T> {
    void a(h<T> task);
}
