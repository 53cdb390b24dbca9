/*
 * Builds ActivityFeedViewModel instances for Dagger from five providers, one per constructor
 * argument. create stores the providers in a new factory, get pulls a value from each provider on
 * every call and passes them to newInstance, and newInstance calls the constructor in its order:
 * state module, rest client, feed manager, preferences, user manager. Nothing is cached here, so
 * each get builds a new view model.
 */
package com.sysatra.android.ui.activityfeed;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.activityfeed.ActivityFeedManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActivityFeedViewModel_Factory implements Factory<ActivityFeedViewModel> {
  // Providers are kept instead of values so each lookup happens at get time.
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<ActivityFeedManager> activityFeedManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<UserManager> userManagerProvider;

  public ActivityFeedViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider,
      Provider<ActivityFeedManager> activityFeedManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<UserManager> userManagerProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.activityFeedManagerProvider = activityFeedManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ActivityFeedViewModel get() {
    // Every call asks all five providers again before building.
    return newInstance(stateModuleProvider.get(), clientProvider.get(), activityFeedManagerProvider.get(), preferencesProvider.get(), userManagerProvider.get());
  }

  public static ActivityFeedViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider,
      Provider<ActivityFeedManager> activityFeedManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<UserManager> userManagerProvider) {
    // A static wrapper over the constructor, taking the same five providers.
    return new ActivityFeedViewModel_Factory(stateModuleProvider, clientProvider, activityFeedManagerProvider, preferencesProvider, userManagerProvider);
  }

  public static ActivityFeedViewModel newInstance(SavedStateModule stateModule, RestClient client,
      ActivityFeedManager activityFeedManager, Preferences preferences, UserManager userManager) {
    // Lets callers that already hold the values build the view model without providers.
    return new ActivityFeedViewModel(stateModule, client, activityFeedManager, preferences, userManager);
  }
}
