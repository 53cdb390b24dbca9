/*
 * View model that keeps one auction party's contact info as saved-state live data under the key
 * "contactInfo", starting as null.
 */
package com.sysatra.android.ui.more.wins;

import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.AuctionPartyContactInfo;

import javax.inject.Inject;

public class InformationViewModel extends BaseViewModel {

  /*
    Life Cycle
   */
  @Inject
  public InformationViewModel(SavedStateModule stateModule, RestClient client) {
    // The key "seller_information" is passed to the base view model together with the state module
    // and the REST client.
    super("seller_information", stateModule, client);
  }

  /*
    Data
   */
  MutableLiveData<AuctionPartyContactInfo> contactInfo;

  /*
    State
   */
  @Override
  public void onInitState(SavedStateHandle state) {
    // contactInfo stays null until onInitState runs; InformationFragment writes it in onCreate and
    // reads it in load.
    contactInfo = state.getLiveData("contactInfo", null);
  }
}
