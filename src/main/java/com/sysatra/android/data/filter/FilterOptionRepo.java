/*
 * Loads the server's auction filter definitions, keeps the latest copy in preferences, and turns
 * it into a map from filter name to a tree of FilterOption nodes. Construction first registers a
 * preferences listener, then parses any stored copy, then requests fresh filters. The network and
 * cached callbacks only write the response to preferences under the same key, and parsing happens
 * in the listener. The parsed map and a loaded flag are published through LiveData, and get wraps
 * the current map in a FilterOptions.
 */
package com.sysatra.android.data.filter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.network.CachedCallback;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.filter.AuctionFilterOption;
import com.sysatra.android.utilities.Preferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Response;

@Singleton
public class FilterOptionRepo {
    private static final String FILTER_OPTIONS_ALIAS = "filter_options";
    /**
     * Starts as an empty map, so get works before loading, just with no options.
     */
    MutableLiveData<Map<String, List<FilterOption>>> optionMap = new MutableLiveData<>(new HashMap<>());
    MutableLiveData<Boolean> loaded = new MutableLiveData<>(false);

    RestClient client;
    Preferences prefs;

    @Inject
    public FilterOptionRepo(RestClient client, Preferences prefs) {
        this.client = client;
        this.prefs = prefs;

        // Registered before the request is enqueued, so the listener is in place before the
        // callbacks write the response under this key.
        prefs.addListener(FILTER_OPTIONS_ALIAS, new Preferences.Listener() {
            @Override
            public void onChanged() {
                List<AuctionFilterOption> options = Arrays.asList(prefs.get(FILTER_OPTIONS_ALIAS, AuctionFilterOption[].class));
                parseList(options);
            }
        });

        // Parses a previously stored copy right away, so options are available before any network
        // reply arrives.
        if (prefs.has(FILTER_OPTIONS_ALIAS)) {
            List<AuctionFilterOption> options = Arrays.asList(prefs.get(FILTER_OPTIONS_ALIAS, AuctionFilterOption[].class));
            parseList(options);
        }

        client.getService().getAuctionFilters(true).enqueue(new CachedCallback<List<AuctionFilterOption>>() {
            @Override
            public void onNetworkResponse(Call<List<AuctionFilterOption>> call, Response<List<AuctionFilterOption>> response) {
                if (response.body() != null) prefs.set(FILTER_OPTIONS_ALIAS, response.body());
            }

            @Override
            public void onCachedResponse(Call<List<AuctionFilterOption>> call, Response<List<AuctionFilterOption>> response) {
                if (response.body() != null) prefs.set(FILTER_OPTIONS_ALIAS, response.body());
            }

            // Failures are ignored; whatever copy was already parsed stays in use.
            @Override
            public void onFailure(Call<List<AuctionFilterOption>> call, Throwable t) {
            }
        });
    }

    /**
     * Entries with no options array, or whose array yields no nodes, are left out of the map.
     * postValue delivers the result asynchronously, and the map is posted before loaded is set to
     * true.
     */
    private void parseList(List<AuctionFilterOption> options) {
        Map<String, List<FilterOption>> map = new HashMap<>();

        for (AuctionFilterOption op : options) {
            if (op.options != null) {
                // These filters allow a single choice only; all others allow multiple.
                boolean selectionType = op.name.equals("maximum_bid") || op.name.equals("sort") || op.name.equals("sale_status") || op.name.equals("auction_type") ? false : true;
                // The selection type chosen here is copied unchanged to every nested node by
                // parseOptions.
                List<FilterOption> optionList = parseOptions(op.options, selectionType ? 1 : 0);
                if (optionList.size() > 0) {
                    map.put(op.name, optionList);
                }
            }
        }

        optionMap.postValue(map);
        loaded.postValue(true);
    }

    /**
     * Builds nodes recursively. An object element reads its optional text, value, urlValue,
     * display_on and nested options keys. Any other element is read as a string and used for both
     * text and value, so ["red"] gives a node whose text and value are both "red".
     */
    private List<FilterOption> parseOptions(JsonArray jsonArray, int selectableType) {
        List<FilterOption> filterOptions = new ArrayList<>();
        if (jsonArray != null) {
            for (JsonElement ele : jsonArray) {
                FilterOption op = new FilterOption();
                op.selectionType = selectableType;
                if (ele.isJsonObject()) {
                    JsonObject obj = ele.getAsJsonObject();
                    if (obj.has("text")) {
                        op.text = obj.get("text").getAsString();
                    }
                    if (obj.has("value")) {
                        op.value = obj.get("value").getAsString();
                    }
                    if (obj.has("urlValue")) {
                        op.urlValue = obj.get("urlValue").getAsString();
                    }
                    if (obj.has("display_on")) op.displayOn = toMap(obj.get("display_on").getAsJsonObject());

                    if (obj.has("options")) {
                        op.options = parseOptions(obj.get("options").getAsJsonArray(), selectableType);
                    }
                } else {
                    op.text = ele.getAsString();
                    op.value = ele.getAsString();
                }
                filterOptions.add(op);
            }
        }
        return filterOptions;
    }

    public FilterOptions get() {
        // Wraps whatever map is currently held, which may be the initial empty one if parsing has
        // not finished.
        return new FilterOptions(optionMap.getValue());
    }

    public boolean isLoaded() {
        // Unboxes the LiveData value, which starts as false and becomes true after the first
        // successful parse.
        return loaded.getValue();
    }

    public LiveData<Boolean> getLoadedObservable() {
        return loaded;
    }

    /**
     * Expects each display_on entry to be an array of strings and copies it as a key-to-list map,
     * for example {"a":["x","y"]} becomes a -> [x, y].
     */
    private static Map<String, List<String>> toMap(JsonObject object) {
        Map<String, List<String>> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()){
            List<String> values = new ArrayList<>();
            JsonArray jsonArray = entry.getValue().getAsJsonArray();
            for (JsonElement ele : jsonArray) {
                values.add(ele.getAsString());
            }
            map.put(entry.getKey(), values);
        }
        return map;
    }


}
