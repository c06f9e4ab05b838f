// Stand-in for the Cocos2d-x engine's activity: the game's GL thread is the UI thread here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        // Runs on the UI thread here, not the engine's GL thread.
        runOnUiThread(runnable);
    }
}
