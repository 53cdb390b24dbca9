/*
 * Fetches auction statistics from the REST service, keeps them in LiveData bound to saved state,
 * and filters and sorts them locally for display. There are two load modes. When type is one of a
 * fixed list of keyword types, results arrive page by page from keyword endpoints and are
 * published straight to filtered. Otherwise a single stats request returns the whole set, and its
 * time and amount bounds go into params. A change to filter starts a reload after a 500 ms
 * debounce, while a change to localFilter reruns process(), which narrows params.auctions to the
 * chosen time window, amount range and title query and then sorts them. onInitState must run
 * before any LiveData field is used, and the mediator sources react only while filtered has an
 * active observer.
 */
package com.sysatra.android.ui.auction.plot;

import android.os.Handler;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.keyword.KeywordContent;
import com.sysatra.android.network.models.auction.stats.Stats;
import com.sysatra.android.network.models.auction.stats.StatsAuction;
import com.sysatra.android.network.models.auction.stats.StatsResponse;
import com.sysatra.android.utilities.ModelUtil;
import com.sysatra.android.utilities.Preferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.inject.Inject;

import kotlin.text.Regex;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlotViewModel extends BaseViewModel {
    /**
     * Preference keys: the first stores the chosen results view type, the second stores whether
     * the scatter plot coachmark was marked shown; the constructor reads both back.
     */
    private static final String ALL_RESULTS_VIEWTYPE_ALIAS = "all_results_viewtype";
    private static final String COACHMARK_SCATTERPLOT_ALIAS = "coachmark_scatterplot";

    /**
     * Current results layout; every change is written to preferences by the observer registered in
     * onInitState.
     */
    MutableLiveData<Integer> adapterViewType;

    /**
     * filter holds the request options and triggers a delayed reload when it changes; localFilter
     * holds the client-side time window, amount range, query, sort metric and direction and
     * triggers process(); params holds the last loaded auctions with their overall time and amount
     * bounds.
     */
    MutableLiveData<Filter> filter;
    MutableLiveData<LocalFilter> localFilter;
    MutableLiveData<SelectionRects> selectionRects;
    MutableLiveData<PlotParams> params;
    /**
     * loading is true while a request is in flight; countAuctions is the total found, as reported
     * by keyword responses.
     */
    MutableLiveData<Boolean> loading;
    MutableLiveData<Integer> countAuctions;

    /**
     * filtered is the narrowed, sorted list shown to the user.
     */
    MediatorLiveData<List<StatsAuction>> filtered;
    MediatorLiveData<List<StatsAuction>> selected;

    /**
     * One shared instance per sort order; sort() chooses among them by metric and direction.
     */
    RecentlyClosedComparator recentlyClosedComparator = new RecentlyClosedComparator();
    PopularComparator popularComparator = new PopularComparator();
    HighestBidComparator highestBidComparator = new HighestBidComparator();
    LowestBidComparator lowestBidComparator = new LowestBidComparator();
    OldestComparator oldestComparator = new OldestComparator();

    /**
     * plot and title are read from saved state; type, plp and keywordId decide in loadMoreInternal
     * which endpoint is called.
     */
    Boolean plot;
    String type;
    String plp;
    String title;
    String keywordId;
    boolean coachmarkShown = false;
    /**
     * Set once a keyword type is loaded and not cleared anywhere in this class; while true, paging
     * applies and process() skips local filtering.
     */
    boolean loadFromKeyword = false;

    /**
     * page is the next keyword page to request, starting at 1; lastMaxNumPages is the page count
     * from the last keyword response, and the two together stop loading past the end.
     */
    int page = 1;
    int lastMaxNumPages = 0;

    /**
     * new Handler() binds to the looper of the creating thread; the filter observer reposts
     * runnable so that only the last change in a 500 ms burst starts a load.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loadMoreInternal();
        }
    };

    /**
     * Field-injected after construction; the constructor also assigns watchingRepo, and the later
     * field injection replaces that value.
     */
    @Inject LocationManager locationManager;
    @Inject WatchingRepo watchingRepo;
    Preferences prefs;

    /**
     * adapterViewType must already exist here, since setValue is called on it; coachmarkShown
     * stays false until its key has been stored once.
     */
    @Inject
    public PlotViewModel(
            SavedStateModule stateModule,
            RestClient client,
            Preferences prefs,
            WatchingRepo watchingRepo) {
        super(stateModule, client);

        this.prefs = prefs;
        this.watchingRepo = watchingRepo;

        if (prefs.has(ALL_RESULTS_VIEWTYPE_ALIAS)) {
            int viewType = prefs.get(ALL_RESULTS_VIEWTYPE_ALIAS, 0);
            adapterViewType.setValue(viewType);
        }

        if (prefs.has(COACHMARK_SCATTERPLOT_ALIAS)) {
            coachmarkShown = prefs.get(COACHMARK_SCATTERPLOT_ALIAS, false);
        }
    }


    @Override
    public void onInitState(SavedStateHandle stateHandle) {
        // Each LiveData is obtained from the state handle under its key, with the second argument
        // used as the default when nothing is stored.
        adapterViewType = stateHandle.getLiveData("adapterViewType", 0);

        filter = stateHandle.getLiveData("filter", new Filter());
        localFilter = stateHandle.getLiveData("localFilter", new LocalFilter());
        params = stateHandle.getLiveData("params", null);
        selectionRects = stateHandle.getLiveData("selectionRects", new SelectionRects());
        countAuctions = stateHandle.getLiveData("countAuctions", 0);
        loading = stateHandle.getLiveData("loading", false);

        title = (String) stateHandle.get("title");
        plot = (Boolean) stateHandle.get("plot");

        filtered = new MediatorLiveData<>();
        filtered.setValue(new ArrayList<>());
        // Removing the pending runnable before reposting it means a burst of filter edits within
        // 500 ms triggers one loadMoreInternal; in keyword mode a new filter also restarts at page
        // 1.
        filtered.addSource(filter, new Observer<Filter>() {
            @Override
            public void onChanged(Filter filter) {
                if (loadFromKeyword) page = 1;
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 500);
            }
        });

        // This source only persists the view type and never changes filtered itself.
        filtered.addSource(adapterViewType, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                prefs.set(ALL_RESULTS_VIEWTYPE_ALIAS, integer);
            }
        });

        // process() may post localFilter again, which arrives back here for a second pass.
        filtered.addSource(localFilter, new Observer<LocalFilter>() {
            @Override
            public void onChanged(LocalFilter filter) {
                process();
            }
        });

        selected = new MediatorLiveData<>();
        selected.setValue(new ArrayList<>());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Records the flag both in memory and in preferences, where the constructor reads it back.
     */
    public void markCoachmarkShown() {
        this.coachmarkShown = true;
        prefs.set(COACHMARK_SCATTERPLOT_ALIAS, true);
    }

    /**
     * Narrows params.auctions by localFilter and posts the sorted result to filtered. It does
     * nothing until both params and localFilter have values, and it returns early in keyword mode,
     * where the load callback publishes filtered directly.
     */
    private void process() {
        PlotParams params = this.params.getValue();
        LocalFilter filter = this.localFilter.getValue();

        if (filter == null) return;
        if (params == null) return;

        List<StatsAuction> auctions = new ArrayList<>();
        boolean queryIsEmpty = filter.query.isEmpty();
        Regex reg;
        // Matching ignores case because both the query and the titles are lowercased; a query that
        // is not a valid regex, such as one with an unbalanced bracket, is quoted so that it
        // matches literally.
        try {
            reg = new Regex(filter.query.toLowerCase());
        } catch (PatternSyntaxException e) {
            reg = new Regex(Pattern.quote(filter.query.toLowerCase()));
        }

        if (loadFromKeyword) return;

        // The window starts as the full span of the loaded data.
        long minTime = params.time.first;
        long maxTime = params.time.second;

        // Each range counts back from the newest timestamp and is clamped to the oldest. With data
        // covering 3 days, SEVEN_DAYS keeps the full span; with data covering 30 days, the window
        // starts 7 days before maxTime. A null range keeps the full span.
        if (filter.range != null) {
            DateTime dateTime = new DateTime(maxTime);

            switch (filter.range) {
                case SEVEN_DAYS:
                    minTime = Math.max(dateTime.minusDays(7).getMillis(), params.time.first);
                    break;
                case THIRTY_DAYS:
                    minTime = Math.max(dateTime.minusDays(30).getMillis(), params.time.first);
                    break;
                case ONE_YEAR:
                    minTime = Math.max(dateTime.minusYears(1).getMillis(), params.time.first);
                    break;
                case TWO_YEARS:
                    minTime = Math.max(dateTime.minusYears(2).getMillis(), params.time.first);
                    break;
                case FIVE_YEARS:
                    minTime = Math.max(dateTime.minusYears(5).getMillis(), params.time.first);
                    break;
            }
        }

        // If localFilter's window differs from the one just computed, the new window is stored and
        // localFilter is reposted, which calls process() again through its observer; the second
        // pass finds the windows equal and filters. This keeps localFilter.time in step with both
        // the range and newly loaded data.
        if (filter.time.first == minTime && filter.time.second == maxTime) {

            for (StatsAuction auction : params.auctions) {

                // Both bounds are inclusive, and auctions without a title are dropped even when
                // the query is empty.
                if (auction.timestamp < minTime || auction.timestamp > maxTime) continue;
                if (auction.amount < filter.amount.first || auction.amount > filter.amount.second)
                    continue;
                if (auction.title == null) continue;
                if (!queryIsEmpty) {
                    if (!reg.containsMatchIn(auction.title.toLowerCase())) continue;
                }

                auctions.add(auction);
            }

            sort(auctions, filter.metric, filter.direction);
            // postValue delivers on the main thread later, so filtered is not yet updated when
            // process() returns.
            this.filtered.postValue(auctions);

        } else {
            filter.time = new Pair<>(minTime, maxTime);
            this.localFilter.postValue(filter);
        }
    }

    /**
     * Only five metric and direction pairs have comparators; any other pair, such as VIEW_COUNT
     * ascending, leaves the list in params order. Collections.sort sorts in place and is stable.
     */
    private void sort(List<StatsAuction> list, Filter.SortMetric metric, Filter.SortDirection direction) {
        Comparator<StatsAuction> comparator = null;
        if(metric == Filter.SortMetric.AUCTION_END && direction == Filter.SortDirection.DESCENDING) {
            comparator = recentlyClosedComparator;
        }else if(metric == Filter.SortMetric.VIEW_COUNT && direction == Filter.SortDirection.DESCENDING) {
            comparator = popularComparator;
        }else if(metric == Filter.SortMetric.CURRENT_BID && direction == Filter.SortDirection.DESCENDING) {
            comparator = highestBidComparator;
        }else if(metric == Filter.SortMetric.CURRENT_BID && direction == Filter.SortDirection.ASCENDING) {
            comparator = lowestBidComparator;
        }else if(metric == Filter.SortMetric.AUCTION_END && direction == Filter.SortDirection.ASCENDING) {
            comparator = oldestComparator;
        }

        if (comparator != null) Collections.sort(list, comparator);
    }

    /**
     * Outside keyword mode, this loads only while params is empty, so calls after the first
     * successful load do nothing; in keyword mode, each call restarts from page 1.
     */
    public void load() {
        if (!loadFromKeyword) {
            if (this.params.getValue() != null)
                return;
        } else {
            page = 1;
        }

        loadMoreInternal();
    }

    /**
     * In keyword mode this fetches the next page; in stats mode page is ignored and the full set
     * is requested again.
     */
    public void loadMore() {
        loadMoreInternal();
    }

    /**
     * Chooses the keyword or stats endpoint, sends the request through the base class load helper,
     * and publishes the response into params, filtered, countAuctions and loading.
     */
    private void loadMoreInternal() {

        // Preference-backed throttle on the key refreshPlot; while it reports throttled, no
        // request is made and loading is left as it was.
        if (prefs.isThrottled("refreshPlot", 2)) {
            return;
        }

        loading.postValue(true);
        // Stops once the next page is beyond the last reported count: with 3 pages, page 4 is
        // refused. Page 1 always passes, so the first request goes out before any count is known.
        if(loadFromKeyword && page > 1 && page > lastMaxNumPages) {
            loading.postValue(false);
            return;
        }

        if (type != null && Arrays.asList("eras", "origins", "auction-categories", "makes", "disambiguations", "location_country", "location_continent").contains(type)) {
            loadFromKeyword = true;
            // plp must be non-null here. It is split on '/' into a path and an optional second
            // segment: "makes/x" gives "makes" and "x", while "makes" gives "makes" and an empty
            // second part.
            String[] plpSplit = this.plp.split("/");
            String plpPath = plpSplit[0];
            String plpPath2 = "";
            if (plpSplit.length > 1) {
                plpPath2 = plpSplit[1];
            }

            // The page size is set on the current Filter object instead of being posted, so the
            // filter observer does not fire and start another load.
            filter.getValue().setItemsPerPage(28);

            // Location paths are fetched by keywordId; every other path uses the one or two plp
            // segments.
            Call<KeywordContent> call = ("location_country".equalsIgnoreCase(plpPath) || "location_continent".equalsIgnoreCase(plpPath))
                    ? client.getService().getListingsByKeywords(this.keywordId, filter.getValue().toMap(page))
                    : client.getService().getKeywordResults(plpPath, plpPath2, filter.getValue().toMap(page));

            load(call, new Callback<KeywordContent>() {
                @Override
                public void onResponse(Call<KeywordContent> call, Response<KeywordContent> response) {
                    if (response.body() != null) {
                        KeywordContent keywordContent = response.body();
                        if (keywordContent != null) {
                            Log.i("PlotViewModel", "stats loaded");

                            lastMaxNumPages = keywordContent.results.maxNumPages;

                            List<StatsAuction> allAuctions = new ArrayList<>();

                            // For later pages, the new results are appended to the list already
                            // held in params, so that list object grows in place and earlier pages
                            // are kept; page 1 replaces the list.
                            if(params.getValue() != null && params.getValue().auctions != null)
                                allAuctions = params.getValue().auctions;

                            PlotParams plotParams = new PlotParams();

                            if(page > 1)
                            {
                                allAuctions.addAll(ModelUtil.fromAuctionListToStatsAuctionList(keywordContent.results.auctions));
                                plotParams.auctions = allAuctions;
                            }
                            else
                            {
                                plotParams.auctions = ModelUtil.fromAuctionListToStatsAuctionList(keywordContent.results.auctions);
                            }

                            params.postValue(plotParams);

                            countAuctions.postValue(keywordContent.results.found);

                            // Reposting the same LocalFilter object notifies its observers even
                            // though nothing in it changed.
                            LocalFilter lf = localFilter.getValue();
                            localFilter.postValue(lf);

                            // filtered receives the accumulated list unfiltered and unsorted,
                            // because process() returns early in keyword mode.
                            filtered.postValue(plotParams.auctions);

                            loading.postValue(false);
                            // page advances only after a successful response, so after a failure
                            // the next request asks for the same page.
                            page++;
                        }
                    }
                }

                @Override
                public void onFailure(Call<KeywordContent> call, Throwable t) {
                    // Only loading is cleared; page and params keep their values.
                    loading.postValue(false);
                }
            }, 3);

        } else {
            // Stats mode does not page: page 0 is passed to toMap, and a fixed sort parameter is
            // added.
            Map<String, String> params = filter.getValue().toMap(0);
            params.put("sort", "td");

            load(client.getService().getAuctionStats(params), new Callback<StatsResponse>() {
                @Override
                public void onResponse(Call<StatsResponse> call, Response<StatsResponse> response) {
                    if (response.body() != null) {
                        StatsResponse statsResponse = response.body();
                        if (statsResponse != null) {
                            // Each entry in stats.all is filled from the sold and unsold entries
                            // with the same id. When an id appears in both, the unsold fields win
                            // because they are copied second. The work grows with the size of all
                            // times the combined size of sold and unsold.
                            int i = 0;
                            Stats stats = statsResponse.stats;
                            for (StatsAuction unknown : stats.all) {
                                for (StatsAuction soldAuction : statsResponse.stats.sold) {
                                    if (unknown.id == soldAuction.id) {
                                        unknown.image = soldAuction.image;
                                        unknown.timestamp = soldAuction.timestamp;
                                        unknown.status = soldAuction.status;
                                        unknown.sub = soldAuction.sub;
                                        unknown.amount = soldAuction.amount;
                                        unknown.title = soldAuction.title;
                                        unknown.url = soldAuction.url;
                                        unknown.currency = soldAuction.currency;
                                        unknown.countryCode = soldAuction.countryCode;
                                        unknown.countryCodeAlpha3 = soldAuction.countryCodeAlpha3;
                                    }
                                }

                                for (StatsAuction unsoldAuction : stats.unsold) {
                                    if (unknown.id == unsoldAuction.id) {
                                        unknown.image = unsoldAuction.image;
                                        unknown.timestamp = unsoldAuction.timestamp;
                                        unknown.status = unsoldAuction.status;
                                        unknown.sub = unsoldAuction.sub;
                                        unknown.amount = unsoldAuction.amount;
                                        unknown.title = unsoldAuction.title;
                                        unknown.url = unsoldAuction.url;
                                        unknown.currency = unsoldAuction.currency;
                                        unknown.countryCode = unsoldAuction.countryCode;
                                        unknown.countryCodeAlpha3 = unsoldAuction.countryCodeAlpha3;
                                    }
                                }

                                // viewOrder records the position in stats.all as received;
                                // PopularComparator sorts by it ascending, so popular order is the
                                // server's order.
                                unknown.viewOrder = i;
                                i++;
                            }

                            Log.i("PlotViewModel", "stats loaded");
                            // params is posted before localFilter, and both posts run on the main
                            // thread in that order, so when the localFilter observer calls
                            // process() the new auctions and bounds are already in params.
                            PlotParams params = new PlotParams();
                            params.auctions = stats.all;
                            params.time = new Pair<>(stats.options.minTime, stats.options.maxTime);
                            params.amount = new Pair<>(stats.options.minAmount, stats.options.maxAmount);
                            PlotViewModel.this.params.postValue(params);

                            LocalFilter lf = localFilter.getValue();

                            // An amount range of (0, 0) counts as not yet chosen and is widened to
                            // the full loaded range, for example 100 to 5000; a range already set
                            // is kept.
                            if (lf.amount.first == 0 && lf.amount.second == 0) {
                                lf.amount = new Pair<>(stats.options.minAmount, stats.options.maxAmount);
                            }

                            localFilter.postValue(lf);
                            loading.postValue(false);

                        }
                    }
                }

                @Override
                public void onFailure(Call<StatsResponse> call, Throwable t) {
                    loading.postValue(false);
                }
            }, 3);
        }
    }

    /**
     * Passes the loaded auctions to watchingRepo; does nothing before the first successful load.
     */
    public void checkAuctions() {
        if (this.params.getValue() == null) return;

        watchingRepo.checkStatsAuction(this.params.getValue().auctions);
    }

    /**
     * Newest timestamp first; equal timestamps put the higher id first.
     */
    class RecentlyClosedComparator implements Comparator<StatsAuction> {
        @Override
        public int compare(StatsAuction o1, StatsAuction o2) {
            if(o2.timestamp == o1.timestamp) {
                if(o2.id < o1.id) {
                    return -1;
                }
                else
                {
                    return 1;
                }
            } else if(o2.timestamp < o1.timestamp) {
                return -1;
            } else {
                return 1;
            }
        }
    }

    /**
     * Lowest viewOrder first, which is the order of stats.all; ties put the lower id first.
     */
    class PopularComparator implements Comparator<StatsAuction> {
        @Override
        public int compare(StatsAuction o1, StatsAuction o2) {
            if(o2.viewOrder == o1.viewOrder) {
                if(o2.id > o1.id) {
                    return -1;
                }
                else {
                    return 1;
                }
            } else if(o2.viewOrder > o1.viewOrder){
                return -1;
            } else {
                return 1;
            }
        }
    }

    /**
     * Largest amount first, so 9 comes before 5; equal amounts put the higher id first.
     */
    class HighestBidComparator implements Comparator<StatsAuction> {
        @Override
        public int compare(StatsAuction o1, StatsAuction o2) {
            if(o2.amount == o1.amount) {
                if(o2.id < o1.id) {
                    return -1;
                }
                else {
                    return 1;
                }
            } else if(o2.amount < o1.amount) {
                return -1;
            } else {
                return 1;
            }
        }
    }

    /**
     * Smallest amount first; equal amounts put the lower id first.
     */
    class LowestBidComparator implements Comparator<StatsAuction> {
        @Override
        public int compare(StatsAuction o1, StatsAuction o2) {
            if(o2.amount == o1.amount) {
                if(o2.id > o1.id) {
                    return -1;
                }
                else {
                    return 1;
                }
            } else if(o2.amount > o1.amount) {
                return -1;
            } else {
                return 1;
            }
        }
    }

    /**
     * Oldest timestamp first; equal timestamps put the lower id first.
     */
    class OldestComparator implements Comparator<StatsAuction> {
        @Override
        public int compare(StatsAuction o1, StatsAuction o2) {
            if(o2.timestamp == o1.timestamp) {
                if(o2.id > o1.id) {
                    return -1;
                }
                else {
                    return 1;
                }
            } else if(o2.timestamp > o1.timestamp) {
                return -1;
            } else {
                return 1;
            }
        }
    }
}
