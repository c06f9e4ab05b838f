// Stand-in for the Facebook SDK's photo share content (v) and its builder (v.a_2).
package com.facebook.share.b;

public class v extends ShareContent {
    public static class a_2 {
        private final v content = new v();

        public a_2 a(u photo) {
            content.extras.putParcelable("photo", photo.bitmap);
            return this;
        }

        public v a() {
            return content;
        }
    }
}
