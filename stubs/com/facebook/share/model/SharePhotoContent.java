// Stand-in for the Facebook SDK's SharePhotoContent and its Builder.
package com.facebook.share.model;

public class SharePhotoContent extends ShareContent {
    public static class Builder {
        private final SharePhotoContent content = new SharePhotoContent();

        public Builder addPhoto(SharePhoto photo) {
            // Each photo replaces the last under one key; the SDK keeps every added photo.
            content.extras.putParcelable("photo", photo.bitmap);
            return this;
        }

        public SharePhotoContent build() {
            return content;
        }
    }
}
