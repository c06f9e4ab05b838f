// Stand-in for the Facebook SDK's AppEventsLogger: each event is written to the log (tag FBAppEvents).
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String name, double valueToSum, Bundle parameters) {
        // Only logs; the SDK queues events and sends them to Facebook.
        Log.d("FBAppEvents", name + " " + valueToSum + " " + parameters);
    }

    public void logEvent(String name, Bundle parameters) {
        Log.d("FBAppEvents", name + " " + parameters);
    }
}
