/*
 * Builds StoryCategoriesFragmentViewHolder for Dagger from providers of its SavedStateModule and
 * RestClient. create wraps the two providers; get asks both providers each time it is called and
 * returns a new instance. newInstance is the plain constructor call, which get uses and which
 * works without providers.
 */
package com.sysatra.android.ui.stories.categories;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;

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
    "KotlinInternalInJava"
})
public final class StoryCategoriesFragmentViewHolder_Factory implements Factory<StoryCategoriesFragmentViewHolder> {
  private final Provider<SavedStateModule> stateModuleProvider;

  private final Provider<RestClient> clientProvider;

  public StoryCategoriesFragmentViewHolder_Factory(Provider<SavedStateModule> stateModuleProvider,
      Provider<RestClient> clientProvider) {
    this.stateModuleProvider = stateModuleProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public StoryCategoriesFragmentViewHolder get() {
    // The providers are read here and not in the constructor, so dependencies are resolved for
    // each new instance.
    return newInstance(stateModuleProvider.get(), clientProvider.get());
  }

  public static StoryCategoriesFragmentViewHolder_Factory create(
      Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider) {
    return new StoryCategoriesFragmentViewHolder_Factory(stateModuleProvider, clientProvider);
  }

  public static StoryCategoriesFragmentViewHolder newInstance(SavedStateModule stateModule,
      RestClient client) {
    return new StoryCategoriesFragmentViewHolder(stateModule, client);
  }
}
