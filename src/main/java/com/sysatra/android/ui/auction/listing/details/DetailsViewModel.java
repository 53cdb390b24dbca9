/*
 * Holds the state for an auction listing's details screen, with one LiveData each for the auction,
 * fee settings, checkout URL and contact info. Callers set auction first, because the role checks,
 * the bridged-amount helpers and both load...IfNeeded methods read it. Each load runs one blocking
 * request on a new single-thread executor and uses postValue only for a successful, non-null body.
 * A failed load keeps the old value.
 */
package com.sysatra.android.ui.auction.listing.details;

import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.AppSettings;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionPartiesContactInfo;
import com.sysatra.android.network.models.auction.AuctionWinner;
import com.sysatra.android.network.models.auction.CheckoutURL;
import com.sysatra.android.ui.components.pageddialog.BasePagedDialogViewModel;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import retrofit2.Response;

public class DetailsViewModel extends BasePagedDialogViewModel{
    UserManager userManager;
    RestClient client;

    /**
     * Seeded in the constructor with a default AppSettings, so observers see a non-null value
     * before loadServiceFeeDetails delivers one.
     */
    public MutableLiveData<AppSettings> serviceFeeDetails = new MutableLiveData<>();
    public MutableLiveData<Auction> auction = new MutableLiveData<>();
    public MutableLiveData<CheckoutURL> checkoutURL = new MutableLiveData<>();
    public MutableLiveData<AuctionPartiesContactInfo> contactInfo = new MutableLiveData<>();

    @Inject
    public DetailsViewModel(RestClient client, UserManager userManager) {
        this.userManager = userManager;
        this.client = client;

        AppSettings sets = new AppSettings();
        // LiveData.setValue must be called on the main thread, so this view model has to be
        // constructed there.
        serviceFeeDetails.setValue(sets);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    @Override
    public void resetDataInternal() {
        // Only auction is cleared, so the checkout URL, contact info and fee settings keep
        // whatever the previous listing loaded.
        auction.setValue(null);
    }

    /**
     * True only if the user is logged in, an auction is loaded and its author username equals the
     * current username. Any null along that chain gives false.
     */
    public boolean isSeller() {
        if (!userManager.isLoggedIn())
            return false;

        Auction auction = this.auction.getValue();

        if (auction == null)
            return false;

        String user = userManager.getUsername();

        if (auction.postAuthorUsername == null)
            return false;

        return auction.postAuthorUsername.equals(user);
    }

    /**
     * Uses the same checks as isSeller but compares against the current winner's username, so an
     * auction with no winner yet gives false.
     */
    public boolean isHighestBidder() {
        if (!userManager.isLoggedIn())
            return false;

        Auction auction = this.auction.getValue();

        if (auction == null)
            return false;

        AuctionWinner currentWinner = auction.currentWinner;

        if (currentWinner == null)
            return false;

        if (currentWinner.username == null)
            return false;

        String user = userManager.getUsername();

        return currentWinner.username.equals(user);
    }

    /**
     * Returns the parsed madeWholeAmount only when a madeWholeMethod is set. For example "1500"
     * gives 1500, while "12.5" or a missing amount gives 0.
     */
    public long getBridgedAmount() {
        Auction listing = this.auction.getValue();

        if (listing == null)
            return 0;

        if (listing.meta.madeWholeMethod == null)
            return 0;

        String amount = listing.meta.madeWholeAmount;

        if (amount == null)
            return 0;

        long amt = 0;

        try {
            amt = Long.parseLong(amount);
        }
        catch (NumberFormatException e) {
            return 0;
        }

        return amt;
    }

    /**
     * A parsed amount of zero or less, such as "-5", counts as not bridged.
     */
    public boolean wasBridged() {
        return getBridgedAmount() > 0;
    }

    public String getEmail() {
        return userManager.getUserEmail();
    }

    /**
     * Keeps the last four characters of the profile's card string, so "123456" gives "3456". A
     * missing profile or card, or a value shorter than four characters, returns the "####"
     * placeholder.
     */
    public String getLast4() {
        String last4 = null;
        
        if (userManager.getProfile() != null)
            last4 = userManager.getProfile().card;
        
        if (last4 == null)
            return "####";

        int len = last4.length();
        if (last4.length() < 4)
            return "####";

        return last4.substring(len - 4, len);
    }

    public void loadServiceFeeDetails() {
        Executor executor = Executors.newSingleThreadExecutor();

        executor.execute(() -> {
            try {
                Response<AppSettings> response = client.getService().getAppSettings().execute();

                if (response.isSuccessful() && response.body() != null) {
                    serviceFeeDetails.postValue(response.body());
                }
            }
            catch (IOException e) {
                SentryLogcatAdapter.e("AppSettingsLoader", "" + e);
            }
        });
    }

    /**
     * The auction is read once on the calling thread, so the request uses that auction's id even
     * if auction changes before the background task runs.
     */
    public void loadCheckoutURLIfNeeded() {
        Auction auction = this.auction.getValue();
        if (auction == null)
            return;

        if (!auction.isCaramelCheckoutAvailable)
            return;

        Executor executor = Executors.newSingleThreadExecutor();

        executor.execute(() -> {
            try {
                Response<CheckoutURL> response = client.getService().getCheckoutURL(auction.id + "").execute();

                if (response.isSuccessful() && response.body() != null) {
                    checkoutURL.postValue(response.body());
                }
            }
            catch (IOException e) {
                SentryLogcatAdapter.e("AppSettingsLoader", "" + e);
            }
        });
    }

    /**
     * Has the same guards as loadCheckoutURLIfNeeded. Contact info is fetched only for a loaded
     * auction whose checkout flag is set.
     */
    public void loadAuctionPartiesIfNeeded() {
        Auction auction = this.auction.getValue();
        if (auction == null)
            return;

        if (!auction.isCaramelCheckoutAvailable)
            return;

        Executor executor = Executors.newSingleThreadExecutor();

        executor.execute(() -> {
            try {
                Response<AuctionPartiesContactInfo> response = client.getService().getListingContactInfo(auction.id + "").execute();

                if (response.isSuccessful() && response.body() != null) {
                    contactInfo.postValue(response.body());
                }
            }
            catch (IOException e) {
                SentryLogcatAdapter.e("AppSettingsLoader", "" + e);
            }
        });
    }
}
