// Stand-in for the Facebook SDK's ShareHashtag and its Builder.
package com.facebook.share.model;

public class ShareHashtag {
    String tag;

    public static class Builder {
        private final ShareHashtag hashtag = new ShareHashtag();

        public Builder setHashtag(String tag) {
            hashtag.tag = tag;
            return this;
        }

        public ShareHashtag build() {
            return hashtag;
        }
    }
}
