// Stand-in for Stripe's Android SDK (com.stripe.android:stripe-android), which is billing: what the
// address form gives back.
package com.stripe.android.paymentsheet.addresselement

sealed class AddressLauncherResult {
    class Succeeded(val address: AddressDetails) : AddressLauncherResult()

    object Canceled : AddressLauncherResult()
}

fun interface AddressLauncherResultCallback {
    fun onAddressLauncherResult(result: AddressLauncherResult)
}
