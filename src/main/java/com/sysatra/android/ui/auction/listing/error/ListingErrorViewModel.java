/*
 * View model for the listing error screen that only forwards its saved-state module and REST
 * client to BaseViewModel; it keeps no state of its own, which is why onInitState is empty.
 */
package com.sysatra.android.ui.auction.listing.error;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;

import javax.inject.Inject;

public class ListingErrorViewModel extends BaseViewModel {

    @Inject
    public ListingErrorViewModel(SavedStateModule stateModuleProvider, RestClient clientProvider) {
        super(stateModuleProvider, clientProvider);
    }

    @Override
    public void onInitState(SavedStateHandle state) {

    }

    @Override
    protected void onCleared() { super.onCleared(); }

}
