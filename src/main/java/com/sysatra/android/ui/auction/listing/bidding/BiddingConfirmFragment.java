/*
 * Shows the confirmation step of placing a bid: the amount, fees, VAT, total, an optional currency
 * conversion, a disclaimer and an agreement checkbox, above a small card for the auction. All
 * state lives in a BiddingViewModel shared with the host activity, and onCreate registers LiveData
 * observers that push each change into the views. onCreateView inflates those views and fills them
 * from the current values, and load then binds the auction card and its countdown timer. If a
 * newer bid pushes the minimum above the user's amount, the confirm controls are swapped for an
 * outbid panel that sends the flow back to amount entry.
 */
package com.sysatra.android.ui.auction.listing.bidding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.network.models.AppSettings;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.bid.ConfirmationDisclaimer;
import com.sysatra.android.network.models.tos.TermsOfService;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.components.PopupDialog;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.utilities.AuctionTimer;
import com.sysatra.android.utilities.IntentBrowserUtil;
import com.sysatra.android.utilities.ViewUtil;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class BiddingConfirmFragment extends Fragment {

    BiddingViewModel viewModel;
    Context context;

    AuctionInfoView info;
    TextView textViewBid, textViewServiceFee, textViewTotal2, textViewDealerFee, textViewVATServiceFee,
            textViewTotal2Conversion, textViewAgree;
    Button buttonCancel, buttonPlaceBid, buttonOutbid;
    HtmlTextView textViewDescription;

    IconView iconAgree;
    LinearLayout layoutAgree, layoutButtons, layoutDealerFee, layoutVATServiceFee;

    RoundedLinearLayout auctionLayout, layoutOutbid;
    ImageView imageView;
    TextView textViewOutbid;

    LinearLayoutCompat layoutConversion;

    /**
     * A single timer for this screen: onResume starts it, onPause stops it, and load registers a
     * countdown on it for each live auction.
     */
    AuctionTimer timer = new AuctionTimer("bidding_confirm");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the activity, so this screen shares bid amount, fees and
        // navigation state with the other bidding steps. The observers below are tied to the
        // fragment lifecycle, and LiveData only delivers once the fragment is started, so the view
        // fields assigned in onCreateView already exist when the callbacks run.
        viewModel = new ViewModelProvider(requireActivity()).get(BiddingViewModel.class);

        //agree checkbox state
        viewModel.userAgrees.observe(this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean result) {
                        iconAgree.setState(result ? 1 : 0, true);
                        // The Place Bid button needs both agreement and no request in progress;
                        // the loading observer below computes the same condition, so a change to
                        // either value updates the button.
                        BiddingConfirmFragment.this.buttonPlaceBid.setEnabled(result && !BiddingConfirmFragment.this.viewModel.loading.getValue());
                    }
                });

        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // While a request is loading, the agreement row and Cancel are locked so the
                // confirmed state cannot change mid-request.
                BiddingConfirmFragment.this.layoutAgree.setEnabled(!result);
                BiddingConfirmFragment.this.buttonCancel.setEnabled(!result);
                BiddingConfirmFragment.this.buttonPlaceBid.setEnabled(!result && BiddingConfirmFragment.this.viewModel.userAgrees.getValue());
            }
        });

        //live listener for auction object
        viewModel.auction.observe(this, updated -> {
            if (updated == null) return;
            // A missing bid amount counts as 0, so it always compares as outbid unless the user is
            // the current winner.
            long bidPrice = viewModel.bidAmount.getValue() != null ? viewModel.bidAmount.getValue(): 0L;
            String currencyCode = viewModel.auction.getValue() != null ?  viewModel.auction.getValue().getSafeCurrencyCode() : "USD";
            long minimumBid = viewModel.getMinimumBid();
            // Example: the user entered 10,000, another bid raises the minimum to 10,250, so
            // 10,000 < 10,250 and the user is outbid. If the user is the current winner, the panel
            // stays hidden even when the minimum has moved past their amount.
            boolean userIsOutbid  = bidPrice < minimumBid;
            boolean userIsWinning = updated.currentWinner != null && updated.currentWinner.id == viewModel.userManager.getUserId();

            //outbid scenario
            if (userIsOutbid && !userIsWinning ) {
                textViewOutbid.setText(ViewUtil.replaceToken("Another user has bid {amount}, and your bid is now too low.", R.string.token_amount, ViewUtil.formatCurrency(updated.currentBid, currencyCode)));
                layoutAgree.setVisibility(View.GONE);
                layoutButtons.setVisibility(View.GONE);
                // Alpha is reset to 0 before showing so the panel fades in over 250 ms each time
                // the outbid state is entered.
                layoutOutbid.setAlpha(0);
                layoutOutbid.setVisibility(View.VISIBLE);
                layoutOutbid.animate().alpha(1).setDuration(250).start();
            //normal bid scenario
            } else {
                layoutOutbid.setVisibility(View.GONE);
                layoutAgree.setVisibility(View.VISIBLE);
                layoutButtons.setVisibility(View.VISIBLE);
            }

            // The card and countdown are rebound on every auction update, in both the outbid and
            // the normal case.
            BiddingConfirmFragment.this.load(updated);
        });

        viewModel.bidError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                // An empty string means no error. Otherwise the popup is shown, the bid dialog is
                // dismissed, and the view model is asked to clear the message.
                if (!result.isEmpty()) {
                    //show form errors
                    PopupDialog popupDialog = new PopupDialog("Bid error", result, "Dismiss");
                    popupDialog.show();

                    //close bid modal
                    viewModel.dismiss();
                    viewModel.clearErrorMessage();
                }
            }
        });

        viewModel.auctionTax.observe(this, result -> {
            // The VAT row is hidden until the tax, the auction and the service fee are all known.
            if (result == null || viewModel.auction.getValue() == null || viewModel.serviceFee.getValue() == null) {
                layoutVATServiceFee.setVisibility(View.GONE);
                return;
            }

            //VAT on the service fee
            Long serviceFee = viewModel.serviceFee.getValue();
            // VAT applies to the service fee only. For example, a fee of 500 at a 20 percent rate
            // gives 500 × 0.20 = 100.0.
            double vatAmount = serviceFee * (result.taxRatePercentage / 100.0);
            String currencyCode = viewModel.auction.getValue().getSafeCurrencyCode();

            //show and set tax
            layoutVATServiceFee.setVisibility(View.VISIBLE);
            textViewVATServiceFee.setText(ViewUtil.formatCurrency(vatAmount, currencyCode, true, true));
        });

        viewModel.totalAmount.observe(this, result -> {
            if (viewModel.auction.getValue() == null) return;
            textViewTotal2.setText(ViewUtil.formatCurrency(result, viewModel.auction.getValue().getSafeCurrencyCode(), true, true));
        });

        viewModel.totalAmountConversion.observe(this, result -> {
            if (result == null) return;
            // The conversion is formatted in the currency of the user's profile country, not the
            // auction's currency.
            String currencyCode = viewModel.getCurrencyCodeFromProfileCountry();

            textViewTotal2Conversion.setText(ViewUtil.formatCurrency(result, currencyCode, true, true));
            // The row appears 600 ms after the value arrives; the handler posts to the main
            // looper, because observers run on the main thread.
            new Handler().postDelayed(() -> layoutConversion.setVisibility(View.VISIBLE), 600);
        });

        viewModel.confirmationDisclaimer.observe(this, result -> {
           if (result == null) return;
           // The disclaimer is cleaned up and its placeholders filled before it is rendered as
           // HTML, with remote images loaded through the library's image getter.
           String text = getFormattedDisclaimer(result);
            textViewDescription.setHtmlFromString(text, new HtmlTextView.RemoteImageGetter());
        });

        viewModel.termsOfService.observe(this, new Observer<TermsOfService>() {
            @Override
            public void onChanged(TermsOfService result) {
                // When the terms come back not valid, only the checkbox icon toggles agreement, so
                // taps on the link text below open the pages instead of flipping the box.
                if (result != null && !result.isValid) {
                    //only the checkbox icon toggles agreement
                    BiddingConfirmFragment.this.layoutAgree.setOnClickListener(null);
                    BiddingConfirmFragment.this.iconAgree.setOnClickListener(view -> {
                        boolean checked = BiddingConfirmFragment.this.viewModel.userAgrees.getValue();
                        BiddingConfirmFragment.this.viewModel.userAgrees.postValue(!checked);
                    });

                    //set hyperlinks
                    Spannable spannableString = new SpannableStringBuilder(String.format("I accept the Terms of Use and Privacy Notice (both updated %s)", result.getLastUpdatedFormatted()));
                    ClickableSpan tosClick = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.bat_tos_url)));
                            IntentBrowserUtil.openInBrowser(getContext(), intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint tp) {
                            super.updateDrawState(tp);
                            // Links are drawn in red without an underline, in place of the default
                            // link style.
                            tp.setUnderlineText(false);
                            tp.setColor(ContextCompat.getColor(requireActivity(), R.color.red));
                        }
                    };

                    ClickableSpan privacyClick = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.bat_privacy_url)));
                            IntentBrowserUtil.openInBrowser(getContext(), intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint tp) {
                            super.updateDrawState(tp);
                            tp.setUnderlineText(false);
                            tp.setColor(ContextCompat.getColor(requireActivity(), R.color.red));
                        }
                    };

                    int from1 = 13;
                    int to1 = 25;
                    int from2 = 30;
                    int to2 = 44;

                    spannableString.setSpan(tosClick, from1, to1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(privacyClick, from2, to2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    BiddingConfirmFragment.this.textViewAgree.setText(spannableString);
                    // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
                    BiddingConfirmFragment.this.textViewAgree.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        });

        viewModel.appSettings.observe(this,  result -> {
            // Nothing happens until the settings report that their data has loaded.
            if (result == null || !result.isDataUploaded()) return;

            //get auction fee data
            Auction auction = viewModel.auction.getValue();
            AppSettings appSettings = result;
            String text = textViewDescription.getText().toString();
            // Fee values set on the auction take precedence, and each falls back to the app-wide
            // setting when the auction or that field is null. The replacement works on the
            // description text as currently displayed, so it only fills placeholders already
            // present in that text.
            text = text.replace("[FeeMinimum]", String.valueOf(auction == null || auction.buyerFeeMinimum == null ? appSettings.getBuyerFeeMinimum() : auction.buyerFeeMinimum));
            text = text.replace("[FeeMaximum]", String.valueOf(auction == null || auction.buyerFeeMaximum == null ? appSettings.getBuyerFeeMaximum() : auction.buyerFeeMaximum));
            text = text.replace("[Percentage]", String.valueOf(auction == null || auction.buyerFeePercentage == null ? appSettings.getBuyerFeePercentage() : auction.buyerFeePercentage));
            textViewDescription.setText(text);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        //get views
        context = ViewUtil.getNightContext(requireContext());
        // Views are inflated with the context returned by ViewUtil.getNightContext rather than the
        // fragment's own inflater.
        View view  = LayoutInflater.from(context).inflate(R.layout.dialog_bidding_confirm, container, false);

        //summary section
        textViewBid = view.findViewById(R.id.textViewBid);
        // The summary rows are seeded from current values so they show immediately, before any
        // observer callback arrives.
        if (viewModel.auction.getValue() != null && viewModel.bidAmount.getValue() != null) {
            textViewBid.setText(ViewUtil.formatCurrency(viewModel.bidAmount.getValue(), viewModel.auction.getValue().getSafeCurrencyCode()));
        }

        textViewServiceFee = view.findViewById(R.id.textViewServiceFee);
        if (viewModel.auction.getValue() != null && viewModel.serviceFee.getValue() != null) {
            textViewServiceFee.setText(ViewUtil.formatCurrency(viewModel.serviceFee.getValue(), viewModel.auction.getValue().getSafeCurrencyCode(), true, true));
        }

        textViewDealerFee = view.findViewById(R.id.textViewDealerFee);
        if (viewModel.auction.getValue() != null && viewModel.dealerFee.getValue() != null) {
            textViewDealerFee.setText(ViewUtil.formatCurrency(viewModel.dealerFee.getValue(), viewModel.auction.getValue().getSafeCurrencyCode(), true, true));
        }

        layoutDealerFee = view.findViewById(R.id.layoutDealerFee);
        // The dealer fee row is shown only when the seller is a dealer.
        if (!viewModel.sellerIsDealer.getValue()) layoutDealerFee.setVisibility(View.GONE);

        textViewVATServiceFee = view.findViewById(R.id.textViewVATServiceFee);

        layoutVATServiceFee = view.findViewById(R.id.layoutVATServiceFee);

        textViewTotal2 = view.findViewById(R.id.textViewTotal2);
        if (viewModel.auction.getValue() != null && viewModel.totalAmount.getValue() != null) {
            textViewTotal2.setText(ViewUtil.formatCurrency(viewModel.totalAmount.getValue(), viewModel.auction.getValue().getSafeCurrencyCode(), true, true));
        }

        layoutConversion = view.findViewById(R.id.layoutConversion);
        textViewTotal2Conversion = view.findViewById(R.id.textViewTotal2US);

        //confirm section
        textViewDescription = view.findViewById(R.id.textViewDescription);

        iconAgree = view.findViewById(R.id.iconAgree);

        layoutAgree = view.findViewById(R.id.layoutAgree);
        // This row-wide toggle is the default; the terms observer replaces it with an icon-only
        // toggle when the terms are not valid.
        layoutAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = viewModel.userAgrees.getValue();
                viewModel.userAgrees.postValue(!checked);
            }
        });

        textViewAgree = view.findViewById(R.id.textViewAgree);

        //buttons
        layoutButtons = view.findViewById(R.id.layoutButtons);

        buttonCancel = view.findViewById(R.id.buttonCancel);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.dismiss();
            }
        });

        buttonPlaceBid = view.findViewById(R.id.buttonPlaceBid);
        buttonPlaceBid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.placeBid();
            }
        });

        //auction
        ViewGroup rootView = view.findViewById(R.id.auctionLayout);
        // Inflating with attach set to true returns rootView itself, so the card is taken as its
        // first child. It starts fully transparent, and onResume fades it in.
        auctionLayout = (RoundedLinearLayout) ((ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_auction_carousel_small, rootView, true)).getChildAt(0);
        auctionLayout.setAlpha(0f);
        auctionLayout.setRadius(0);
        auctionLayout.setFillColor(R.color.background_primary);


        imageView = auctionLayout.findViewById(R.id.imageView);
        imageView.setRadius(0);

        info = auctionLayout.findViewById(R.id.info);
        info.setWatchVisibility(View.INVISIBLE);

        //outbid state
        layoutOutbid = view.findViewById(R.id.layoutOutbid);
        textViewOutbid = view.findViewById(R.id.textViewOutbid);
        buttonOutbid = view.findViewById(R.id.buttonOutbid);
        buttonOutbid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //go back to page1
                viewModel.next.postValue(BiddingViewModel.MODE_AMOUNT);
            }
        });

        //show the current auction
        load(viewModel.auction.getValue());

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The terms are requested again each time the screen starts, so the agreement text
        // reflects the latest version.
        viewModel.requestLatestTermsOfService();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Fading the card to 0 also leaves it disabled, because animate only re-enables a view
        // whose target alpha is 1.
        animate(auctionLayout, 0.0f);
        timer.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.title.setValue("Place Bid");
        viewModel.showBack.setValue(false);
        viewModel.showClose.setValue(true);
        animate(auctionLayout, 1.0f);
        timer.start();
    }

    /**
     * Binds the card for an auction with a non-zero id and, for live auctions, registers a
     * countdown on the shared timer; null or id 0 leaves the card unchanged.
     */
    public void load(Auction auction) {
        if (auction != null && auction.id != 0) {
            if (auction.featuredImage != null) imageView.load(auction.featuredImage);
            info.set(auction);
            if (auction.isLive()) {
                // Each tick refreshes the countdown using the auction captured here. When the
                // countdown finishes, bidding is disabled and load runs again; if the auction is
                // then no longer live, no new timer is added.
                timer.addTimer(auction.id, auction.meta.auctionEndsTimestamp, new AuctionTimer.Listener() {
                    @Override
                    public void onTick(int id) { tick(auction); }

                    @Override
                    public void onFinished(int id) {
                        buttonPlaceBid.setEnabled(false);
                        load(auction);
                    }
                });

                // Runs one tick right away so the countdown shows before the first timer callback,
                // using the view model's current auction.
                tick(viewModel.auction.getValue());
            }
        }
    }

    public void tick(Auction auction) {
        info.tick(auction);
    }

    /**
     * Fades a view from its current alpha to the target over 500 ms. The view is disabled while
     * the fade runs and is enabled at the end only when the target is exactly 1.0, so a faded-out
     * view stays disabled.
     */
    protected void animate(View view, float value) {
        ValueAnimator animation = ValueAnimator.ofObject(new FloatEvaluator(), view.getAlpha(), value);
        animation.setDuration(500);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setAlpha((Float) animation.getAnimatedValue());
            }});
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setEnabled(false);
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setEnabled(value == 1.0f);
            }});
        animation.start();
    }

    /**
     * Turns the server disclaimer into HTML the text view can render. It converts strong tags to
     * b, drops target="_blank", and turns the contact address into a mailto link, then fills the
     * amount placeholders in the auction's currency, or USD when no auction is loaded.
     */
    protected String getFormattedDisclaimer(ConfirmationDisclaimer result) {
        Long bidAmount = result.bidAmount;
        Long buyerFeeMin = result.buyerFeeMinimum;
        Long buyerFeeMax = result.buyerFeeMaximum;
        String formatted = result.disclaimer
                .replaceAll("<strong>", "<b>")
                .replaceAll("</strong>", "</b>")
                .replaceAll("target=\"_blank\"", "")
                .replaceAll("mail@auctionsite.example", "mailto:mail@auctionsite.example");

        //drop the US-only VAT note for non US users
        if (!viewModel.userManager.getProfile().country.equalsIgnoreCase("United States")) {
            formatted = formatted.replaceAll("<p>In any event, if you are based in the U.S. and the vehicle remains within or is shipped to the U.S., we would not normally expect any VAT to be charged on the vehicle.</p>", "");
        }

        //get currency
        String currencyCode = viewModel.auction.getValue() != null ? viewModel.auction.getValue().getSafeCurrencyCode() : "USD";

        // Each placeholder is replaced with its amount from the disclaimer object, formatted by
        // ViewUtil.formatCurrency with both flags off.
        formatted = formatted.replace("{bid_amount}", ViewUtil.formatCurrency(bidAmount, currencyCode, false, false));
        formatted = formatted.replace("{buyer_fee_minimum}", ViewUtil.formatCurrency(buyerFeeMin, currencyCode, false, false));
        formatted = formatted.replace("{buyer_fee_maximum}", ViewUtil.formatCurrency(buyerFeeMax, currencyCode, false, false));

        return formatted;
    }
}
