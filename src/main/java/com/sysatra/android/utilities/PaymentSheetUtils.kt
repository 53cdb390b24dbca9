/*
 * Builds Stripe PaymentSheet styling and address-form settings from the app's color resources.
 * createAppearance maps resource colors onto PaymentSheet.Colors. createAddressConfiguration
 * reuses that appearance so the address form matches the payment sheet, and it also requires a
 * phone number and can prefill an address. Both are stateless companion functions that need a
 * Context only to resolve colors.
 */
package com.sysatra.android.utilities

import android.content.Context
import com.sysatra.android.R
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import com.stripe.android.paymentsheet.addresselement.AddressLauncher

class PaymentSheetUtils {
    companion object {
        fun createAppearance(context: Context): PaymentSheet.Appearance {

            // Colors are read through context.getColor on every call and never cached, so each
            // call looks them up again from the given Context.
            val colors = PaymentSheet
                .Colors(
                    primary = context.getColor(R.color.primary1),
                    surface = context.getColor(R.color.background_white),
                    component = context.getColor(R.color.white),
                    componentBorder = context.getColor(R.color.grey5),
                    componentDivider = context.getColor(R.color.grey5),
                    onComponent = context.getColor(R.color.text_black),
                    subtitle = context.getColor(R.color.text_secondary),
                    placeholderText = context.getColor(R.color.grey5),
                    onSurface = context.getColor(R.color.text_black),
                    appBarIcon = context.getColor(R.color.text_black),
                    error = context.getColor(R.color.text_error)
                )

            return PaymentSheet.Appearance(colors = colors)
        }

        fun createAddressConfiguration(
            context: Context,
            title: String?,
            buttonTitle: String?,
            address: AddressDetails? = null
        ): AddressLauncher.Configuration {
            val appearance = createAppearance(context)

            // Only phone is set here; other additional fields keep the library's defaults.
            val config = AddressLauncher.AdditionalFieldsConfiguration(
                phone = AddressLauncher.AdditionalFieldsConfiguration.FieldConfiguration.REQUIRED
            )
            val placesApiKey = "YOUR_GOOGLE_PLACES_API_KEY"

            // A null address opens an empty form, and title and buttonTitle are passed through
            // unchanged.
            return AddressLauncher.Configuration(
                appearance = appearance,
                googlePlacesApiKey = placesApiKey,
                address = address,
                additionalFields = config,
                buttonTitle = buttonTitle,
                title = title
            )
        }
    }

}
