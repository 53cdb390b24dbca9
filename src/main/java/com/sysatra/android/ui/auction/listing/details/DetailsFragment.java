/*
 * Shows the result of an ended auction to either its seller or a bidder, reading all state from
 * the DetailsViewModel held by the activity. onCreate subscribes to buyer contact info and
 * registers the call-permission request. onCreateView inflates a night-themed layout, wires the
 * buttons and calls load with the current auction, which picks the status texts, the
 * verified-checkout section and the share behaviour. When contact info arrives, the second load
 * overload fills the buyer rows with tappable username, email and phone spans. Checkout opens the
 * loaded URL in a browser tab, or offers a retry that reloads it and clicks again a second later.
 */
package com.sysatra.android.ui.auction.listing.details;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionGroup;
import com.sysatra.android.network.models.auction.AuctionPartiesContactInfo;
import com.sysatra.android.network.models.auction.AuctionPartyContactInfo;
import com.sysatra.android.network.models.auction.CheckoutURL;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.CaramelValidationError;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.components.PopupDialog;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.BroadcastReceiver;
import com.sysatra.android.utilities.IntentBrowserUtil;
import com.sysatra.android.utilities.Shortcut;
import com.sysatra.android.utilities.ViewUtil;

import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DetailsFragment extends Fragment {
    @Inject
    Analytics analytics;

    /**
     * Replaced in onCreateView by the night, app-themed wrapper; load reads colours and strings
     * through it, so load must not run before onCreateView.
     */
    Context context;

    DetailsViewModel viewModel;

    ImageView imageView;

    TextView textViewAuctionTitle;
    TextView textViewAmount;
    LinkTextView textViewStatus;
    TextView textViewReserveNotMet;
    TextView textViewSubStatus;
    TextView textViewSubStatus2;
    TextView textViewExtraHeader;
    TextView textViewExtraBody;
    TextView textViewEnded;
    TextView textViewViews;
    TextView textViewWatchers;
    TextView textViewBids;
    TextView textViewBulletPointShipping;

    CaramelValidationError caramelValidationError;

    Button buttonView;
    Button buttonHelp;
    Button buttonShare;
    Button buttonCheckout;

    TextView textViewWhatsNext;
    TextView textViewWhatsNextSummary;


    LinearLayoutCompat layoutCaramel;
    LinearLayoutCompat layoutContactInfo;
    LinearLayoutCompat layoutCaramelTips;
    LinearLayoutCompat buttonLearnMoreVerifiedCheckout;
    TextView textSuccessfulTransactionTips;
    TextView textViewContactInfoName;
    TextView textViewContactInfoUsername;
    TextView textViewContactInfoEmail;
    TextView textViewContactInfoPhone;

    Typeface typefaceLink;

    /**
     * Asks for CALL_PHONE when the phone span is tapped without that permission; its callback
     * places the call itself.
     */
    ActivityResultLauncher<String> permissionLauncher;

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);

        // Scoped to the activity, so any component that requests DetailsViewModel from the same
        // activity shares this instance and its LiveData.
        viewModel = new ViewModelProvider(requireActivity()).get(DetailsViewModel.class);

        // Buyer details are shown only while verified checkout is still incomplete; once it is
        // complete, load(Auction) hides the contact section anyway. An auction that is not yet set
        // also skips the update.
        viewModel.contactInfo.observe(this, data -> {
            Auction auction = viewModel.auction.getValue();
            if(data != null && data.buyer != null && auction!=null && !auction.isCaramelCheckoutComplete){
                load(data.buyer);
            }
        });

        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the fragment is created. On grant it reads the current contact info, not the
        // value at tap time, and does nothing if that is gone.
        permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    AuctionPartiesContactInfo data = viewModel.contactInfo.getValue();
                    if (data != null && data.buyer != null) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.buyer.phone));
                        startActivity(intent);
                    }
                }
            }
        );
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, container, savedInstanceState);

        // The night context comes first and the app theme is applied over it. The assignment
        // inside the call also stores the wrapper in the context field.
        context = ViewUtil.getNightContext(requireContext());

        layoutInflater = LayoutInflater.from(context = new ContextThemeWrapper(context, R.style.Theme_SysaTra));

        View rootView = layoutInflater.inflate(R.layout.dialog_listing_details, container, false);

        imageView = rootView.findViewById(R.id.imageView);

        textViewAuctionTitle = rootView.findViewById(R.id.textViewAuctionTitle);
        textViewAmount = rootView.findViewById(R.id.textViewAmount);
        textViewStatus = rootView.findViewById(R.id.textViewStatus);
        textViewStatus.setMovementMethod(LinkMovementMethod.getInstance());
        textViewReserveNotMet = rootView.findViewById(R.id.textViewReserveNotMet);
        textViewSubStatus = rootView.findViewById(R.id.textViewSubStatus);
        textViewSubStatus2 = rootView.findViewById(R.id.textViewSubStatus2);
        textViewExtraHeader = rootView.findViewById(R.id.textViewExtraHeader);
        textViewExtraBody = rootView.findViewById(R.id.textViewExtraBody);
        textViewEnded = rootView.findViewById(R.id.textViewEnded);
        textViewViews = rootView.findViewById(R.id.textViewViews);
        textViewWatchers = rootView.findViewById(R.id.textViewWatchers);
        textViewBids = rootView.findViewById(R.id.textViewBids);

        buttonView = rootView.findViewById(R.id.buttonView);
        buttonHelp = rootView.findViewById(R.id.buttonHelp);
        buttonShare = rootView.findViewById(R.id.buttonShare);

        // Opens the seller's listings page in an external viewer and, when analytics was injected,
        // records the outbound link.
        buttonView.setOnClickListener(view -> {
            String url = "https://auctions.example/" + getString(R.string.bat_my_listings);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            startActivity(intent);

            if (analytics != null) {
                analytics.trackOutBoundLink(intent.getDataString());
            }
        });

        typefaceLink = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.opensans_700), Typeface.BOLD);

        layoutCaramel = rootView.findViewById(R.id.layoutCaramel);

        layoutContactInfo = rootView.findViewById(R.id.layoutContactInfo);

        layoutCaramelTips = rootView.findViewById(R.id.layoutCaramelTips);

        textViewBulletPointShipping = rootView.findViewById(R.id.bulletPointShipping);

        caramelValidationError = rootView.findViewById(R.id.caramelValidationError);

        buttonLearnMoreVerifiedCheckout = rootView.findViewById(R.id.buttonLearnMoreVerifiedCheckout);
        buttonLearnMoreVerifiedCheckout.setOnClickListener((View v) -> {
            IntentBrowserUtil.openInBrowserTab(getContext(), Uri.parse(getString(R.string.bat_verified_checkout_learn_more)));
        });

        buttonCheckout = rootView.findViewById(R.id.buttonCheckout);

        // Runs on a user tap and again on each retry. Loading is cleared on entry, so the spinner
        // set by a retry ends when the delayed click arrives.
        buttonCheckout.setOnClickListener((View v) -> {
            buttonCheckout.setLoading(false);

            CheckoutURL checkoutURL = viewModel.checkoutURL.getValue();

            // A null holder, a null URL and an empty URL all count as unavailable and lead to the
            // popup.
            if (checkoutURL != null && checkoutURL.checkoutUrl != null && !checkoutURL.checkoutUrl.isEmpty()) {
                IntentBrowserUtil.openInBrowserTab(getContext(), Uri.parse(checkoutURL.checkoutUrl));
            } else {
                PopupDialog popup = new PopupDialog("Checkout is temporarily unavailable", "", "Dismiss");
                // The retry requests the URL again, shows loading, and after 1000 ms re-runs this
                // listener. If the URL has still not arrived, the popup appears again.
                popup.addSecondaryButton("Try again", (View vv) -> {
                    viewModel.loadCheckoutURLIfNeeded();
                    buttonCheckout.setLoading(true);
                    popup.dismiss();

                    // The Handler is created on the main thread during the click, so the delayed
                    // click also runs on the main thread.
                    new Handler().postDelayed(() -> {
                        buttonCheckout.callOnClick();
                    }, 1000);

                });
                popup.show();
            }
        });

        textViewWhatsNext = rootView.findViewById(R.id.textViewWhatsNext);

        textViewWhatsNextSummary = rootView.findViewById(R.id.textViewWhatsNextSummary);

        textViewContactInfoName = rootView.findViewById(R.id.textViewContactInfoName);
        textViewContactInfoUsername = rootView.findViewById(R.id.textViewContactInfoUsername);
        textViewContactInfoEmail = rootView.findViewById(R.id.textViewContactInfoEmail);
        textViewContactInfoPhone = rootView.findViewById(R.id.textViewContactInfoPhone);

        textSuccessfulTransactionTips = rootView.findViewById(R.id.textSuccessfulTransactionTips);

        // Legacy HTML mode renders the list items; each starts with a non-breaking space so the
        // text sits apart from its bullet.
        textSuccessfulTransactionTips.setText(Html.fromHtml("<ul>\n" +
            "<li>&nbsp;Follow up with the buyer as soon as you can if they contact you to initiate a direct transaction.\u00a0</li>\n" +
            "<li>&nbsp;Always remain calm, friendly, and polite. As long as you are both on the same page, the transaction should go smoothly.</li>\n" +
            "<li>&nbsp;Provide a factual Bill of Sale when taking payment.</li>\n" +
            "<li>&nbsp;Provide a photocopy of the title if requested to justify payment.</li>\n" +
            "<li>&nbsp;Do not release the car or the actual title until you have full payment in hand.</li>\n" +
            "<li>&nbsp;We suggest wire transfers for direct payments. We recommend that the buyer call you to confirm your wire instructions in advance of scheduling payment, so be prepared for this.</li>\n" +
            "</ul>", Html.FROM_HTML_MODE_LEGACY));

        // Uses whatever auction the view model holds now; a null auction or an auction with id 0
        // leaves the inflated defaults in place.
        load(viewModel.auction.getValue());

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        // The title is set in both onStart and onResume; onResume also hides back and shows close
        // each time the page returns to the front.
        super.onStart();

        viewModel.title.setValue("Auction Result");
    }

    @Override
    public void onResume() {
        super.onResume();

        viewModel.title.setValue("Auction Result");
        viewModel.showBack.setValue(false);
        viewModel.showClose.setValue(true);
    }

    /**
     * Sets every view from one auction. Rows that only some cases use are hidden first and shown
     * only by the branch that fills them. Seller or bidder, sold or not, withdrawn, reserve or
     * closed state choose the texts, in that order of checks.
     */
    public void load(Auction auction) {
        if (auction == null || auction.id == 0) {
            return;
        }

        if (auction.featuredImage != null) {
            imageView.load(auction.featuredImage);
        }

        // The verified-checkout section appears only for the seller of an auction where it is
        // offered; everyone else gets it hidden.
        if(auction.isCaramelCheckoutAvailable && viewModel.isSeller()){
            layoutCaramel.setVisibility(View.VISIBLE);
            textViewBulletPointShipping.setText(ViewUtil.formatCurrency(context.getString(R.string.seller_whats_next_third_bullet_point), auction.getSafeCurrencyCode(), false));
            // The validation error shows and checkout is disabled only when the seller's data is
            // incomplete and checkout has not finished.
            if(!auction.isCaramelDataComplete && !auction.isCaramelCheckoutComplete){
                caramelValidationError.setVisibility(View.VISIBLE);
                buttonCheckout.setEnabled(false);
            }
            // After checkout completes, the texts switch to the completed wording and the contact
            // and tips blocks are hidden. The button label changes, but its click listener stays
            // the same.
            if(auction.isCaramelCheckoutComplete){
                textViewWhatsNext.setText(R.string.verified_checkout_complete);
                textViewWhatsNextSummary.setText(R.string.verified_checkout_complete_summary);
                buttonCheckout.setText(getString(R.string.go_to_dashboard));
                layoutContactInfo.setVisibility(View.GONE);
                layoutCaramelTips.setVisibility(View.GONE);
            }
        }
        else{
            layoutCaramel.setVisibility(View.GONE);
        }

        textViewAuctionTitle.setText(auction.getCleanPostTitle());
        textViewAmount.setText(auction.getCurrentBidText());

        // Reset before the branches, so a status case that fills none of these rows leaves them
        // all hidden.
        textViewSubStatus.setVisibility(View.GONE);
        textViewSubStatus2.setVisibility(View.GONE);
        textViewReserveNotMet.setVisibility(View.GONE);
        textViewExtraHeader.setVisibility(View.GONE);
        textViewExtraBody.setVisibility(View.GONE);


        if (auction.isSold()) {
            textViewStatus.setTextColor(ViewUtil.getColor(context, R.color.text_secondary));

            // Winners whose username contains either marker are shown in plain bold with no
            // anchor. A null username counts as a normal user here.
            boolean isDeletedOrAnonUser = auction.currentWinner.username != null && (
                auction.currentWinner.username.contains("DeletedUser") ||
                auction.currentWinner.username.contains("AnonUser"));

            String linkText = isDeletedOrAnonUser ?
                "Sold to <b>@" + auction.currentWinner.username + "</b>" :
                "Sold to <a href='any'>@" + auction.currentWinner.username + "</a>";

            textViewStatus.setSpanText(linkText, new LinkTextView.ClickSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Shortcut.toUser(auction.currentWinner.username);

                    viewModel.dismiss(500);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint drawState) {
                    super.updateDrawState(drawState);

                    // Only linkable names get the link colour; marker names keep the status colour
                    // set above.
                    if (!isDeletedOrAnonUser) {
                        drawState.setColor(ContextCompat.getColor(ViewUtil.getNightContext(requireContext()), R.color.text_link));
                    }
                }
            });

            if (viewModel.isSeller()) {
                textViewSubStatus2.setText(R.string.listing_details_substatus_sold);
                textViewSubStatus2.setVisibility(View.VISIBLE);

                // For a bridged sale the amount gets a Bid suffix. The header shows the bridged
                // amount and the body shows the reserve, each in bold and substituted for the
                // amount token of its string resource.
                if (viewModel.wasBridged()) {
                    textViewAmount.setText(auction.getCurrentBidText() + " Bid");

                    String headerText = "<b>" + ViewUtil.formatNumber(viewModel.getBridgedAmount()) + "</b>";
                    headerText = ViewUtil.replaceToken(R.string.listing_details_bridged_header, R.string.token_amount, headerText);

                    Spanned header = ViewUtil.format(context, headerText);

                    textViewExtraHeader.setText(header);
                    textViewExtraHeader.setVisibility(View.VISIBLE);

                    String bodyText = "<b>" + ViewUtil.formatNumber(auction.reserve) + "</b>";
                    bodyText = ViewUtil.replaceToken(R.string.listing_details_bridged_body, R.string.token_amount, bodyText);

                    textViewExtraBody.setText(ViewUtil.format(context, bodyText));
                    textViewExtraBody.setVisibility(View.VISIBLE);
                }
            }
        } else {
            textViewStatus.setTextColor(ViewUtil.getColor(context, R.color.text_error));

            // Seller cases are checked as withdrawn, then reserve not met, then closed. If none
            // matches, the status keeps its layout text but takes the error colour.
            if(viewModel.isSeller()) {
                if (auction.isWithdrawn()) {
                    textViewStatus.setText("Withdrawn");
                    textViewReserveNotMet.setText(R.string.listing_details_substatus_withdrawn_seller);
                    textViewReserveNotMet.setVisibility(View.VISIBLE);
                } else if (!auction.isReserveMet()) {
                    textViewStatus.setText("Reserve Not Met");

                    int substatus = auction.isInvalidRNMStatus() ?
                        R.string.listing_details_substatus_reservenotmet_invalid :
                        R.string.listing_details_substatus_reservenotmet;

                    textViewSubStatus.setText(substatus);
                    textViewSubStatus.setVisibility(View.VISIBLE);
                } else if (auction.isClosed()) {
                    textViewStatus.setText("Auction Closed");
                    textViewSubStatus.setText(R.string.listing_details_substatus_nobids_seller);
                    textViewSubStatus.setVisibility(View.VISIBLE);
                }
            }
            else if (auction.isWithdrawn()) {
                textViewStatus.setText("Withdrawn");
                textViewReserveNotMet.setText(R.string.listing_details_substatus_withdrawn);
                textViewReserveNotMet.setVisibility(View.VISIBLE);
            } else if (!auction.isReserveMet()) {
                textViewStatus.setText("Reserve Not Met");

                // Bidders other than the highest see only the Reserve Not Met status, with no
                // offer text.
                if(viewModel.isHighestBidder()) {
                    if (auction.rnmOffersEnabled) {
                        String reserveNotMetText = getString(R.string.listing_details_seller_reservenotmet);

                        boolean isInvalidStatus = auction.isInvalidRNMStatus();
                        // rnmStatus must be non-null whenever offers are enabled, since equals is
                        // called on it directly.
                        boolean isOpenStatus = auction.rnmStatus.equals("open");
                        boolean isNotStartedStatus = auction.rnmStatus.equals("not-started");
                        boolean shouldShowStatus = isInvalidStatus || isOpenStatus || isNotStartedStatus;

                        // Later choices override earlier ones: the default text, then the open
                        // text, then the invalid text. For example, an auction that is both open
                        // and invalid shows the invalid text. Other statuses still get a text, but
                        // the row stays hidden.
                        if (auction.rnmStatus.equals("open")) {
                            reserveNotMetText = getString(R.string.listing_details_seller_reservenotmet_open);
                        }

                        reserveNotMetText = auction.isInvalidRNMStatus() ?
                            getString(R.string.listing_details_seller_reservenotmet_invalid) : reserveNotMetText;

                        textViewReserveNotMet.setText(reserveNotMetText);
                        textViewReserveNotMet.setVisibility(shouldShowStatus ? View.VISIBLE : View.GONE);
                    }
                }
            } else if (auction.isClosed()) {
                textViewStatus.setText("Auction Closed");
                textViewSubStatus.setText(R.string.listing_details_substatus_nobids_bidder);
                textViewSubStatus.setVisibility(View.VISIBLE);
            }
        }

        // The timestamp is in seconds and Joda's print(long) takes epoch milliseconds, so
        // 1,700,000,000 becomes 1,700,000,000,000. Joda prints it in the default time zone.
        long endedAt = auction.meta.auctionEndsTimestamp * 1000;
        DateTimeFormatter formatter = DateTimeFormat.forPattern("EEEE, MMMM d 'at' h:mm a");

        textViewEnded.setText(formatter.print(endedAt));
        textViewViews.setText("Views: " + auction.viewCount);
        textViewWatchers.setText("Watchers: " + auction.watcherCount);
        textViewBids.setText("Bids: " + auction.bidCount);



        // The two seller buttons follow the same condition and show only when verified checkout is
        // not offered. For bidders both keep their layout visibility and Help keeps no listener.
        if (viewModel.isSeller()) {
            buttonView.setVisibility(!auction.isCaramelCheckoutAvailable ? View.VISIBLE : View.GONE);
            buttonHelp.setVisibility(auction.isCaramelCheckoutAvailable ? View.GONE : View.VISIBLE);

            buttonHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Shortcut.toFaq("seller");

                    viewModel.dismiss(500);
                }
            });
        }

        // The chooser reports the picked target through a broadcast to BroadcastReceiver, carrying
        // the permalink, a content type and any make and model.
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                String label = auction.getCleanPostTitle();

                shareIntent.putExtra(Intent.EXTRA_SUBJECT, label);
                shareIntent.putExtra(Intent.EXTRA_TEXT, auction.permalink);

                Intent sharedIntent = new Intent(getContext(), BroadcastReceiver.class);

                if (auction.groups != null) {
                    // Group labels are matched case-insensitively and stored under lowercase keys;
                    // only make and model are copied, and a repeated label keeps the last title.
                    for (AuctionGroup item : auction.groups) {
                        switch (item.label.toLowerCase()) {
                            case "make":
                            case "model":
                                sharedIntent.putExtra(item.label.toLowerCase(), item.title);
                                break;
                        }
                    }
                }

                sharedIntent.putExtra("url", auction.permalink);
                sharedIntent.putExtra("content_type", "listing");

                // With request code 0 and FLAG_UPDATE_CURRENT, every share reuses one
                // PendingIntent whose extras are replaced by the latest auction's.
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;

                // The chooser fills in the chosen component, so the intent must stay mutable
                if (Build.VERSION.SDK_INT >= 31) {
                    flags |= PendingIntent.FLAG_MUTABLE;
                }

                PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(), 0, sharedIntent, flags);

                startActivity(Intent.createChooser(shareIntent, "Share Listing", pendingIntent.getIntentSender()))  ;
            }
        });

        // Runs last, so it hides the sold substatus that the seller branch may have shown whenever
        // verified checkout is offered.
        if(auction.isCaramelCheckoutAvailable) {
            textViewSubStatus2.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the buyer contact rows for the seller; a null buyer leaves them as they are. The
     * username tap goes to the profile and closes the dialog, the email tap opens a mail app, and
     * the phone tap calls or first asks for permission.
     */
    public void load(AuctionPartyContactInfo buyer) {
        if (buyer == null) {
            return;
        }

        textViewWhatsNextSummary.setText(getString(R.string.seller_whats_next_summary, buyer.username));

        // A missing name shows an empty row; otherwise a leading space separates it from the label
        // before it.
        textViewContactInfoName.setText(buyer.name == null ?
            "" :
            " " + buyer.name);

        // Each span starts after the label prefix of its string
        String usernameText = getString(R.string.caramel_checkout_username, buyer.username);
        Spannable spannableUsername = new SpannableStringBuilder(usernameText);
        ClickableSpan clickableUsernameSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Shortcut.toUser(buyer.username);
                viewModel.dismiss(500);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(ViewUtil.getDayContext(requireContext()), R.color.pale_red));
            }
        };
        // The span runs from a fixed offset to the end, so the formatted string must be at least
        // that long or setSpan throws.
        spannableUsername.setSpan(clickableUsernameSpan, 10, usernameText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textViewContactInfoUsername.setText(spannableUsername);
        textViewContactInfoUsername.setMovementMethod(LinkMovementMethod.getInstance());

        String emailText = getString(R.string.caramel_checkout_email, buyer.email);
        Spannable spannableEmail = new SpannableStringBuilder(emailText);
        ClickableSpan clickableEmailSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent sendToEmailIntent = new Intent(Intent.ACTION_SENDTO)
                    .setData(Uri.parse("mailto:" + buyer.email));
                startActivity(sendToEmailIntent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(ViewUtil.getDayContext(requireContext()), R.color.blue));
            }
        };
        spannableEmail.setSpan(clickableEmailSpan, 15, emailText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textViewContactInfoEmail.setText(spannableEmail);
        textViewContactInfoEmail.setMovementMethod(LinkMovementMethod.getInstance());

        // A null or empty phone inserts an empty value; otherwise the number is formatted by US
        // rules.
        String phoneText = getString(R.string.caramel_checkout_phone, buyer.phone==null||buyer.phone.isEmpty() ? "" : PhoneNumberUtils.formatNumber(buyer.phone, Locale.US.getCountry()));
        Spannable spannablePhone = new SpannableStringBuilder(phoneText);
        ClickableSpan clickablePhoneSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Without permission only the request is made; the launcher callback in onCreate
                // places the call once the user grants it.
                if (!hasPhonePermission()) {
                    permissionLauncher.launch(android.Manifest.permission.CALL_PHONE);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + buyer.phone));
                    startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(ViewUtil.getDayContext(requireContext()), R.color.pale_red));
            }
        };
        spannablePhone.setSpan(clickablePhoneSpan, 14, phoneText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textViewContactInfoPhone.setText(spannablePhone);
        textViewContactInfoPhone.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Checked against the host activity each time, since the user can revoke the permission
     * between taps.
     */
    private boolean hasPhonePermission() {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            android.Manifest.permission.CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED;
    }

}
