/*
 * Tests the Facebook wrapper reached through SDKHelper.callSdk: login with its cached token, event
 * tracking, invites, link and photo sharing, and the friend list. Each flow starts an activity and
 * gets its answer through the harness. Where a callback is given, each ends in a script cb("k",
 * quoted JSON). What the SDK received is read from intent extras and the FBAppEvents log.
 */
package com.renvonia.sdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.login.LoginManager;
import com.renvonia.AppHarness;
import com.renvonia.sdk.SDKHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class FacebookSdkTest extends AppHarness {
    /**
     * The start of a JSON argument with key k and callback cb, left open so each test can append
     * fields and close it.
     */
    private static final String CB = "{\"cbkey\":\"k\",\"callback\":\"cb\"";

    /**
     * Builds the expected script with the content quoted as a JSON string, so {"code":0} becomes
     * "{\"code\":0}".
     */
    private static String script(String content) {
        return "cb(\"k\"," + JSONObject.quote(content) + ")";
    }

    @Test
    public void login() {
        // logout 1 forces a fresh login, so the login activity starts and is answered with token T
        // and user U.
        SDKHelper.callSdk("FacebookSdk", "login", CB + ",\"logout\":1}");
        answer(Activity.RESULT_OK, new Intent().putExtra("access_token", "T").putExtra("user_id", "U"));
        String loggedIn = script("{\"access_token\":\"T\",\"openid\":\"U\"}");
        assertEquals(Arrays.asList(loggedIn), scripts());

        // Without logout the current token is still valid and is reused: no activity starts and
        // the same result is sent again.
        SDKHelper.callSdk("FacebookSdk", "login", CB + "}");
        assertNull(started());
        assertEquals(Arrays.asList(loggedIn, loggedIn), scripts());

        SDKHelper.callSdk("FacebookSdk", "login", CB + ",\"logout\":1}");
        assertEquals(LoginManager.REQUEST_CODE, started().requestCode);
        // A cancelled login sends no callback, so the count stays at two.
        answer(Activity.RESULT_CANCELED, null);
        assertEquals(2, scripts().size());
    }

    @Test
    public void loginWithExpiredTokenLogsInAgain() {
        SDKHelper.callSdk("FacebookSdk", "login", CB + ",\"logout\":1}");
        // The token comes with expires 1, which the next call treats as expired, so a login
        // without logout must start the login activity again.
        answer(Activity.RESULT_OK, new Intent().putExtra("access_token", "T").putExtra("user_id", "U")
                .putExtra("expires", "1"));
        SDKHelper.callSdk("FacebookSdk", "login", CB + "}");
        assertEquals(LoginManager.REQUEST_CODE, started().requestCode);
    }

    @Test
    public void trackEvent() {
        SDKHelper.callSdk("FacebookSdk", "trackEvent",
                "{\"eventName\":\"af_purchase\",\"eventValues\":{\"af_revenue\":\"1.5\"}}");
        SDKHelper.callSdk("FacebookSdk", "trackEvent", "{\"eventName\":\"level_up\",\"eventValues\":{\"level\":\"3\"}}");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FBAppEvents");
        assertEquals("fb_mobile_purchase 1.5 Bundle[{af_revenue=1.5}]", logs.get(0).msg);
        assertEquals("level_up Bundle[{level=3}]", logs.get(1).msg);
    }

    @Test
    public void invite() {
        SDKHelper.callSdk("FacebookSdk", "invite", CB + ",\"title\":\"T\",\"content\":\"C\",\"url\":\"u\"}");
        // The first answer comes from the friend picker; its chosen ids 1,2 go into the invite
        // dialog, and the second answer gives code 0.
        answer(Activity.RESULT_OK, new Intent().putExtra("to", "1,2"));
        assertEquals("1,2", started().intent.getStringExtra("to"));
        answer(Activity.RESULT_OK, new Intent().putExtra("to", "1,2"));
        assertEquals(Arrays.asList(script("{\"code\":0}")), scripts());
    }

    @Test
    public void share() throws Exception {
        String link = CB + ",\"url\":\"https://example.com\",\"content\":\"Q\",\"title\":\"#T\"}";
        SDKHelper.callSdk("FacebookSdk", "share", link);
        assertEquals("https://example.com", started().intent.getStringExtra("url"));
        answer(Activity.RESULT_OK, null);
        SDKHelper.callSdk("FacebookSdk", "share", link);
        answer(Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(script("{\"code\":0}"), script("{\"code\":-1}")), scripts());

        // A 4x3 PNG written to the cache; type 2 loads it and shares it as a bitmap extra.
        File file = new File(activity.getCacheDir(), "shot.png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        SDKHelper.callSdk("FacebookSdk", "share", "{\"type\":2,\"pic\":\"" + file + "\"}");
        Bitmap shared = started().intent.getParcelableExtra("photo");
        assertEquals(4, shared.getWidth());
    }

    @Test
    public void getFriendList() {
        SDKHelper.callSdk("FacebookSdk", "getFriendList", CB + "}");
        assertEquals(Arrays.asList(script("[]")), scripts());
    }
}
