// Stand-in for Stripe's Android SDK (com.stripe.android:stripe-android), which is billing: the one-line
// card form, the same fields and checks as the stand-in CardMultilineWidget laid out in a row.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class CardInputWidget extends CardMultilineWidget {

    public CardInputWidget(Context context) {
        super(context);
    }

    public CardInputWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CardInputWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    int orientation() {
        return HORIZONTAL;
    }
}
