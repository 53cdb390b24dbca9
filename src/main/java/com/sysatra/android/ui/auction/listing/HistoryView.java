/*
 * A rounded card showing one entry of an auction's history (thumbnail, title line and date line),
 * built once in the constructor from an AuctionHistory. An entry titled "This Listing" is
 * highlighted with a tinted icon and error-colored overline text; other entries lose the card
 * stroke and show the formatted price and the date. Post-type entries navigate to the post screen
 * by listing id, and other typed entries with a post name open the listing screen by that name.
 * Amounts inside the info text are reformatted in the given currency, which falls back to USD when
 * null.
 */
package com.sysatra.android.ui.auction.listing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionHistory;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedRelativeLayout;
import com.sysatra.android.ui.post.PostFragment;
import com.sysatra.android.utilities.ViewUtil;
import com.squareup.picasso.Picasso;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HistoryView extends RoundedRelativeLayout {

    ImageView imageView;
    TextView textThisListing;
    TextView textViewTitle;
    TextView textViewDate;

    public HistoryView(final Context context, final AuctionHistory history, @Nullable String currency) {
        super(context);

        // inflate
        View root = LayoutInflater.from(context).inflate(R.layout.view_auction_history, this);
        RoundedRelativeLayout base = root.findViewById(R.id.root);
        imageView = root.findViewById(R.id.imageView);
        textThisListing = root.findViewById(R.id.textThisListing);
        textViewTitle = root.findViewById(R.id.textViewTitle);
        textViewDate = root.findViewById(R.id.textViewDate);

        // visibility
        textThisListing.setVisibility(View.GONE);

        // values
        final int textErrorColor = ViewUtil.getColor(context, R.color.text_error);
        // Converts 18 dp to pixels for the square icon drawn beside the title.
        final int dpValue = ViewUtil.dpToPx(18);

        // image
        if(!history.thumbnail.isEmpty()) Picasso.get().load(history.thumbnail).fit().centerCrop().into(imageView);

        // variables
        boolean isThisListing = history.title != null ? history.title.equals("This Listing") : false;
        if(currency == null) currency = "USD";

        if(isThisListing) {
            textViewTitle.setText(history.title);
            Drawable drawable = ViewUtil.getDrawable(R.drawable.live).mutate();
            drawable.setTint(textErrorColor);
            drawable.setBounds(0, 0, dpValue, dpValue);
            textViewTitle.setCompoundDrawables(drawable, null, null, null);
            textViewTitle.setTextAppearance(R.style.Overline);
            textViewTitle.setTextColor(textErrorColor);

            textViewDate.setText(formatCurrency(history.info, currency));
        }
        else {
            base.setStrokeWidth(0);
            textViewTitle.setText(formatCurrency(history.info, currency));
            textViewDate.setText(history.date);
        }

        // A post-type "This Listing" row moves its title into the overline label and then shows
        // price and date like any other row.
        if(history.type != null && history.type.equals("post")) {
            if(isThisListing) {
                textThisListing.setText(history.title.toUpperCase());
                textThisListing.setTextAppearance(R.style.Overline);
                textThisListing.setVisibility(View.VISIBLE);
                textViewTitle.setText(formatCurrency(history.info, currency));
                textViewDate.setText(history.date);
            }

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle args = new Bundle();
                    args.putInt(PostFragment.POST_ID_OR_SLUG, history.listingId);
                    Navigation.findNavController(view).navigate(R.id.action_listing_to_post, args);
                }
            });
        }

        // Entries that are not posts and carry a post name open that listing; entries with no type
        // get no click handling.
        if(!isThisListing && history.postName != null && history.type != null && !history.type.equals("post")) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Auction auction = new Auction();
                    auction.postName = history.postName;

                    Bundle args = new Bundle();
                    // The listing is opened by the row's post name.
                    args.putString(ListingFragment.LISTING_ID_OR_SLUG, auction.postName);
                    Navigation.findNavController(view).navigate(R.id.listing, args);
                }
            });
        }
    }

    /**
     * Finds each three-capital-letter code followed by digits with optional comma groups and
     * replaces it with ViewUtil's formatting of the number in the given currency; the matched code
     * itself is dropped, and the text between matches is kept. "Sold USD12,500" becomes "Sold "
     * plus 12500 formatted. Text with no match is returned unchanged.
     */
    private String formatCurrency(String target, String currency) {
        Pattern pattern = Pattern.compile("([A-Z]{3})(\\d{1,3}(,\\d{3})*)");
        Matcher matcher = pattern.matcher(target);

        int counter = 0;
        String result = "";

        while(matcher.find()) {
            result += target.substring(counter, matcher.start());

            String amount = matcher.group(2);
            if(amount == null || amount.isEmpty()) break;

            amount = amount.replace(",", "");
            result += ViewUtil.formatCurrency(Double.parseDouble(amount), currency, false, false);

            counter = matcher.end();
        }

        return (result + target.substring(counter));
    }
}
