/*
 * Shows the network-failure page of the bidding flow with two choices. Try Again requests
 * MODE_CONFIRM, which BiddingDialog.onNext maps to BiddingConfirmFragment, and Done closes the
 * flow through the view model's dismiss.
 */
package com.sysatra.android.ui.auction.listing.bidding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.utilities.ViewUtil;

public class BiddingFailedNetworkFragment extends Fragment {
    Button buttonDone;
    Button buttonTryAgain;
    Context context;
    com.sysatra.android.ui.auction.listing.bidding.BiddingViewModel viewModel;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(BiddingViewModel.class);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Applies Theme_SysaTra on top of the context returned by ViewUtil.getNightContext before
        // inflating, so the layout resolves the app theme's attributes in that context.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(ViewUtil.getNightContext(this.getContext()), R.style.Theme_SysaTra);
        this.context = themedContext;
        View view = LayoutInflater.from(themedContext).inflate(R.layout.dialog_bidding_failed_network, container, false);
        this.buttonTryAgain = (Button)view.findViewById(R.id.buttonTryAgain);
        this.buttonTryAgain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clickedView) {
                BiddingFailedNetworkFragment.this.viewModel.next.postValue(BiddingViewModel.MODE_CONFIRM);
            }
        });
        this.buttonDone = (Button)view.findViewById(R.id.buttonDone);
        this.buttonDone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clickedView) {
                BiddingFailedNetworkFragment.this.viewModel.dismiss();
            }
        });
        return view;
    }

    public void onResume() {
        super.onResume();
        // Sets the same title and back/close flags as the other failure pages, since all of them
        // write to one shared view model.
        this.viewModel.title.setValue("Place Bid");
        this.viewModel.showBack.setValue(false);
        this.viewModel.showClose.setValue(true);
    }
}
