/*
 * Sets BaseFragment's navbar provider and user manager fields from two providers, for any view
 * model type T. injectMembers takes one value from each provider and writes it through the static
 * per-field methods, which reach the protected fields because they share the package.
 * BaseFragment's findNavBars does nothing while navbarProvider is still null, so these fields must
 * be set before the fragment's onCreate for topNavBar and bottomNavBar to be found there.
 */
package com.sysatra.android.core;

import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseFragment_MembersInjector<T extends BaseViewModel> implements MembersInjector<BaseFragment<T>> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  public BaseFragment_MembersInjector(Provider<NavbarProvider> navbarProvider,
      Provider<UserManager> userProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
  }

  public static <T extends BaseViewModel> MembersInjector<BaseFragment<T>> create(
      Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider) {
    return new BaseFragment_MembersInjector<T>(navbarProvider, userProvider);
  }

  // Sets the navbar provider first, then the user manager; both providers are asked for a value on
  // every call.
  @Override
  public void injectMembers(BaseFragment<T> instance) {
    injectNavbarProvider(instance, navbarProvider.get());
    injectUser(instance, userProvider.get());
  }

  @InjectedFieldSignature("com.sysatra.android.core.BaseFragment.navbarProvider")
  public static <T extends BaseViewModel> void injectNavbarProvider(BaseFragment<T> instance,
      NavbarProvider navbarProvider) {
    instance.navbarProvider = navbarProvider;
  }

  @InjectedFieldSignature("com.sysatra.android.core.BaseFragment.user")
  public static <T extends BaseViewModel> void injectUser(BaseFragment<T> instance,
      UserManager user) {
    instance.user = user;
  }
}
