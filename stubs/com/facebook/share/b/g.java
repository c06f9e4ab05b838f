// Stand-in for the Facebook SDK's link share content (g) and its builder (g.a_2).
package com.facebook.share.b;

import android.net.Uri;

public class g extends ShareContent {
    public static class a_2 {
        private final g content = new g();

        public a_2 a(Uri url) {
            content.extras.putString("url", url.toString());
            return this;
        }

        public a_2 f(String quote) {
            content.extras.putString("quote", quote);
            return this;
        }

        public a_2 a(f hashtag) {
            content.extras.putString("hashtag", hashtag.tag);
            return this;
        }

        public g a() {
            return content;
        }
    }
}
