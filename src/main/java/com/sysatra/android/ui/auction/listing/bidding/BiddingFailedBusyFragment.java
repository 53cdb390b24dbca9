/*
 * Shows the page for a bid that failed because the service was busy. It has a small auction card
 * and an Edit button that asks for the amount page again. onCreateView builds the card from the
 * view model's current auction and registers a countdown with an AuctionTimer. onResume starts the
 * timer and fades the card in, and onPause fades it out and stops the timer.
 */
package com.sysatra.android.ui.auction.listing.bidding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.utilities.AuctionTimer;
import com.sysatra.android.utilities.ViewUtil;

public class BiddingFailedBusyFragment extends Fragment {
    RoundedLinearLayout auctionLayout;
    Button buttonEdit;
    Context context;
    com.sysatra.android.ui.core.ImageView imageView;
    AuctionInfoView info;
    /**
     * Runs the countdown registered in load; it is started in onResume and stopped in onPause.
     */
    AuctionTimer timer = new AuctionTimer("bidding_failed_busy");
    BiddingViewModel viewModel;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(BiddingViewModel.class);

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Context nightContext = ViewUtil.getNightContext(this.getContext());
        this.context = nightContext;
        View view = LayoutInflater.from(nightContext).inflate(R.layout.dialog_bidding_failed_toolow, container, false);
        this.buttonEdit = (Button)view.findViewById(R.id.buttonEdit);
        this.buttonEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clickedView) {
                // Edit asks for MODE_AMOUNT, which BiddingDialog.onNext maps to
                // BiddingAmountFragment.
                BiddingFailedBusyFragment.this.viewModel.next.postValue(BiddingViewModel.MODE_AMOUNT);
            }
        });
        ViewGroup auctionContainer = (ViewGroup)view.findViewById(R.id.auctionLayout);
        // The card layout is inflated straight into the container, and its first child is taken as
        // the card itself.
        this.auctionLayout = (RoundedLinearLayout)((ViewGroup)LayoutInflater.from(this.context).inflate(R.layout.view_auction_carousel_small, auctionContainer, true)).getChildAt(0);
        // The card stays transparent until onResume fades it in, so the first fade starts from
        // zero.
        this.auctionLayout.setAlpha(0.0F);
        this.auctionLayout.setRadius(0);
        this.auctionLayout.setFillColor(R.color.background_primary);
        this.imageView = (ImageView)this.auctionLayout.findViewById(R.id.imageView);
        this.imageView.setRadius(0);
        this.info = (AuctionInfoView)this.auctionLayout.findViewById(R.id.info);
        this.info.setWatchVisibility(4);
        // Filled once from the auction held when the view is created; later changes to the view
        // model's auction are not observed here.
        this.load(this.viewModel.auction.getValue());


        return view;
    }

    public void onPause() {
        super.onPause();
        this.animate(this.auctionLayout, 0.0F);
        this.timer.stop();
    }

    public void onResume() {
        super.onResume();
        this.viewModel.title.setValue("Place Bid");
        this.viewModel.showBack.setValue(false);
        this.viewModel.showClose.setValue(true);
        this.animate(this.auctionLayout, 1.0F);
        this.timer.start();

    }

    public void load(final Auction auction) {
        // Does nothing for a null auction or one with id 0.
        if (auction != null && auction.id != 0) {
            if (auction.featuredImage != null) {
                this.imageView.load(auction.featuredImage);
            }

            this.info.set(auction);
            if (auction.isLive()) {
                // Only live auctions get a timer, keyed by auction id and ending at the auction
                // end timestamp. When the timer finishes, the same auction object is loaded again,
                // which refreshes the image and info.
                this.timer.addTimer(auction.id, auction.meta.auctionEndsTimestamp, new AuctionTimer.Listener() {
                    public void onFinished(int id) {
                        BiddingFailedBusyFragment.this.load(auction);
                    }

                    public void onTick(int id) {
                        BiddingFailedBusyFragment.this.tick(auction);
                    }
                });
                // Ticks once right away with the view model's current auction rather than waiting
                // for the first timer callback.
                this.tick(this.viewModel.auction.getValue());

            }
        }
    }

    public void tick(Auction auction) {
        this.info.tick(auction);
    }


    protected void animate(final View view, float alpha) {
        // Starts from the view's current alpha, so an interrupted fade continues from where it
        // stopped; for example, onPause at alpha 0.4 fades from 0.4 to 0 over 500 ms.
        ValueAnimator animator = ValueAnimator.ofObject(new FloatEvaluator(), new Object[]{view.getAlpha(), alpha});
        animator.setDuration(500L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator updatedAnimator) {
                view.setAlpha((Float)updatedAnimator.getAnimatedValue());
            }
        });
        final float targetAlpha = alpha;
        animator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator endedAnimator) {
                super.onAnimationEnd(endedAnimator);
                View target = view;
                boolean enabled;
                // The view is disabled for the whole animation and enabled again only if the
                // target was exactly 1.0, so a faded-out card stays disabled.
                if (targetAlpha == 1.0F) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                target.setEnabled(enabled);
            }

            public void onAnimationStart(Animator startedAnimator) {
                super.onAnimationStart(startedAnimator);
                view.setEnabled(false);
            }
        });
        animator.start();
    }

}
