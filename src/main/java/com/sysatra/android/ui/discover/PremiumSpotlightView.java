/*
 * Builds a spotlight panel for one auction, with a title, a header, a "view auction" button and
 * two image strips. setAuction fills the panel, or hides it when given null. The upper strip holds
 * the featured image plus up to two images taken from the post HTML, and the lower strip holds the
 * rest. Tapping any image opens a gallery over the combined list, starting at that image. Taps on
 * the title, header or button tell the optional listener and then open the listing of the auction
 * last set.
 */
package com.sysatra.android.ui.discover;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.ImageCarousel;
import com.sysatra.android.ui.misc.gallery.GalleryData;
import com.sysatra.android.ui.misc.gallery.NewGalleryDialog;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PremiumSpotlightView extends LinearLayout {

    /**
     * Callbacks for the host: onItemClicked before navigating to the listing, and onSwipe when the
     * upper strip stops scrolling.
     */
    public interface PremiumSpotlightViewListener {
        void onItemClicked();

        void onSwipe();
    }

    TextView textViewTitle;
    TextView textViewHeader;
    Button buttonViewAuction;
    ImageCarousel upperCarousel;
    ImageCarousel lowerCarousel;

    private PremiumSpotlightViewListener listener;

    public PremiumSpotlightView(Context context) {
        super(context);
        init(context);
    }

    public PremiumSpotlightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PremiumSpotlightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setListener(PremiumSpotlightViewListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        // The layout is inflated with the context from ViewUtil.getNightContext, not the context
        // passed to the constructor.
        context = ViewUtil.getNightContext(getContext());
        View view = LayoutInflater.from(context).inflate(R.layout.view_premium_spotlight, this, true);
        textViewTitle = view.findViewById(R.id.textViewTitle);
        textViewHeader = view.findViewById(R.id.textViewHeader);
        buttonViewAuction = view.findViewById(R.id.buttonViewAuction);
        upperCarousel = view.findViewById(R.id.upperCarousel);
        // The upper strip's items take 86.7% of the width, wider than the lower strip's 64.5%.
        upperCarousel.setWidthPercentage(.867f);
        upperCarousel.setItemDecoration(4, 0, 4, 0);
        upperCarousel.setRecyclerDecoration(12, 12);
        lowerCarousel = view.findViewById(R.id.lowerCarousel);
        lowerCarousel.setWidthPercentage(.645f);
        lowerCarousel.setItemDecoration(4, 0, 4, 0);
        lowerCarousel.setRecyclerDecoration(12, 12);
    }

    /**
     * Auction read by auctionClickListener when a click happens, so the latest setAuction decides
     * where a click goes.
     */
    private Auction currentAuction;

    /**
     * Matches each whole img tag in the post HTML, from "<img" to the first ">".
     */
    Pattern imgPattern = Pattern.compile("<img[^>]*>");

    public void setAuction(Auction auction, Preferences pref) {
        // A null auction hides the panel and leaves currentAuction as it was.
        if(auction == null){
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        currentAuction = auction;

        textViewHeader.setText(auction.getCleanPostTitle());

        textViewHeader.setOnClickListener(auctionClickListener);
        textViewTitle.setOnClickListener(auctionClickListener);
        buttonViewAuction.setOnClickListener(auctionClickListener);


        // A null postContent is treated as empty, so no images are taken from the post.
        String postContent = auction.postContent != null ? auction.postContent : "";

        List<String> imgUrlList = new ArrayList<>();
        if (!postContent.trim().isEmpty()) {
            Matcher m = imgPattern.matcher(postContent);

            while (m.find()) {
                String url = postContent.substring(m.start(), m.end());
                // Splitting the tag on double quotes isolates the quoted attribute values, and any
                // piece containing "http" is kept as an image URL.
                List<String> wordList = Arrays.asList(url.split("\""));

                for (String word : wordList) {
                    if (word.contains("http")) imgUrlList.add(word);
                }
            }
        }

        List<String> compiledUrl = new ArrayList<>();
        // The featured image always comes first, so the upper strip is never empty.
        compiledUrl.add(auction.featuredImage);
        // With five post images the upper strip gets the featured image plus two, three entries in
        // all, and the lower strip gets the other three.
        compiledUrl.addAll(imgUrlList.subList(0, Math.min(imgUrlList.size(), 2)));

        List<String> lowerUrl = new ArrayList<>();
        if(imgUrlList.size() > 2) {
            lowerUrl.addAll(imgUrlList.subList(2, imgUrlList.size()));
        }

        // Gallery list in the same order as both strips, upper first, which the lower strip's
        // index offset depends on.
        List<String> data = new ArrayList<>();
        data.addAll(compiledUrl);
        data.addAll(lowerUrl);

        upperCarousel.setImageUrls(compiledUrl);
        upperCarousel.setListener(index -> {
            NewGalleryDialog dilgaog = new NewGalleryDialog(getContext());
            dilgaog.setGalleryData(GalleryData.from(data, null));
            // The upper strip's index matches the gallery list directly because that list begins
            // with the upper images.
            dilgaog.setCurrentGalleryData(index);

            if(!dilgaog.isShowing())
                dilgaog.show();

        });

        upperCarousel.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // onSwipe fires only when scrolling comes to rest and a listener is set.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && listener != null){
                    listener.onSwipe();
                }
            }
        });

        lowerCarousel.setImageUrls(lowerUrl);
        // This index counts from the start of the bottom strip, but the gallery list begins with
        // the top images, so it is offset by the size of the top strip.
        lowerCarousel.setListener(index -> {
            NewGalleryDialog dilgaog = new NewGalleryDialog(getContext());
            dilgaog.setGalleryData(GalleryData.from(data, null));
            dilgaog.setCurrentGalleryData(index + compiledUrl.size());

            if(!dilgaog.isShowing())
                dilgaog.show();

        });
    }

    /**
     * The listener is told before navigation, and navigation happens only once an auction has been
     * set.
     */
    private final OnClickListener auctionClickListener = new OnClickListener() {

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClicked();
            }
            if (currentAuction != null) {
                Bundle bundle = new Bundle();
                bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(currentAuction.id));
                Navigation.findNavController(view).navigate(R.id.listing, bundle);
            }
        }
    };
}
