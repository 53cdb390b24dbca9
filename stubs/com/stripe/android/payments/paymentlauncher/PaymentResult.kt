// Stand-in for Stripe's Android SDK (com.stripe.android:stripe-android), which is billing: the outcome
// that PaymentLauncher reports.
package com.stripe.android.payments.paymentlauncher

sealed class PaymentResult {
    object Completed : PaymentResult()

    object Canceled : PaymentResult()

    class Failed(val throwable: Throwable) : PaymentResult()
}
