/*
 * Shows the details panel for an auction the user has won: the service fee, the amount owed and an
 * optional dealer fee, plus share, help and checkout actions and the seller's contact links. The
 * fragment shares DetailsViewModel with its activity and reads the auction, fee settings, contact
 * info and checkout URL from it. onCreate wires LiveData observers and the call-permission
 * launcher, and onCreateView binds the views and runs load(Auction) once. Later, the fee-settings
 * observer fills the description's placeholders a single time. The contact-info observer fills the
 * seller's contact rows while verified checkout is still open.
 */
package com.sysatra.android.ui.auction.listing.details;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.network.models.AppSettings;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionEssential;
import com.sysatra.android.network.models.auction.AuctionGroup;
import com.sysatra.android.network.models.auction.AuctionPartiesContactInfo;
import com.sysatra.android.network.models.auction.AuctionPartyContactInfo;
import com.sysatra.android.network.models.auction.CheckoutURL;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.CaramelValidationError;
import com.sysatra.android.ui.components.PopupDialog;
import com.sysatra.android.utilities.BroadcastReceiver;
import com.sysatra.android.utilities.IntentBrowserUtil;
import com.sysatra.android.utilities.Shortcut;
import com.sysatra.android.utilities.ViewUtil;

import java.util.Locale;
import java.util.regex.Matcher;

public class WinningDetailsFragment extends Fragment {

    DetailsViewModel viewModel;
    TextView textViewWhatsNext;
    TextView textViewWhatsNextSummary;
    TextView textViewServiceFee;
    TextView textViewDescription;
    TextView textViewOwed;
    TextView textViewBid;
    LinearLayout layoutDealerFee;
    TextView textViewDealerFee;
    TextView textViewOwedToSeller;
    Button buttonHelp;
    Button buttonView;
    Button buttonShare;
    /**
     * Set after the first successful placeholder fill so later fee-setting emissions leave the
     * already rewritten description alone.
     */
    private boolean descriptionHasBeenUpdated = false;
    TextView textViewContactInfoName;
    TextView textViewContactInfoUsername;
    TextView textViewContactInfoEmail;
    TextView textViewContactInfoPhone;
    LinearLayoutCompat layoutContactInfo;
    LinearLayoutCompat layoutCaramel;
    LinearLayoutCompat layoutCaramelTips;
    TextView textSuccessfulTransactionTips;
    CaramelValidationError caramelValidationError;
    LinearLayoutCompat buttonLearnMoreVerifiedCheckout;
    Button buttonCheckout;
    Context context;
    ActivityResultLauncher<String> permissionLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every fragment in the same activity sees the same auction and
        // settings.
        viewModel = new ViewModelProvider(requireActivity()).get(DetailsViewModel.class);
        // Observed with the fragment as lifecycle owner; LiveData delivers only once the fragment
        // is started, which is after onCreateView has bound textViewDescription.
        viewModel.serviceFeeDetails.observe(this, appSettings -> {
            if (descriptionHasBeenUpdated) return;
            // Until settings are loaded the raw template stays hidden, so placeholders never show;
            // a later emission with data makes it visible.
            if (appSettings == null || !appSettings.isDataUploaded()) {
                textViewDescription.setVisibility(View.INVISIBLE);
                return;
            }

            String currencyCode = "USD";
            Auction auction = viewModel.auction.getValue();
            String text = textViewDescription.getText().toString();
            if (auction != null) currencyCode = auction.getSafeCurrencyCode();
            String percentage = appSettings.getBuyerFeePercentage();
            // Fee values set on the auction itself take priority over the app-wide settings; each
            // of the three is chosen separately.
            if (auction != null && auction.buyerFeePercentage != null) {
                percentage = String.valueOf(auction.buyerFeePercentage);
            }
            double minimum = auction != null && auction.buyerFeeMinimum != null
                    ? auction.buyerFeeMinimum.doubleValue()
                    : Double.parseDouble(appSettings.getBuyerFeeMinimum().replace(",", ""));
            double maximum = auction != null && auction.buyerFeeMaximum != null
                    ? auction.buyerFeeMaximum.doubleValue()
                    : Double.parseDouble(appSettings.getBuyerFeeMaximum().replace(",", ""));

            // Literal dollar signs are removed first, because formatCurrency supplies its own
            // currency symbol for the minimum and maximum.
            String replaced = text.replaceAll("\\$", Matcher.quoteReplacement(""))
                    .replace("[Percentage]", percentage)
                    .replace("[FeeMinimum]", ViewUtil.formatCurrency(minimum, currencyCode))
                    .replace("[FeeMaximum]", ViewUtil.formatCurrency(maximum, currencyCode));
            textViewDescription.setText(replaced);
            textViewDescription.setVisibility(View.VISIBLE);
            descriptionHasBeenUpdated = true;
        });

