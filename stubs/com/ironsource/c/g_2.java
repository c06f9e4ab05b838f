// Stand-in for the IronSource SDK's facade: listeners, init, rewarded video (one provider, no caps).
package com.ironsource.c;

import android.app.Activity;

import com.ironsource.c.c.d;
import com.ironsource.c.c.e;
import com.ironsource.c.e.x;

public class g_2 {
    public enum a_2 { REWARDED_VIDEO }

    private static x rewardedVideoListener;
    private static RewardedVideoManager manager;

    public static void a(e listener) {
        d.c().setListener(listener);
    }

    public static void a(x listener) {
        rewardedVideoListener = listener;
    }

    public static void a(Activity activity, String appKey, a_2... adUnits) {
        manager = new RewardedVideoManager(rewardedVideoListener);
        manager.init(activity, appKey);
    }

    public static boolean a() {
        return manager.isReady();
    }

    public static void a(Activity activity) {
    }

    public static void b(Activity activity) {
    }

    public static boolean b(String placement) {
        return false;
    }

    public static void a(String placement) {
        manager.show(placement);
    }
}
