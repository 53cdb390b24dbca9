/*
 * Fills a ProfileFragment's injected fields from three Providers kept at construction; create is
 * the static factory. injectMembers asks each provider for a value and fills the navbar provider
 * and user fields through BaseFragment_MembersInjector's static setters. It then sets analytics
 * with its own injectAnalytics.
 */
package com.sysatra.android.ui.profile;

import com.sysatra.android.core.BaseFragment_MembersInjector;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
    private final Provider<NavbarProvider> navbarProvider;

    private final Provider<UserManager> userProvider;

    private final Provider<Analytics> analyticsProvider;

    public ProfileFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
                                           Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
        this.navbarProvider = navbarProvider;
        this.userProvider = userProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<ProfileFragment> create(Provider<NavbarProvider> navbarProvider,
                                                          Provider<UserManager> userProvider, Provider<Analytics> analyticsProvider) {
        return new ProfileFragment_MembersInjector(navbarProvider, userProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(ProfileFragment instance) {
        // The inherited base-fragment fields are filled first, and the fragment's own analytics
        // field last.
        BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
        BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
    }

    /**
     * Static, so other injectors can call it. It writes the field directly, which means
     * ProfileFragment.analytics must not be private.
     */
    public static void injectAnalytics(ProfileFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
