/*
 * Shows a full-screen error message for an entity that can't be displayed, with a tappable support
 * link that opens an email app. onCreateView builds the message from the ENTITY_ERROR argument and
 * attaches a click handler to its link. onStart then sets up the inherited top bar with an empty
 * title and a back button that pops the navigation stack, and locks the bottom bar against
 * collapsing.
 */
package com.sysatra.android.ui.auction.listing.error;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.ui.auction.listing.ListingViewModel;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.utilities.ViewUtil;

import java.util.Locale;

public class ListingErrorFragment extends Hilt_ListingErrorFragment<ListingViewModel> {

    /**
     * Argument key for the entity word placed into the message; when the fragment has no arguments
     * bundle at all, the word "listing" is used instead.
     */
    public static final String ENTITY_ERROR = "entityError";

    TextView textView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auction_error, container, false);

        Bundle arguments = getArguments();
        String entityName = arguments != null
                ? arguments.getString(ENTITY_ERROR)
                : "listing";

        // The message holds an HTML anchor that is handed to ViewUtil.format together with the
        // click callback below; that callback builds its own mailto intent and does not read the
        // href.
        String message = String.format(Locale.getDefault(),
                "Something went wrong and this %s can't be displayed. If this issue persists, please reach out to <a href=\"mail\">help@support.example</a> for assistance.",
                entityName);

        textView = (TextView) view.findViewById(R.id.textView);
        textView.setLinksClickable(true);
        // LinkMovementMethod is what lets taps on link spans in the text reach their click
        // handlers; without it the text still shows but taps do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ViewUtil.format(message, view1 -> {
            // ACTION_SENDTO with a mailto URI targets email apps only; the catch keeps the
            // fragment from crashing when no app can handle it.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:help@support.example"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No email app is installed; the address stays visible in the message.
            }
        }));

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, so returning to the screen applies the bar setup again; back
        // pops the back stack of the NavController found from this fragment's view.
        TopNavBar.Config topNavConfig = new TopNavBar.Config()
                .setTitle("")
                .setCollapsible(0)
                .enableBack(v -> Navigation.findNavController(getView()).popBackStack());
        topNavBar.setConfig(topNavConfig);

        bottomNavBar.setCollapseLocked(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
