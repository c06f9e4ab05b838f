// Stand-in for Firebase's instance id, a push server that can't be had here: one token, made once.
package com.google.firebase.iid;

import com.google.android.gms.e.h;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final a_2 id = new a_2(UUID.randomUUID().toString());

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public h<a_2> getInstanceId() {
        return new h<>(id);
    }
}
