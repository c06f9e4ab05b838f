// Stand-in for Play services' Task: the push service stand-in completes each task at once.
package com.google.android.gms.e;

public class h<T> {
    private final T result;

    public h(T result) {
        this.result = result;
    }

    public h<T> a(c_2<T> listener) {
        listener.a(this);
        return this;
    }

    public boolean b() {
        return true;
    }

    public T d() {
        return result;
    }

    public Exception e() {
        return null;
    }
}
