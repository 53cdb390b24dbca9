/*
 * Shows trending auctions in a two-row horizontal carousel of wide cards. It seeds ten null
 * placeholders, builds each TrendingView at 76% of the screen width, and binds the image, title
 * and tags directly in bindView. Tapping a card notifies the optional TrendingCarouselListener and
 * then navigates to the listing screen with the auction bundled by Bundler.
 */
package com.sysatra.android.ui.discover;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.components.BaseCarousel;
import com.sysatra.android.ui.components.TagView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedRelativeLayout;
import com.sysatra.android.ui.core.RoundedTextView;
import com.sysatra.android.utilities.Bundler;

import java.util.ArrayList;
import java.util.List;

public class TrendingCarousel extends BaseCarousel<TrendingCarousel.TrendingView, Auction> {

    /**
     * May be null; the click handler in bindView checks it.
     */
    private TrendingCarouselListener listener;

    public void setListener(TrendingCarouselListener listener) {
        this.listener = listener;
    }

    public TrendingCarousel(Context context) {
        super(context);
        init(context);
    }

    public TrendingCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TrendingCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int rows = 2;

        // Items are laid out in two rows.
        setRowCount(rows);
        setItemDecoration(4, 8, 4, 8);
        setRecyclerDecoration(8, 8);

        // Placeholders that bindView skips, giving the carousel slots before data arrives.
        List<Auction> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            items.add(null);
        }

        setItems(items);
    }

    @Override
    public TrendingView createView(ViewGroup parent) {
        // Width is read from the parent's resources on every call; at 76% a 1080-pixel screen
        // gives 1080 * 0.76 = 820.8, truncated to 820 pixels.
        int width = parent.getContext().getResources().getDisplayMetrics().widthPixels;
        TrendingView view = new TrendingView(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams((int) (width * 0.76F), ViewGroup.LayoutParams.WRAP_CONTENT));

        return view;
    }

    @Override
    public void bindView(TrendingView view, Auction auction) {
        // Placeholders and id-less auctions leave the view as inflated or as last bound.
        if (auction == null || auction.id == 0) {
            return;
        }

        view.imageView.load(auction.featuredImage);

        // Sets the title's fill to the platform's transparent color resource before the text is
        // applied.
        view.textView.setFillColor(android.R.color.transparent);
        view.textView.setText(auction.postTitle);

        view.tagPremium.setVisibility(auction.isPremium ? VISIBLE : GONE);
        view.tagNoReserve.setVisibility(!auction.hasReserve ? VISIBLE : GONE);
        view.tagAlumni.setVisibility(auction.isAlumni ? VISIBLE : GONE);

        // Navigation happens whether or not a listener is set, and the listener learns only that
        // some card was tapped, not which auction.
        view.setOnClickListener(view1 -> {
            if (listener != null) {
                listener.onItemClicked();
            }
            Bundle args = Bundler.bundle(auction);
            NavController controller = Navigation.findNavController(view1);
            controller.navigate(R.id.listing, args);
        });
    }

    /**
     * Keeps references to the inflated children so bindView can set them without repeated lookups.
     */
    class TrendingView extends RoundedRelativeLayout {

        ImageView imageView;
        TagView tagNoReserve;
        TagView tagPremium;
        TagView tagAlumni;
        RoundedTextView textView;

        public TrendingView(Context context) {
            super(context);

            LayoutInflater.from(context).inflate(R.layout.view_discover_trending, this, true);

            imageView = findViewById(R.id.imageView);
            tagNoReserve = findViewById(R.id.tagNoReserve);
            tagPremium = findViewById(R.id.tagPremium);
            tagAlumni = findViewById(R.id.tagAlumni);
            textView = findViewById(R.id.textView);
        }
    }

    /**
     * Called on each card tap, before navigation.
     */
    public interface TrendingCarouselListener {
        void onItemClicked();
    }
}
