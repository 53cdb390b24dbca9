/*
 * Dagger factory for ActivityFeedManager: create wraps a Preferences provider, and each get pulls
 * a Preferences instance from it and builds the manager through newInstance.
 */
package com.sysatra.android.data.activityfeed;

import com.sysatra.android.utilities.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityFeedManager_Factory implements Factory<ActivityFeedManager> {
  private final Provider<Preferences> preferencesProvider;

  public ActivityFeedManager_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ActivityFeedManager get() {
    // Each call constructs a new manager; this factory keeps no instance of its own.
    return newInstance(preferencesProvider.get());
  }

  public static ActivityFeedManager_Factory create(Provider<Preferences> preferencesProvider) {
    return new ActivityFeedManager_Factory(preferencesProvider);
  }

  public static ActivityFeedManager newInstance(Preferences preferences) {
    return new ActivityFeedManager(preferences);
  }
}
