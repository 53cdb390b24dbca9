/*
 * Fills the dependency fields of a MainActivity with objects taken from eleven providers. Either
 * the constructor or create captures one Provider per dependency. injectMembers then calls get on
 * each provider and passes the result to a matching static inject method, which writes a single
 * field on the activity. The static methods can also be called on their own to set one field.
 * Every injectMembers call asks each provider again, so whether the activity gets a shared or a
 * fresh object depends on how that provider is bound.
 */
package com.sysatra.android.core;

import com.sysatra.android.data.activityfeed.ActivityFeedManager;
import com.sysatra.android.network.JwtClient;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.HintProvider;
import com.sysatra.android.utilities.KeyboardWatcher;
import com.sysatra.android.utilities.NavbarProvider;
import com.pusher.client.Pusher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider is held for the injector's lifetime and is queried once per injectMembers call;
   * none of them is checked for null here.
   */
  private final Provider<Pusher> pusherProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<KeyboardWatcher> keyboardWatcherProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  private final Provider<ActivityFeedManager> activityFeedManagerProvider;

  private final Provider<HintProvider> hintProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<JwtClient> jwtClientProvider;

  /**
   * Stores the providers exactly as given; nothing is resolved until injectMembers runs.
   */
  public MainActivity_MembersInjector(Provider<Pusher> pusherProvider,
      Provider<UserManager> userProvider, Provider<NavbarProvider> navbarProvider,
      Provider<KeyboardWatcher> keyboardWatcherProvider,
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<ActivityFeedManager> activityFeedManagerProvider,
      Provider<HintProvider> hintProvider, Provider<Analytics> analyticsProvider,
      Provider<LocationManager> locationManagerProvider, Provider<RestClient> clientProvider,
      Provider<JwtClient> jwtClientProvider) {
    this.pusherProvider = pusherProvider;
    this.userProvider = userProvider;
    this.navbarProvider = navbarProvider;
    this.keyboardWatcherProvider = keyboardWatcherProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
    this.activityFeedManagerProvider = activityFeedManagerProvider;
    this.hintProvider = hintProvider;
    this.analyticsProvider = analyticsProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.clientProvider = clientProvider;
    this.jwtClientProvider = jwtClientProvider;
  }

  /**
   * Static entry point that builds an injector over the same eleven providers; it adds no caching
   * of its own, so two calls give two independent injectors.
   */
  public static MembersInjector<MainActivity> create(
      Provider<Pusher> pusherProvider, Provider<UserManager> userProvider,
      Provider<NavbarProvider> navbarProvider, Provider<KeyboardWatcher> keyboardWatcherProvider,
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<ActivityFeedManager> activityFeedManagerProvider,
      Provider<HintProvider> hintProvider, Provider<Analytics> analyticsProvider,
      Provider<LocationManager> locationManagerProvider, Provider<RestClient> clientProvider,
      Provider<JwtClient> jwtClientProvider) {
    return new MainActivity_MembersInjector(pusherProvider, userProvider, navbarProvider, keyboardWatcherProvider, onboardingManagerProvider, activityFeedManagerProvider, hintProvider, analyticsProvider, locationManagerProvider, clientProvider, jwtClientProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are assigned in this fixed order. If a provider's get throws, the fields earlier in
    // the list are already set on the activity and the later ones stay at their previous values.
    injectPusher(instance, pusherProvider.get());
    injectUser(instance, userProvider.get());
    injectNavbarProvider(instance, navbarProvider.get());
    injectKeyboardWatcher(instance, keyboardWatcherProvider.get());
    injectOnboardingManager(instance, onboardingManagerProvider.get());
    injectActivityFeedManager(instance, activityFeedManagerProvider.get());
    injectHintProvider(instance, hintProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectClient(instance, clientProvider.get());
    injectJwtClient(instance, jwtClientProvider.get());
  }

  /**
   * Each static inject method writes the field directly, so the target fields on MainActivity must
   * be visible within package com.sysatra.android.core.
   */
  public static void injectPusher(MainActivity instance, Pusher pusher) {
    instance.pusher = pusher;
  }

  public static void injectUser(MainActivity instance, UserManager user) {
    instance.user = user;
  }

  public static void injectNavbarProvider(MainActivity instance, NavbarProvider navbarProvider) {
    instance.navbarProvider = navbarProvider;
  }

  public static void injectKeyboardWatcher(MainActivity instance,
      KeyboardWatcher keyboardWatcher) {
    instance.keyboardWatcher = keyboardWatcher;
  }

  public static void injectOnboardingManager(MainActivity instance,
      OnboardingManager onboardingManager) {
    instance.onboardingManager = onboardingManager;
  }

  public static void injectActivityFeedManager(MainActivity instance,
      ActivityFeedManager activityFeedManager) {
    instance.activityFeedManager = activityFeedManager;
  }

  public static void injectHintProvider(MainActivity instance, HintProvider hintProvider) {
    instance.hintProvider = hintProvider;
  }

  public static void injectAnalytics(MainActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLocationManager(MainActivity instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  /**
   * Writes the activity field named client, which holds the RestClient from clientProvider.
   */
  public static void injectClient(MainActivity instance, RestClient client) {
    instance.client = client;
  }

  public static void injectJwtClient(MainActivity instance, JwtClient jwtClient) {
    instance.jwtClient = jwtClient;
  }
}
