/*
 * Bridges JavaScript requests to the Facebook SDK: login, event logging, friend lists,
 * game-request invitations, and link or photo sharing. init must run first because it creates the
 * CallbackManager that every login, share and request dialog registers with. onActivityResult must
 * then feed that manager, or none of those callbacks fire. Each public method reads a cbkey and a
 * callback name from its JSON argument and answers through JsBridge, either at once or from a
 * later SDK callback. Login keeps its keys in fields shared with the login listener, while the
 * other flows capture theirs in final locals.
 */
package com.renvonia.sdk.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.renvonia.sdk.SDKClass;
import com.renvonia.sdk.utils.JsBridge;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookSdk extends SDKClass {
    private CallbackManager callbackManager;
    private GameRequestDialog gameRequestDialog = null;
    private AppEventsLogger eventLogger = null;
    /**
     * These fields hold the reply target of a pending login. login sets them and the listener
     * registered in init reads them; callbackName is cleared after one reply.
     */
    private String callbackName, cbKey;

    /**
     * These are event names arriving from JavaScript. trackEvent maps the purchase name to the
     * Facebook purchase event and logs every other name unchanged.
     */
    private static String registrationEventName = "af_complete_registration";
    private static String purchaseEventName     = "af_purchase";

    @Override
    public void init(Context activity) {
        super.init(activity);
        callbackManager = CallbackManager.Factory.create();
        eventLogger = AppEventsLogger.newLogger(activity);
        AudienceNetworkInitializer.initialize(activity);
        // One listener serves every login started by login(). It answers only while callbackName
        // is set, so a login success with no pending request sends nothing.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                String token = accessToken.getToken();
                String openId = accessToken.getUserId();
                Log.d("FACEBOOK", "Login successful");
                if (callbackName != null) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("access_token", token);
                        object.put("openid", openId);
                        Log.d("FACEBOOK", "登录成功" + object.toString());
                        // The reply goes out after a 1000 ms delay, unlike the immediate reply
                        // login sends when a valid token already exists.
                        JsBridge.callJsDelayed(callbackName, cbKey, object.toString(), 1000);
                    } catch (Exception e) {

                    }
                    // Clearing the name makes the reply one-shot: a later login success without a
                    // new login() call is not forwarded to JavaScript.
                    callbackName = null;
                }
            }
            @Override
            public void onCancel() {
                Log.d("FACEBOOK", "CANCEL");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.d("FACEBOOK", "ERROR:" + exception.toString());
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Without this forwarding, the login, share and game-request callbacks registered on
        // callbackManager never receive their results.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A missing cbkey or callback throws JSONException to the caller before any SDK call. With
     * logout set to 1, the current token is dropped first, so the null-token branch starts a fresh
     * public_profile login. Otherwise a live, unexpired token is answered at once with
     * access_token and openid.
     */
    public boolean login(JSONObject jsonObject) throws JSONException {
        cbKey = jsonObject.getString("cbkey");
        callbackName = jsonObject.getString("callback");
        int needLogout = jsonObject.optInt("logout", 0);
        if (needLogout == 1) {
            LoginManager.getInstance().logOut();
        }
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null || accessToken.isExpired()) {
            // The result arrives later through the LoginManager callback registered in init, once
            // onActivityResult passes it on.
            LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("public_profile"));
        } else {
            if (!accessToken.isExpired()) {
                String token = accessToken.getToken();
                String openId = accessToken.getUserId();
                JSONObject object = new JSONObject();
                try {
                    object.put("access_token", token);
                    object.put("openid", openId);
                    Log.d("FACEBOOK", "登录成功" + object.toString());
                    JsBridge.callJs(callbackName, cbKey, object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Example: eventName "af_purchase" with eventValues {"af_revenue": 4.99} logs
     * fb_mobile_purchase with value 4.99 and the whole eventValues as a bundle; a missing
     * af_revenue gives 0. Any exception is printed and the method still returns true.
     */
    public boolean trackEvent(JSONObject jsonObject) {
        String eventName = jsonObject.optString("eventName", null);
        JSONObject params = jsonObject.optJSONObject("eventValues");
        try {
            if (eventName.equals(purchaseEventName)) {
                double values = params.optDouble("af_revenue", 0);
                eventLogger.logEvent("fb_mobile_purchase", values, JsBridge.toBundle(params));
            } else if (eventName != null) {
                eventLogger.logEvent(eventName, JsBridge.toBundle(params));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Two dialogs run in sequence on the shared gameRequestDialog. This one lets the user pick
     * friends with the given title and content. Its success hands the chosen recipient ids to
     * sendInvitation, which shows a second request addressed to them and replies to JavaScript.
     */
    public boolean invite(final JSONObject jsonObject) {
        if (gameRequestDialog == null) {
            gameRequestDialog = new GameRequestDialog(getActivity());
        }
        gameRequestDialog.registerCallback(callbackManager, new FacebookCallback<GameRequestDialog.Result>() {
            @Override
            public void onSuccess(GameRequestDialog.Result result) {
                List<String> ids = result.getRequestRecipients();
                sendInvitation(ids, jsonObject);
            }

            @Override
            public void onCancel() {
                Log.d("Facebook", "select friend canceled");
            }

            @Override
            public void onError(FacebookException exception) {
                exception.printStackTrace();
            }
        });
        // A missing title or content is printed and left null in the request content.
        String title = null, content = null;
        try {
            title = jsonObject.getString("title");
            content = jsonObject.getString("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        GameRequestContent ad = new GameRequestContent.Builder()
                .setTitle(title)
                .setMessage(content).build();
        gameRequestDialog.show(ad);
        return true;
    }

    /**
     * Asks the Graph API asynchronously for up to 500 friends with id, name and picture. The
     * callback passes the returned array as a JSON string to the captured callback and cbkey, so
     * the login fields are untouched.
     */
    public boolean getFriendList(JSONObject jsonObject) throws JSONException {
        final String cbKeyLocal = jsonObject.getString("cbkey");
        final String callbackUrl = jsonObject.getString("callback");
        GraphRequest request = GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONArrayCallback() {
            @Override
            public void onCompleted(JSONArray objects, GraphResponse response) {
                JsBridge.callJs(callbackUrl, cbKeyLocal, objects.toString());
            }
        });
        Bundle params = new Bundle();
        params.putString("limit", "500");
        params.putString("fields", "id,name,picture");
        request.setParameters(params);
        request.executeAsync();
        return true;
    }

    /**
     * Reply codes sent to the captured callback are 0 for success, -1 for cancel and -2 for error.
     * One try block covers all the reads, so the first missing key leaves every later one unread;
     * for example, a missing cbkey also leaves callback, title and content null.
     */
    private void sendInvitation(final List<String> ids, JSONObject jsonObject) {
        String cbKey = null, callback = null, content = null, title = null;
        try {
            cbKey = jsonObject.getString("cbkey");
            callback = jsonObject.getString("callback");
            title = jsonObject.getString("title");
            content = jsonObject.getString("content");
            jsonObject.getString("url");
            if (!jsonObject.isNull("pic")) {
                jsonObject.getString("pic");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) {
            LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("public_profile"));
        }
        GameRequestContent ad = new GameRequestContent.Builder()
                .setTitle(title)
                .setMessage(content)
                .setRecipients(ids)
                .setData("")
                .build();

        // The dialog is usually already created by invite; this check covers a call made before
        // one exists.
        if (gameRequestDialog == null) {
            gameRequestDialog = new GameRequestDialog(getActivity());
        }

        final String callbackUrl = callback;
        final String cbKeyLocal = cbKey;
        gameRequestDialog.registerCallback(callbackManager, new FacebookCallback<GameRequestDialog.Result>() {
            @Override
            public void onCancel() {
                JsBridge.callJs(callbackUrl, cbKeyLocal, JsBridge.codeJson(-1));
            }

            @Override
            public void onError(FacebookException exception) {
                JsBridge.callJs(callbackUrl, cbKeyLocal, JsBridge.codeJson(-2));
            }

            @Override
            public void onSuccess(GameRequestDialog.Result result) {
                JsBridge.callJs(callbackUrl, cbKeyLocal, JsBridge.codeJson(0));
            }
        });
        gameRequestDialog.show(ad);
    }

    /**
     * optString yields an empty string for any missing key, so absent fields reach the share
     * methods as "" rather than null. Type 2 shares the image at pic with content and title. Every
     * other type, including a missing one read as 0, shares url as a link.
     */
    public boolean share(JSONObject jsonObject) {
        String cbKey = jsonObject.optString("cbkey");
        String callback = jsonObject.optString("callback");
        String title = jsonObject.optString("title");
        String content = jsonObject.optString("content");
        int flag = jsonObject.optInt("platform");
        String url = jsonObject.optString("url");
        String pic = jsonObject.optString("pic");
        int type = jsonObject.optInt("type");

        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) {
            LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("public_profile"));
        }

        if (type == 2) {
            shareImage(pic, content, title, cbKey, callback);
        } else {
            shareText(title, content, url, cbKey, callback);
        }
        return true;
    }


    public void shareText(String title, String content, String url, final String cbKey, final String callback) {
        Log.d("FACEBOOK", "shareText:" + title + "|" + content + "|" + url);
        // When a link share cannot be shown, the method returns after a warning and the JavaScript
        // callback is never called.
        if (!ShareDialog.canShow(ShareLinkContent.class)) {
            Log.w("FACEBOOK", "无法进行链接分享");
            return;
        }

        // title becomes the hashtag and content the quote of the shared link.
        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .setQuote(content)
                .setShareHashtag(new ShareHashtag.Builder().setHashtag(title).build())
                .build();

        // A new dialog is made per call, with its own callback registration carrying this call's
        // cbKey and callback.
        ShareDialog shareDialog = new ShareDialog(getActivity());
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                JsBridge.callJs(callback, cbKey, JsBridge.codeJson(0));
            }

            @Override
            public void onCancel() {
                JsBridge.callJs(callback, cbKey, JsBridge.codeJson(-1));
            }

            @Override
            public void onError(FacebookException exception) {
                JsBridge.callJs(callback, cbKey, JsBridge.codeJson(-2));
            }
        });
        shareDialog.show(linkContent);
    }

    public void shareImage(String path, String content, String title, String cbKey, String callback) {
        Log.d("FACEBOOK", "shareImage:" + path + "," + content + "," + title);
        // Photo sharing has the same early return, also with no reply, when it cannot be shown.
        if (!ShareDialog.canShow(SharePhotoContent.class)) {
            Log.w("FACEBOOK", "无法进行图片分享");
            return;
        }

        // Decodes the whole file at path into memory; inJustDecodeBounds set to false asks for
        // pixels, not only dimensions. An IOException is printed and image stays null.
        Bitmap image = null;
        try {
            File file = new File(path);
            FileInputStream fi = new FileInputStream(file);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            image = BitmapFactory.decodeStream(fi, null, options);
            fi.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        SharePhoto photo = new SharePhoto.Builder().setBitmap(image).build();
        SharePhotoContent photoContent = new SharePhotoContent.Builder().addPhoto(photo).build();
        ShareDialog shareDialog = new ShareDialog(getActivity());
        // Reply codes match shareText: 0 for success, -1 for cancel, -2 for error.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                JsBridge.callJs(callback, cbKey, JsBridge.codeJson(0));
            }

            @Override
            public void onCancel() {
                JsBridge.callJs(callback, cbKey, JsBridge.codeJson(-1));
            }

            @Override
            public void onError(FacebookException exception) {
                JsBridge.callJs(callback, cbKey, JsBridge.codeJson(-2));
            }
        });
        shareDialog.show(photoContent);
    }
}
