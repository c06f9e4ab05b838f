// Stand-in for the Facebook SDK's game request dialog: an OK answer's extra "to" holds the recipients' ids,
// separated by commas.
package com.facebook.share.c;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.FacebookDialog;
import com.facebook.share.b.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class a_2 extends FacebookDialog<a_2.a_3> {
    public static final int REQUEST_CODE = 3002;
    private final Activity activity;

    public a_2(Activity activity) {
        super(REQUEST_CODE, "com.facebook.GAME_REQUEST");
        this.activity = activity;
    }

    public void a(c_2 content) {
        start(activity, content.extras);
    }

    @Override
    protected a_3 result(Intent data) {
        String to = data.getStringExtra("to");
        return new a_3(TextUtils.isEmpty(to) ? new ArrayList<String>() : Arrays.asList(to.split(",")));
    }

    public static class a_3 {
        private final List<String> ids;

        a_3(List<String> ids) {
            this.ids = ids;
        }

        public List<String> a() {
            return ids;
        }
    }
}
