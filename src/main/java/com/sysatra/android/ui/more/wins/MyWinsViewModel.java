/*
 * Backs a wins list that starts as a short preview and grows page by page. load requests the first
 * page of account wins and keeps every result in fetchedBids, but shows at most three; later calls
 * replay the stored LiveData instead of fetching again. loadMoreWins then does one of two things.
 * It either fetches the next page and appends it to what is shown, or, when the last response says
 * no more can be loaded, reveals the remaining fetched wins after a one-second delay.
 * displayedBids pairs the shown list with a total count.
 */
package com.sysatra.android.ui.more.wins;

import android.os.Handler;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.bids.Bid;
import com.sysatra.android.network.models.bids.Bids;
import com.sysatra.android.utilities.Analytics;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyWinsViewModel extends BaseViewModel {

    /**
     * Pair.first is the shown list and second is the total count; the value is null until the
     * first response arrives.
     */
    MutableLiveData<Pair<List<Bid>, Integer>> displayedBids;
    MutableLiveData<Boolean> loading;
    MutableLiveData<Boolean> endReached;
    private final int PER_PAGE_COUNT = 10;
    @Inject
    Analytics analytics;
    @Inject
    RestClient client;
    Bids bids;
    List<Bid> fetchedBids = new ArrayList<>();
    /**
     * Not kept in saved state, so onInitState clears it and the next load fetches from the server
     * again.
     */
    boolean isDataLoaded = false;

    @Inject
    public MyWinsViewModel(SavedStateModule stateModule,RestClient client) {
        super("my_wins", stateModule,client);
    }

    @Override
    public void onInitState(SavedStateHandle savedStateHandle) {
        displayedBids = savedStateHandle.getLiveData("displayedBids", null);
        loading = savedStateHandle.getLiveData("loading", false);
        endReached = savedStateHandle.getLiveData("endReached", false);
        isDataLoaded = false;
    }

    public void load(){
        if(isDataLoaded){
            // Reposting the current values makes observers receive them again without any network
            // call.
            loading.postValue(loading.getValue());
            endReached.postValue(endReached.getValue());
            displayedBids.postValue(displayedBids.getValue());
        } else {
            // The first page asks for PER_PAGE_COUNT items, although only three are shown at
            // first.
            load(client.getService().getAccountWins(1, PER_PAGE_COUNT, true), new Callback<>() {
                @Override
                public void onResponse(Call<Bids> call, Response<Bids> response) {
                    isDataLoaded = true;
                    if (response.body() != null) {
                        bids = response.body();
                        fetchedBids = response.body().bids;
                        Integer totalWinsCount = response.body().found;
                        // Example: 10 wins fetched shows 3 and sets endReached to false; 2 fetched
                        // shows both and sets it to true.
                        int initialSize = Math.min(fetchedBids.size(), 3); // take only 3 wins
                        List<Bid> updatedWinsList = new ArrayList<>(fetchedBids.subList(0, initialSize));
                        // True only when every fetched win is already shown.
                        endReached.postValue(!(updatedWinsList.size() != fetchedBids.size()));
                        displayedBids.postValue(new Pair<>(updatedWinsList, totalWinsCount));
                    }
                }

                @Override
                public void onFailure(Call<Bids> call, Throwable t) {

                }
            }, 3);
        }
    }

    public void loadMoreWins() {
        // Captured so the callbacks reset the flag on this same object even after bids has been
        // replaced.
        Bids currentBids = bids;
        if (currentBids == null) return;

        if (currentBids.canLoadMore()) {
            currentBids._loading = true;
            loading.postValue(true);
            int totalWincount = PER_PAGE_COUNT;
            load(client.getService().getAccountWins(currentBids.page + 1, totalWincount, true), new Callback<>() {
                @Override
                public void onResponse(Call<Bids> call, Response<Bids> response) {
                    if (response.body() != null) {
                        bids = response.body();
                        fetchedBids.addAll(bids.bids);

                        List<Bid> updatedWinsList;
                        if (displayedBids.getValue() != null) {
                            updatedWinsList = new ArrayList<>(displayedBids.getValue().first);
                        } else {
                            updatedWinsList = new ArrayList<>();
                        }

                        // The first expansion after the three-item preview adds fetched indices 3
                        // to 9, so ten wins are shown.
                        if (updatedWinsList.size() == 3) {
                            updatedWinsList.addAll(fetchedBids.subList(3, 10));
                        } else {
                            // Later expansions add up to PER_PAGE_COUNT more, capped at what has
                            // been fetched: with 10 shown and 15 fetched, indices 10 to 15 are
                            // added.
                            int initialSize = updatedWinsList.size();
                            int finalSize = initialSize + totalWincount;
                            if (finalSize >= fetchedBids.size()) {
                                finalSize = fetchedBids.size();
                            }
                            updatedWinsList.addAll(fetchedBids.subList(initialSize, finalSize));
                        }

                        // The total from the earlier response is carried over unchanged.
                        displayedBids.postValue(new Pair<>(updatedWinsList, displayedBids.getValue().second));
                    } else {
                        // Cleared only for an empty body; on success the old object has already
                        // been replaced by the new response.
                        currentBids._loading = false;
                    }
                    loading.postValue(false);
                }

                @Override
                public void onFailure(Call<Bids> call, Throwable t) {
                    currentBids._loading = false;
                    loading.postValue(false);
                }
            }, 1);
        } else {
            // Used when canLoadMore is false: no request is made, and the rest of fetchedBids is
            // revealed after 1000 ms.
            loading.postValue(true);
            new Handler().postDelayed(() -> {
                List<Bid> updatedWinsList;
                if (displayedBids.getValue() != null) {
                    updatedWinsList = new ArrayList<>(displayedBids.getValue().first);
                } else {
                    updatedWinsList = new ArrayList<>();
                }

                if (updatedWinsList.size() < fetchedBids.size()) {
                    updatedWinsList.addAll(fetchedBids.subList(updatedWinsList.size(), fetchedBids.size()));
                    // Here the count becomes the number of fetched wins, not the server total.
                    displayedBids.postValue(new Pair<>(updatedWinsList, fetchedBids.size()));
                    endReached.postValue(true);
                    loading.postValue(false);
                }
            }, 1000);
        }
    }
}
