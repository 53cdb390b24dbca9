// Stand-in for Stripe's Android SDK (com.stripe.android:stripe-android), which is billing: the billing
// details that the app attaches to a card, kept as plain values.
package com.stripe.android.model;

import androidx.annotation.Nullable;

public final class PaymentMethod {

    private PaymentMethod() {
    }

    /**
     * Keeps only email, name and phone; Stripe's BillingDetails also holds an address, which this
     * stub has no field or builder method for.
     */
    public static final class BillingDetails {
        @Nullable public final String email;
        @Nullable public final String name;
        @Nullable public final String phone;

        BillingDetails(String email, String name, String phone) {
            this.email = email;
            this.name = name;
            this.phone = phone;
        }

        public static final class Builder {
            private String email;
            private String name;
            private String phone;

            public Builder setEmail(@Nullable String email) {
                this.email = email;
                return this;
            }

            public Builder setName(@Nullable String name) {
                this.name = name;
                return this;
            }

            public Builder setPhone(@Nullable String phone) {
                this.phone = phone;
                return this;
            }

            public BillingDetails build() {
                return new BillingDetails(email, name, phone);
            }
        }
    }
}
