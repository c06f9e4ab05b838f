/*
 * onCreate links the activity to Helper and SDKHelper after the engine's own setup. Each later
 * callback goes first to the engine's super method, then to Helper, then to SDKHelper.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.renvonia.nativelib.Helper;
import com.renvonia.sdk.SDKHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: it starts the native layer and hands the activity's events on to it.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        Helper.disableAndroidPWarningDialog();
        Helper.setContext(this);
        SDKHelper.init(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // started the activity.
        setIntent(intent);
        Helper.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both receive every result and filter by request code themselves, so the SDK codes (from
        // 1001) and the nativelib codes (2001 to 2003) must stay apart.
        Helper.onActivityResult(requestCode, resultCode, data);
        SDKHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Helper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Helper.onResume();
        SDKHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Helper.onPause();
        SDKHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        // The SDKs are torn down while the activity still exists, before super.onDestroy.
        SDKHelper.onDestroy();
        super.onDestroy();
    }
}
