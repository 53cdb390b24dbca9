package com.sysatra.android.utilities;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

public class TextUtils {

    /**
     * The text with the first occurrence of phrase in bold; the text stays plain when the phrase
     * is not in it.
     */
    public static SpannableString createBoldSpanForPhrase(String text, String phrase) {
        SpannableString spannable = new SpannableString(text);
        // An empty phrase would match at index 0, so it is left plain.
        if (phrase == null || phrase.isEmpty()) return spannable;
        // Case-sensitive, and only the first occurrence is found.
        int start = text.indexOf(phrase);
        if (start >= 0) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + phrase.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
