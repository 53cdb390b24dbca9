/*
 * A view model for a paged bidding dialog. It holds the listing being bid on and works out the
 * service fee, dealer fee, tax, total, converted total and billing-address validity through
 * MediatorLiveData sources wired in the constructor. It also makes the network calls for the
 * nonce, tax, disclaimer, terms and the bid itself. loadAuction fills auction first, then
 * subscribes to the listing's Pusher channel and loads app settings. placeBid needs a nonce and
 * fetches one through updateNonce when none is cached. Results move the dialog by posting MODE_*
 * codes to the inherited next value, or by calling dismiss.
 */
package com.sysatra.android.ui.auction.listing.bidding;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sysatra.android.core.Application;
import com.sysatra.android.data.notifications.NotificationPreferences;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.PusherChannelInfo;
import com.sysatra.android.network.PusherSubscriptions;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.AppSettings;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionEssential;
import com.sysatra.android.network.models.auction.AuctionGroup;
import com.sysatra.android.network.models.auction.AuctionWinner;
import com.sysatra.android.network.models.auction.NonceResponse;
import com.sysatra.android.network.models.auction.bid.BidRequest;
import com.sysatra.android.network.models.auction.bid.BidResponse;
import com.sysatra.android.network.models.auction.bid.ConfirmationDisclaimer;
import com.sysatra.android.network.models.auction.tax.AuctionTaxRequest;
import com.sysatra.android.network.models.auction.tax.AuctionTaxResponse;
import com.sysatra.android.network.models.auction.update.EndtimeUpdated;
import com.sysatra.android.network.models.auction.update.ListingEnded;
import com.sysatra.android.network.models.auction.update.MetadataUpdated;
import com.sysatra.android.network.models.jwt.JwtProfile;
import com.sysatra.android.network.models.jwt.JwtProfileResponse;
import com.sysatra.android.network.models.jwt.UpdateProfileRequest;
import com.sysatra.android.network.models.tos.TermsOfService;
import com.sysatra.android.ui.components.pageddialog.BasePagedDialogViewModel;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.CountryUtils;
import com.sysatra.android.utilities.PusherChannels;
import com.sysatra.android.utilities.TextFieldValidationUtils;
import com.sysatra.android.utilities.ViewUtil;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonParseException;
import com.pusher.client.Pusher;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BiddingViewModel extends BasePagedDialogViewModel {
    private static final String TAG = "BiddingViewModel";

    /**
     * Page codes posted to the inherited next value. Each outcome of a network call in this class
     * picks one of them, for example MODE_FAILED_TOOLOW for a bid_too_low error code.
     */
    public static final int MODE_CONFIRM_LOCATION = 0;
    public static final int MODE_AMOUNT           = 1;
    public static final int MODE_CONFIRM          = 2;
    public static final int MODE_SUCCESSFUL       = 3;
    public static final int MODE_FAILED_NETWORK   = 4;
    public static final int MODE_FAILED_TOOLOW    = 5;
    public static final int MODE_FAILED_BUSY      = 6;
    public static final int MODE_HOW_BID_WORKS    = 7;
    public static final int MODE_BID_ERROR        = 8;
    public static final int MODE_EXPIRED_CARD     = 9;
    public static final int MODE_UPDATE_ACCOUNT_INFO = 10;

    /**
     * Starts as a default AppSettings (set in the constructor) and is replaced by loadAppSettings.
     * It gives the fallback fee figures used whenever the auction has no fee fields of its own.
     */
    public MutableLiveData<AppSettings> appSettings = new MutableLiveData<>();

    public MutableLiveData<Auction> auction = new MutableLiveData<>();
    public MutableLiveData<Boolean> auctionTaxRequested = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> userAgrees = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public MutableLiveData<ConfirmationDisclaimer> confirmationDisclaimer = new MutableLiveData<>();
    public MutableLiveData<String> billingAddress = new MutableLiveData<>();
    public MutableLiveData<Place> billingAddressPlace = new MutableLiveData<>();

    public MutableLiveData<String> zip = new MutableLiveData<>();
    /**
     * Starts at 0 rather than null because the serviceFee source and updateTotal unbox this value.
     */
    public MutableLiveData<Long> bidAmount = new MutableLiveData<>(0l);
    /**
     * The mediators below are derived values. MediatorLiveData only forwards source changes while
     * it has an active observer, so these stay stale while nothing is observing them.
     */
    public MediatorLiveData<Double> dealerFee = new MediatorLiveData<>();
    public MediatorLiveData<Long> serviceFee = new MediatorLiveData<>();
    public MediatorLiveData<Double> totalAmount = new MediatorLiveData<>();
    public MediatorLiveData<Boolean> sellerIsDealer = new MediatorLiveData<>();
    public MediatorLiveData<String> conversionCurrency = new MediatorLiveData<>();
    public MediatorLiveData<Double> totalAmountConversion = new MediatorLiveData<>();
    public MediatorLiveData<String> billingAddressError = new MediatorLiveData<>();
    public MediatorLiveData<String> zipCodeError = new MediatorLiveData<>();
    public MediatorLiveData<Boolean> billingAddressContinueEnabled = new MediatorLiveData<>();

    /**
     * Fetched by updateNonce and reused by every later placeBid until resetDataInternal clears it
     * or updateNonce replaces it. A successful bid does not clear it.
     */
    public MutableLiveData<String> nonce = new MutableLiveData<>();
    /**
     * Filled by the second request in updateNonce and sent with the tax calculation. It can still
     * be null if that request has not returned or failed.
     */
    public MutableLiveData<String> taxNonce = new MutableLiveData<>();
    public MutableLiveData<AuctionTaxResponse> auctionTax = new MutableLiveData<>();

    /**
     * An empty string means no error, matching clearErrorMessage; a bid_error response or a
     * missing error body puts a message here instead of changing page.
     */
    public MutableLiveData<String> bidError = new MutableLiveData<>("");
    public MutableLiveData<TermsOfService> termsOfService = new MutableLiveData<>();

    NotificationPreferences notifyPrefs;
    UserManager userManager;
    RestClient client;
    Pusher pusher;
    Analytics analytics;
    WatchingRepo watchingRepo;

    LocationManager locationManager;

    /**
     * Wraps the injected Pusher client. updateSubscriptions asks it whether a listing channel is
     * already present, so a channel is bound only once.
     */
    PusherSubscriptions subscriptions;

    @Inject
    public BiddingViewModel(UserManager userManager, RestClient client, Pusher pusher, NotificationPreferences notifyPrefs, Analytics analytics, WatchingRepo watchingRepo, LocationManager locationManager) {
        super();

        this.notifyPrefs = notifyPrefs;
        this.userManager = userManager;
        this.client = client;
        this.pusher = pusher;
        this.analytics = analytics;
        this.watchingRepo = watchingRepo;
        this.locationManager = locationManager;
        this.subscriptions = new PusherSubscriptions(this.pusher);

        // Defaults to false. A null auction or null essentials leaves the previous value untouched
        // rather than resetting it.
        this.sellerIsDealer.setValue(false);
        this.sellerIsDealer.addSource(this.auction, new Observer<Auction>() {
            @Override
            public void onChanged(Auction auction) {
                if (auction == null || auction.essentials == null)
                    return;

                String essential = null;
                for (AuctionEssential ess : auction.essentials) {
                    // The first essential with this key wins, and only a value exactly equal to
                    // "Dealer" (case-sensitive) marks the seller as a dealer.
                    if (ess.key.equals("private-party-or-dealer")) {
                        essential = ess.value;
                        break;
                    }
                }

                if (essential == null)
                    sellerIsDealer.setValue(false);
                else
                    sellerIsDealer.setValue(essential.equals("Dealer"));
            }
        });

        dealerFee.setValue(0.0);
        dealerFee.addSource(auction, new Observer<Auction>() {
            @Override
            public void onChanged(Auction auction) {
                if (auction == null || auction.essentials == null)
                    return;

                // A missing key leaves the string empty, which Double.valueOf rejects, so the fee
                // falls back to 0.0.
                String dealerFeeStr = "";
                for (AuctionEssential essential : auction.essentials) {
                    if (essential.key.equals("additional-charges-from-this-dealer")) {
                        // Keeps only digits and dots. For example, "$1,250.00 fee" becomes
                        // "1250.00" and parses to 1250.0, while "1.2.3" survives the filter but
                        // fails to parse and gives 0.0.
                        dealerFeeStr = essential.value.replaceAll("[^\\d.]", "");
                        break;
                    }
                }
                try {
                    Double dealerFee = Double.valueOf(dealerFeeStr);
                    BiddingViewModel.this.dealerFee.setValue(dealerFee);
                } catch (NumberFormatException ignored) {
                    // Non-numeric value
                    BiddingViewModel.this.dealerFee.setValue(0.0);
                }

                // Recomputes the total so that a changed dealer fee shows up without waiting for a
                // new bid amount.
                updateTotal();
            }
        });

        // Must come before the service-fee default below, which reads appSettings.getValue().
        this.appSettings.setValue(new AppSettings());

        // Service fee (initial default values)
        serviceFee.setValue(this.auction.getValue() == null || this.auction.getValue().buyerFeeMinimum == null ?
                appSettings.getValue().getBuyerFeeMinimumAsLong() :
                this.auction.getValue().buyerFeeMinimum);

        // The fee is recomputed only when bidAmount changes, so fee fields from a newly loaded
        // auction or new app settings take effect on the next amount change. Auction fields
        // override app settings one by one.
        serviceFee.addSource(bidAmount, amount -> {
            // The auction's percentage is stored as a whole percent and divided by 100. For
            // example, 5 becomes 0.05.
            double feePercentage = this.auction.getValue() == null || this.auction.getValue().buyerFeePercentage == null ?
                    this.appSettings.getValue().getBuyerFeePercentageAsDouble() : this.auction.getValue().buyerFeePercentage / 100.0;
            long feeMaximum = this.auction.getValue() == null || this.auction.getValue().buyerFeeMaximum == null ?
                    this.appSettings.getValue().getBuyerFeeMaximumAsLong() : this.auction.getValue().buyerFeeMaximum;
            long feeMinimum = this.auction.getValue() == null || this.auction.getValue().buyerFeeMinimum == null ?
                    this.appSettings.getValue().getBuyerFeeMinimumAsLong() : this.auction.getValue().buyerFeeMinimum;

            // Rounds up, then caps at the maximum, then raises to the minimum, so a minimum above
            // the maximum wins. Example with 5%, a maximum of 7,500 and a minimum of 250: a bid of
            // 12,345 gives 617.25, rounded up to 618. A bid of 1,000 gives 50, which is raised to
            // 250.
            long percentageFee = (int)Math.ceil(amount * feePercentage);
            percentageFee = Math.min(percentageFee, feeMaximum);
            percentageFee = Math.max(percentageFee, feeMinimum);

            // Skips a redundant notification when the fee is unchanged. The total is still
            // recomputed below.
            if (!serviceFee.getValue().equals(percentageFee)) {
                serviceFee.setValue(percentageFee);
            }

            updateTotal();
        });

        // Tax
        this.totalAmount.addSource(this.auctionTaxRequested, isRequested -> {
            if (!isRequested)
                return;

            updateTotal();
        });

        // Try to update currency from cached profile
        if (userManager.getProfile() != null && userManager.getProfile().country != null && !userManager.getProfile().country.isEmpty()) {
            String countryCode = CountryUtils.getCountryCodeFromName(userManager.getProfile().country);
            if (countryCode != null) {
                Currency currency = getCurrencyByCountryCode(countryCode);
                conversionCurrency.postValue(currency.getCurrencyCode() + " " + currency.getSymbol());
            }
        }

        // Re-derives the label whenever the profile changes. A profile without a country keeps the
        // previous label.
        conversionCurrency.addSource(this.userManager.getProfileObservable(), profile -> {
            if (profile == null || profile.country == null || profile.country.isEmpty())
                return;

            String countryCode = CountryUtils.getCountryCodeFromName(profile.country);
            if (countryCode != null) {
                Currency currency = getCurrencyByCountryCode(countryCode);
                conversionCurrency.postValue(currency.getCurrencyCode() + " " + currency.getSymbol());
            }
        });


        // Each guard posts null so the converted total is hidden. This happens for a zero or
        // missing total, no profile country, a country whose currency is not supported, or an
        // auction already priced in that currency.
        totalAmountConversion.addSource(totalAmount, total -> {
            if (total == null || total == 0) {
                totalAmountConversion.postValue(null);

                return;
            }

            if (userManager.getProfile() == null || userManager.getProfile().country == null || userManager.getProfile().country.isEmpty()) {
                totalAmountConversion.postValue(null);

                return;
            }
            String countryCode = CountryUtils.getCountryCodeFromName(userManager.getProfile().country);
            if (countryCode == null || countryCode.isEmpty() || !CountryUtils.isSupportedCountryCurrency(countryCode)) {
                totalAmountConversion.postValue(null);

                return;
            }

            Auction auction = this.auction.getValue();
            if (auction == null || auction.hasSameCurrency(countryCode)) {
                totalAmountConversion.postValue(null);

                return;
            }

            String target = getCurrencyByCountryCode(countryCode).getCurrencyCode();
            // The call uses the blocking execute(), so it runs on a separate executor and delivers
            // through postValue. An unsuccessful response posts nothing, which leaves the previous
            // conversion showing.
            Executors.newSingleThreadExecutor().execute(() -> {
                try {
                    // The response body is a plain number string in the target currency, parsed as
                    // a double.
                    Response<String> response = client.getService().currencyConvert(total, auction.currency, target).execute();

                    if (response.isSuccessful() && response.body() != null)
                        totalAmountConversion.postValue(Double.parseDouble(response.body()));
                } catch (IOException e) {
                    SentryLogcatAdapter.e("Currency conversion", "" + e);
                    totalAmountConversion.postValue(null);
                }
            });
        });

        // Posts a message for an invalid postal code and null for a valid one.
        // checkBillingAddressContinueEnabled treats null or blank as no error.
        zipCodeError.addSource(this.zip, zip -> {
            if (!TextFieldValidationUtils.isValidPostalCode(zip)) {
                zipCodeError.postValue("Please enter valid ZIP / Postal Code");
            } else {
                zipCodeError.postValue(null);
            }
        });

        // A null, empty or whitespace-only address gets the error message.
        billingAddressError.addSource(this.billingAddress, billingAddress -> {
            if (billingAddress == null || billingAddress.trim().isEmpty()) {
                billingAddressError.postValue("Please enter valid Billing Address");
            } else {
                billingAddressError.postValue(null);
            }
        });

        // Continue is re-evaluated whenever either error changes. Because null counts as no error,
        // continue reads as enabled after resetDataInternal nulls both errors, until a field is
        // edited into an invalid state.
        billingAddressContinueEnabled.addSource(billingAddressError, error -> checkBillingAddressContinueEnabled());
        billingAddressContinueEnabled.addSource(zipCodeError, error -> checkBillingAddressContinueEnabled());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Clears the per-listing state so the dialog can be reused for another listing.
     * confirmationDisclaimer, bidError, dealerFee, sellerIsDealer, conversionCurrency and
     * appSettings keep their current values.
     */
    @Override
    public void resetDataInternal() {
        this.auction.setValue(null);
        this.auctionTaxRequested.setValue(false);
        userAgrees.setValue(false);
        this.loading.setValue(false);

        // Resetting the amount to 0 fires the serviceFee source. With auction now null, that
        // source falls back to the app-settings fee figures and recomputes the total.
        this.bidAmount.setValue(0l);
        this.totalAmountConversion.setValue(null);
        this.nonce.setValue(null);
        this.taxNonce.setValue(null);
        this.auctionTax.setValue(null);
        this.termsOfService.setValue(null);
        this.billingAddress.setValue(null);
        this.billingAddressPlace.setValue(null);
        this.zip.setValue(null);
        this.billingAddressError.setValue(null);
        this.zipCodeError.setValue(null);
    }


    /**
     * Needs bidAmount, serviceFee and dealerFee to hold values, since all three are unboxed. The
     * dealer fee is truncated to whole units, and tax applies to the service fee only. Example:
     * bid 10,000, fee 500, dealer fee 299.99 (used as 299) and a 8.25% rate (tax 41.25) give a
     * total of 10,840.25.
     */
    private void updateTotal() {
        long amount = bidAmount.getValue();
        long serviceFee = this.serviceFee.getValue();
        long dealerFee = this.dealerFee.getValue().longValue();

        double tax = 0.0;
        if (this.auctionTax.getValue() != null) {
            tax = (this.auctionTax.getValue().taxRatePercentage / 100.0) * serviceFee;
        }

        totalAmount.setValue((double)amount + serviceFee + dealerFee + tax);
    }

    /**
     * Returns 0 when no auction is loaded. The same holds for getMaximumBid.
     */
    public long getMinimumBid() {
        Auction auction = this.auction.getValue();
        if (auction == null)
            return 0;

        return auction.minBid;
    }

    public long getMaximumBid() {
        Auction auction = this.auction.getValue();
        if (auction == null)
            return 0;

        return auction.maxBid;
    }

    /**
     * Flags an unusually large jump only when at most a day (86,400 seconds) remains and a bid
     * already exists, and the comparison is strict. A current bid under 100 is padded by 100
     * before multiplying. For example, at 50 the limit is 750, so 751 is flagged; at 2,000 the
     * limit is 10,000, so 10,001 is flagged and 10,000 is not.
     */
    public boolean isBidMoreThanFiveTimesHigher(long amount) {
        Auction auction = this.auction.getValue();
        if (auction == null)
            return false;

        if (auction.getSecondsRemaining() > 86400) {
            return false;
        }

        if (auction.currentBid == 0)
            return false;
        else if (auction.currentBid < 100)
            return ((auction.currentBid + 100) * 5L) < amount;
        else
            return (auction.currentBid * 5L) < amount;
    }

    /**
     * True only when a loaded auction has a current bid above zero.
     */
    public boolean hasBid() {
        Auction auction = this.auction.getValue();
        if (auction == null)
            return false;

        return auction.currentBid > 0;
    }

    public String format(LiveData<Long> number) {
        return format(number.getValue());
    }

    /**
     * A null value formats as "0" instead of reaching ViewUtil; the same holds for
     * formatWithDecimals.
     */
    public String format(Long number) {
        if (number == null)
            return "0";

        return ViewUtil.formatNumber(number);
    }

    public String formatWithDecimals(LiveData<Long> number) {
        return formatWithDecimals(number.getValue());
    }

    public String formatWithDecimals(Long number) {
        if (number == null)
            return "0";

        return ViewUtil.formatNumberWithDecimals(number);
    }

    /**
     * Requires a loaded auction, because it reads its id. An unsuccessful response has a null
     * body, so observers then receive null. A failure only ends loading and leaves the previous
     * disclaimer in place.
     */
    public void requestBidConfirmationDisclaimer() {
        loading.postValue(true);
        String slug = "" + this.auction.getValue().id;
        Long bidAmount = this.bidAmount.getValue();
        Callback<ConfirmationDisclaimer> callback = new Callback<ConfirmationDisclaimer>() {
            @Override
            public void onResponse(Call<ConfirmationDisclaimer> call, Response<ConfirmationDisclaimer> response) {
                loading.postValue(false);
                confirmationDisclaimer.postValue(response.body());
            }

            @Override
            public void onFailure(Call<ConfirmationDisclaimer> call, Throwable t) {
                loading.postValue(false);
            }
        };
        load(client.getService().getBidConfirmationDisclaimer(slug, bidAmount), callback, 3);
    }

    /**
     * Only a successful response replaces termsOfService. Failures leave it as it was.
     */
    public void requestLatestTermsOfService() {
        Callback<TermsOfService> callback = new Callback<TermsOfService>() {
            @Override
            public void onResponse(Call<TermsOfService> call, Response<TermsOfService> response) {
                if (response.isSuccessful()) {
                    termsOfService.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<TermsOfService> call, Throwable t) {

            }
        };
        load(client.getService().getTermsOfService(), callback, 3);
    }

    /**
     * Does nothing until both an auction and a bid amount exist. Every other path ends with
     * auctionTaxRequested set to true, so the total is recomputed with the tax, or with none when
     * the tax is null.
     */
    public void calculateBidTaxIfNeeded() {
        if (auction.getValue() == null ||
                bidAmount.getValue() == null) {
            return;
        }

        // isTaxable is a Boolean, and null counts as not taxable.
        if (auction.getValue().isTaxable != null && auction.getValue().isTaxable) {
            String slug = "" + this.auction.getValue().id;
            Callback<AuctionTaxResponse> callback = new Callback<AuctionTaxResponse>() {
                @Override
                public void onResponse(Call<AuctionTaxResponse> call, Response<AuctionTaxResponse> response) {
                    auctionTax.postValue(response.body());
                    auctionTaxRequested.postValue(true);
                }

                @Override
                public void onFailure(Call<AuctionTaxResponse> call, Throwable t) {
                    // A failed tax call is treated like a non-taxable listing, so the total is
                    // shown without tax.
                    auctionTax.postValue(null);
                    auctionTaxRequested.postValue(true);

                }
            };
            AuctionTaxRequest body = new AuctionTaxRequest();
            body.nonce = taxNonce.getValue();
            body.amount = bidAmount.getValue();
            // The taxable path reads the cached profile, so a profile must be loaded by now. Its
            // postal code and its country, mapped to a code, make up the tax location.
            body.zipCode = userManager.getProfile().postal;
            body.country = CountryUtils.getCountryCodeFromName(userManager.getProfile().country);
            load(client.getService().calculateTax(slug, body), callback, 3);
        } else {
            auctionTax.postValue(null);
            auctionTaxRequested.postValue(true);
        }
    }

    /**
     * Requires a loaded auction. The analytics event is sent before the bid request, so it is
     * recorded whatever the outcome.
     */
    public void placeBid() {
        loading.postValue(true);
        String slug = "" + this.auction.getValue().id;

        Bundle bundle = new Bundle();
        if (this.auction.getValue().groups != null) {
            for (AuctionGroup group : this.auction.getValue().groups) {
                // Only groups labelled era, origin, model, make or category are tracked, each
                // under its lower-cased label. For example, a group labelled "Make" is stored
                // under "make" with its title.
                switch (group.label.toLowerCase()) {
                    case "era":
                    case "origin":
                    case "model":
                    case "make":
                    case "category":
                        bundle.putString(group.label.toLowerCase(), group.title);
                        break;
                }
            }
        }

        bundle.putString("lot_num", this.auction.getValue().lot);
        // Reports the amount being bid, narrowed to an int.
        bundle.putInt("current_bid", this.bidAmount.getValue().intValue());
        this.analytics.trackEvent("bid_on_listing", bundle);

        Callback<BidResponse> callback = new Callback<BidResponse>() {
            @Override
            public void onResponse(Call<BidResponse> call, Response<BidResponse> response) {
                loading.postValue(false);

                // A missing error body gets a fixed bidError message. Otherwise the error JSON is
                // parsed and its code picks the page. bid_error shows the server's message in
                // bidError instead of changing page, and any other or unreadable code goes to the
                // network failure page.
                if (response.body() == null || !response.body().success) {
                    if (response.errorBody() == null) {
                        bidError.postValue("Bid could not be submitted etc.\n\nTry update the app.");
                    } else {
                        com.sysatra.android.network.models.Error error;
                        try {
                            error = client.getGson().fromJson(response.errorBody().charStream(), com.sysatra.android.network.models.Error.class);
                        } catch (JsonParseException e) {
                            error = null;
                        }
                        // An empty or non-JSON body, such as a gateway page, takes the network
                        // failure page.
                        switch (error == null || error.code == null ? "" : error.code) {
                            case "authorization_failed":
                                next.postValue(MODE_EXPIRED_CARD);
                                break;
                            case "bid_too_low":
                                next.postValue(MODE_FAILED_TOOLOW);
                                break;
                            case "listing_busy":
                                next.postValue(MODE_FAILED_BUSY);
                                break;
                            case "bid_error":
                                bidError.postValue(error.message);
                                break;
                            default:
                                next.postValue(MODE_FAILED_NETWORK);
                                break;
                        }
                    }
                }

                // On success the listing is marked watched both in the repository and on the held
                // auction object. That object is then reposted so observers see isWatched before
                // the dialog moves to the success page.
                if (response.isSuccessful() && response.body() != null && response.body().success) {
                    // update watched state of listing
                    analytics.trackScreen("Confirm Bid", "ConfirmBidView");

                    watchingRepo.updateWatchedListing(String.valueOf(auction.getValue().id),
                            true);
                    Auction auction = BiddingViewModel.this.auction.getValue();
                    auction.isWatched = true;
                    BiddingViewModel.this.auction.postValue(auction);

                    next.postValue(MODE_SUCCESSFUL);
                }
            }

            @Override
            public void onFailure(Call<BidResponse> call, Throwable t) {
                loading.postValue(false);
                next.postValue(MODE_FAILED_NETWORK);
            }
        };
        // Without a cached nonce, the bid is sent from updateNonce's callback once the nonce is
        // stored. If that response has no body, updateNonce ends loading and never calls back, so
        // no bid is posted and the page does not change.
        if (nonce.getValue() == null) {
            updateNonce(new Callback<NonceResponse>() {
                @Override
                public void onResponse(Call<NonceResponse> call, Response<NonceResponse> response) {
                    BidRequest body = new BidRequest(bidAmount.getValue(), nonce.getValue(), "1.3.6-1", userAgrees.getValue());
                    client.getService().postBid(slug, body).enqueue(callback);
                }

                @Override
                public void onFailure(Call<NonceResponse> call, Throwable t) {
                    next.postValue(MODE_FAILED_NETWORK);
                    loading.postValue(false);
                }
            });
        } else {
            BidRequest body = new BidRequest(bidAmount.getValue(), nonce.getValue(), "1.3.6-1", userAgrees.getValue());
            client.getService().postBid(slug, body).enqueue(callback);
        }
    }

    /**
     * Returns without calling the callback when no auction is loaded. The bid nonce and the tax
     * nonce are requested in parallel, and only the bid nonce's result reaches the callback.
     */
    public void updateNonce(Callback<NonceResponse> callback) {
        if (auction.getValue() == null) {
            return;
        }

        loading.postValue(true);

        String slug = "" + this.auction.getValue().id;
        client.getService().getBidNonce(slug).enqueue(new Callback<NonceResponse>() {
            @Override
            public void onResponse(Call<NonceResponse> call, Response<NonceResponse> response) {
                if (response.body() == null) {
                    loading.postValue(false);
                    return;
                }

                // Stored before the callback runs so that the callback's BidRequest reads the new
                // nonce. setValue relies on Retrofit delivering callbacks on the main thread,
                // which is its Android default.
                nonce.setValue(response.body().nonce);
                if (callback != null) {
                    callback.onResponse(call, response);
                } else {
                    loading.postValue(false);
                }
            }

            @Override
            public void onFailure(Call<NonceResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(call, t);
                } else {
                    loading.postValue(false);
                }
            }
        });
        // The tax nonce is independent of the callback. An empty body or a failure leaves taxNonce
        // unchanged.
        client.getService().getBidTaxNonce(slug).enqueue(new Callback<NonceResponse>() {
            @Override
            public void onResponse(Call<NonceResponse> call, Response<NonceResponse> response) {
                if (response.body() == null) {
                    return;
                }

                taxNonce.setValue(response.body().nonce);
            }

            @Override
            public void onFailure(Call<NonceResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Returns silently when no Geocoder is available or no address has been typed. Text without a
     * recognisable country name gets the invalid-country message without any lookup.
     */
    public void executeGeocodingLookUp(OnGeocoderLookUp lookUp) {
        // If geocoder is not present return
        if (!Geocoder.isPresent() || billingAddress.getValue() == null) {
            return;
        }

        String address = billingAddress.getValue();

        boolean containsCountyName = CountryUtils.containsCountryName(address);
        if (!containsCountyName) {
            displayInvalidCountryError();
            return;
        }

        // getFromLocationName blocks, so it runs on its own thread. The first match is passed to
        // lookUp on that thread, which is why updateBillingAddress only posts values.
        new Thread(() -> {
            Geocoder geocoder = new Geocoder(Application.getInstance().getApplicationContext(), Locale.getDefault());
            try {
                List<Address> addressList = geocoder.getFromLocationName(address, 1);
                if (addressList != null && !addressList.isEmpty()) {
                    lookUp.onSuccess(addressList.get(0));
                } else {
                    displayInvalidCountryError();
                }
            } catch (IOException e) {
                e.printStackTrace();
                displayInvalidCountryError();
            }
        }).start();
    }

    /**
     * Does nothing until both a postal code and an address text exist. With a geocoded Address,
     * that Address supplies the city, state and country; with null, they come from the picked
     * Place's components.
     */
    public void updateBillingAddress(Address address1) {
        if (zip.getValue() == null || billingAddress.getValue() == null) {
            return;
        }

        String postalCode = zip.getValue();

        String streetName = "";
        // The street is the text before the first comma. For example, "12 High St, Town, Country"
        // gives "12 High St". Text made only of commas splits into an empty array, and then the
        // whole text is used.
        if (billingAddress.getValue().split(",").length > 0) {
            streetName = billingAddress.getValue().split(",")[0];
        } else {
            streetName = billingAddress.getValue();
        }

        String city = null;
        String state = null;
        String country = null;
        if (address1 != null) {
            state = address1.getAdminArea();
            // Falls back to the sub-admin area when the geocoder gives no locality.
            city = address1.getLocality() != null ? address1.getLocality() : address1.getSubAdminArea();
            country = address1.getCountryName();
        } else {
            if (billingAddressPlace == null) {
                displayInvalidCountryError();
                return;
            }
            List<AddressComponent> addrComponent = billingAddressPlace.getValue().getAddressComponents().asList();
            Map<String, String> addressMap = new HashMap<String, String>();
            // Maps each component type to its name. A later component with the same type
            // overwrites an earlier one.
            for (AddressComponent component : addrComponent) {
                for (String type : component.getTypes()) {
                    addressMap.put(type, component.getName());
                }
            }

            // The first type present in this order becomes the city: locality, postal_town,
            // administrative_area_level_2, sublocality, sublocality_level_1, neighborhood,
            // colloquial_area. With none of them, the city stays null and is later sent as "".
            if (addressMap.containsKey("locality")) {
                city = addressMap.get("locality");
            } else if (addressMap.containsKey("postal_town")) {
                city = addressMap.get("postal_town");
            } else if (addressMap.containsKey("administrative_area_level_2")) {
                city = addressMap.get("administrative_area_level_2");
            } else if (addressMap.containsKey("sublocality")) {
                city = addressMap.get("sublocality");
            } else if (addressMap.containsKey("sublocality_level_1")) {
                city = addressMap.get("sublocality_level_1");
            } else if (addressMap.containsKey("neighborhood")) {
                city = addressMap.get("neighborhood");
            } else if (addressMap.containsKey("colloquial_area")) {
                city = addressMap.get("colloquial_area");
            }

            country = addressMap.get("country");
            state = addressMap.get("administrative_area_level_1");
        }

        String stateAbbreviation = null;
        if (state != null) {
            // A state name found in the table is sent as its abbreviation. Any other name is sent
            // as given.
            stateAbbreviation = CountryUtils.STATE_ABBREVIATIONS.get(state);
        }

        // Without a cached profile nothing is sent and the page does not change. The request
        // starts from the current profile, so other fields keep their values, and missing address
        // parts are sent as empty strings.
        if (userManager.getProfile() != null) {
            loading.postValue(true);
            UpdateProfileRequest request = userManager.getProfile().toUpdateProfileRequest(false);
            request.city = city == null ? "" : city;
            request.postal = postalCode == null ? "" : postalCode;
            request.country = country == null ? "" : country;
            request.address = streetName == null ? "" : streetName;
            request.state = stateAbbreviation != null ? stateAbbreviation : (state == null ? "" : state);
            request.address2 = "";
            // An empty country of residence is sent as null rather than as an empty string.
            if (request.countryOfResidence != null && request.countryOfResidence.isEmpty()) {
                request.countryOfResidence = null;
            }

            this.userManager.updateAccountProfile(request, new UserManager.Listener<JwtProfileResponse>() {
                @Override
                public void onSuccess() {
                    // Only a successful update records the address as confirmed, which
                    // hasBillingAddress reports, and moves on to the amount page. A failure only
                    // ends loading.
                    userManager.setHasConfirmedBillingAddress(true);
                    loading.postValue(false);
                    next.postValue(MODE_AMOUNT);
                }

                @Override
                public void onFailure(JwtProfileResponse error) {
                    loading.postValue(false);
                }

                @Override
                public void onMFARequired() {}
            });
        }

    }

    /**
     * When the user typed an address without picking a Place, the text is geocoded first. When a
     * Place was picked, its components are used directly.
     */
    public void updateBillingAddress() {
        if (billingAddressPlace.getValue() == null) {
            executeGeocodingLookUp(this::updateBillingAddress);
        } else {
            updateBillingAddress(null);
        }
    }

    /**
     * Refreshes the held auction. An empty body or a failure keeps the current one, and a new
     * object reruns the dealer-fee and seller-type sources.
     */
    public void updateListing() {
        Auction auction = this.auction.getValue();
        if (auction == null) {
            return;
        }

        load(client.getService().getListing(auction.id), new Callback<Auction>() {
            @Override
            public void onResponse(Call<Auction> call, Response<Auction> response) {
                if (response.body() == null) {
                    return;
                }

                BiddingViewModel.this.auction.postValue(response.body());
            }

            @Override
            public void onFailure(Call<Auction> call, Throwable t) {

            }
        }, 3);
    }

    /**
     * Needs a loaded auction with a non-zero id. Returns early when the listing's channel is
     * already held, so repeated loads do not bind the same events twice.
     */
    public void updateSubscriptions() {
        if(this.auction.getValue() == null)
            return;

        int id = this.auction.getValue().id;
        if(id == 0)
            return;

        String channelName = PusherChannels.LISTING_SINGLE.getChannelName(id);

        if(subscriptions.hasChannel(channelName))
            return;

        PusherChannelInfo channelInfo = new PusherChannelInfo(channelName);

        channelInfo.addEvent("listing-ended", ListingEnded.class,new PusherChannelInfo.Listener<ListingEnded>() {
            @Override
            public void onEvent(ListingEnded event) {
                dismiss();
            }
        });
        channelInfo.addEvent("endtime-updated", EndtimeUpdated.class, new PusherChannelInfo.Listener<EndtimeUpdated>() {
            @Override
            public void onEvent(EndtimeUpdated event) {
                // The end time is written into the held auction object and reposted so observers
                // pick up the change.
                Auction auction = BiddingViewModel.this.auction.getValue();
                if (auction == null)
                    return;
                auction.meta.auctionEndsTimestamp = event.timestamp;
                BiddingViewModel.this.auction.postValue(auction);
            }
        });
        channelInfo.addEvent("metadata-updated", MetadataUpdated.class,new PusherChannelInfo.Listener<MetadataUpdated>() {
            @Override
            public void onEvent(MetadataUpdated event) {
                // The new figures are written into the held auction before any check. So even when
                // nothing is reposted, the held object already carries the latest bid, minimum and
                // high bidder.
                Auction auction = BiddingViewModel.this.auction.getValue();
                if (auction == null)
                    return;
                auction.bidCount = event.count;
                auction.currentBid = event.currentNumeric;
                auction.minBid = event.minimumBidNumeric;
                if(auction.currentWinner == null)
                    auction.currentWinner = new AuctionWinner();
                auction.currentWinner.id = event.highBidderId;

                // A withdrawn listing closes the dialog. Otherwise observers are notified only
                // when someone other than the current user is the high bidder.
                if(event.withdrawn) {
                    auction.postStatus = "withdrawn";
                    dismiss();
                }
                else if(userManager.getUserId() != event.highBidderId) {
                    BiddingViewModel.this.auction.postValue(auction);
                }
            }
        });

        subscriptions.addChannel(channelInfo);
        subscriptions.bind();
    }

    /**
     * Uses the blocking execute() on a fresh executor. Only a successful response with a body
     * replaces the defaults, and an IOException is logged with nothing else changed.
     */
    public void loadAppSettings() {
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                Response<AppSettings> response = client.getService().getAppSettings().execute();
                if (response.isSuccessful() && response.body() != null)
                    appSettings.postValue(response.body());
            } catch (IOException e) {
                SentryLogcatAdapter.e("AppSettingsLoader", "" + e);
            }
        });
    }

    /**
     * Uses the no-cache endpoint so bidding starts from current figures. Subscriptions and app
     * settings are loaded only after a successful response. An unsuccessful response ends
     * loading, as a failure does.
     */
    public void loadAuction(int listingId) {
        loading.postValue(true);
        Call<Auction> call = this.client.getService().getListingNoCache(listingId);
        call.enqueue(new Callback<Auction>() {
            @Override
            public void onResponse(Call<Auction> call, Response<Auction> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // setValue is synchronous, so updateSubscriptions can read the new auction on
                    // the next line.
                    auction.setValue(response.body());

                    updateSubscriptions();
                    loadAppSettings();
                }
                loading.postValue(false);
            }

            @Override
            public void onFailure(Call<Auction> call, Throwable t) {
                SentryLogcatAdapter.e(TAG, "onFailure: " + t.getLocalizedMessage());
                loading.postValue(false);
            }
        });
    }

    /**
     * Restores the empty string that means no error.
     */
    public void clearErrorMessage() {
        bidError.postValue("");
    }

    public boolean hasBillingAddress() {
        return userManager.hasConfirmedBillingAddress();
    }

    /**
     * Each local is true when its field has no message, so continue is enabled only when both the
     * address and the postal code are free of errors.
     */
    private void checkBillingAddressContinueEnabled() {
        boolean billingAddressError = this.billingAddressError.getValue() == null || this.billingAddressError.getValue().trim().isEmpty();
        boolean zipCodeError = this.zipCodeError.getValue() == null || this.zipCodeError.getValue().trim().isEmpty();
        this.billingAddressContinueEnabled.postValue(billingAddressError && zipCodeError);
    }

    /**
     * Shared message for a missing country name, a failed or empty geocode lookup, and a missing
     * Place.
     */
    private void displayInvalidCountryError() {
        billingAddressError.postValue("Please enter a complete address, including country. You can also enter your address on the More -> Account Info page.");
    }

    /**
     * Falls back to USD when there is no profile, the profile country maps to no code, or no
     * currency is found for that code.
     */
    public String getCurrencyCodeFromProfileCountry() {
        JwtProfile profile = this.userManager.getProfile();
        if(profile == null)
            return "USD";

        String countryCode = CountryUtils.getCountryCodeFromName(profile.country);
        if(countryCode == null || countryCode.isEmpty())
            return "USD";


        Currency currency = this.getCurrencyByCountryCode(countryCode);
        if(currency == null)
            return "USD";

        return currency.getCurrencyCode();
    }

    /**
     * A code for which isCountryInEU is true always gets EUR. Any other code gets the currency of
     * a locale built from that country code alone. For example, "US" gives USD.
     */
    public Currency getCurrencyByCountryCode(String countryCode) {
        Currency currency;
        if (CountryUtils.isCountryInEU(countryCode))
            currency = Currency.getInstance("EUR");
        else
            currency = Currency.getInstance(new Locale("", countryCode));

        return currency;
    }

    /**
     * Called on the geocoder's background thread with the first matching Address.
     */
    interface OnGeocoderLookUp {
        void onSuccess(Address addressList);
    }
}
