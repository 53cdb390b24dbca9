/*
 * Static helpers for views, grouped by kind: pixel sizes, resources, day and night variants, the
 * soft keyboard, HTML text, number and money formatting, and countdown text. The day and night
 * variants copy the context's configuration, replace only its night bits, and read resources
 * through a configuration context built from that copy. format turns HTML into styled text whose
 * links are LinkUrlSpans, routed to a listener or to IntentBrowserUtil. The text form of
 * formatCurrency rewrites each amount that CURRENCY_AMOUNT finds by passing it through the numeric
 * formatCurrency. formatTime and getTimeRemainingText both clamp at zero and share clock for
 * anything under a day.
 */
package com.sysatra.android.utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.sysatra.android.core.Application;
import com.sysatra.android.ui.core.LinkUrlSpan;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * View helpers. The forms without a Context read the application's context and resources.
 */
public class ViewUtil {

    /**
     * Group 1 is the currency sign, group 2 the amount (digits, optional commas, then an optional
     * decimal part), and group 3 the decimal part alone. For example, "$12,500.5" gives "$",
     * "12,500.5" and ".5".
     */
    private static final Pattern CURRENCY_AMOUNT = Pattern.compile("(\\p{Sc})([\\d,]*\\d(\\.\\d+)?)");

    private static Context app() {
        return Application.getInstance();
    }

