// Stand-in for Stripe's Android SDK (com.stripe.android:stripe-android), which is billing. Its address
// form is a plain dialog here: the fields of AddressDetails, prefilled from the configuration's address;
// Save gives AddressLauncherResult.Succeeded, Cancel gives Canceled. Nothing is sent to Stripe or Places.
package com.stripe.android.paymentsheet.addresselement

import android.app.AlertDialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.stripe.android.paymentsheet.PaymentSheet

class AddressLauncher(
    private val fragment: Fragment,
    private val callback: AddressLauncherResultCallback
) {

    data class Configuration(
        val appearance: PaymentSheet.Appearance? = null,
        val address: AddressDetails? = null,
        val additionalFields: AdditionalFieldsConfiguration? = null,
        val buttonTitle: String? = null,
        val title: String? = null,
        val googlePlacesApiKey: String? = null
    )

    data class AdditionalFieldsConfiguration(
        val phone: FieldConfiguration = FieldConfiguration.HIDDEN,
        val checkboxLabel: String? = null
    ) {
        enum class FieldConfiguration { HIDDEN, OPTIONAL, REQUIRED }
    }

    /**
     * The publishable key, the appearance, the Places key and the checkbox label are ignored here,
     * though Stripe's launcher uses the key and can style the form, offer Places autocomplete and
     * show a checkbox. This dialog shows no checkbox, so isCheckboxSelected is passed back exactly
     * as given.
     */
    fun present(publishableKey: String?, configuration: Configuration = Configuration()) {
        val context = fragment.requireContext()
        val given = configuration.address
        val phoneMode = configuration.additionalFields?.phone ?: AdditionalFieldsConfiguration.FieldConfiguration.HIDDEN
        val form = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        fun field(hint: String, value: String?, type: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS) =
            EditText(context).apply {
                this.hint = hint
                inputType = type
                setText(value ?: "")
                form.addView(this)
            }
        val name = field("Full name", given?.name)
        val line1 = field("Address line 1", given?.address?.line1)
        val line2 = field("Address line 2", given?.address?.line2)
        val city = field("City", given?.address?.city)
        val state = field("State", given?.address?.state)
        val postal = field("Postal code", given?.address?.postalCode, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        // Country is free text here: it is uppercased on save but never checked against real
        // country codes, whereas Stripe's form offers a country picker.
        val country = field("Country code (e.g. US)", given?.address?.country, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        val phone = field("Phone", given?.phoneNumber, InputType.TYPE_CLASS_PHONE)
        if (phoneMode == AdditionalFieldsConfiguration.FieldConfiguration.HIDDEN) form.removeView(phone)

        val dialog = AlertDialog.Builder(context)
            .setTitle(configuration.title ?: "Address")
            .setView(ScrollView(context).apply { addView(form) })
            .setPositiveButton(configuration.buttonTitle ?: "Save", null)
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback.onAddressLauncherResult(AddressLauncherResult.Canceled) }
            .setOnCancelListener { callback.onAddressLauncherResult(AddressLauncherResult.Canceled) }
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val missing = listOfNotNull(
                    name.takeIf { it.text.isBlank() },
                    line1.takeIf { it.text.isBlank() },
                    city.takeIf { it.text.isBlank() },
                    country.takeIf { it.text.isBlank() },
                    phone.takeIf { phoneMode == AdditionalFieldsConfiguration.FieldConfiguration.REQUIRED && it.text.isBlank() }
                )
                missing.forEach { it.error = "Required" }
                if (missing.isNotEmpty()) return@setOnClickListener
                val address = PaymentSheet.Address(
                    city = city.value(), country = country.value()?.uppercase(), line1 = line1.value(),
                    line2 = line2.value(), postalCode = postal.value(), state = state.value()
                )
                val phoneNumber = if (phoneMode == AdditionalFieldsConfiguration.FieldConfiguration.HIDDEN) null else phone.value()
                dialog.dismiss()
                callback.onAddressLauncherResult(
                    AddressLauncherResult.Succeeded(AddressDetails(name.value(), address, phoneNumber, given?.isCheckboxSelected))
                )
            }
        }
        dialog.show()
    }

    private fun EditText.value(): String? = text.toString().trim().ifEmpty { null }
}
