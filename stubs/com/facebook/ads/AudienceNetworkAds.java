// Stand-in for Audience Network's start: initialize reports success to the listener.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static InitSettings buildInitSettings(Context context) {
        return new InitSettings();
    }

    public static class InitSettings {
        private InitListener listener;

        public InitSettings withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            // Reports success at once, every time; the SDK initializes in the background and can
            // fail.
            listener.onInitialized(new InitResult());
        }
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
        public String getMessage() {
            return "Audience Network initialized";
        }
    }
}
