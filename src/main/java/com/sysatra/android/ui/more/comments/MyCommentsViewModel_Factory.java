/*
 * Builds MyCommentsViewModel from a SavedStateModule provider and a RestClient provider. The
 * constructor and create only store the two providers. On each call, get takes a value from both
 * providers and passes them to newInstance, which calls the injected constructor.
 */
package com.sysatra.android.ui.more.comments;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCommentsViewModel_Factory implements Factory<MyCommentsViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  public MyCommentsViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public MyCommentsViewModel get() {
    // Each call returns a new view model, and no instance is kept here.
    return newInstance(stateModuleProvider.get(), clientProvider.get());
  }

  public static MyCommentsViewModel_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider) {
    return new MyCommentsViewModel_Factory(stateModuleProvider, clientProvider);
  }

  public static MyCommentsViewModel newInstance(SavedStateModule stateModule, RestClient client) {
    return new MyCommentsViewModel(stateModule, client);
  }
}
