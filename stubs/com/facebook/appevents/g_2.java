// Stand-in for the Facebook SDK's app events logger: each event is written to the log (tag FBAppEvents).
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class g_2 {
    public static g_2 a(Context context) {
        return new g_2();
    }

    public void a(String name, double valueToSum, Bundle parameters) {
        Log.d("FBAppEvents", name + " " + valueToSum + " " + parameters);
    }

    public void a(String name, Bundle parameters) {
        Log.d("FBAppEvents", name + " " + parameters);
    }
}
