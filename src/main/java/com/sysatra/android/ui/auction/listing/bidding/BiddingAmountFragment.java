/*
 * Drives the bid-amount entry screen of a bidding flow. Its state lives in a BiddingViewModel
 * shared with the host activity. Observers registered in onCreate paint loading shimmers, fees,
 * the disclaimer and the auction card into views bound in onCreateView. Typed digits are
 * reformatted and posted to bidAmount, which flows back into check() to set the error text and the
 * Continue button. Continue asks the view model for tax and a disclaimer; when auctionTaxRequested
 * turns true, the card fades out and the MODE_CONFIRM step is posted. onPause and onResume stop
 * and restart the countdown timer and fade the card.
 */
package com.sysatra.android.ui.auction.listing.bidding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.network.models.AppSettings;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.utilities.AuctionTimer;
import com.sysatra.android.utilities.ViewUtil;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.text.NumberFormat;
import java.util.Locale;

public class BiddingAmountFragment extends Fragment {
    Context context;
    EditText edittext;
    TextView textViewError;
    LinearLayout layoutDealerFee;
    TextView textViewDealerFee;
    TextView textViewCurrencySymbol, textViewDealerFeeCurrencySymbol, textViewServiceFeeCurrencySymbol;
    TextSwitcher textViewServiceFee;
    TextView textViewServiceFeeDesc1;
    TextView textViewServiceFeeDesc2;
    TextView textViewDisclaimer;
    Button buttonContinue;
    Button buttonHow;
    ShimmerFrameLayout shimmerTextViewEnter;
    ShimmerFrameLayout shimmerLayoutEdit;
    ShimmerFrameLayout shimmerAuctionLayout;
    ShimmerFrameLayout shimmerTextDescription;
    LinearLayout layoutDescription;
    View viewDescriptionLoading;
    RoundedLinearLayout auctionLayout;
    ImageView imageView;
    AuctionInfoView info;
    /**
     * Countdown driver for the auction card; stopped in onPause and when moving to confirmation,
     * and started again in onResume.
     */
    AuctionTimer timer = new AuctionTimer("bidding_amount");
    /**
     * Set just before the watcher rewrites the field itself, so the watcher call this causes is
     * skipped instead of reformatting and posting again.
     */
    boolean rebound = false;
    BiddingViewModel viewModel;
    TextView textViewEnter;
    RoundedLinearLayout layoutEdit;
    /**
     * True only between onPause and the next onResume, so the first resume does not refresh the
     * listing.
     */
    boolean paused = false;

