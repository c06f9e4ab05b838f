// Stand-in for the Facebook SDK's shared photo (u) and its builder (u.a_2).
package com.facebook.share.b;

import android.graphics.Bitmap;

public class u {
    Bitmap bitmap;

    public static class a_2 {
        private final u photo = new u();

        public a_2 a(Bitmap bitmap) {
            photo.bitmap = bitmap;
            return this;
        }

        public u c() {
            return photo;
        }
    }
}
