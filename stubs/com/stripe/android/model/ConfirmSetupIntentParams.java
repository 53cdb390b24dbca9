// Stand-in for Stripe's Android SDK (com.stripe.android:stripe-android), which is billing: the request to
// confirm a setup intent, which the stand-in PaymentLauncher answers.
package com.stripe.android.model;

import androidx.annotation.NonNull;

public final class ConfirmSetupIntentParams {

    @NonNull public final PaymentMethodCreateParams paymentMethodCreateParams;
    @NonNull public final String clientSecret;

    private ConfirmSetupIntentParams(PaymentMethodCreateParams params, String clientSecret) {
        this.paymentMethodCreateParams = params;
        this.clientSecret = clientSecret;
    }

    @NonNull
    public static ConfirmSetupIntentParams create(@NonNull PaymentMethodCreateParams paymentMethodCreateParams,
                                                  @NonNull String clientSecret) {
        return new ConfirmSetupIntentParams(paymentMethodCreateParams, clientSecret);
    }
}
