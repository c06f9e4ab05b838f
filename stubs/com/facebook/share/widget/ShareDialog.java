// Stand-in for the Facebook SDK's ShareDialog.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookDialog;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog extends FacebookDialog<Sharer.Result> {
    public static final int REQUEST_CODE = 3003;
    private final Activity activity;

    public ShareDialog(Activity activity) {
        super(REQUEST_CODE, "com.facebook.SHARE");
        this.activity = activity;
    }

    public static boolean canShow(Class<? extends ShareContent> type) {
        // Always true here; the SDK checks whether this content type can be shown.
        return true;
    }

    public void show(ShareContent content) {
        start(activity, content.extras);
    }

    @Override
    protected Sharer.Result result(Intent data) {
        return new Sharer.Result();
    }
}
