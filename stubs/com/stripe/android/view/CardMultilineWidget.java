// Stand-in for Stripe's Android SDK (com.stripe.android:stripe-android), which is billing. A plain card
// form: number, expiry (MM/YY), CVC and an optional postal code, checked locally (the number's Luhn
// check digit and length, a month not yet past, 3 or 4 CVC digits). The card it gives back goes to the
// stand-in PaymentLauncher, which confirms no card.
package com.stripe.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.Calendar;
import java.util.EnumSet;
import java.util.Set;

public class CardMultilineWidget extends LinearLayout {

    private final EditText numberEditText;
    private final EditText expiryEditText;
    private final EditText cvcEditText;
    private final EditText postalCodeEditText;
    private boolean postalCodeRequired;
    private CardValidCallback cardValidCallback;

    public CardMultilineWidget(Context context) {
        this(context, null);
    }

    public CardMultilineWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardMultilineWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(orientation());
        numberEditText = addField("Card number", InputType.TYPE_CLASS_NUMBER);
        expiryEditText = addField("MM/YY", InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        cvcEditText = addField("CVC", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        postalCodeEditText = addField("Postal code", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    }

    int orientation() {
        return VERTICAL;
    }

    private EditText addField(String hint, int inputType) {
        EditText editText = new EditText(getContext());
        editText.setHint(hint);
        editText.setInputType(inputType);
        editText.setSingleLine(true);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyValidity();
            }
        });
        addView(editText, new LayoutParams(orientation() == VERTICAL ? LayoutParams.MATCH_PARENT : 0,
                LayoutParams.WRAP_CONTENT, orientation() == VERTICAL ? 0 : 1));
        return editText;
    }

    public void setCardValidCallback(@Nullable CardValidCallback callback) {
        cardValidCallback = callback;
        notifyValidity();
    }

    public void setPostalCodeRequired(boolean required) {
        postalCodeRequired = required;
        notifyValidity();
    }

    public void setShouldShowPostalCode(boolean shouldShow) {
        postalCodeEditText.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        notifyValidity();
    }

    @NonNull
    public EditText getCvcEditText() {
        return cvcEditText;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        numberEditText.setEnabled(enabled);
        expiryEditText.setEnabled(enabled);
        cvcEditText.setEnabled(enabled);
        postalCodeEditText.setEnabled(enabled);
    }

    public void clear() {
        numberEditText.setText("");
        expiryEditText.setText("");
        cvcEditText.setText("");
        postalCodeEditText.setText("");
    }

    /** The card that was entered, or null while the input is not a complete, valid card. */
    @Nullable
    public PaymentMethodCreateParams.Card getPaymentMethodCard() {
        if (!invalidFields().isEmpty()) {
            return null;
        }
        int[] expiry = parseExpiry(expiryEditText.getText().toString());
        return new PaymentMethodCreateParams.Card(digits(numberEditText), expiry[0], expiry[1], digits(cvcEditText));
    }

    private void notifyValidity() {
        if (cardValidCallback != null && postalCodeEditText != null) {
            Set<CardValidCallback.Fields> invalid = invalidFields();
            cardValidCallback.onInputChanged(invalid.isEmpty(), invalid);
        }
    }

    private Set<CardValidCallback.Fields> invalidFields() {
        Set<CardValidCallback.Fields> invalid = EnumSet.noneOf(CardValidCallback.Fields.class);
        if (!isValidNumber(digits(numberEditText))) invalid.add(CardValidCallback.Fields.Number);
        if (parseExpiry(expiryEditText.getText().toString()) == null) invalid.add(CardValidCallback.Fields.Expiry);
        String cvc = digits(cvcEditText);
        // Any card number takes a three- or four-digit CVC in this stub. Stripe's widget sets the
        // CVC length by the card brand: four digits for American Express and three for the others.
        // So a three-digit CVC on an American Express number passes here but not there.
        if (cvc.length() < 3 || cvc.length() > 4 || cvc.length() != cvcEditText.getText().toString().trim().length()) {
            invalid.add(CardValidCallback.Fields.Cvc);
        }
        boolean postalShown = postalCodeEditText.getVisibility() == View.VISIBLE;
        if (postalShown && postalCodeRequired && postalCodeEditText.getText().toString().trim().isEmpty()) {
            invalid.add(CardValidCallback.Fields.Postal);
        }
        return invalid;
    }

    private static String digits(EditText editText) {
        return editText.getText().toString().replaceAll("[\\s-]", "");
    }

    private static boolean isValidNumber(String number) {
        // Any 13 to 19 digits that pass the Luhn check count as a valid number here, and no brand
        // is detected. Stripe's widget also checks the number's length against the lengths its
        // brand allows.
        if (!number.matches("\\d{13,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** {month, four-digit year} of an "MM/YY" (or "MMYY") expiry not yet past, else null. */
    @Nullable
    private static int[] parseExpiry(String text) {
        String s = text.replaceAll("[\\s/]", "");
        if (!s.matches("\\d{4}")) return null;
        int month = Integer.parseInt(s.substring(0, 2));
        int year = 2000 + Integer.parseInt(s.substring(2));
        if (month < 1 || month > 12) return null;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        if (year < thisYear || (year == thisYear && month < thisMonth)) return null;
        return new int[]{month, year};
    }
}
