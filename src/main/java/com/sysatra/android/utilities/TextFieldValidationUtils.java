package com.sysatra.android.utilities;

import android.text.InputFilter;
import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Rules for the account, registration, billing and SMS sign-up text fields.
 */
public class TextFieldValidationUtils {

    /** Longest formatted phone number: "(123) 456 - 7890". */
    private static final int PHONE_FORMATTED_LENGTH = 16;

    /** 3 to 10 letters, digits, spaces or hyphens, starting and ending with a letter or digit. */
    private static final Pattern POSTAL_CODE = Pattern.compile("^[A-Za-z0-9][A-Za-z0-9 -]{1,8}[A-Za-z0-9]$");

    /** Letters, spaces and the marks in names such as "St. John's" or "Winston-Salem". */
    private static final Pattern CITY = Pattern.compile("^[\\p{L}][\\p{L} .'-]*$");

    private static boolean isBlank(String s) {
        // null, empty and whitespace-only all count as blank.
        return s == null || s.trim().isEmpty();
    }

    public static boolean isValidName(String name) {
        return !isBlank(name);
    }

    public static boolean isValidAddress(String address) {
        return !isBlank(address);
    }

    public static boolean isValidCountry(String country) {
        return !isBlank(country);
    }

    public static boolean isValidCity(String city) {
        // Trimmed before matching, so surrounding spaces are accepted.
        return !isBlank(city) && CITY.matcher(city.trim()).matches();
    }

    /**
     * A postal code holds at least one digit, e.g. "90210", "90210-1234", "K1A 0B1", "SW1A 1AA".
     */
    public static boolean isValidPostalCode(String postalCode) {
        if (isBlank(postalCode)) return false;
        String code = postalCode.trim();
        // Length 3 to 10 plus at least one digit: "A-1" passes, while "ABCDE" fails for lack of a
        // digit.
        return POSTAL_CODE.matcher(code).matches() && code.matches(".*\\d.*");
    }

    public static boolean isValidEmailAddress(String email) {
        // Trimmed, so an address typed with trailing spaces still matches.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * The digits of a US number: exactly ten.
     */
    public static boolean isValidPhoneNumber(String digits) {
        // Formatted text such as "(123) 456 - 7890" fails; only the bare ten digits match.
        return digits != null && digits.matches("\\d{10}");
    }

    /**
     * Formats up to ten digits as they are typed: "(123", "(123) 456", "(123) 456 - 7890".
     */
    public static String formatPhoneNumber(String digits) {
        if (digits == null || digits.isEmpty()) return "";
        StringBuilder formatted = new StringBuilder("(");
        // Math.min allows partial input: "12" gives "(12".
        formatted.append(digits, 0, Math.min(3, digits.length()));
        if (digits.length() > 3) {
            formatted.append(") ").append(digits, 3, Math.min(6, digits.length()));
        }
        if (digits.length() > 6) {
            // Digits past the tenth are appended unchanged: "12345678901" gives "(123) 456 -
            // 78901".
            formatted.append(" - ").append(digits.substring(6));
        }
        return formatted.toString();
    }

    /**
     * Lets through only digits and the characters that formatPhoneNumber adds, up to the length
     * of a formatted ten-digit number.
     */
    public static InputFilter getPhoneInputFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isDigit(c) || c == '(' || c == ')' || c == ' ' || c == '-') kept.append(c);
            }
            // Room is 16 minus the length left after removing the replaced range. Example: 14
            // chars with nothing replaced leaves room for 2.
            int room = PHONE_FORMATTED_LENGTH - (dest.length() - (dend - dstart));
            // Returning "" rejects the whole insertion.
            if (room <= 0) return "";
            if (kept.length() > room) kept.setLength(room);
            // null tells the EditText to keep the source unchanged. It is returned only when
            // nothing was dropped or cut.
            return kept.length() == end - start ? null : kept.toString();
        };
    }
}
