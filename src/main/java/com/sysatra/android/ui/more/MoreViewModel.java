/*
 * View model for the More screen. It passes the "more" key, the state module and the REST client
 * to the base view model.
 */
package com.sysatra.android.ui.more;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;

import javax.inject.Inject;

public class MoreViewModel extends BaseViewModel {

    @Inject
    public MoreViewModel(SavedStateModule stateModel, RestClient client) {
        super("more", stateModel, client);
    }

    /**
     * The body is empty, so saved state restores nothing here.
     */
    @Override
    public void onInitState(SavedStateHandle savedInstanceState) {

    }
}
