// Stand-in for the Facebook SDK's GameRequestDialog: an OK answer's extra "to" holds the recipients' ids,
// separated by commas.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.FacebookDialog;
import com.facebook.share.model.GameRequestContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameRequestDialog extends FacebookDialog<GameRequestDialog.Result> {
    public static final int REQUEST_CODE = 3002;
    private final Activity activity;

    public GameRequestDialog(Activity activity) {
        super(REQUEST_CODE, "com.facebook.GAME_REQUEST");
        this.activity = activity;
    }

    public void show(GameRequestContent content) {
        start(activity, content.extras);
    }

    @Override
    protected Result result(Intent data) {
        String to = data.getStringExtra("to");
        return new Result(TextUtils.isEmpty(to) ? new ArrayList<String>() : Arrays.asList(to.split(",")));
    }

    /**
     * The SDK's Result also gives the request id, which this one lacks.
     */
    public static class Result {
        private final List<String> ids;

        Result(List<String> ids) {
            this.ids = ids;
        }

        public List<String> getRequestRecipients() {
            return ids;
        }
    }
}
