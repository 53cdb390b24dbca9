/*
 * Holds onboarding progress and decides which onboarding screen opens next. Global flags live in
 * Preferences, and the per-user what's-next map is loaded from and saved back to Preferences. The
 * per-user favorite-watchlist map is kept only in memory. handleNavigation walks a fixed order of
 * checks and opens the first unmet step, or selects the home tab when all are met; when a user's
 * favorite status is unknown, it first fetches watched keywords and re-enters from the callback.
 * App settings start as a default object and are replaced in the background once the server
 * answers.
 */
package com.sysatra.android.ui.onboarding;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.AppSettings;
import com.sysatra.android.network.models.auction.keyword.KeywordsWatched;
import com.sysatra.android.network.models.jwt.JwtUser;
import com.sysatra.android.utilities.NavbarProvider;
import com.sysatra.android.utilities.Preferences;
import com.google.gson.reflect.TypeToken;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class OnboardingManager {
    private static final String ONBOARDING_COMPLETE = "onboarding_complete";
    private static final String ONBOARDING_PERMISSION_NOTIFIED = "onboarding_permission_notified";
    private static final String ONBOARDING_USER_VIEWED_WHATSNEXT = "onboarding_user_viewed_whatsnext";
    /**
     * A null entry means the user has not been checked yet, which makes handleNavigation fetch
     * watched keywords; entries are lost on restart.
     */
    Map<Integer, Boolean> usersFavoriteWatchlist = new HashMap<>();
    Map<Integer, Boolean> usersViewedWhatsNext = new HashMap<>();

    private RestClient client;
    private Preferences prefs;
    private UserManager userManager;
    private NavbarProvider navbarProvider;
    public MutableLiveData<AppSettings> appSettings = new MutableLiveData<>();

    @Inject
    public OnboardingManager(
            RestClient client,
            Preferences prefs,
            UserManager userManager,
            NavbarProvider navbarProvider) {
        this.client = client;
        this.prefs = prefs;
        this.userManager = userManager;
        this.navbarProvider = navbarProvider;
        AppSettings settings = new AppSettings();
        // setValue runs on the calling thread, and LiveData requires that to be the main thread,
        // so the manager must be built there.
        appSettings.setValue(settings);
        if (prefs.has(ONBOARDING_USER_VIEWED_WHATSNEXT)) {
            // Replaces the empty map with the stored one; the TypeToken supplies the generic
            // Map<Integer, Boolean> type for reading it back.
            usersViewedWhatsNext = prefs.get(ONBOARDING_USER_VIEWED_WHATSNEXT, new TypeToken<Map<Integer, Boolean>>() {
            }.getType());
        }
        loadAppSettings();
    }

    public boolean isComplete() {
        return prefs.get(ONBOARDING_COMPLETE, false);
    }

    public void markComplete(boolean c) {
        prefs.set(ONBOARDING_COMPLETE, c);
    }

    public boolean isPermissionNotified() {
        return prefs.get(ONBOARDING_PERMISSION_NOTIFIED, false);
    }

    public void markPermissionNotified(boolean c) {
        prefs.set(ONBOARDING_PERMISSION_NOTIFIED, c);
    }

    public boolean isUserViewedWhatsNext(int userId) {
        Boolean res = usersViewedWhatsNext.get(userId);
        // A user with no entry counts as not having seen it.
        return res != null ? res : false;
    }

    public void markUserViewedWhatsNext(boolean c) {
        // Always records the value for the currently signed-in user, then writes the whole map
        // back so it survives restarts.
        usersViewedWhatsNext.put(userManager.getUserId(), c);
        prefs.set(ONBOARDING_USER_VIEWED_WHATSNEXT, usersViewedWhatsNext);
    }

    public void updateUserFavoriteWatchlistStatus(int userId, boolean status) {
        usersFavoriteWatchlist.put(userId, status);
    }


    /**
     * Returns null when the user has not been checked.
     */
    public Boolean getUserFavoriteWatchlistStatus(int userId) {
        return usersFavoriteWatchlist.get(userId);
    }

    private void getUserKeywordsWatched(int userID) {
        client.getService().getKeywordsWatched().enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<KeywordsWatched> call, Response<KeywordsWatched> response) {
                if (response.isSuccessful()) {
                    KeywordsWatched watched = response.body();
                    if (watched != null) {
                        // Three or more watched keywords counts as having favorites: 2 stores
                        // false and leads to the favorites screen, while 3 lets navigation
                        // continue.
                        usersFavoriteWatchlist.put(userID, watched.getTotalWatched() >= 3);
                        handleNavigation();
                        return;
                    }
                }
                // Any unsuccessful or empty response is stored as false, so the re-entry below
                // finds an entry and does not start another fetch.
                usersFavoriteWatchlist.put(userID, false);
                handleNavigation();
            }

            @Override
            public void onFailure(Call<KeywordsWatched> call, Throwable t) {
                usersFavoriteWatchlist.put(userID, false);
                handleNavigation();
            }
        });
    }

    public void handleNavigation() {
        handleNavigation(false);
    }

    public void handleNavigation(boolean markFavExists) {

        // Assumes the current activity is a MainActivity; if there is no controller or no user,
        // nothing happens.
        NavController controller = ((MainActivity) Application.getInstance().getActivity()).getController(R.navigation.nav_discover);
        if (controller == null)
            return;
        JwtUser user = userManager.getUser();
        if(user == null)
            return;

        // Step order: registration, then MFA setup, then favorites, then notification permission,
        // email verification, what's next, and finally the home tab.
        if (!userManager.isRegisteredToBid() && !userManager.hasShowRegisteredToBid()) {
            controller.navigate(R.id.action_global_register);
        } else if (userManager.getAppSettings().isMfaReleased() && !userManager.hasShownMFASetup() && !userManager.hasMFAEnabled()) {
            controller.navigate(R.id.action_global_multifactor_authentication);
        } else {
            // Callers that already know a favorite exists pass true, which records it and skips
            // both the lookup and the favorites screen.
            if (markFavExists) {
                usersFavoriteWatchlist.put(user.id, true);
            } else {
                Boolean hasFavorite = usersFavoriteWatchlist.get(user.id);

                if (hasFavorite == null) {
                    // Navigation resumes from the keyword callback once the status is stored.
                    getUserKeywordsWatched(user.id);
                    return;
                } else if (!hasFavorite) {
                    controller.navigate(R.id.action_global_favorite);
                    return;
                }
            }
            if (!isPermissionNotified()) {
                controller.navigate(R.id.action_global_notified);
            } else if (!userManager.isEmailVerified()) {
                controller.navigate(R.id.action_global_verify_email);
            } else if (!isUserViewedWhatsNext(user.id)) {
                controller.navigate(R.id.action_global_whatsnext);
            } else {
                navbarProvider.getBottomNavBar().selectHome();
            }
        }
    }

    public AppSettings getAppSettings() {
        // A missing value yields a fresh default that is not stored.
        if (this.appSettings.getValue() == null)
            return new AppSettings();
        return this.appSettings.getValue();
    }

    public void loadAppSettings() {
        // Runs the blocking execute off the calling thread; each call starts a new single-thread
        // executor.
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                Call<AppSettings> call = client.getService().getAppSettings();
                Response<AppSettings> response = call.execute();
                // Error responses and IO failures leave the current settings in place; failures
                // are only logged.
                if (response.isSuccessful() && response.body() != null) {
                    this.appSettings.postValue(response.body());
                }
            } catch (IOException e) {
                SentryLogcatAdapter.e("AppSettingsLoader", e + "");
            }
        });
    }
}
