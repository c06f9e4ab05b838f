// Stand-in for the Facebook SDK's share dialog.
package com.facebook.share.c;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookDialog;
import com.facebook.share.b.ShareContent;

public class b_2 extends FacebookDialog<com.facebook.share.a_2.a_3> {
    public static final int REQUEST_CODE = 3003;
    private final Activity activity;

    public b_2(Activity activity) {
        super(REQUEST_CODE, "com.facebook.SHARE");
        this.activity = activity;
    }

    public static boolean a(Class<? extends ShareContent> type) {
        return true;
    }

    public void a(ShareContent content) {
        start(activity, content.extras);
    }

    @Override
    protected com.facebook.share.a_2.a_3 result(Intent data) {
        return new com.facebook.share.a_2.a_3();
    }
}
