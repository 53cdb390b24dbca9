/*
 * Shows a screen with two buttons, each of which opens an external web page in a browser and
 * reports the opened address to analytics. onCreateView inflates the layout, bolds the sentence
 * starting at "This will take you" in both explanatory texts, and sets up each button's right icon
 * and click handler. onStart then sets the shared top bar title and collapses the bottom bar
 * through the injected NavbarProvider. The navbarProvider and analytics fields are filled by
 * injection before these lifecycle methods use them.
 */
package com.sysatra.android.ui.sell;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.IntentBrowserUtil;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class SellFragment extends Hilt_SellFragment {

    Button startNewListingButton;

    Button viewMyListingButton;

    /**
     * Injected through SellFragment_MembersInjector, and read in onStart. It must therefore be set
     * before the fragment starts.
     */
    @Inject
    NavbarProvider navbarProvider;

    @Inject
    Analytics analytics;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell, container, false);

        // Bold the trailing sentence of the sub text
        TextView submitNewListeningText = view.findViewById(R.id.submitNewListeningText);

        SpannableString submitNewSpannable = new SpannableString("To submit a new listing, tap the button below. This will take you to the Carmarket website.");
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // The span runs from the index where "This will take you" begins to the end of the string,
        // so only the trailing sentence is bold. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
        // growing when text is inserted at either edge. If that phrase were missing from the text,
        // indexOf would return -1 and setSpan would throw.
        submitNewSpannable.setSpan(boldSpan, "To submit a new listing, tap the button below. This will take you to the Carmarket website.".indexOf("This will take you"), "To submit a new listing, tap the button below. This will take you to the Carmarket website.".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        submitNewListeningText.setText(submitNewSpannable);

        // Bold the trailing sentence of the sub text
        TextView viewMyListeningText = view.findViewById(R.id.viewMyListeningText);

        SpannableString viewMySpannable = new SpannableString("To manage your in-process listings, tap the button below. This will take you to the Carmarket website.");
        viewMySpannable.setSpan(boldSpan, "To manage your in-process listings, tap the button below. This will take you to the Carmarket website.".indexOf("This will take you"), "To manage your in-process listings, tap the button below. This will take you to the Carmarket website.".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewMyListeningText.setText(viewMySpannable);

        startNewListingButton = view.findViewById(R.id.startNewListingButton);
        startNewListingButton.getRightIcon().setVisibility(View.VISIBLE);
        // Registers the link-out drawable and the primary background color under state 0.
        // setState(0) then selects that state so the icon appears on the button.
        startNewListingButton.getRightIcon().addState(0, R.drawable.link_out, R.color.background_primary);
        startNewListingButton.getRightIcon().setState(0);
        startNewListingButton.setOnClickListener(v -> {
            // The whole target address comes from a string resource, and the data string of this
            // same Intent is what analytics records.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.getString(R.string.bat_submit_url)));
            IntentBrowserUtil.openInBrowser(getContext(), browserIntent);
            analytics.trackOutBoundLink(browserIntent.getDataString());
        });

        viewMyListingButton = view.findViewById(R.id.viewMyListingButton);
        viewMyListingButton.getRightIcon().setVisibility(View.VISIBLE);
        viewMyListingButton.getRightIcon().addState(0, R.drawable.link_out, R.color.background_primary);
        viewMyListingButton.getRightIcon().setState(0);
        viewMyListingButton.setOnClickListener(v -> {
            // The address is built from a fixed base followed by a string resource, unlike the
            // submit button, which takes its full URL from resources.
            String myListingsUrl = "https://carmarket.example/" + this.getString(R.string.bat_my_listings);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(myListingsUrl));
            IntentBrowserUtil.openInBrowser(getContext(), browserIntent);
            if (analytics != null)
                analytics.trackOutBoundLink(browserIntent.getDataString());
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        TopNavBar.Config config = new TopNavBar.Config()
                .enableNotification()
                .setTitle("My Listings");
        // The top and bottom bars belong to the host and are shared with other screens. The config
        // is reapplied on every start, so returning here restores this screen's title and bar
        // state.
        navbarProvider.getTopNavBar().setConfig(config);
        navbarProvider.getBottomNavBar().expand(false);
    }
}