    /**
     * Called to do initial creation of a fragment.  This is called after
     * onAttach and before
     * {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Observers use the fragment as lifecycle owner, and LiveData delivers only once the owner
        // is started. That happens after onCreateView, so the views these callbacks touch are
        // already bound.
        super.onCreate(savedInstanceState);
        // init view model
        viewModel = new ViewModelProvider(requireActivity()).get(BiddingViewModel.class);
        // observe loading
        viewModel.loading.observe(this, aBoolean -> {
            // Loading shows shimmer on all four areas and hides the description. Finishing hides
            // only three of them; the description shimmer is hidden by the app-settings observer
            // one second later.
            if (aBoolean) {
                shimmerAuctionLayout.showShimmer(true);
                shimmerTextViewEnter.showShimmer(true);
                shimmerLayoutEdit.showShimmer(true);
                shimmerTextDescription.showShimmer(true);
                layoutDescription.setVisibility(View.GONE);
                viewDescriptionLoading.setVisibility(View.VISIBLE);
            } else {
                shimmerAuctionLayout.hideShimmer();
                shimmerTextViewEnter.hideShimmer();
                shimmerLayoutEdit.hideShimmer();
            }
        });
        // observe bid amount
        viewModel.bidAmount.observe(this, this::check);
        // observe service fee
        viewModel.serviceFee.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // The fee is formatted in the auction's currency, so values that arrive before the
                // auction is known are ignored. setText on the TextSwitcher swaps in the other
                // child view, unlike the setCurrentText placeholder set from app settings.
                Auction auction = viewModel.auction.getValue();
                if (auction == null) return;
                textViewServiceFee.setText(ViewUtil.formatCurrency(aLong.longValue(), auction.getSafeCurrencyCode(), false, false));
            }
        });
        // observe auction
        viewModel.auction.observe(this, new Observer<Auction>() {
            @Override
            public void onChanged(final Auction auction) {
                // load() returns early for a null auction or id 0, so emissions without a real
                // listing leave the card unchanged.
                load(auction);
            }
        });
        // observe seller is dealer
        viewModel.sellerIsDealer.observe(this, isDealer -> {
            if (isDealer) {
                // A missing dealer fee is shown as 0, and the currency falls back to USD until the
                // auction is known.
                double dealerFee = viewModel.dealerFee.getValue() != null ? viewModel.dealerFee.getValue().doubleValue() : 0.0d;
                String currencyCode;
                if (viewModel.auction.getValue() != null) {
                    currencyCode = viewModel.auction.getValue().getSafeCurrencyCode();
                } else {
                    currencyCode = "USD";
                }
                textViewDealerFee.setText(ViewUtil.formatCurrency(dealerFee, currencyCode, false, true));
                layoutDealerFee.setVisibility(View.VISIBLE);
            } else {
                layoutDealerFee.setVisibility(View.GONE);
            }
        });
        // observe dealer fee
        viewModel.dealerFee.observe(this, aDouble -> {
            // Refreshes only the text; whether the dealer row is visible is decided by the
            // sellerIsDealer observer and load().
            String currencyCode;
            if (viewModel.auction.getValue() != null) {
                currencyCode = viewModel.auction.getValue().getSafeCurrencyCode();
            } else {
                currencyCode = "USD";
            }
            textViewDealerFee.setText(ViewUtil.formatCurrency(aDouble.doubleValue(), currencyCode, false, true));
        });
        // observe auction tax requested
        viewModel.auctionTaxRequested.observe(this, aBoolean -> {
            // Only a true value moves on. The timer is stopped and the card faded out first.
            // MODE_CONFIRM is posted after 500 ms, the same length as the fade in animate(), so
            // the next screen appears once the fade has finished.
            if (!aBoolean) return;
            timer.stop();
            animate(auctionLayout, 0);
            ViewUtil.closeKeyboard(edittext);
            buttonContinue.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewModel.next.postValue(BiddingViewModel.MODE_CONFIRM);
                }
            }, 500);
        });
        viewModel.userManager.getProfileObservable().observe(this, jwtProfile -> {
            if (jwtProfile == null) return;
            // countryOfResidence wins when it is non-empty; country is consulted only otherwise.
            // For example, residence "US" with country "Canada" keeps the disclaimer hidden. A
            // profile with neither field set also hides it.
            boolean isInCanada = false;
            if (jwtProfile.countryOfResidence != null && !jwtProfile.countryOfResidence.isEmpty()) {
                isInCanada = "ca".equalsIgnoreCase(jwtProfile.countryOfResidence);
            } else if (jwtProfile.country != null && !jwtProfile.country.isEmpty()) {
                isInCanada = "canada".equalsIgnoreCase(jwtProfile.country);
            }
            textViewDisclaimer.setVisibility(isInCanada ? View.VISIBLE : View.GONE);
        });
        // observe app settings
        viewModel.appSettings.observe(this, appSettings -> {
            // A default AppSettings stands in for a null emission so the fee getters below can
            // still be called.
            if (appSettings == null) {
                appSettings = new AppSettings();
            }
            Auction auction = viewModel.auction.getValue();
            // set service fee
            String tempServiceFeeMinimum;
            String currencyCode;
            if (auction != null) {
                currencyCode = auction.getSafeCurrencyCode();
            } else {
                currencyCode = "USD";
            }
            // Fee values set on the auction override the app-wide settings. Commas are stripped
            // before parsing, so "1,000" becomes 1000.0.
            if (auction != null && auction.buyerFeeMinimum != null) {
                tempServiceFeeMinimum = String.valueOf(auction.buyerFeeMinimum);
            } else {
                tempServiceFeeMinimum = appSettings.getBuyerFeeMinimum();
            }
            tempServiceFeeMinimum = tempServiceFeeMinimum.replace(",", "");
            double serviceFeeMinimum = Double.parseDouble(tempServiceFeeMinimum);
            String tempServiceFeeMaximum = "";
            if (auction != null && auction.buyerFeeMaximum != null) {
                tempServiceFeeMaximum = String.valueOf(auction.buyerFeeMaximum);
            } else {
                tempServiceFeeMaximum = appSettings.getBuyerFeeMaximum();
            }
            // setCurrentText shows the minimum fee straight away as the starting figure; later
            // values from the serviceFee observer replace it.
            textViewServiceFee.setCurrentText(ViewUtil.formatCurrency(serviceFeeMinimum, currencyCode, false, false));
            // desc
            tempServiceFeeMaximum = tempServiceFeeMaximum.replace(",", "");
            String tempBuyerFeePercentage = "";
            if (auction != null && auction.buyerFeePercentage != null) {
                tempBuyerFeePercentage = String.valueOf(auction.buyerFeePercentage);
            } else {
                tempBuyerFeePercentage = appSettings.getBuyerFeePercentage();
            }
            String maxFee = ViewUtil.formatCurrency(Double.parseDouble(tempServiceFeeMaximum), currencyCode, false, false);
            // For a percentage of "5" this reads " BaT Service Fee (5% of bid up to " followed by
            // the formatted maximum and ")".
            String desc = " BaT Service Fee (" + tempBuyerFeePercentage + "% of bid up to " + maxFee + ")";
            textViewServiceFeeDesc1.setText(desc);
            // Posted so it runs after the TextView has been laid out and getLayout() can return a
            // layout.
            textViewServiceFeeDesc1.post(() -> {
                // Check if desc is on multiple lines
                if(textViewServiceFeeDesc1.getLayout() != null) {
                    String ellipsizedText = textViewServiceFeeDesc1.getLayout().getText().toString();
                    // When the laid-out text differs from desc, it is split at its last space. The
                    // part before goes in the first view, and the rest of desc after that same
                    // index goes in the second, which is then shown. The split relies on both
                    // strings sharing the same prefix up to that space.
                    if (!ellipsizedText.equalsIgnoreCase(desc)) {
                        int index = ellipsizedText.lastIndexOf(" ");
                        String desc1 = ellipsizedText.substring(0, index);
                        String desc2 = desc.substring(index + 1);
                        textViewServiceFeeDesc2.setVisibility(View.VISIBLE);
                        textViewServiceFeeDesc1.setText(desc1);
                        textViewServiceFeeDesc2.setText(desc2);
                    }
                } else {
                    textViewServiceFeeDesc1.setText(desc);
                }
            });
            // The real description is shown only once an auction is known; until then the loading
            // placeholder stays visible.
            viewDescriptionLoading.setVisibility(auction != null ? View.GONE : View.VISIBLE);
            layoutDescription.setVisibility(auction == null ? View.GONE : View.VISIBLE);
            new Handler().postDelayed(() -> shimmerTextDescription.hideShimmer(), 1000);
        });
        // update nonce
        viewModel.updateNonce(null);
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // get night context
        context = ViewUtil.getNightContext(requireContext());
        // inflate
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_bidding_amount, container, false);
        // bind views
        textViewEnter = v.findViewById(R.id.textViewEnter);
        // Prefills the minimum-bid hint when the auction is already cached. load() and check()
        // write the same text again later.
        if (viewModel.auction.getValue() != null) {
            textViewEnter.setText(String.format(Locale.getDefault(), "Enter %s or more.", ViewUtil.formatCurrency(viewModel.getMinimumBid(), viewModel.auction.getValue().getSafeCurrencyCode())));
        }
        layoutEdit = v.findViewById(R.id.layoutEdit);
        edittext = v.findViewById(R.id.edittext);
        InputFilter[] FilterArray = new InputFilter[1];
        // With three-digit grouping, 15 characters hold at most 12 digits, which fits easily in a
        // long.
        FilterArray[0] = new InputFilter.LengthFilter(15);
        edittext.setFilters(FilterArray);
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Calling setText below fires this watcher again; the flag makes that nested call
                // only clear itself.
                if (rebound) {
                    rebound = false;
                } else if (editable.length() == 0) {
                    // An empty field posts 0, which check() shows as neutral: no red stroke and no
                    // "too low" message.
                    viewModel.bidAmount.postValue(0L);
                } else {
                    rebound = true;
                    NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
                    // Removes grouping commas, dots, spaces and any other non-digit, so only digits
                    // reach parseLong. For example, "12,345" becomes 12345, and the default-locale
                    // formatter shows it again as "12,345". Because dots are removed too, the
                    // amount is always a whole number.
                    String tempString = editable.toString().replace(",", "").replace(".", "").replaceAll("[^\\p{Nd}]", "");
                    Long l = Long.parseLong(tempString);
                    String s = nf.format(l);
                    edittext.setText(s);
                    // Moves the cursor to the end, because reformatting can add separators and
                    // leave it in the wrong place.
                    edittext.setSelection(s.length());
                    // postValue delivers on the main thread later, so check() runs after this
                    // watcher returns.
                    viewModel.bidAmount.postValue(l);
                }
            }
        });
        textViewError = v.findViewById(R.id.textViewError);
        layoutDealerFee = v.findViewById(R.id.layoutDealerFee);
        textViewDealerFee = v.findViewById(R.id.textViewDealerFee);
        textViewServiceFee = v.findViewById(R.id.textViewServiceFee);
        // The TextSwitcher builds its two child TextViews from this factory, each using the Body2
        // style and primary1 colour.
        textViewServiceFee.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(context);
                myText.setTextAppearance(R.style.Body2);
                myText.setTextColor(ViewUtil.getColor(context, R.color.primary1));
                return myText;
            }
        });
        textViewCurrencySymbol = v.findViewById(R.id.textViewCurrencySymbol);
        textViewDealerFeeCurrencySymbol = v.findViewById(R.id.textViewDealerFeeCurrencySymbol);
        textViewServiceFeeCurrencySymbol = v.findViewById(R.id.textViewServiceFeeCurrencySymbol);
        textViewServiceFee = v.findViewById(R.id.textViewServiceFee);
        textViewServiceFeeDesc1 = v.findViewById(R.id.textViewServiceFeeDesc1);
        textViewServiceFeeDesc2 = v.findViewById(R.id.textViewServiceFeeDesc2);
        textViewDisclaimer = v.findViewById(R.id.textViewDisclaimer);
        buttonContinue = v.findViewById(R.id.buttonContinue);
        // Stays disabled until check() finds an amount with no errors.
        buttonContinue.setEnabled(false);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled after a tap so it cannot be pressed twice. The next
                // check() call, from a new amount or from onResume, decides whether it is enabled
                // again.
                viewModel.calculateBidTaxIfNeeded();
                viewModel.requestBidConfirmationDisclaimer();
                buttonContinue.setEnabled(false);
            }
        });
        buttonHow = v.findViewById(R.id.buttonHow);
        buttonHow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.next.postValue(BiddingViewModel.MODE_HOW_BID_WORKS);
            }
        });
        // With attachToRoot true, inflate returns the auctionLayout container, so the inflated
        // card is its first child.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_auction_carousel_small, (ViewGroup) v.findViewById(R.id.auctionLayout), true);
        auctionLayout = (RoundedLinearLayout) layout.getChildAt(0);
        auctionLayout.setRadius(0);
        auctionLayout.setFillColor(R.color.background_primary);
        imageView = auctionLayout.findViewById(R.id.imageView);
        imageView.setRadius(0);
        info = auctionLayout.findViewById(R.id.info);
        // INVISIBLE hides the watch control but keeps its space in the card's layout.
        info.setWatchVisibility(View.INVISIBLE);
        shimmerAuctionLayout = (ShimmerFrameLayout) v.findViewById(R.id.shimmerAuctionLayout);
        shimmerTextViewEnter = (ShimmerFrameLayout) v.findViewById(R.id.shimmerTextViewEnter);
        shimmerLayoutEdit = (ShimmerFrameLayout) v.findViewById(R.id.shimmerLayoutEdit);
        shimmerTextDescription = (ShimmerFrameLayout) v.findViewById(R.id.shimmerTextDescription);
        layoutDescription = (LinearLayout) v.findViewById(R.id.layoutDescription);
        viewDescriptionLoading = v.findViewById(R.id.viewDescriptionLoading);
        // load
        load(viewModel.auction.getValue());
        return v;
    }

    /**
     * Called when the Fragment is no longer resumed.  This is generally
     * tied to Activity.onPause of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Fades the card out, which also disables it, and stops the countdown while the screen is
        // not active.
        animate(auctionLayout, 0);
        timer.stop();
        paused = true;
    }

    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to Activity.onStart of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The title is also set in onResume, so it is restored when returning from another step.
        viewModel.title.setValue("Place Bid");
    }

    /**
     * Called when the fragment is visible to the user and actively running.
     * This is generally
     * tied to Activity.onResume of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
            // Refreshes the listing only after a real pause, since the bid limits may have changed
            // in the meantime.
            viewModel.updateListing();
        }
        viewModel.title.setValue("Place Bid");
        viewModel.showBack.setValue(false);
        viewModel.showClose.setValue(true);
        // Fades the card back in; animate() re-enables it only because the target alpha is 1.
        animate(auctionLayout, 1);
        edittext.requestFocus();
        timer.start();
        // Validates the stored amount again, because the minimum or maximum may have changed while
        // the screen was paused.
        if (viewModel.bidAmount.getValue() != null) check(viewModel.bidAmount.getValue().longValue());
    }

    /**
     * Validates the amount against the view model's limits. For example, with a minimum of 5000,
     * an amount of 4000 gives a red stroke, "Bid is too low." and a disabled button. An amount of
     * 0 also fails the minimum check, so the button stays disabled, but the stroke stays seafoam
     * and no message is shown. The maximum applies only when hasBid() is true. A bid more than
     * five times too high shows its message and disables the button, but keeps the seafoam stroke.
     * When several errors apply, only the first message is shown, in the order minimum, maximum,
     * five times.
     */
    public void check(long amount) {
        if (viewModel.auction.getValue() == null) return;
        boolean isMaxError = amount > viewModel.getMaximumBid() && viewModel.hasBid();
        boolean isMoreThanFiveTimesHigher = viewModel.isBidMoreThanFiveTimesHigher(amount);
        boolean isMinError = amount < viewModel.getMinimumBid();
        String currencyCode;
        if (viewModel.auction.getValue() != null) {
            currencyCode = viewModel.auction.getValue().getSafeCurrencyCode();
        } else {
            currencyCode = "USD";
        }
        textViewEnter.setText(String.format(Locale.getDefault(), "Enter %s or more.", ViewUtil.formatCurrency(viewModel.getMinimumBid(), currencyCode)));
        buttonContinue.setEnabled(!isMaxError && !isMinError && !isMoreThanFiveTimesHigher);
        layoutEdit.setStrokeColor((amount == 0 || (!isMaxError && !isMinError)) ? R.color.seafoam : R.color.text_error);
        layoutEdit.requestLayout();
        if (isMinError && amount != 0) {
            textViewError.setText("Bid is too low.");
            textViewError.setVisibility(View.VISIBLE);
        } else if (isMaxError) {
            textViewError.setText("Bid exceeds maximum allowed bid.");
            textViewError.setVisibility(View.VISIBLE);
        } else if (isMoreThanFiveTimesHigher) {
            textViewError.setText("Bid cannot be more than 5 times the current bid.");
            textViewError.setVisibility(View.VISIBLE);
        } else {
            textViewError.setVisibility(View.GONE);
        }
    }

