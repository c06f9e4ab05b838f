// Stand-in for the Facebook SDK's ShareLinkContent and its Builder.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent extends ShareContent {
    public static class Builder {
        private final ShareLinkContent content = new ShareLinkContent();

        public Builder setContentUrl(Uri url) {
            content.extras.putString("url", url.toString());
            return this;
        }

        public Builder setQuote(String quote) {
            content.extras.putString("quote", quote);
            return this;
        }

        public Builder setShareHashtag(ShareHashtag hashtag) {
            content.extras.putString("hashtag", hashtag.tag);
            return this;
        }

        /**
         * Hands back the one object each time; the SDK's build makes a new one.
         */
        public ShareLinkContent build() {
            return content;
        }
    }
}
