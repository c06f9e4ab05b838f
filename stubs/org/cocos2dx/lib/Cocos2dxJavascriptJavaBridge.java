// Stand-in for the Cocos2d-x engine's JavaScript bridge: no game runs here, so each script that
// would reach the game is written to the log (tag evalString).
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String script) {
        Log.d("evalString", script);
        // Logs and returns 0 without running the script.
        return 0;
    }
}
