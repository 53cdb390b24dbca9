// Stand-in for Stripe's Android SDK (com.stripe.android:stripe-android), which is billing: the card and
// billing details of a payment method to be created. They stay in memory; nothing is sent to Stripe.
package com.stripe.android.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PaymentMethodCreateParams {

    @NonNull public final Card card;
    @Nullable public final PaymentMethod.BillingDetails billingDetails;

    private PaymentMethodCreateParams(Card card, PaymentMethod.BillingDetails billingDetails) {
        this.card = card;
        this.billingDetails = billingDetails;
    }

    @NonNull
    public static PaymentMethodCreateParams create(@NonNull Card card, @Nullable PaymentMethod.BillingDetails billingDetails) {
        return new PaymentMethodCreateParams(card, billingDetails);
    }

    /** A card as the card widgets read it. */
    public static final class Card {
        @NonNull public final String number;
        public final int expiryMonth;
        public final int expiryYear;
        @NonNull public final String cvc;

        public Card(@NonNull String number, int expiryMonth, int expiryYear, @NonNull String cvc) {
            this.number = number;
            this.expiryMonth = expiryMonth;
            this.expiryYear = expiryYear;
            this.cvc = cvc;
        }
    }
}
