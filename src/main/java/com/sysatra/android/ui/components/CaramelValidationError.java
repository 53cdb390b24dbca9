/*
 * Shows a rounded error panel inflated from a layout resource. A dark-theme attribute recolors its
 * title, description and icon, and a buyer-or-seller attribute picks the description text, which
 * carries a clickable link that opens an email compose screen. init must read type and theme
 * before getSpannable runs, because both the string choice and the link color depend on those
 * fields.
 */
package com.sysatra.android.ui.components;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public class CaramelValidationError extends RoundedLinearLayout {

    /**
     * These values match the integers read from the type and theme attributes.
     */
    private static final int TYPE_SELLER = 0;
    private static final int TYPE_BUYER = 1;

    private static final int THEME_REGULAR = 0;
    private static final int THEME_DARK = 1;

    private int theme = THEME_REGULAR;
    private int type = TYPE_SELLER;

    public CaramelValidationError(Context context) {
        super(context);
        init(context, null);
    }

    public CaramelValidationError(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CaramelValidationError(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // attachToRoot is true, so the inflated views become children of this layout.
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.view_caramel_validation_error, this, true);

        ImageView imageView = inflatedView.findViewById(R.id.imageView);
        TextView textViewTitle = inflatedView.findViewById(R.id.textViewTitle);
        TextView textViewDescription = inflatedView.findViewById(R.id.textViewDescription);
        // LinkMovementMethod is what lets the ClickableSpan in the description receive taps.
        textViewDescription.setMovementMethod(LinkMovementMethod.getInstance());

        RoundedLinearLayout layoutParent = inflatedView.findViewById(R.id.layoutParent);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CaramelValidationError);

        try {
            // Index 1 holds the type and index 0 the theme in R.styleable.CaramelValidationError.
            type = a.getInt(1, TYPE_SELLER);
            theme = a.getInt(0, THEME_REGULAR);

            if (theme == THEME_DARK) {
                textViewTitle.setTextColor(context.getColor(R.color.text_primary));
                textViewDescription.setTextColor(context.getColor(R.color.text_primary));
                imageView.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.text_primary)));
                layoutParent.setStrokeWidth(0);
                layoutParent.setFillColor(R.color.dark_red);
                layoutParent.setStrokeColor(R.color.dark_red);
            }

        } catch (Exception e) {
            // A failure while reading attributes is printed, and the defaults, seller and regular,
            // stay in effect.
            e.printStackTrace();
        }

        // Runs after type and theme are set, because the text and the link color read them.
        textViewDescription.setText(getSpannable(context));
    }

    private Spannable getSpannable(Context context) {

        String string;

        // Any type other than buyer gets the seller text.
        if (type == TYPE_BUYER) {
            string = context.getString(R.string.buyer_caramel_validation_error_description, "email");
        } else {
            string = context.getString(R.string.seller_caramel_validation_error_description, "email");
        }

        Spannable spannable = new SpannableStringBuilder(string);
        // The span covers characters 7 through 14 of the formatted string, and setSpan throws
        // IndexOutOfBoundsException if that string is shorter than 15 characters.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        spannable.setSpan(
                new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        // ACTION_SENDTO with a mailto URI limits the chooser to email apps.
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:support@company.example?subject=Verified Checkout Corrections"));
                        try {
                            // The intent is started from the activity returned by
                            // Application.getInstance().getActivity(), not from this view's
                            // context.
                            Application.getInstance().getActivity().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No email app is installed; the address stays visible in the message.
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                        ds.setTypeface(Typeface.create(ds.getTypeface(), Typeface.BOLD));
                        // The link color reads the theme field each time the span is drawn.
                        ds.setColor(context.getColor(theme == THEME_REGULAR ? R.color.text_link : R.color.text_primary));
                    }
                }, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
