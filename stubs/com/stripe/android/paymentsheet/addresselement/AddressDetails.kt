// Stand-in for Stripe's Android SDK (com.stripe.android:stripe-android), which is billing: the name,
// address and phone that the address form collects.
package com.stripe.android.paymentsheet.addresselement

import com.stripe.android.paymentsheet.PaymentSheet

data class AddressDetails(
    val name: String? = null,
    val address: PaymentSheet.Address? = null,
    val phoneNumber: String? = null,
    val isCheckboxSelected: Boolean? = null
)
