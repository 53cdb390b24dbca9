// Stand-in for Stripe's Android SDK (com.stripe.android:stripe-android), which is billing: how the card
// widgets report whether their input makes a complete card.
package com.stripe.android.view;

import androidx.annotation.NonNull;

import java.util.Set;

public interface CardValidCallback {

    enum Fields { Number, Expiry, Cvc, Postal }

    void onInputChanged(boolean isValid, @NonNull Set<? extends Fields> invalidFields);
}
