// Stand-in for the Facebook SDK's game request content (c_2) and its builder (c_2.b_2).
package com.facebook.share.b;

import android.text.TextUtils;

import java.util.List;

public class c_2 extends ShareContent {
    public static class b_2 {
        private final c_2 content = new c_2();

        public b_2 c(String title) {
            content.extras.putString("title", title);
            return this;
        }

        public b_2 a(String message) {
            content.extras.putString("message", message);
            return this;
        }

        public b_2 a(List<String> recipients) {
            content.extras.putString("to", TextUtils.join(",", recipients));
            return this;
        }

        public b_2 b(String data) {
            content.extras.putString("data", data);
            return this;
        }

        public c_2 a() {
            return content;
        }
    }
}
