// Stand-in for the Facebook SDK's Graph request for my friends: no social graph here, so it answers an empty list.
package com.facebook;

import android.os.Bundle;

import org.json.JSONArray;

public class p {
    private final c_2 callback;

    private p(c_2 callback) {
        this.callback = callback;
    }

    public static p a(a_2 token, c_2 callback) {
        return new p(callback);
    }

    public void a(Bundle parameters) {
    }

    public void j() {
        callback.a(new JSONArray(), new s());
    }

    public interface c_2 {
        void a(JSONArray objects, s response);
    }
}
