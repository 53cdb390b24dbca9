/*
 * Turns a listing's HTML-like description into a vertical run of views. Line breaks become
 * paragraph tags, and the text is then cut at each img tag or [bat_carfax] token. Each piece of
 * text becomes a formatted, link-clickable TextView, and each match becomes either an image that
 * opens a gallery dialog on tap or, for the token, a CarfaxView. setFragmentManager must be called
 * before an image is tapped, or the tap does nothing.
 */
package com.sysatra.android.ui.auction.listing;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionEssential;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.misc.gallery.GalleryData;
import com.sysatra.android.ui.misc.gallery.GalleryDialogFragment;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.android.utilities.ViewUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ListingSectionDetails extends LinearLayoutCompat {
    Pattern imgPattern;
    LinearLayout linearLayout;
    FragmentManager fragmentManager;
    /**
     * Pixel paddings are computed once, when the field initialisers run and before any constructor
     * body.
     */
    int dp12 = ViewUtil.dpToPx(12);
    int dp16 = ViewUtil.dpToPx(16);

    public ListingSectionDetails(Context context) {
        super(context);
        init(context, null);
    }

    public ListingSectionDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ListingSectionDetails(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Matches any <img ...> tag up to its first ">" or the literal [bat_carfax] token; find()
        // walks the matches left to right without overlap.
        imgPattern = Pattern.compile("<img[^>]*>|\\[bat_carfax\\]");
        View v = LayoutInflater.from(context).inflate(R.layout.view_auction_listing_section_details, this);

        linearLayout = v.findViewById(R.id.linearLayout);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Follows the same rule as String.trim, but on a CharSequence and using
     * Character.isWhitespace; for example, "  ab " has length 5, st stops at 2, len drops to 4 and
     * the result is "ab", while all-whitespace input gives an empty sequence.
     */
    private CharSequence trim(CharSequence s) {
        int len = s.length();
        int st = 0;

        while ((st < len) && Character.isWhitespace(s.charAt(st))) {
            st++;
        }

        while ((st < len) && Character.isWhitespace(s.charAt(len - 1))) {
            len--;
        }

        return s.subSequence(st, len);
    }

    public void update(Auction auction, Preferences prefs) {
        // Returns early without clearing, so the views from an earlier update stay on screen.
        if (auction.postContent == null || auction.postContent.isEmpty()) {
            return;
        }

        // Double breaks are replaced first so that "a\r\n\r\nb" yields a single tag, "a<p/>b";
        // replacing single breaks first would give "a<p/><p/>b".
        String description = auction.postContent.replaceAll("\r\n\r\n", "<p/>");
        description = description.replaceAll("\r\n", "<p/>");
        Matcher imgMatcher = imgPattern.matcher(description);
        int previousMatchIndex = 0;

        linearLayout.removeAllViews();

        while (imgMatcher.find()) {
            // Holds the text between the previous match end and this match start; for adjacent
            // matches it is empty but still produces an empty TextView.
            String leadingText = description.substring(previousMatchIndex, imgMatcher.start());
            String imageHtml = description.substring(imgMatcher.start(), imgMatcher.end());
            String imageUrl = null;
            // The last quoted attribute value containing "http" is taken as the image URL
            for (String pieceOfHtml : Arrays.asList(imageHtml.split("\""))) {
                if (pieceOfHtml.contains("http")) {
                    imageUrl = pieceOfHtml;
                }
            }
            previousMatchIndex = imgMatcher.end();

            TextView tv = new TextView(getContext());

            tv.setLinksClickable(true);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setTextAppearance(R.style.Body1);
            tv.setPadding(dp12, dp16, dp12, dp16);

            CharSequence v = ViewUtil.format(leadingText);
            v = trim(v);
            tv.setText(v);

            linearLayout.addView(tv);

            // The token adds a CarfaxView only when carfaxUrl is non-empty and some essential has
            // the key "chassis"; the break stops at the first such essential, so each token adds
            // at most one view.
            if (imageHtml.equals("[bat_carfax]")) {
                if (auction.essentials != null) {
                    for (AuctionEssential essential : auction.essentials) {
                        if (essential.key.equals("chassis") && auction.carfaxUrl != null && !auction.carfaxUrl.isEmpty()) {
                            CarfaxView carfaxView = new CarfaxView(getContext(), auction.carfaxUrl);

                            linearLayout.addView(carfaxView);
                            break;
                        }
                    }
                }
            } else {
                ImageView iv = new ImageView(getContext());

                // Every img match gets an image view; one without a URL is still added, but it
                // stays empty and is not clickable.
                iv.setAspectRatio(1.333f);

                if (imageUrl != null) {
                    Picasso.get().load(imageUrl).fit().centerCrop().into(iv);

                    // Copied to a local because the anonymous listener can capture only
                    // effectively final variables, and imageUrl is reassigned in the loop.
                    String finalUrl = imageUrl;
                    iv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> images = new ArrayList<>();
                            images.add(finalUrl);

                            List<String> storedImages = new ArrayList<>();

                            Bundle bundle = new Bundle();
                            // The single URL and an empty stored list travel through preferences
                            // under "gallery_data", while only the current URL goes in the bundle.
                            prefs.set("gallery_data", GalleryData.from(images, storedImages));
                            bundle.putString("current_url", finalUrl);

                            if (fragmentManager != null) {
                                GalleryDialogFragment.newInstance(bundle).show(fragmentManager, "GalleryDialog");
                            }
                        }
                    });
                }

                linearLayout.addView(iv);
            }
        }

        // Adds the text after the last match, or the whole description when nothing matched.
        if (description.length() > 0) {
            String remainingText = description.substring(previousMatchIndex, description.length());

            TextView tv = new TextView(getContext());

            tv.setLinksClickable(true);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setTextAppearance(R.style.Body1);
            tv.setPadding(dp12, dp16, dp12, dp16);

            CharSequence v = ViewUtil.format(remainingText);
            v = trim(v);
            tv.setText(v);

            linearLayout.addView(tv);
        }
    }
}