    /**
     * An auction with id 0 is treated as not loaded yet. Here the dealer fee uses the two-argument
     * formatCurrency, while the observers pass extra flags.
     */
    public void load(final Auction auction) {
        if (auction == null || auction.id == 0) return;
        if (auction.featuredImage != null)
            imageView.load(auction.featuredImage);
        String currencyCode = auction.getSafeCurrencyCode();
        if (viewModel.sellerIsDealer.getValue() != null && viewModel.sellerIsDealer.getValue().booleanValue()) {
            textViewDealerFee.setText(ViewUtil.formatCurrency(viewModel.dealerFee.getValue() != null ? viewModel.dealerFee.getValue().doubleValue() : 0.0d, currencyCode));
            layoutDealerFee.setVisibility(View.VISIBLE);
        } else {
            layoutDealerFee.setVisibility(View.GONE);
        }
        info.set(auction);
        textViewEnter.setText(String.format(Locale.getDefault(), "Enter %s or more.", ViewUtil.formatCurrency(viewModel.getMinimumBid(), currencyCode)));
        // The amount prefix shows the currency code, a space, and then the currency symbol.
        textViewCurrencySymbol.setText(String.format(Locale.getDefault(), "%s %s", currencyCode, auction.getCurrencySymbol()));
        textViewDealerFeeCurrencySymbol.setText(auction.getCurrencySymbol());
        textViewServiceFeeCurrencySymbol.setText(auction.getCurrencySymbol());
        // Only live auctions get a countdown. When it finishes, load() runs again, and a new timer
        // is added only if the auction still reports live.
        if (auction.isLive()) {
            timer.addTimer(auction.id, auction.meta.auctionEndsTimestamp, new AuctionTimer.Listener() {
                @Override
                public void onTick(int timerReturnCode) {
                    tick(auction);
                }

                @Override
                public void onFinished(int timerReturnCode) {
                    load(auction);
                }
            });
            // Ticks once straight away so the countdown is painted before the first timer
            // callback, using the view model's current auction.
            tick(viewModel.auction.getValue());
        }
    }

    /**
     * Called on each timer tick; the info view redraws its countdown from the given auction.
     */
    public void tick(final Auction auction) {
        info.tick(auction);
    }

    /**
     * Fades the view from its current alpha to the target over 500 ms. The view is disabled while
     * the fade runs and enabled at the end only when the target is exactly 1, so a fade to 0
     * leaves it disabled.
     */
    protected void animate(@NonNull final View view, final float alpha) {
        final ValueAnimator va = ValueAnimator.ofObject(new FloatEvaluator(), view.getAlpha(), alpha);
        va.setDuration(500);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator a) {
                view.setAlpha(((Float) a.getAnimatedValue()).floatValue());
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setEnabled(alpha == 1f);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setEnabled(false);
            }
        });
        va.start();
    }
}
