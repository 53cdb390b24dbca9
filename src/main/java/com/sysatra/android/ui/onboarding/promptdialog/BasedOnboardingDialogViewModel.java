/*
 * Decides which page of the onboarding prompt dialog comes next. onNavigateNext checks the pages
 * in a fixed order: registration, multi-factor setup, favorite watchlist, notifications, email
 * verification and what's new. It sets next to the first page that still applies and whose ORDER
 * is not below startOder, and dismisses the dialog when none applies. The watchlist check reads a
 * per-user status held in OnboardingManager. When that status is unknown, getUserKeywordsWatched
 * fetches the watched keywords and re-enters onNavigateNext with the same startOder.
 */
package com.sysatra.android.ui.onboarding.promptdialog;

import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.auction.keyword.KeywordsWatched;
import com.sysatra.android.network.models.jwt.JwtUser;
import com.sysatra.android.ui.components.pageddialog.BasePagedDialogViewModel;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.ui.onboarding.promptdialog.page.FavoritePage;
import com.sysatra.android.ui.onboarding.promptdialog.page.MultiFactorSetupPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.NotifiedPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.RegisterPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.VerifyEmailPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.WhatsNextPage;
import com.sysatra.android.utilities.Analytics;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BasedOnboardingDialogViewModel extends BasePagedDialogViewModel {

    /**
     * Filled by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject Analytics analytics;
    RestClient client;
    UserManager userManager;
    public OnboardingManager onboardingManager;

    /**
     * onNavigateNext takes a plain int parameter with this same name, which shadows this field
     * inside those methods.
     */
    public MutableLiveData<Integer> startOder;
    public MutableLiveData<Integer> onPageBack;
    public MutableLiveData<String> onHintMessage;

    @Inject
    public BasedOnboardingDialogViewModel(RestClient client, UserManager userManager, OnboardingManager onboardingManager) {
        this.client = client;
        this.userManager = userManager;
        this.onboardingManager = onboardingManager;
        this.startOder = new MutableLiveData<>(0);
        this.onPageBack = new MutableLiveData<>(-1);
        this.onHintMessage = new MutableLiveData<>(null);
    }

    /**
     * Only startOder and onPageBack go back to their starting values; onHintMessage keeps its
     * current value.
     */
    @Override
    public void resetDataInternal() {
        startOder.setValue(0);
        onPageBack.setValue(-1);
    }

    /**
     * Every outcome (HTTP error, empty body or network failure) stores a status for the user
     * before calling onNavigateNext again with the same startOder.
     */
    private void getUserKeywordsWatched(int startOder, int userID) {
        client.getService().getKeywordsWatched().enqueue(new Callback<KeywordsWatched>() {
            @Override
            public void onResponse(Call<KeywordsWatched> call, Response<KeywordsWatched> response) {
                if (!response.isSuccessful()) {
                    onboardingManager.updateUserFavoriteWatchlistStatus(userID, false);
                    onNavigateNext(startOder);
                    return;
                }
                KeywordsWatched watchedKeywords = response.body();
                if(watchedKeywords != null){
                    // Three or more watched keywords store true, which skips FavoritePage. For
                    // example, a total of 2 stores false, and FavoritePage comes next when
                    // startOder is at most FavoritePage.ORDER.
                    onboardingManager.updateUserFavoriteWatchlistStatus(userID, watchedKeywords.getTotalWatched() >= 3);
                    onNavigateNext(startOder);
                } else {
                    onboardingManager.updateUserFavoriteWatchlistStatus(userID, false);
                    onNavigateNext(startOder);
                }
            }

            @Override
            public void onFailure(Call<KeywordsWatched> call, Throwable t) {
                onboardingManager.updateUserFavoriteWatchlistStatus(userID, false);
                onNavigateNext(startOder);
            }
        });
    }

    public void onNavigateNext(int startOder) {
        onNavigateNext(startOder, false);
    }

    public void onNavigateNext(int startOder, boolean force) {
        JwtUser user = userManager.getUser();
        // With no signed-in user nothing happens: next is not set and the dialog is not dismissed.
        if (user == null) {
            return;
        }

        // Each check applies only when startOder is at or below that page's ORDER. A call whose
        // startOder is past RegisterPage.ORDER therefore skips this page even for a user not
        // registered to bid.
        if (!userManager.isRegisteredToBid() && !userManager.hasShowRegisteredToBid() && startOder <= RegisterPage.ORDER) {
            next.setValue(RegisterPage.ORDER);
            return;
        }

        if (userManager.getAppSettings().isMfaReleased() && !userManager.hasShownMFASetup()
                && !userManager.hasMFAEnabled() && startOder <= MultiFactorSetupPage.ORDER) {
            next.setValue(MultiFactorSetupPage.ORDER);
            return;
        }

        // force marks the watchlist as satisfied, so FavoritePage is skipped and no keyword fetch
        // starts.
        if (force) {
            onboardingManager.updateUserFavoriteWatchlistStatus(user.id,true);
        } else {
            Boolean showFavoriteWatchlist = onboardingManager.getUserFavoriteWatchlistStatus(user.id);
            if (showFavoriteWatchlist == null) {
                // Status unknown yet: fetch it, then re-enter navigation from the same page
                getUserKeywordsWatched(startOder, user.id);
                return;
            } else if(!showFavoriteWatchlist && startOder <= FavoritePage.ORDER) {
                next.setValue(FavoritePage.ORDER);
                return;
            }
        }

        if (!onboardingManager.isPermissionNotified() && startOder <= NotifiedPage.ORDER) {
            next.setValue(NotifiedPage.ORDER);
            return;
        }

        if (!userManager.isEmailVerified() && startOder <= VerifyEmailPage.ORDER) {
            next.setValue(VerifyEmailPage.ORDER);
            return;
        }

        if (!onboardingManager.isUserViewedWhatsNext(user.id) && startOder <= WhatsNextPage.ORDER) {
            next.setValue(WhatsNextPage.ORDER);
            return;
        }
        // Reached only when every check above is false or its page's ORDER lies below startOder.
        dismiss();
    }
}
