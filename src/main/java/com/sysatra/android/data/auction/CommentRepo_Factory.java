/*
 * Builds CommentRepo instances for Dagger. It holds one Provider per constructor dependency. On
 * each get() it takes a value from every provider and passes all three through newInstance to the
 * CommentRepo constructor. create wraps three providers into a new factory.
 */
package com.sysatra.android.data.auction;

import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentRepo_Factory implements Factory<CommentRepo> {
  private final Provider<RestClient> clientProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<UserManager> userManagerProvider;

  public CommentRepo_Factory(Provider<RestClient> clientProvider,
      Provider<Preferences> prefsProvider, Provider<UserManager> userManagerProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CommentRepo get() {
    // Each call constructs a new CommentRepo, which restores drafts from Preferences and restarts
    // pending uploads.
    return newInstance(clientProvider.get(), prefsProvider.get(), userManagerProvider.get());
  }

  public static CommentRepo_Factory create(Provider<RestClient> clientProvider,
      Provider<Preferences> prefsProvider, Provider<UserManager> userManagerProvider) {
    return new CommentRepo_Factory(clientProvider, prefsProvider, userManagerProvider);
  }

  public static CommentRepo newInstance(RestClient client, Preferences prefs,
      UserManager userManager) {
    return new CommentRepo(client, prefs, userManager);
  }
}
