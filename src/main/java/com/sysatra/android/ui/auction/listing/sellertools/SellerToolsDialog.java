/*
 * Bottom-sheet dialog that hosts the seller tools pages and moves between them as the shared
 * SellerToolsViewModel posts page codes that reach onNext. On creation it takes the auction
 * LiveData from a parent ListingFragment, so both hold one object, or else unpacks an Auction from
 * its arguments. It then opens on SellerToolsFragment without animation, and both the peek and max
 * height of the sheet are set to a fraction of the display height.
 */
package com.sysatra.android.ui.auction.listing.sellertools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.pageddialog.BasePagedDialog;
import com.sysatra.android.utilities.Bundler;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SellerToolsDialog extends BasePagedDialog<SellerToolsViewModel> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When a parent exists, its auction LiveData replaces the view model's own, so changes are
        // seen on both sides; the parent must be a ListingFragment, because the cast throws
        // otherwise.
        if ((ListingFragment) getParentFragment() != null) {
            dialogViewModel.auction = ((ListingFragment) getParentFragment()).getMutableLiveDataAuction();
        } else {
            Auction auction = Bundler.unbundle(getArguments(), Auction.class);
            dialogViewModel.auction.setValue(auction);
        }

        forceNight = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The first page is shown without animation; later page changes through onNext animate.
        scrollTo(SellerToolsFragment.class, false);

        return view;
    }

    @Override
    public void setupBehavior(BottomSheetBehavior bottomSheetBehavior) {
        // Peek and max height use the same value, about 93.6% of the display height, so the
        // collapsed sheet is already at its full height.
        int height = getDisplayHeight(0.936f);
        bottomSheetBehavior.setDraggable(true);
        bottomSheetBehavior.setPeekHeight(height);
        bottomSheetBehavior.setMaxHeight(height);
    }

    @Override
    public void onNext(int page) {
        // Codes not listed here leave the current page unchanged.
        switch (page) {
            case SellerToolsViewModel.MODE_DEFAULT:
                scrollTo(SellerToolsFragment.class, true);
                break;
            case SellerToolsViewModel.MODE_LOWER_RESERVE:
                scrollTo(LowerReserveFragment.class, true);
                break;
            case SellerToolsViewModel.MODE_LOWER_RESERVE_CONFIRM:
                scrollTo(LowerReserveConfirmFragment.class, true);
                break;
        }
    }

    @Override
    public boolean onBackRequested(int page) {
        return true;
    }
}
