/*
 * Shows an ended auction in a draggable bottom sheet of pages. onCreate stores the auction from
 * the arguments in the view model and starts its data loads. onCreateView then reads that auction
 * to choose the first page, so the order of these two steps matters.
 */
package com.sysatra.android.ui.auction.listing.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.components.pageddialog.BasePagedDialog;
import com.sysatra.android.utilities.Bundler;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class DetailsDialog extends BasePagedDialog<DetailsViewModel> {
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The arguments must carry an Auction, because onCreateView calls methods on this value
        // without a null check.
        Auction auction = Bundler.unbundle(getArguments(), Auction.class);
        dialogViewModel.auction.setValue(auction);
        dialogViewModel.loadServiceFeeDetails();
        dialogViewModel.loadCheckoutURLIfNeeded();
        dialogViewModel.loadAuctionPartiesIfNeeded();

        forceNight = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View rootView = super.onCreateView(inflater, container, savedState);

        // Only a sold auction whose highest bidder is the current user opens on the winning page;
        // every other case opens on the general details page.
        boolean success = dialogViewModel.auction.getValue().isSold() && dialogViewModel.isHighestBidder();

        if (success) {
            scrollTo(WinningDetailsFragment.class, false);
        }
        else {
            scrollTo(DetailsFragment.class, false);
        }

        return rootView;
    }

    @Override
    public void setupBehavior(BottomSheetBehavior behavior) {
        int height = getDisplayHeight(0.936f);

        // Peek and max height share one value, so the sheet opens at its full height.
        behavior.setDraggable(true);
        behavior.setPeekHeight(height);
        behavior.setMaxHeight(height);
    }

    @Override
    public void onNext(int position) {
    }

    @Override
    public boolean onBackRequested(int position) {
        return position == 0;
    }
}
