/*
 * Tab-like menu entry for a listing screen that inflates a layout holding a label and an underline
 * bar. It switches between an active look and an inactive look. It also carries a target view and
 * a scroll position that callers can attach and read back, but the class itself never acts on
 * them.
 */
package com.sysatra.android.ui.auction.listing;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysatra.android.R;

public class ListingMenuItem extends RelativeLayout {

    TextView textView;
    View bar;
    Typeface typeface;
    View scrollToView;
    int scrollToPosition;

    public ListingMenuItem(Context context) {
        super(context);
        init(context, null);
    }

    public ListingMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ListingMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflates into this view itself, so the label and bar become children of this layout; the
     * label's starting typeface is kept in a field.
     */
    private void init(Context context, AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_auction_listing_menu_item, this);

        textView = v.findViewById(R.id.textView);
        bar = v.findViewById(R.id.bar);
        typeface = textView.getTypeface();
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }

    /**
     * Both branches set the text size back to 14sp after applying the text appearance, because a
     * style can change the size; switching state therefore never changes the label size.
     */
    public void setActive(boolean active) {
        if (active) {
            textView.setTextAppearance(R.style.Callout);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            bar.setVisibility(VISIBLE);
        } else {
            textView.setTextAppearance(R.style.Body2);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            bar.setVisibility(INVISIBLE);
        }
    }

    /**
     * Active state is read from the bar's visibility rather than a separate flag, so anything else
     * that changes the bar's visibility also changes this result.
     */
    public boolean isActive() {
        return bar.getVisibility() == VISIBLE;
    }

    public void setScrollToView(View scrollToView) {
        this.scrollToView = scrollToView;
    }

    public View getScrollToView() {
        return this.scrollToView;
    }

    public void setScrollToPosition(int position) {
        this.scrollToPosition = position;
    }

    public int getScrollToPosition() {
        return this.scrollToPosition;
    }
}
