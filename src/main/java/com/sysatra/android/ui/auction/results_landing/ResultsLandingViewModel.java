/*
 * Holds the results landing screen's data: three lists kept in saved-state LiveData, each refilled
 * by a network call whose successful body is posted to it. The fragment observes these lists and
 * calls the refresh methods. Watch and enabled-flag requests pass straight to the watching
 * repository, and notifyAddToWatchList fetches a full listing for analytics. onInitState must have
 * run before any refresh, since the callbacks post into the LiveData it creates.
 */
package com.sysatra.android.ui.auction.results_landing;

import android.text.Html;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.Auctions;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.network.models.auction.keyword.Keywords;
import com.sysatra.android.utilities.Analytics;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResultsLandingViewModel extends BaseViewModel {

  WatchingRepo watchingRepo;
  MutableLiveData<List<Auction>> popularAuctions;
  MutableLiveData<List<Auction>> exceptionalResults;
  MutableLiveData<List<Keyword>> models;
  Analytics analytics;
  LocationManager locationManager;

  @Inject
  public ResultsLandingViewModel(SavedStateModule savedStateModule, RestClient restClient, WatchingRepo watchingRepo, Analytics analytics, LocationManager locationManager) {
    super("auction_results_landing", savedStateModule, restClient);
    this.watchingRepo = watchingRepo;
    this.analytics = analytics;
    this.locationManager = locationManager;
  }

  @Override
  public void onInitState(SavedStateHandle savedStateHandle) {
    // Each list is backed by the saved state under its own key, with an empty list as the default.
    popularAuctions = savedStateHandle.getLiveData("popularAuctions", new ArrayList<Auction>());
    exceptionalResults = savedStateHandle.getLiveData("exceptionalResults", new ArrayList<Auction>());
    models = savedStateHandle.getLiveData("models", new ArrayList<Keyword>());
  }

  @Override
  protected void onCleared() {
    super.onCleared();
  }

  public void refreshPopular() {
    final Filter filter = new Filter();
    filter.setStatus(Filter.Status.PAST);
    filter.setSort(Filter.SortMetric.VIEW_COUNT, Filter.SortDirection.DESCENDING);
    // Past auctions, most viewed first, limited to the seven-day range.
    filter.setRange(Filter.Range.SEVEN_DAYS);

    final Call<Auctions> listingCall = client.getService().getAuctions(filter.toMap(1));
    load(listingCall, new Callback<Auctions>() {
      @Override
      public void onResponse(Call<Auctions> call, Response<Auctions> response) {
        // A missing body is ignored and failures are dropped, so the last posted list stays on
        // screen.
        if (response.body() == null) return;
        // postValue may be called from any thread; observers receive the value on the main thread.
        popularAuctions.postValue(response.body().auctions);
      }

      @Override
      public void onFailure(Call<Auctions> call, Throwable t) {
      }
    }, 3);
  }

  public void refreshExceptionalResults() {
    load(client.getService().getExceptionalResults(), new Callback<Auctions>() {
      @Override
      public void onResponse(Call<Auctions> call, Response<Auctions> response) {
        if (response.body() == null) return;
        exceptionalResults.postValue(response.body().auctions);
      }

      @Override
      public void onFailure(Call<Auctions> call, Throwable t) {
      }
    }, 3);
  }

  public void refreshModels() {
    load(client.getService().getPopularModels(), new Callback<Keywords>() {
      @Override
      public void onResponse(Call<Keywords> call, Response<Keywords> response) {
        if (response.body() == null) return;
        // The list is mutated in place and then posted, so observers get the decoded objects.
        List<Keyword> list = response.body().keywords;

        for (Keyword keyword : list) {
          keyword.name = Html.fromHtml(keyword.name).toString();   // Convert encoded HTML symbols, &reg; etc..
        }
        models.postValue(list);
      }

      @Override
      public void onFailure(Call<Keywords> call, Throwable t) {

      }
    }, 3);
  }

  public LiveData<Boolean> isWatchingEnabled() {
    return watchingRepo.isWatchingEnabled();
  }

  public void notifyAddToWatchList(final List<Auction> auctions, final int auctionId) {
    // A null list does nothing; otherwise each auction matching auctionId triggers one listing
    // fetch, so a list holding the same id twice reports twice, and no match reports nothing.
    if (auctions == null) return;

    for (Auction auction : auctions) {
      if (auction.id != auctionId) continue;

      load(client.getService().getListing(auction.id), new Callback<Auction>() {
        @Override
        public void onResponse(Call<Auction> call, Response<Auction> response) {
          if (response.body() == null) return;
          // Analytics receives the listing as returned by getListing, not the list entry.
          analytics.trackAddToWatchList(response.body());
        }

        @Override
        public void onFailure(Call<Auction> call, Throwable t) {}
      }, 3);
    }
  }

  public LiveData<WatchingRepo.STATE> watch(int auctionId, boolean watch) {
    return watchingRepo.watchListing(auctionId, watch);
  }

  public void checkAuctions() {
    final List<Auction> auctions = popularAuctions.getValue();
    watchingRepo.checkListings(auctions);
    // setValue with the same list object still notifies observers, so the fragment reapplies the
    // list to the popular carousel; being setValue, this must run on the main thread.
    popularAuctions.setValue(auctions);
  }
}
