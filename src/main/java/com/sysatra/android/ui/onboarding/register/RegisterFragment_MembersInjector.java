/*
 * Fills the four injected fields of a RegisterFragment: the navbar provider, the Stripe manager,
 * analytics and the user manager. Each field has its own Provider, and injectMembers pulls one
 * instance from each and writes it straight into the fragment's package-visible field. The static
 * inject methods can also be called alone to set a single field. Until injectMembers runs, none of
 * those four fields is set.
 */
package com.sysatra.android.ui.onboarding.register;

import com.sysatra.android.network.StripeManager;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
    private final Provider<NavbarProvider> navbarProvider;

    private final Provider<StripeManager> stripeManagerProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<UserManager> userManagerProvider;

    public RegisterFragment_MembersInjector(Provider<NavbarProvider> navbarProvider, Provider<StripeManager> stripeManagerProvider, Provider<Analytics> analyticsProvider, Provider<UserManager> userManagerProvider) {
        this.navbarProvider = navbarProvider;
        this.stripeManagerProvider = stripeManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<RegisterFragment> create(Provider<NavbarProvider> navbarProvider,
                                                           Provider<StripeManager> stripeManagerProvider,
                                                           Provider<Analytics> analyticsProvider, Provider<UserManager> userManagerProvider) {
        return new RegisterFragment_MembersInjector(navbarProvider, stripeManagerProvider, analyticsProvider, userManagerProvider);
    }

    /**
     * Each call asks the provider for its value again, so whether the fragment gets a shared or a
     * fresh instance depends on how that provider is bound.
     */
    @Override
    public void injectMembers(RegisterFragment instance) {
        injectNavbarProvider(instance, navbarProvider.get());
        injectStripeManager(instance, stripeManagerProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectUserManager(instance, userManagerProvider.get());
    }

    /**
     * The static setters write the fields directly and need the fragment to be in this package
     * with non-private fields.
     */
    public static void injectNavbarProvider(RegisterFragment instance, NavbarProvider navbarProvider) {
        instance.navbarProvider = navbarProvider;
    }

    public static void injectStripeManager(RegisterFragment instance, StripeManager stripeManager) {
        instance.stripeManager = stripeManager;
    }

    public static void injectAnalytics(RegisterFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectUserManager(RegisterFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
