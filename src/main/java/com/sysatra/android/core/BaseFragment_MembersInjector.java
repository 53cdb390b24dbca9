package com.sysatra.android.core;

import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseFragment_MembersInjector<V extends BaseViewModel> implements MembersInjector<BaseFragment<V>> {
  private final Provider<NavbarProvider> navbarProvider;

  private final Provider<UserManager> userProvider;

  public BaseFragment_MembersInjector(Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider) {
    this.navbarProvider = navbarProvider;
    this.userProvider = userProvider;
  }

  public static <V extends BaseViewModel> MembersInjector<BaseFragment<V>> create(Provider<NavbarProvider> navbarProvider, Provider<UserManager> userProvider) {
    return new BaseFragment_MembersInjector<>(navbarProvider, userProvider);
  }

  @Override
  public void injectMembers(BaseFragment<V> instance) {
    injectNavbarProvider(instance, navbarProvider.get());
    injectUser(instance, userProvider.get());
  }

  public static <V extends BaseViewModel> void injectNavbarProvider(BaseFragment<V> instance, NavbarProvider navbarProvider) {
    instance.navbarProvider = navbarProvider;
  }

  public static <V extends BaseViewModel> void injectUser(BaseFragment<V> instance, UserManager user) {
    instance.user = user;
  }
}
