// Stand-in for Play Billing's AcknowledgePurchaseParams: a_2.c() a builder, .a(token), .a() builds.
package com.android.billingclient.api;

public class a_2 {
    final String token;

    private a_2(String token) {
        this.token = token;
    }

    public static Builder c() {
        return new Builder();
    }

    public static class Builder {
        private String token;

        public Builder a(String purchaseToken) {
            token = purchaseToken;
            return this;
        }

        /**
         * Builds with a null token when none was set, whereas Play Billing's builder throws.
         */
        public a_2 a() {
            return new a_2(token);
        }
    }
}
