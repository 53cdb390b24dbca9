package com.sysatra.android.ui.auction.listing.bidding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysatra.android.ui.components.PopupDialog;
import com.sysatra.android.ui.components.pageddialog.BasePagedDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Paged bottom-sheet dialog that runs the bid flow. Steps advance through onNext ids posted by the
 * page fragments.
 */
public class BiddingDialog extends BasePagedDialog<BiddingViewModel>{
    private static final String AUCTION_ID_KEY = "AUCTION_ID_KEY";

    Listener listener;

    /**
     * Builds the arguments for one auction. A missing id is read back as -1 in onCreate.
     */
    public static Bundle getBundle(int id) {
        Bundle args = new Bundle();
        args.putInt(AUCTION_ID_KEY, id);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            int id = args.getInt(AUCTION_ID_KEY, -1);
            dialogViewModel.loadAuction(id);
        }
        // Set after super.onCreate, so it applies to the pages this dialog creates.
        forceNight = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        boolean display = dialogViewModel.locationManager.isLocationReady();
        // The location step is shown only when location is ready and no billing address is stored
        // yet. Otherwise the flow opens on the bid amount.
        scrollTo( !display || dialogViewModel.hasBillingAddress() ? BiddingAmountFragment.class : BiddingConfirmLocationFragment.class, false);

        return view;
    }

    @Override
    public void setupBehavior(BottomSheetBehavior behavior) {
        // Peek and max heights are both 93.6% of the display height, so the sheet opens at full
        // size. On a 2000 px display that is 1872 px.
        int height = getDisplayHeight(0.936f);

        behavior.setDraggable(true);
        behavior.setPeekHeight(height);
        behavior.setMaxHeight(height);
    }

    /**
     * Step ids: 0 location, 1 amount, 2 confirm, 3 success, 4-6 failures, 7 how bidding works, 8
     * error popup, 9 expired card, 10 account info.
     */
    @Override
    public void onNext(int id) {
        switch (id) {
            case 0:
                scrollTo(BiddingConfirmLocationFragment.class, true);
                // Called after scrolling to the location page, which resets the paging back stack.
                removeAll();
                break;
            case 1:
                scrollTo(BiddingAmountFragment.class, true);
                break;
            case 2:
                scrollTo(BiddingConfirmFragment.class, true);
                break;
            case 3:

                // Inform the listener about the successful bid.
                if (listener != null) {
                    listener.onBidSuccessful();
                }

                scrollTo(BiddingSuccessfulFragment.class, true);
                break;
            case 4:
                scrollTo(BiddingFailedNetworkFragment.class, true);
                break;
            case 5:
                scrollTo(BiddingFailedTooLowFragment.class, true);
                break;
            case 6:
                scrollTo(BiddingFailedBusyFragment.class, true);
                break;
            case 7:
                if (listener != null) {
                    listener.howBidWorks();
                }
                dismiss();
                break;
            case 8:
                PopupDialog dialog = new PopupDialog("Bid error",  " Bid could not be submitted etc.\n\nTry update the app.", "Dismiss");
                dialog.show();
                break;

            case 9:
                scrollTo(BiddingExpiredCreditCardFragment.class, true);
                break;

            case 10:
                if (listener != null) {
                    listener.updateAccountInfo();
                }
                dismiss();
                break;
        }
    }

    @Override
    public boolean onBackRequested(int lastId) {
        switch (lastId) {
            default:
                return lastId == 0;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

        void onBidSuccessful();

        void howBidWorks();

        void updateAccountInfo();

    }

}
