/*
 * Sets UserManager's prefsMain field after construction. injectMembers takes the value from its
 * provider, while the static injectPrefsMain takes a given value and is the method
 * UserManager_Factory calls.
 */
package com.sysatra.android.network;

import com.sysatra.android.utilities.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserManager_MembersInjector implements MembersInjector<UserManager> {
  private final Provider<Preferences> prefsMainProvider;

  public UserManager_MembersInjector(Provider<Preferences> prefsMainProvider) {
    this.prefsMainProvider = prefsMainProvider;
  }

  public static MembersInjector<UserManager> create(
      Provider<Preferences> prefsMainProvider) {
    return new UserManager_MembersInjector(prefsMainProvider);
  }

  @Override
  public void injectMembers(UserManager instance) {
    injectPrefsMain(instance, prefsMainProvider.get());
  }

  public static void injectPrefsMain(UserManager instance, Preferences prefsMain) {
    // Writes the field directly, so prefsMain must be visible within this package.
    instance.prefsMain = prefsMain;
  }
}
