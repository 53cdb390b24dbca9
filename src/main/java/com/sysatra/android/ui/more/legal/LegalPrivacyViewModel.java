/*
 * View model for the legal screen. It registers with the base class under the state key
 * "legal_privacy" and keeps the injected UserManager, which the fragment reads to decide whether
 * to show the notifications icon.
 */
package com.sysatra.android.ui.more.legal;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;

import javax.inject.Inject;

public class LegalPrivacyViewModel extends BaseViewModel {

    UserManager userManager;

    @Inject
    public LegalPrivacyViewModel(SavedStateModule stateModule, RestClient restClient, UserManager userManager) {
        super("legal_privacy", stateModule, restClient);

        this.userManager = userManager;
    }

    /**
     * Left empty because this screen keeps no saved state of its own to restore.
     */
    @Override
    public void onInitState(SavedStateHandle initialState) {

    }
}
