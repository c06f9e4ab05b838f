// Stand-in for the Facebook app's screens (login, game request, share), started for result; the host's answer
// is the outcome: RESULT_OK success, RESULT_CANCELED cancel, anything else an error.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class FacebookDialog<R> {
    private final int requestCode;
    private final String action;
    private FacebookCallback<R> callback;

    protected FacebookDialog(int requestCode, String action) {
        this.requestCode = requestCode;
        this.action = action;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<R> callback) {
        this.callback = callback;
        callbackManager.register(requestCode, this);
    }

    protected void start(Activity activity, Bundle extras) {
        activity.startActivityForResult(new Intent(action).putExtras(extras), requestCode);
    }

    protected abstract R result(Intent data);

    void onResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            callback.onSuccess(result(data == null ? new Intent() : data));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("result code " + resultCode));
        }
    }
}
