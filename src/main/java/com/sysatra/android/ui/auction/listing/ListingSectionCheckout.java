/*
 * Listing section that explains a checkout option and has a learn-more button that opens a page in
 * a browser tab. setShippingAvailable later rewrites the mark, title, text and three bullet points
 * for shipping, and points the same button at a shipping page. Night mode is read once during
 * inflation and selects white mark images.
 */
package com.sysatra.android.ui.auction.listing;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.utilities.IntentBrowserUtil;
import com.sysatra.android.utilities.ViewUtil;

public class ListingSectionCheckout extends LinearLayoutCompat {

    TextView shippingAvailableTitle;
    TextView shippingAvailableText;
    TextView firstBulletPoint;
    TextView secondBulletPoint;
    TextView thirdBulletPoint;
    ImageView shippingAvailableMark;
    Button buttonLearnMore;
    String listingTitle = "";
    boolean isDark = false;
    /**
     * Each constructor assigns this field only after init returns, so it is still null inside
     * init; init works from its own context argument, while setShippingAvailable relies on this
     * field.
     */
    private Context mContext;

    public ListingSectionCheckout(@NonNull Context context) {
        super(context);
        init(context, null);
        mContext = context;
    }

    public ListingSectionCheckout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        mContext = context;
    }

    public ListingSectionCheckout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        mContext = context;
    }

    private void init(Context context, AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_auction_listing_section_checkout, this);
        isDark = ViewUtil.isNightMode(getContext());

        shippingAvailableMark = v.findViewById(R.id.shippingAvailableMark);
        shippingAvailableTitle = v.findViewById(R.id.shippingAvailableTitle);
        shippingAvailableText = v.findViewById(R.id.shippingAvailableText);
        firstBulletPoint = v.findViewById(R.id.firstBulletPoint);
        secondBulletPoint = v.findViewById(R.id.secondBulletPoint);
        thirdBulletPoint = v.findViewById(R.id.thirdBulletPoint);

        // In light mode the mark is left as the image the layout declares.
        if (isDark) {
            shippingAvailableMark.setImageResource(R.drawable.checkout_mark_white);
        }

        buttonLearnMore = v.findViewById(R.id.buttonLearnMore);

        // setShippingAvailable replaces this listener rather than adding a second one.
        buttonLearnMore.setOnClickListener(v1 -> IntentBrowserUtil.openInBrowserTab(context, Uri.parse("https://marketplace.example/verified-checkout")));
    }

    /**
     * Uses isDark as computed at inflation, so a theme change after construction is not picked up
     * here.
     */
    public void setShippingAvailable(String listingTitle) {
        if (isDark) {
            shippingAvailableMark.setImageResource(R.drawable.shipping_mark_white);
        } else {
            shippingAvailableMark.setImageResource(R.drawable.shipping_mark);
        }
        shippingAvailableTitle.setText(R.string.shipping_available_title);
        // String.replace swaps every literal occurrence of the placeholder; for example, "Ships:
        // [listingTitle]" with "Red bike" becomes "Ships: Red bike".
        String shippingAvailableInterpreted = mContext.getResources().getString(R.string.shipping_available_text).replace("[listingTitle]", listingTitle);
        shippingAvailableText.setText(shippingAvailableInterpreted);
        shippingAvailableText.setVisibility(View.VISIBLE);
        firstBulletPoint.setText(R.string.shipping_available_first_bullet);
        secondBulletPoint.setText(R.string.shipping_available_second_bullet);
        thirdBulletPoint.setText(R.string.shipping_available_third_bullet);

        // Overwrites the learn-more listener set in init, so from now on the button opens the
        // shipping page.
        buttonLearnMore.setOnClickListener(v -> IntentBrowserUtil.openInBrowserTab(mContext, Uri.parse("https://marketplace.example/shipping")));
    }

}
