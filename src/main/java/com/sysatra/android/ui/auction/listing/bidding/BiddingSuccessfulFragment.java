/*
 * Shows the confirmation page after a bid: a themed layout, a banner that is visible only while
 * notifications are off, and three buttons that open settings or close the flow. State lives in a
 * BiddingViewModel obtained from the activity, so the title, back and close flags written here
 * reach anything else in the activity that reads that same instance. The banner's visibility is
 * decided twice: once when the view is built and again on each resume. onResume also bumps an
 * engagement counter.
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
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.utilities.ViewUtil;

public class BiddingSuccessfulFragment extends Fragment {
    Context context;

    BiddingViewModel viewModel;

    RoundedLinearLayout layoutNotificationsDisabled;
    Button buttonAllow;
    Button buttonSettings;
    Button buttonDone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than this fragment, so this instance is shared with other
        // fragments of the same activity and lives as long as the activity does.
        viewModel = new ViewModelProvider(requireActivity()).get(BiddingViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflating through this wrapper applies Theme_SysaTra on top of the night-aware context
        // instead of using the host's own theme.
        context = new ContextThemeWrapper(ViewUtil.getNightContext(getContext()), R.style.Theme_SysaTra);
        LayoutInflater contextInflater = LayoutInflater.from(context);
        View v = contextInflater.inflate(R.layout.dialog_bidding_successful, container, false);

        layoutNotificationsDisabled = v.findViewById(R.id.layoutNotificationsDisabled);
        buttonAllow = v.findViewById(R.id.buttonAllow);
        buttonAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.notifyPrefs.openAppSettings();
            }
        });
        layoutNotificationsDisabled.setFillColorInt(ViewUtil.getDayColor(R.color.blue));
        // Sets the initial banner state; onResume repeats the same check.
        if(viewModel.notifyPrefs.areNotificationsEnabled()) {
            layoutNotificationsDisabled.setVisibility(View.GONE);
        }
        else {
            layoutNotificationsDisabled.setVisibility(View.VISIBLE);
        }
        buttonSettings = v.findViewById(R.id.buttonSettings);
        buttonSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings opens the more-tab settings and then closes the flow, whereas Allow
                // only opens app settings and leaves this page in place.
                viewModel.notifyPrefs.openMoreTabSettings();
                viewModel.dismiss();
            }
        });

        buttonDone = v.findViewById(R.id.buttonDone);
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.dismiss();
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.title.setValue("Confirmation");
        viewModel.showBack.setValue(false);
        viewModel.showClose.setValue(true);
        // Runs on every resume, not only on first display, so coming back to this page counts
        // again.
        viewModel.notifyPrefs.incrementUserEngagementCounter("bid_on_auction_count");
        // Rechecked here so that a change made in the app settings opened by buttonAllow shows
        // when the user comes back.
        if(viewModel.notifyPrefs.areNotificationsEnabled()) {
            layoutNotificationsDisabled.setVisibility(View.GONE);
        }
        else {
            layoutNotificationsDisabled.setVisibility(View.VISIBLE);
        }
    }
}
