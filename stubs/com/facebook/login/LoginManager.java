// Stand-in for the Facebook SDK's LoginManager: an OK answer's extras access_token, user_id and expires
// (milliseconds, never if absent) become the current token.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookDialog;
import com.facebook.AccessToken;

import java.util.Collection;

public class LoginManager extends FacebookDialog<LoginResult> {
    public static final int REQUEST_CODE = 3001;
    private static final LoginManager instance = new LoginManager();

    private LoginManager() {
        super(REQUEST_CODE, "com.facebook.LOGIN");
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // The permissions are ignored here; the SDK asks the user for them.
        start(activity, new Bundle());
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    @Override
    protected LoginResult result(Intent data) {
        String expires = data.getStringExtra("expires");
        AccessToken token = new AccessToken(data.getStringExtra("access_token"), data.getStringExtra("user_id"),
                expires == null ? Long.MAX_VALUE : Long.parseLong(expires));
        AccessToken.setCurrentAccessToken(token);
        return new LoginResult(token);
    }
}