        // Seller contact rows are filled only while verified checkout is incomplete; once it is
        // complete load(Auction) hides the contact layout anyway.
        viewModel.contactInfo.observe(this, auctionPartiesContactInfo -> {
            Auction auction = viewModel.auction.getValue();
            if(auctionPartiesContactInfo != null && auctionPartiesContactInfo.seller != null && auction != null && !auction.isCaramelCheckoutComplete)
                this.load(auctionPartiesContactInfo.seller);
        });

        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment starts. When permission is granted, the call goes to the seller phone currently
        // held by the view model.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                AuctionPartiesContactInfo contactInfo = viewModel.contactInfo.getValue();
                if (contactInfo != null && contactInfo.seller != null) {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contactInfo.seller.phone)));
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater loadingInflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(loadingInflater, container, savedInstanceState);

        // The inflater is built from a themed context rather than the one passed in, so the layout
        // is inflated with the night context and Theme_SysaTra.
        context = ViewUtil.getNightContext(requireContext());
        context = new ContextThemeWrapper(context, R.style.Theme_SysaTra);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_listing_details_winner, container, false);
        textViewServiceFee = view.findViewById(R.id.textViewServiceFee);
        textViewDescription = view.findViewById(R.id.textViewDescription);
        textViewOwed = view.findViewById(R.id.textViewOwed);
        textViewBid = view.findViewById(R.id.textViewBid);
        layoutDealerFee = view.findViewById(R.id.layoutDealerFee);
        textViewDealerFee = view.findViewById(R.id.textViewDealerFee);
        textViewOwedToSeller = view.findViewById(R.id.textViewOwedToSeller);
        buttonView = view.findViewById(R.id.buttonView);
        buttonHelp = view.findViewById(R.id.buttonHelp);
        buttonHelp.setOnClickListener(v -> {
            Shortcut.toFaq("bidder");
            // Opens the bidder FAQ, then asks the shared view model to dismiss, passing 500.
            viewModel.dismiss(500);
        });
        buttonShare = view.findViewById(R.id.buttonShare);
        layoutCaramel = view.findViewById(R.id.layoutCaramel);
        layoutContactInfo = view.findViewById(R.id.layoutContactInfo);
        layoutCaramelTips = view.findViewById(R.id.layoutCaramelTips);
        caramelValidationError = view.findViewById(R.id.caramelValidationError);
        buttonLearnMoreVerifiedCheckout = view.findViewById(R.id.buttonLearnMoreVerifiedCheckout);
        buttonLearnMoreVerifiedCheckout.setOnClickListener(v -> IntentBrowserUtil.openInBrowserTab(getContext(), Uri.parse("https://sysatra.com/verified-checkout")));

        buttonCheckout = view.findViewById(R.id.buttonCheckout);
        // Each click, including the delayed retry, first clears the loading state and then checks
        // the URL again. If it is still missing, the dialog appears again.
        buttonCheckout.setOnClickListener(v -> {
            buttonCheckout.setLoading(false);

            CheckoutURL checkoutURL = this.viewModel.checkoutURL.getValue();
            if (checkoutURL != null && checkoutURL.checkoutUrl != null && !checkoutURL.checkoutUrl.isEmpty()) {
                // success
                IntentBrowserUtil.openInBrowserTab(getContext(), Uri.parse(checkoutURL.checkoutUrl));
                return;
            }

            // No checkout URL yet: offer to reload it and retry the click
            PopupDialog popupDialog = new PopupDialog("Checkout is temporarily unavailable", "", "Dismiss");
            popupDialog.addSecondaryButton("Try again", v1 -> {
                // Reloads the URL, shows a spinner and clicks again one second later. The Handler
                // is bound to the looper of the thread that creates it, which here is the click
                // thread.
                this.viewModel.loadCheckoutURLIfNeeded();
                this.buttonCheckout.setLoading(true);
                popupDialog.dismiss();

                new Handler().postDelayed(() -> {
                    this.buttonCheckout.callOnClick();
                }, 1000);
            });
            popupDialog.show();
        });
        textViewWhatsNext = view.findViewById(R.id.textViewWhatsNext);
        textViewWhatsNextSummary = view.findViewById(R.id.textViewWhatsNextSummary);

        textViewContactInfoName = view.findViewById(R.id.textViewContactInfoName);
        textViewContactInfoUsername = view.findViewById(R.id.textViewContactInfoUsername);
        textViewContactInfoEmail = view.findViewById(R.id.textViewContactInfoEmail);
        textViewContactInfoPhone = view.findViewById(R.id.textViewContactInfoPhone);

        textSuccessfulTransactionTips = view.findViewById(R.id.textSuccessfulTransactionTips);
        String safetyTipsHtml = "<ul><li>&nbsp;Contact the seller as soon as possible.\u00a0</li><li>&nbsp;Always remain calm, friendly, and polite. As long as you are both on the same page, the transaction should go smoothly.</li><li>&nbsp;Prior to making payment, request photos showing both sides of the title along with a bill of sale.</li><li>&nbsp;After the above documents are received, payment should be made within three business days.</li><li>&nbsp;We suggest wire transfers for direct payments. We recommend that you call the intended recipient to confirm their wire instructions in advance of scheduling payment.</li></ul>";
        // Legacy HTML mode turns the list markup into bulleted text.
        textSuccessfulTransactionTips.setText(Html.fromHtml(safetyTipsHtml, Html.FROM_HTML_MODE_LEGACY));

        // Initial fill from whatever auction the view model holds now; load returns early if it
        // has not arrived.
        load(viewModel.auction.getValue());
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.title.setValue("Details");
    }

    /**
     * Also set in onStart; repeating it here restores the shared toolbar state whenever this
     * fragment comes back to the front, for example after another screen changed it.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.title.setValue("Details");
        viewModel.showBack.setValue(false);
        viewModel.showClose.setValue(true);
    }

    /**
     * Fills fee, bid and owed values and wires the view and share buttons. An auction with id 0 is
     * treated like null and changes nothing.
     */
    public void load(Auction auction) {
        if (auction == null || auction.id == 0) return;

        // With verified checkout the checkout block replaces the view-wins button and the
        // owed-to-seller line.
        if (auction.isCaramelCheckoutAvailable) {
            layoutCaramel.setVisibility(View.VISIBLE);
            buttonView.setVisibility(View.GONE);
            textViewOwedToSeller.setVisibility(View.GONE);

            // Missing checkout data blocks the checkout button only while checkout is still
            // incomplete.
            if (!auction.isCaramelDataComplete && !auction.isCaramelCheckoutComplete) {
                caramelValidationError.setVisibility(View.VISIBLE);
                buttonCheckout.setEnabled(false);
            }

            if (auction.isCaramelCheckoutComplete) {
                textViewWhatsNext.setText(R.string.verified_checkout_complete);
                textViewWhatsNextSummary.setText(R.string.verified_checkout_complete_summary_winner);
                buttonCheckout.setText(getString(R.string.go_to_dashboard));
                layoutContactInfo.setVisibility(View.GONE);
                layoutCaramelTips.setVisibility(View.GONE);
            }
        } else {
            layoutCaramel.setVisibility(View.GONE);
            buttonView.setVisibility(View.VISIBLE);
            textViewOwedToSeller.setVisibility(View.VISIBLE);
        }
        String currencyCode = auction.getSafeCurrencyCode();

        AppSettings settings = viewModel.serviceFeeDetails.getValue();
        // Auction-level limits win; otherwise the app settings supply them as whole numbers.
        long minimum = auction.buyerFeeMinimum != null ? auction.buyerFeeMinimum.longValue() : settings.getBuyerFeeMinimumAsLong().longValue();
        long maximum = auction.buyerFeeMaximum != null ? auction.buyerFeeMaximum.longValue() : settings.getBuyerFeeMaximumAsLong().longValue();
        // The settings give the rate as a fraction, so it is scaled back to a percent; a rate such
        // as 0.05 is applied as 5, not truncated to 0.
        double percentage = auction.buyerFeePercentage != null ? auction.buyerFeePercentage.doubleValue() : viewModel.serviceFeeDetails.getValue().getBuyerFeePercentageAsDouble() * 100;
        double roughServiceFee = auction.currentBid * (percentage / 100);
        // The rough fee is clamped into [minimum, maximum]. For example, with a 5% rate, minimum
        // 250 and maximum 5000, a bid of 20000 gives 1000, while a bid of 1000 gives 50 and is
        // raised to 250. If minimum exceeds maximum, the minimum wins because max is applied last.
        double serviceFee = Math.max(Math.min(roughServiceFee, maximum), minimum);
        this.textViewServiceFee.setText(ViewUtil.formatCurrency(serviceFee, auction.getSafeCurrencyCode()));

        // Fills the account tokens in the template; the fee placeholders are filled separately by
        // the serviceFeeDetails observer.
        String desc = this.textViewDescription.getText().toString();
        desc = ViewUtil.replaceToken(desc, "{email}", viewModel.getEmail());
        desc = ViewUtil.replaceToken(desc, "{card}", viewModel.getLast4());

        textViewDescription.setText(desc);
        // The owed total is the bid plus any dealer fee; the service fee shown above is not added.
        // For example, a bid of 20000 with a dealer fee of 499 shows 20499.
        long owed = auction.currentBid;
        textViewBid.setText(auction.getCurrentBidText());
        if (sellerIsDealer(auction)) {
            Long dealerFee = getDealerFee(auction);
            if (dealerFee == null) {
                // Show a zero dealer fee if no readable fee is found
                textViewDealerFee.setText(ViewUtil.formatCurrency(0.0, currencyCode));
            } else {
                textViewDealerFee.setText(ViewUtil.formatCurrency(dealerFee.longValue(), currencyCode));
                owed += dealerFee;
            }
        } else {
            // Hide the dealer fee view if the seller is not a dealer
            layoutDealerFee.setVisibility(View.GONE);
        }

        textViewOwed.setText(ViewUtil.formatCurrency(owed, currencyCode));

        // Listeners capture this auction, so a later load call replaces them with handlers for the
        // newer auction.
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Shortcut.toMyWins(auction.id);
                viewModel.dismiss(500);
            }
        });

        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share sheet sends the clean post title as subject and the permalink as text.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, auction.getCleanPostTitle());
                sendIntent.putExtra(Intent.EXTRA_TEXT, auction.permalink);
                // build pendingIntent
                Intent intent = new Intent(getContext(), BroadcastReceiver.class);

                if(auction.groups != null) {
                    for (AuctionGroup group: auction.groups) {
                        // Labels match case-insensitively, and the value is stored under the
                        // lowercased key, so "Make" becomes the extra "make". Other groups are
                        // ignored.
                        switch (group.label.toLowerCase()) {
                            case "make":
                            case "model":
                                intent.putExtra(group.label.toLowerCase(), group.title);
                            default:
                                break;
                        }
                    }
                }
                intent.putExtra("url", auction.permalink);
                intent.putExtra("content_type", "listing");
                int flags = 0;
                // From Android 12 a PendingIntent must declare mutability; it is mutable so the
                // system can add the chosen component to it.
                flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites
                // its extras with this listing's.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(), 0, intent, flags);


                Intent chooser = Intent.createChooser(sendIntent, "Share Listing", pendingIntent.getIntentSender());
                startActivity(chooser);
            }
        });
    }

    /**
     * Builds the three contact rows as clickable spans; LinkMovementMethod must be set on each
     * TextView or the spans receive no taps.
     */
    public void load(AuctionPartyContactInfo contactInfo) {
        if (contactInfo == null) return;

        // A present name is prefixed with a space; a null name leaves the row empty.
        textViewContactInfoName.setText(contactInfo.name != null ? " " + contactInfo.name : "");

        String username = getString(R.string.caramel_checkout_username, contactInfo.username);
        SpannableStringBuilder usernameLink = new SpannableStringBuilder(username);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the seller's profile and dismisses the panel, as the help button does.
                Shortcut.toUser(contactInfo.username);
                viewModel.dismiss(500);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // Link colour is resolved through ViewUtil.getDayContext rather than the themed
                // context used for inflation.
                ds.setColor(ContextCompat.getColor(ViewUtil.getDayContext(requireContext()), R.color.pale_red));
            }
        };
        // The span starts at character 10, so only the username after the string resource's fixed
        // prefix is clickable; the offset depends on that prefix's length.
        usernameLink.setSpan(clickableSpan, 10, username.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textViewContactInfoUsername.setText(usernameLink);
        textViewContactInfoUsername.setMovementMethod(LinkMovementMethod.getInstance());

        String email = getString(R.string.caramel_checkout_email, contactInfo.email);
        SpannableStringBuilder emailLink = new SpannableStringBuilder(email);
        ClickableSpan clickableEmailSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // ACTION_SENDTO with a mailto URI offers only apps that handle email addresses.
                Intent intent = new Intent(Intent.ACTION_SENDTO); // Set action to open an email app
                intent.setData(Uri.parse("mailto:" + contactInfo.email)); // Set the data as the mailto: URL
                startActivity(intent); // Start the activity to handle the email intent
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(ViewUtil.getDayContext(requireContext()), R.color.blue));
            }
        };
        // As with the username, the offset 15 matches the length of caramel_checkout_email's
        // prefix, so only the address is a link.
        emailLink.setSpan(clickableEmailSpan, 15, email.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textViewContactInfoEmail.setText(emailLink);
        textViewContactInfoEmail.setMovementMethod(LinkMovementMethod.getInstance());

        // A missing or empty phone becomes an empty string; otherwise it is formatted by US
        // conventions whatever the device locale.
        String phone = getString(R.string.caramel_checkout_phone, contactInfo.phone != null && !contactInfo.phone.isEmpty() ? PhoneNumberUtils.formatNumber(contactInfo.phone, Locale.US.getCountry()) : "");
        SpannableStringBuilder phoneLink = new SpannableStringBuilder(phone);
        ClickableSpan clickablePhoneSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Without CALL_PHONE, the launcher asks for it, and the result callback in
                // onCreate places the call. With it, ACTION_CALL dials straight away.
                if (!hasPhonePermission()) {
                    permissionLauncher.launch(Manifest.permission.CALL_PHONE);
                } else {
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contactInfo.phone));
                    startActivity(callIntent);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(ViewUtil.getDayContext(requireContext()), R.color.pale_red));
            }
        };
        // Offset 14 is the length of caramel_checkout_phone's prefix; with an empty phone the span
        // is empty, and SpannableStringBuilder skips it.
        phoneLink.setSpan(clickablePhoneSpan, 14, phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textViewContactInfoPhone.setText(phoneLink);
        textViewContactInfoPhone.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns true only when the first essential keyed "private-party-or-dealer" has the exact,
     * case-sensitive value "Dealer". A missing list, a missing key or any other value gives false.
     */
    public boolean sellerIsDealer(Auction auction) {
        if (auction.essentials == null) return false;
        String sellerType = null;
        for (AuctionEssential essential : auction.essentials) {
            if (essential.key.equals("private-party-or-dealer")) {
                sellerType = essential.value;
                break;
            }
        }
        if (sellerType == null) return false;
        return sellerType.equals("Dealer");
    }

    /**
     * Called only after sellerIsDealer returned true, which ensures essentials is not null.
     */
    public Long getDealerFee(Auction auction) {
        for (AuctionEssential essential : auction.essentials) {
            if (essential.key.equals("additional-charges-from-this-dealer")) {
                String amountString = essential.value;
                // Remove any non-numeric characters from the amount string
                amountString = amountString.replaceAll("[^\\d]", "");
                try {
                    // Attempt to parse the cleaned string as a long
                    return Long.parseLong(amountString);
                } catch (NumberFormatException e) {
                    // Handle the case where the string cannot be parsed
                    return null;
                }
            }
        }
        return null; // No dealer fee found
    }

    private boolean hasPhonePermission() {
        // Checked against the host activity; the result decides whether a tap on the phone link
        // calls directly or asks for permission first.
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }
}
