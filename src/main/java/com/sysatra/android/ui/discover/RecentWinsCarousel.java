/*
 * Shows the user's recent auction wins as a horizontal strip of image cards. Tapping a card opens
 * the listing, and each card's button opens a ContactDialog built with the CommentRepo given
 * through setCommentRepo. An "All Wins" footer leads to the wins screen and is shown only while
 * the list has items.
 */
package com.sysatra.android.ui.discover;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.data.auction.CommentRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.auction.listing.ContactDialog;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.BaseCarousel;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.utilities.Shortcut;
import com.sysatra.android.utilities.ViewUtil;

import java.util.List;

public class RecentWinsCarousel extends BaseCarousel<RecentWinsCarousel.RecentWinView, Auction> {

    /**
     * Stored for the contact dialogs and read when a card's button is tapped, not when the card is
     * bound.
     */
    CommentRepo repo;

    ActivityFooterView footerView;

    int width;
    public RecentWinsCarousel(Context context) {
        super(context);
        init(context, null);
    }

    public RecentWinsCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RecentWinsCarousel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public RecentWinView createView(ViewGroup parent) {
        return new RecentWinView(parent.getContext());
    }

    @Override
    public void bindView(RecentWinView view, Auction item) {
        view.bind(item);
    }

    private void init(Context context, AttributeSet attr){
        // Card width is 65.6% of the screen width, for example (int) 708.48 = 708 on a 1080px-wide
        // screen.
        width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * .656f);
        setRecyclerDecoration(8, 8);
        setItemDecoration(4,8,4,24);

        footerView = new ActivityFooterView(getContext());
        footerView.setVisibility(GONE);
        footerView.setText("All Wins");
        footerView.setIcon(R.drawable.trophy_alt, R.color.primary2);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Shortcut.navigate(R.id.my_wins);
            }
        });
        addFooter(footerView);

        // Like the live carousel's footer, it is 172dp wide and fills the strip's height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewUtil.dpToPx(172), LinearLayout.LayoutParams.MATCH_PARENT);
        footerView.setLayoutParams(lp);
    }

    @Override
    public void setItems(List<Auction> items) {
        super.setItems(items);

        // items must not be null because isEmpty is called on it, and an empty list hides the
        // footer.
        footerView.setVisibility(items.isEmpty() ? GONE : VISIBLE);
    }

    public void setCommentRepo(CommentRepo repo){
        this.repo = repo;
    }

    public class RecentWinView extends RoundedLinearLayout{
        ImageView imageView;
        Button button;

        public RecentWinView(Context context) {
            super(context);
            View view = LayoutInflater.from(context).inflate(R.layout.view_discover_recent_win, this, true);

            imageView = view.findViewById(R.id.imageView);
            button = view.findViewById(R.id.button);

            setRadius(16);
            setElevation(ViewUtil.dpToPx(2));
        }

        public void bind(Auction auction){
            // A null item leaves the card as it was, keeping any earlier image and click handlers.
            if(auction == null) return;

            imageView.load(auction.featuredImage);
            button.setOnClickListener((v)->{
                // The dialog gets the repo, the auction id and the cleaned post title.
                ContactDialog dialog = new ContactDialog(getContext(), repo, auction.id, auction.getCleanPostTitle());
                dialog.show();
            });
            setOnClickListener((v)->{
                Bundle bundle = new Bundle();
                bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(auction.id));
                Navigation.findNavController(v).navigate(R.id.listing, bundle);
            });
        }
    }
}
