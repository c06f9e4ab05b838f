/*
 * Base with empty lifecycle hooks, which SDKHelper calls on every SDK; subclasses override the
 * ones they need.
 */
package com.renvonia.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the SDK classes. Each instance starts activities for result with its own request code.
 */
public class SDKClass {
    private static int lastRequestCode = 1000;

    /**
     * Each construction takes the next value of the shared counter: 1001, then 1002, and so on.
     * These stay clear of the nativelib helpers' codes, 2001 to 2003, while fewer than a thousand
     * instances are made.
     */
    protected int activityRequestCode = ++lastRequestCode;
    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return (Activity) context;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
