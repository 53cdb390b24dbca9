// Stand-in for Stripe's Android SDK (com.stripe.android:stripe-android), which is billing. It answers
// unpaid: confirm() reports PaymentResult.Failed, so no card is confirmed and no payment goes through,
// unless a test has set another answer through PaymentLauncher.Companion.setResultForTests.
package com.stripe.android.payments.paymentlauncher

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.stripe.android.model.ConfirmSetupIntentParams

interface PaymentLauncher {

    fun confirm(params: ConfirmSetupIntentParams)

    fun interface PaymentResultCallback {
        fun onPaymentResult(paymentResult: PaymentResult)
    }

    companion object {
        private var resultForTests: PaymentResult? = null

        /**
         * The fragment, key and account are ignored, so nothing reaches Stripe, unlike the SDK.
         */
        fun create(
            fragment: Fragment,
            publishableKey: String,
            stripeAccountId: String? = null,
            callback: PaymentResultCallback
        ): PaymentLauncher = StandInPaymentLauncher(callback)

        /** For tests only: the answer that confirm() gives from now on; null restores the unpaid answer. */
        fun setResultForTests(result: PaymentResult?) {
            resultForTests = result
        }

        internal fun answer(): PaymentResult = resultForTests
            ?: PaymentResult.Failed(IllegalStateException("Card not confirmed: payments are not available in this build."))
    }
}

private class StandInPaymentLauncher(
    private val callback: PaymentLauncher.PaymentResultCallback
) : PaymentLauncher {

    override fun confirm(params: ConfirmSetupIntentParams) {
        // As with the SDK, the result arrives later on the main thread, not inside confirm().
        val result = PaymentLauncher.answer()
        Handler(Looper.getMainLooper()).post { callback.onPaymentResult(result) }
    }
}
