/*
 * Fills SignUpSmsFragment's injected fields from four providers. injectMembers takes one value
 * from each provider on every call. It sets the navbar provider and user through the base
 * fragment's injector first, then writes client and analytics straight into the fragment's fields.
 * The static inject methods can set a single field on their own. Direct assignment only works
 * while the fragment keeps those fields non-private and in this package.
 */
package com.sysatra.android.ui.more.settings;

import com.sysatra.android.core.BaseFragment_MembersInjector;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignUpSmsFragment_MembersInjector implements MembersInjector<SignUpSmsFragment> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<Analytics> analyticsProvider;

  public SignUpSmsFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<RestClient> clientProvider,
      Provider<Analytics> analyticsProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
    this.clientProvider = clientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SignUpSmsFragment> create(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider, Provider<RestClient> clientProvider,
      Provider<Analytics> analyticsProvider) {
    return new SignUpSmsFragment_MembersInjector(navbarProvider, userProvider, clientProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SignUpSmsFragment instance) {
    // Fields belonging to the base fragment are filled before the fragment's own fields.
    BaseFragment_MembersInjector.injectNavbarProvider(instance, navbarProvider.get());
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectClient(instance, clientProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectClient(SignUpSmsFragment instance, RestClient client) {
    instance.client = client;
  }

  public static void injectAnalytics(SignUpSmsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
