/*
 * Shows one recommended keyword as a header, subheader and image above a RecommendedCarousel of
 * its auctions. update(Keyword) fills the text and image and makes the whole view open the
 * keyword's overview screen, while update(List) passes auctions straight to the carousel.
 * setListener shares one RecommendedListener between this view and the carousel, and the view also
 * reports a swipe each time carousel scrolling settles.
 */
package com.sysatra.android.ui.discover;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.utilities.RecommendedListener;

import java.util.List;
import java.util.Locale;

public class RecommendedView extends LinearLayout {

    HeaderTextView headerTextHeader;
    TextView textViewSubheader;
    ImageView imageView;
    RecommendedCarousel carousel;
    /**
     * Null until setListener is called; each use checks it.
     */
    RecommendedListener listener;

    public RecommendedView(Context context) {
        super(context);
        init(context);
    }

    public RecommendedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_discover_recommended, this, true);
        headerTextHeader = view.findViewById(R.id.headerTextHeader);
        textViewSubheader = view.findViewById(R.id.textViewSubheader);
        imageView = view.findViewById(R.id.imageView);
        carousel = view.findViewById(R.id.carousel);
        // newState 0 is RecyclerView's idle state, so onSwipe fires once each time scrolling comes
        // to rest, not on every scroll step.
        carousel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    if(listener != null) {
                        listener.onSwipe();
                    }
                }
            }
        });
    }

    public void setHeader(CharSequence header) {
        headerTextHeader.setText(header);
    }

    public void update(Keyword keyword) {
        // A null keyword leaves the current subheader, image and click handler unchanged.
        if (keyword == null) {
            return;
        }

        // With both make and name the subheader reads "make name"; otherwise only the name is
        // shown.
        if(keyword.make != null && keyword.name != null) {
            textViewSubheader.setText(String.format(Locale.US, "%s %s", keyword.make, keyword.name));
        } else {
            textViewSubheader.setText(keyword.name);
        }

        // Subheaders of at most 20 characters are switched to bold 22sp: a 12-character text
        // qualifies, while a 25-character one keeps its current style.
        if (textViewSubheader.getText().length() <= 20) {
            textViewSubheader.setTypeface(ResourcesCompat.getFont(Application.getInstance(), R.font.opensans_700));
            textViewSubheader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }

        imageView.load(keyword.image);

        // Replaces any earlier click handler, so a tap opens the most recently bound keyword.
        setOnClickListener(view -> {
            if(listener != null) {
                listener.onRecommendedClicked(keyword);
            }

            Bundle args = new Bundle();
            args.putString("name", keyword.name);
            args.putString("slug", keyword.slug);
            args.putString("type", keyword.type);
            // The keyword id travels under the "destination" key alongside name, slug and type.
            args.putString("destination", keyword.keywordId);

            NavController controller = Navigation.findNavController(view);
            controller.navigate(R.id.overview, args);
        });
    }

    public void update(List<Auction> auctions) {
        carousel.setItems(auctions);
    }

    /**
     * Passing the same listener to the carousel routes auction clicks to the object that also
     * handles keyword clicks and swipes.
     */
    public void setListener(RecommendedListener listener) {
        this.listener = listener;
        this.carousel.setListener(listener);
    }
}
