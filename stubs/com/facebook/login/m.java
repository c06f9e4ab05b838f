// Stand-in for the Facebook SDK's login manager: an OK answer's extras access_token, user_id and expires
// (milliseconds, never if absent) become the current token.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookDialog;
import com.facebook.a_2;

import java.util.Collection;

public class m extends FacebookDialog<o> {
    public static final int REQUEST_CODE = 3001;
    private static final m instance = new m();

    private m() {
        super(REQUEST_CODE, "com.facebook.LOGIN");
    }

    public static m a() {
        return instance;
    }

    public void a(Activity activity, Collection<String> permissions) {
        start(activity, new Bundle());
    }

    public void b() {
        a_2.setCurrent(null);
    }

    @Override
    protected o result(Intent data) {
        String expires = data.getStringExtra("expires");
        a_2 token = new a_2(data.getStringExtra("access_token"), data.getStringExtra("user_id"),
                expires == null ? Long.MAX_VALUE : Long.parseLong(expires));
        a_2.setCurrent(token);
        return new o(token);
    }
}
