// Stand-in for the Facebook SDK's GameRequestContent and its Builder.
package com.facebook.share.model;

import android.text.TextUtils;

import java.util.List;

public class GameRequestContent extends ShareContent {
    public static class Builder {
        private final GameRequestContent content = new GameRequestContent();

        public Builder setTitle(String title) {
            content.extras.putString("title", title);
            return this;
        }

        public Builder setMessage(String message) {
            content.extras.putString("message", message);
            return this;
        }

        public Builder setRecipients(List<String> recipients) {
            content.extras.putString("to", TextUtils.join(",", recipients));
            return this;
        }

        public Builder setData(String data) {
            content.extras.putString("data", data);
            return this;
        }

        /**
         * Returns the same object on each call, so later setter calls change content already
         * built, unlike the SDK's builder.
         */
        public GameRequestContent build() {
            return content;
        }
    }
}