    /*
      Sizes
     */
    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel: 1.5 dp at a density of 2.625 is 3.9375, which becomes 4.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, app().getResources().getDisplayMetrics()));
    }

    public static int spToPx(float sp) {
        // Unlike dp, sp also follows the user's font scale.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, app().getResources().getDisplayMetrics()));
    }

    /*
      Resources
     */
    public static int getColor(int colorId) {
        return getColor(app(), colorId);
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static int setAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static Drawable getDrawable(int drawableId) {
        return getDrawable(app(), drawableId);
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    public static String getString(int stringId) {
        return getString(app(), stringId);
    }

    public static String getString(Context context, int stringId) {
        return context.getString(stringId);
    }

    /*
      Day and night
     */
    public static boolean isNightMode() {
        return isNightMode(app());
    }

    public static boolean isNightMode(Context context) {
        // The mask keeps only the night bits. An undefined night mode counts as day.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static Context getNightContext(Context context) {
        return withNightMode(context, Configuration.UI_MODE_NIGHT_YES);
    }

    public static Context getDayContext(Context context) {
        return withNightMode(context, Configuration.UI_MODE_NIGHT_NO);
    }

    private static Context withNightMode(Context context, int nightMode) {
        // Works on a copy, so the configuration of the given context is not changed.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // Clears the night bits, then sets the requested ones; the other uiMode bits, such as the
        // UI mode type, stay as they were.
        configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | nightMode;
        // Every call creates a new context, so each getNightColor or getDayColor lookup builds
        // one.
        return context.createConfigurationContext(configuration);
    }

    public static Resources getNightResources(Context context) {
        return getNightContext(context).getResources();
    }

    public static Resources getDayResources(Context context) {
        return getDayContext(context).getResources();
    }

    public static int getNightColor(int colorId) {
        return getNightColor(app(), colorId);
    }

    public static int getNightColor(Context context, int colorId) {
        return getColor(getNightContext(context), colorId);
    }

    public static int getDayColor(int colorId) {
        return getDayColor(app(), colorId);
    }

    public static int getDayColor(Context context, int colorId) {
        return getColor(getDayContext(context), colorId);
    }

    /*
      Keyboard
     */
    public static void closeKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags of 0 hide the keyboard however it was shown.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openKeyboard(View view) {
        if (view == null) return;
        // showSoftInput acts on a focused view, so focus is requested first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /*
      Text
     */
    public static Spanned format(String html) {
        return format(html, null);
    }

    /**
     * Links open in a browser tab from the given context.
     */
    public static Spanned format(Context context, String html) {
        // The context is captured by the listener, and the URL is parsed only when the link is
        // clicked.
        return format(html, url -> IntentBrowserUtil.openInBrowserTab(context, Uri.parse(url)));
    }

    public static Spanned format(Context context, String html, LinkUrlSpan.Listener listener) {
        return format(html, listener);
    }

    /**
     * Html to styled text; each link becomes a LinkUrlSpan that hands its clicks to the listener,
     * or opens the URL when there is none.
     */
    public static Spanned format(String html, LinkUrlSpan.Listener listener) {
        // Null HTML becomes empty text. Legacy mode separates block elements with blank lines,
        // which trim can remove afterwards.
        Spanned spanned = Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // getSpans returns an array, so spans can be removed while the loop runs.
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            // The URLSpan is removed first, so each range ends up with exactly one link span,
            // placed at the same start and end.
            builder.removeSpan(span);
            LinkUrlSpan link = new LinkUrlSpan(span.getURL());
            link.setListener(listener);
            builder.setSpan(link, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Drops the white space (such as the line breaks that Html leaves) at both ends, keeping spans.
     */
    public static CharSequence trim(CharSequence text) {
        if (text == null) return "";
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) start++;
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) end--;
        // subSequence of a Spanned keeps the spans inside the range. For example, "\n\nHi\n"
        // becomes "Hi".
        return text.subSequence(start, end);
    }

    public static String capitalizeText(String text) {
        if (text == null) return null;
        StringBuilder builder = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            builder.append(startOfWord ? Character.toUpperCase(c) : c);
            // Only whitespace starts a new word, and the remaining letters are left as they are.
            // "hello  world" becomes "Hello  World", "o'neil" becomes "O'neil", and "hELLO"
            // becomes "HELLO".
            startOfWord = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    public static String replaceToken(String text, String token, String value) {
        // Every occurrence of the token is replaced. A null value removes the token.
        return text.replace(token, value == null ? "" : value);
    }

    public static String replaceToken(String text, int tokenId, String value) {
        return replaceToken(text, getString(tokenId), value);
    }

    public static String replaceToken(int textId, int tokenId, String value) {
        return replaceToken(getString(textId), getString(tokenId), value);
    }

    /*
      Numbers and money
     */
    private static DecimalFormat decimalFormat(boolean decimals) {
        // US symbols fix the separators as comma and period on any device locale. A new
        // DecimalFormat is built each time because the class is not thread-safe. Rounding is
        // half-even: 2.5 gives "2" and 3.5 gives "4".
        return new DecimalFormat(decimals ? "#,##0.00" : "#,##0", DecimalFormatSymbols.getInstance(Locale.US));
    }

    public static String formatNumber(double number) {
        return decimalFormat(false).format(number);
    }

    public static String formatNumberWithDecimals(double number) {
        return decimalFormat(true).format(number);
    }

    public static String formatCurrency(double amount, String currencyCode) {
        return formatCurrency(amount, currencyCode, false, false);
    }

    /**
     * The currency's symbol before the amount, e.g. "$12,500" or "€1,234.56"; showCode adds the
     * ISO code after it ("$12,500 USD"), showDecimals gives two decimals. An unknown code is used
     * as its own symbol.
     */
    public static String formatCurrency(double amount, String currencyCode, boolean showCode, boolean showDecimals) {
        // A null or empty code means USD. Lower case is accepted, so "eur" becomes "EUR".
        String code = currencyCode == null || currencyCode.isEmpty() ? "USD" : currencyCode.toUpperCase(Locale.US);
        String symbol;
        try {
            // A code that Currency does not know throws IllegalArgumentException, and the code
            // itself then serves as the symbol.
            symbol = Currency.getInstance(code).getSymbol(Locale.US);
        } catch (IllegalArgumentException e) {
            symbol = code;
        }
        // The sign is put in front of the symbol. For -12.5 USD, this gives "-$12" without
        // decimals (half-even) and "-$12.50" with them.
        String number = decimalFormat(showDecimals).format(Math.abs(amount));
        String text = (amount < 0 ? "-" : "") + symbol + number;
        return showCode ? text + " " + code : text;
    }

    /**
     * Rewrites every amount written with a currency sign in the text (such as "$12,500") in the
     * given currency; an amount keeps its decimals when it has them.
     */
    public static String formatCurrency(String text, String currencyCode, boolean showCode) {
        if (text == null) return null;
        Matcher matcher = CURRENCY_AMOUNT.matcher(text);
        StringBuilder result = new StringBuilder();
        int last = 0;
        // The text between matches is copied unchanged, followed by each reformatted amount.
        while (matcher.find()) {
            result.append(text, last, matcher.start());
            // Commas are dropped before parsing, so "12,500" becomes 12500.0.
            double amount = Double.parseDouble(matcher.group(2).replace(",", ""));
            // Decimals are kept only when the amount had them: "$5" stays "$5", while "$5.5"
            // becomes "$5.50".
            result.append(formatCurrency(amount, currencyCode, showCode, matcher.group(3) != null));
            last = matcher.end();
        }
        // Adds the tail after the last match. When nothing matches, the whole text is returned as
        // it was.
        result.append(text.substring(last));
        return result.toString();
    }

    /*
      Time
     */
    private static String clock(long seconds) {
        // 3725 seconds gives 1 h, 2 min and 5 s, shown as "01:02:05". 725 seconds has no hours and
        // is shown as "12:05".
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * Time left until end: "3 days" or "1 day" from a day on, then a clock ("05:12:09", "12:09").
     */
    public static String formatTime(DateTime now, DateTime end) {
        // An end that has already passed is clamped to 0 and shows "00:00".
        long seconds = Math.max(0, Seconds.secondsBetween(now, end).getSeconds());
        long days = seconds / 86400;
        // Days are rounded down: 86400 and 172799 seconds both give "1 day".
        if (days > 0) return days + (days == 1 ? " day" : " days");
        return clock(seconds);
    }

    /**
     * Time left until end: days and hours from a day on ("2d 4h"), then a clock.
     */
    public static String getTimeRemainingText(DateTime now, DateTime end) {
        long seconds = Math.max(0, Seconds.secondsBetween(now, end).getSeconds());
        long days = seconds / 86400;
        // 187200 seconds is 2 days with 14400 seconds left over, shown as "2d 4h". Minutes are
        // dropped.
        if (days > 0) return days + "d " + (seconds % 86400) / 3600 + "h";
        return clock(seconds);
    }
}
