/*
 * Hosts the bidding flow as a paged bottom sheet over a shared BiddingViewModel. The auction id
 * passed in through getBundle is read in onCreate and loaded into the view model, and onCreateView
 * opens the first page. onNext maps each mode id it receives to a page change, a popup, or a
 * Listener callback followed by dismissal.
 */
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

public class BiddingDialog extends BasePagedDialog<BiddingViewModel>{
    private static final String AUCTION_ID_KEY = "AUCTION_ID_KEY";

    Listener listener;

    /**
     * Builds the arguments that onCreate reads back under AUCTION_ID_KEY.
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
            // A missing key yields -1; with no arguments at all, loadAuction is not called.
            int id = args.getInt(AUCTION_ID_KEY, -1);
            dialogViewModel.loadAuction(id);
        }
        forceNight = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        boolean display = dialogViewModel.locationManager.isLocationReady();
        // The location page comes first only when location is ready and no billing address is
        // stored. For example, ready with no address opens BiddingConfirmLocationFragment, while
        // not ready, or ready with an address, opens BiddingAmountFragment.
        scrollTo( !display || dialogViewModel.hasBillingAddress() ? BiddingAmountFragment.class : BiddingConfirmLocationFragment.class, false);

        return view;
    }

    @Override
    public void setupBehavior(BottomSheetBehavior behavior) {
        int height = getDisplayHeight(0.936f);

        behavior.setDraggable(true);
        // The same height is used for peek and maximum, so the collapsed and largest sheet heights
        // are equal.
        behavior.setPeekHeight(height);
        behavior.setMaxHeight(height);
    }

    @Override
    public void onNext(int id) {
        // Ids that match no case are ignored and leave the current page in place.
        switch (id) {
            case BiddingViewModel.MODE_CONFIRM_LOCATION:
                scrollTo(BiddingConfirmLocationFragment.class, true);
                // removeAll is called only after the scroll to the location page has been
                // requested.
                removeAll();
                break;
            case BiddingViewModel.MODE_AMOUNT:
                scrollTo(BiddingAmountFragment.class, true);
                break;
            case BiddingViewModel.MODE_CONFIRM:
                scrollTo(BiddingConfirmFragment.class, true);
                break;
            case BiddingViewModel.MODE_SUCCESSFUL:

                // Inform the listener about the successful bid.
                if (listener != null) {
                    listener.onBidSuccessful();
                }

                // The listener is told about the success before the success page is shown; a null
                // listener is skipped here and in the other callbacks.
                scrollTo(BiddingSuccessfulFragment.class, true);
                break;
            case BiddingViewModel.MODE_FAILED_NETWORK:
                scrollTo(BiddingFailedNetworkFragment.class, true);
                break;
            case BiddingViewModel.MODE_FAILED_TOOLOW:
                scrollTo(BiddingFailedTooLowFragment.class, true);
                break;
            case BiddingViewModel.MODE_FAILED_BUSY:
                scrollTo(BiddingFailedBusyFragment.class, true);
                break;
            case BiddingViewModel.MODE_HOW_BID_WORKS:
                if (listener != null) {
                    listener.howBidWorks();
                }
                // This mode and MODE_UPDATE_ACCOUNT_INFO leave the dialog after notifying the
                // listener instead of changing page.
                dismiss();
                break;
            case BiddingViewModel.MODE_BID_ERROR:
                // A bid error shows a popup on top and does not change the current page.
                PopupDialog dialog = new PopupDialog("Bid error",  " Bid could not be submitted etc.\n\nTry update the app.", "Dismiss");
                dialog.show();
                break;

            case BiddingViewModel.MODE_EXPIRED_CARD:
                scrollTo(BiddingExpiredCreditCardFragment.class, true);
                break;

            case BiddingViewModel.MODE_UPDATE_ACCOUNT_INFO:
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
                // Returns true only when lastId is 0; every other id returns false.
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
