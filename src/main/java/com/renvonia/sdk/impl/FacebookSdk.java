package com.renvonia.sdk.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.g_2;
import com.facebook.e;
import com.facebook.g;
import com.facebook.i;
import com.facebook.login.m;
import com.facebook.login.o;
import com.facebook.p;
import com.facebook.s;
import com.facebook.share.b.c_2;
import com.facebook.share.b.u;
import com.facebook.share.b.v;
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
    private e callbackManager;
    private com.facebook.share.c.a_2 shareDialog = null;
    private g_2 eventLogger = null;
    private String callbackName, cbKey;

    private static String registrationEventName = "af_complete_registration";
    private static String purchaseEventName     = "af_purchase";

    @Override
    public void init(Context activity) {
        super.init(activity);
        callbackManager = e.a_2.a();
        eventLogger = g_2.a(activity);
        AudienceNetworkInitializer.initialize2(activity);
        m.a().a(callbackManager, new g<o>() {
            @Override
            public void a(o loginResult) {
                com.facebook.a_2 accessToken = loginResult.a();
                String token = accessToken.d();
                String openId = accessToken.m();
                Log.d("FACEBOOK", "Login successful");
                if (callbackName != null) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("access_token", token);
                        object.put("openid", openId);
                        Log.d("FACEBOOK", "登录成功" + object.toString());
                        JsBridge.callJsDelayed(callbackName, cbKey, object.toString(), 1000);
                    } catch (Exception e) {

                    }
                    callbackName = null;
                }
            }
            @Override
            public void a() {
                Log.d("FACEBOOK", "CANCEL");
            }

            @Override
            public void a(i exception) {
                Log.d("FACEBOOK", "ERROR:" + exception.toString());
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        callbackManager.a(requestCode, resultCode, data);
    }

    public boolean login(JSONObject jsonObject) throws JSONException {
        cbKey = jsonObject.getString("cbkey");
        callbackName = jsonObject.getString("callback");
        int needLogout = jsonObject.optInt("logout", 0);
        if (needLogout == 1) {
            m.a().b();
        }
        com.facebook.a_2 accessToken = com.facebook.a_2.a();
        if (accessToken == null || accessToken.o()) {
            m.a().a(getActivity(), Arrays.asList("public_profile"));
        } else {
            if (!accessToken.o()) {
                String token = accessToken.d();
                String openId = accessToken.m();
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

    public boolean trackEvent(JSONObject jsonObject) {
        String eventName = jsonObject.optString("eventName", null);
        JSONObject params = jsonObject.optJSONObject("eventValues");
        try {
            if (eventName.equals(purchaseEventName)) {
                double values = params.optDouble("af_revenue", 0);
                eventLogger.a("fb_mobile_purchase", values, JsBridge.toBundle(params));
            } else if (eventName != null) {
                eventLogger.a(eventName, JsBridge.toBundle(params));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public boolean invite(final JSONObject jsonObject) {
        if (shareDialog == null) {
            shareDialog = new com.facebook.share.c.a_2(getActivity());
        }
        shareDialog.a(callbackManager, new g<com.facebook.share.c.a_2.a_3>() {
            @Override
            public void a(com.facebook.share.c.a_2.a_3 result) {
                List<String> ids = result.a();
                sendInvitation(ids, jsonObject);
            }

            @Override
            public void a() {
                Log.d("Facebook", "select friend canceled");
            }

            @Override
            public void a(i exception) {
                exception.printStackTrace();
            }
        });
        String title = null, content = null;
        try {
            title = jsonObject.getString("title");
            content = jsonObject.getString("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        c_2 ad = new c_2.b_2()
                .c(title)
                .a(content).a();
        shareDialog.a(ad);
        return true;
    }

    public boolean getFriendList(JSONObject jsonObject) throws JSONException {
        final String cbKeyLocal = jsonObject.getString("cbkey");
        final String callbackUrl = jsonObject.getString("callback");
        p request = p.a(com.facebook.a_2.a(), new p.c_2() {
            @Override
            public void a(JSONArray objects, s response) {
                JsBridge.callJs(callbackUrl, cbKeyLocal, objects.toString());
            }
        });
        Bundle params = new Bundle();
        params.putString("limit", "500");
        params.putString("fields", "id,name,picture");
        request.a(params);
        request.j();
        return true;
    }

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

        com.facebook.a_2 accessToken = com.facebook.a_2.a();
        if (accessToken == null) {
            m.a().a(getActivity(), Arrays.asList("public_profile"));
        }
        c_2 ad = new c_2.b_2()
                .c(title)
                .a(content)
                .a(ids)
                .b("")
                .a();

        if (shareDialog == null) {
            shareDialog = new com.facebook.share.c.a_2(getActivity());
        }

        final String callbackUrl = callback;
        final String cbKeyLocal = cbKey;
        shareDialog.a(callbackManager, new g<com.facebook.share.c.a_2.a_3>() {
            @Override
            public void a() {
                JsBridge.callJs(callbackUrl, cbKeyLocal, JsBridge.codeJson(-1));
            }

            @Override
            public void a(i exception) {
                JsBridge.callJs(callbackUrl, cbKeyLocal, JsBridge.codeJson(-2));
            }

            @Override
            public void a(com.facebook.share.c.a_2.a_3 result) {
                JsBridge.callJs(callbackUrl, cbKeyLocal, JsBridge.codeJson(0));
            }
        });
        shareDialog.a(ad);
    }

    public boolean share(JSONObject jsonObject) {
        String cbKey = jsonObject.optString("cbkey");
        String callback = jsonObject.optString("callback");
        String title = jsonObject.optString("title");
        String content = jsonObject.optString("content");
        int flag = jsonObject.optInt("platform");
        String url = jsonObject.optString("url");
        String pic = jsonObject.optString("pic");
        int type = jsonObject.optInt("type");

        com.facebook.a_2 accessToken = com.facebook.a_2.a();
        if (accessToken == null) {
            m.a().a(getActivity(), Arrays.asList("public_profile"));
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
        if (!com.facebook.share.c.b_2.a(com.facebook.share.b.g.class)) {
            Log.w("FACEBOOK", "无法进行链接分享");
            return;
        }

        com.facebook.share.b.g linkContent = new com.facebook.share.b.g.a_2()
                .a(Uri.parse(url))
                .f(content)
                .a(new com.facebook.share.b.f.a_2().a(title).a())
                .a();

        com.facebook.share.c.b_2 shareDialog = new com.facebook.share.c.b_2(getActivity());
        shareDialog.a(callbackManager, new g<com.facebook.share.a_2.a_3>() {
            @Override
            public void a(com.facebook.share.a_2.a_3 result) {
                JsBridge.callJs(callback, cbKey, JsBridge.codeJson(0));
            }

            @Override
            public void a() {
                JsBridge.callJs(callback, cbKey, JsBridge.codeJson(-1));
            }

            @Override
            public void a(i exception) {
                JsBridge.callJs(callback, cbKey, JsBridge.codeJson(-2));
            }
        });
        shareDialog.a(linkContent);
    }

    public void shareImage(String path, String content, String title, String cbKey, String callback) {
        Log.d("FACEBOOK", "shareImage:" + path + "," + content + "," + title);
        if (!com.facebook.share.c.b_2.a(v.class)) {
            Log.w("FACEBOOK", "无法进行图片分享");
            return;
        }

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
        u photo = new u.a_2().a(image).c();
        v content2 = new v.a_2().a(photo).a();
        final String callbackUrl = callback;
        final String cbKeyLocal = cbKey;
        com.facebook.share.c.b_2 shareDialog = new com.facebook.share.c.b_2(getActivity());
        shareDialog.a(callbackManager, new g<com.facebook.share.a_2.a_3>() {
            @Override
            public void a(com.facebook.share.a_2.a_3 result) {
                JsBridge.callJs(callbackUrl, cbKeyLocal, JsBridge.codeJson(0));
            }

            @Override
            public void a() {
                JsBridge.callJs(callbackUrl, cbKeyLocal, JsBridge.codeJson(-1));
            }

            @Override
            public void a(i exception) {
                JsBridge.callJs(callbackUrl, cbKeyLocal, JsBridge.codeJson(-2));
            }
        });
        shareDialog.a(content2);
    }
}
