// Stand-in for the Facebook SDK's share hashtag (f) and its builder (f.a_2).
package com.facebook.share.b;

public class f {
    String tag;

    public static class a_2 {
        private final f hashtag = new f();

        public a_2 a(String tag) {
            hashtag.tag = tag;
            return this;
        }

        public f a() {
            return hashtag;
        }
    }
}
