/*
 * Builds MyWinsViewModel instances for the dependency graph. get first constructs one through
 * newInstance with a state module and a RestClient, which the constructor hands to the base class.
 * It then sets the analytics and client fields through MyWinsViewModel_MembersInjector, using two
 * further providers. The order matters: the view model's requests read its client field, which
 * only this second step sets. create is the static entry point that wraps the four providers.
 */
package com.sysatra.android.ui.more.wins;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.utilities.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyWinsViewModel_Factory implements Factory<MyWinsViewModel> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Supplies the client field, separately from clientProvider, which feeds the constructor.
   */
  private final Provider<RestClient> clientProvider2;

  public MyWinsViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<Analytics> analyticsProvider,
      Provider<RestClient> clientProvider2) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
    this.analyticsProvider = analyticsProvider;
    this.clientProvider2 = clientProvider2;
  }

  @Override
  public MyWinsViewModel get() {
    MyWinsViewModel instance = newInstance(stateModuleProvider.get(), clientProvider.get());
    MyWinsViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    MyWinsViewModel_MembersInjector.injectClient(instance, clientProvider2.get());
    return instance;
  }

  public static MyWinsViewModel_Factory create(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider, Provider<Analytics> analyticsProvider,
      Provider<RestClient> clientProvider2) {
    return new MyWinsViewModel_Factory(stateModuleProvider, clientProvider, analyticsProvider, clientProvider2);
  }

  public static MyWinsViewModel newInstance(SavedStateModule stateModule, RestClient restClient) {
    return new MyWinsViewModel(stateModule, restClient);
  }
}
