/*
 * Shows the legal and privacy screen. onCreateView inflates the layout, gives each of five rows a
 * click handler that opens a web page from a URL string resource, and fills the footer with the
 * current year. onStart then configures the top bar inherited from the base fragment with a title,
 * back button and notifications icon. It hides that icon when the view model's UserManager reports
 * no login, and calls expand(false) on both navigation bars.
 */
package com.sysatra.android.ui.more.legal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.core.RippleLinearLayout;
import com.sysatra.android.utilities.IntentBrowserUtil;
import com.sysatra.android.utilities.ViewUtil;

import java.util.Calendar;

public class LegalPrivacyFragment extends Hilt_LegalPrivacyFragment<LegalPrivacyViewModel> {

    RippleLinearLayout buttonPrivacyNotice;

    RippleLinearLayout buttonCaliforniaPrivacyRights;

    RippleLinearLayout buttonInterestBasedAds;

    RippleLinearLayout buttonTermsOfUse;

    RippleLinearLayout buttonDoNotSellInfo;

    TextView textViewFooter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legal_privacy, container, false);
        buttonPrivacyNotice = (RippleLinearLayout) view.findViewById(R.id.buttonPrivacyNotice);
        buttonCaliforniaPrivacyRights = (RippleLinearLayout) view.findViewById(R.id.buttonCaliforniaPrivacyRights);
        buttonInterestBasedAds = (RippleLinearLayout) view.findViewById(R.id.buttonInterestBasedAds);
        buttonTermsOfUse = (RippleLinearLayout) view.findViewById(R.id.buttonTermsOfUse);
        buttonDoNotSellInfo = (RippleLinearLayout) view.findViewById(R.id.buttonDoNotSellInfo);
        textViewFooter = (TextView) view.findViewById(R.id.textViewFooter);

        // Each row builds its ACTION_VIEW intent only at click time, reading the URL resource
        // then. It passes the fragment's current context to IntentBrowserUtil.openInBrowser, which
        // does the actual launch.
        buttonPrivacyNotice.setOnClickListener(view1 -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.bat_privacy_url)));
            IntentBrowserUtil.openInBrowser(getContext(), intent);
        });

        buttonCaliforniaPrivacyRights.setOnClickListener(view1 -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.bat_california_privacy_url)));
            IntentBrowserUtil.openInBrowser(getContext(), intent);
        });

        buttonInterestBasedAds.setOnClickListener(view1 -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.bat_internet_ads_url)));
            IntentBrowserUtil.openInBrowser(getContext(), intent);
        });

        buttonTermsOfUse.setOnClickListener(view1 -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.bat_tos_url)));
            IntentBrowserUtil.openInBrowser(getContext(), intent);
        });

        buttonDoNotSellInfo.setOnClickListener(view1 -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.bat_do_not_sell_info_url)));
            IntentBrowserUtil.openInBrowser(getContext(), intent);
        });

        String footerText = ViewUtil.getString(R.string.legal_footer_text);
        // String.replace swaps every literal "[year]" in the footer text for the device calendar's
        // current year, so the footer needs no yearly resource edit.
        footerText = footerText.replace("[year]", Calendar.getInstance().get(Calendar.YEAR) + "");

        textViewFooter.setText(footerText);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, not once, so the title, back action and icon visibility are
        // set again each time the screen returns, for example after the browser closes.
        topNavBar.expand(false);
        topNavBar.setConfig(new TopNavBar.Config()
                .setTitle("Legal and Privacy")
                .setCollapsible(0)
                .enableNotification()
                .enableBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Back pops this fragment using the nav controller found from the
                        // fragment's root view. getView() is only non-null while that view exists.
                        Navigation.findNavController(getView()).popBackStack();
                    }
                }));

        // The check runs after setConfig, so for a logged-out user it overrides the notifications
        // icon that enableNotification just turned on.
        if(!viewModel.userManager.isLoggedIn()){
            topNavBar.getNotificationsView().setVisibility(View.GONE);
        }

        bottomNavBar.expand(false);
    }
}
