// Stand-in for Stripe's Android SDK (com.stripe.android:stripe-android), which is billing: the
// appearance and address types of its payment sheet that the app builds; no sheet is shown from here.
package com.stripe.android.paymentsheet

import androidx.annotation.ColorInt

class PaymentSheet private constructor() {

    data class Colors(
        @ColorInt val primary: Int,
        @ColorInt val surface: Int,
        @ColorInt val component: Int,
        @ColorInt val componentBorder: Int,
        @ColorInt val componentDivider: Int,
        @ColorInt val onComponent: Int,
        @ColorInt val subtitle: Int,
        @ColorInt val placeholderText: Int,
        @ColorInt val onSurface: Int,
        @ColorInt val appBarIcon: Int,
        @ColorInt val error: Int
    )

    /**
     * Holds a single Colors set; Stripe's Appearance takes separate light and dark colors, as well
     * as shapes, typography and primary-button styling.
     */
    data class Appearance(val colors: Colors)

    data class Address(
        val city: String? = null,
        val country: String? = null,
        val line1: String? = null,
        val line2: String? = null,
        val postalCode: String? = null,
        val state: String? = null
    ) {
        class Builder {
            private var city: String? = null
            private var country: String? = null
            private var line1: String? = null
            private var line2: String? = null
            private var postalCode: String? = null
            private var state: String? = null

            fun city(city: String?) = apply { this.city = city }
            fun country(country: String?) = apply { this.country = country }
            fun line1(line1: String?) = apply { this.line1 = line1 }
            fun line2(line2: String?) = apply { this.line2 = line2 }
            fun postalCode(postalCode: String?) = apply { this.postalCode = postalCode }
            fun state(state: String?) = apply { this.state = state }

            fun build() = Address(city, country, line1, line2, postalCode, state)
        }
    }
}
