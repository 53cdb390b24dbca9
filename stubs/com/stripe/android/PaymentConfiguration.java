// Stand-in for Stripe's Android SDK (com.stripe.android:stripe-android), which is billing: this keeps the
// publishable key the app sets and gives it back; nothing is sent to Stripe.
package com.stripe.android;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PaymentConfiguration {

    private static PaymentConfiguration instance;

    private final String publishableKey;
    private final String stripeAccountId;

    private PaymentConfiguration(String publishableKey, String stripeAccountId) {
        this.publishableKey = publishableKey;
        this.stripeAccountId = stripeAccountId;
    }

    public static void init(@NonNull Context context, @NonNull String publishableKey) {
        init(context, publishableKey, null);
    }

    public static void init(@NonNull Context context, @NonNull String publishableKey, @Nullable String stripeAccountId) {
        if (publishableKey.trim().isEmpty()) {
            throw new IllegalArgumentException("Invalid Publishable Key: an empty key is not a publishable key.");
        }
        // Kept in memory only. Stripe's SDK also stores it, so getInstance works again after the
        // process restarts.
        instance = new PaymentConfiguration(publishableKey, stripeAccountId);
    }

    /** Throws IllegalStateException until init has been called, as the SDK does. */
    @NonNull
    public static PaymentConfiguration getInstance(@NonNull Context context) {
        if (instance == null) {
            throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
        }
        return instance;
    }

    @NonNull
    public String getPublishableKey() {
        return publishableKey;
    }

    @Nullable
    public String getStripeAccountId() {
        return stripeAccountId;
    }
}
