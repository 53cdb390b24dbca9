/*
 * Holds the state behind the paged filter dialog: the filter being edited, the option sets loaded
 * from FilterOptionRepo, and LiveData the pages observe (options, filter, postal and showClear).
 * setup installs a filter, prunes the sort choices for that filter, and lets the filter populate
 * the options. The fragment pages then edit both through the setters, and hasSelections and
 * clearSelections treat some keys as fixed depending on the page key plp. The zipcode lookup
 * reports its state through postal as "enable" or "disable", and it stores the chosen zipcode in
 * preferences.
 */
package com.sysatra.android.ui.auction.filter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.filter.FilterOption;
import com.sysatra.android.data.filter.FilterOptionRepo;
import com.sysatra.android.data.filter.FilterOptions;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.location.Location;
import com.sysatra.android.ui.components.pageddialog.BasePagedDialogViewModel;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.android.utilities.TextFieldValidationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterViewModel extends BasePagedDialogViewModel {

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_SORT = 1;
    public static final int MODE_STATE = 2;
    public static final int MODE_MAKE = 3;
    public static final int MODE_MODEL = 4;
    public static final int MODE_CATEGORIES = 5;
    public static final int MODE_ERAS = 6;
    public static final int MODE_ORIGINS = 7;
    public static final int MODE_ENDING_WITHIN = 8;
    public static final int MODE_CURRENT_BID = 9;
    public static final int MODE_LOCATION = 10;

    public static final int SELECT_SINGLE = 0;
    public static final int SELECT_MULTI = 1;

    RestClient client;
    FilterOptionRepo optionRepo;
    Preferences prefs;
    UserManager userManager;
    LocationManager locationManager;

    MutableLiveData<Boolean> showClear;
    MutableLiveData<FilterOptions> options;
    MutableLiveData<Filter> filter;
    MutableLiveData<FilterOption> nextSub;
    MutableLiveData<String> postal;
    /**
     * Page key compared by plpEquals, hasSelections and clearSelections. The latter two call
     * plp.equals directly, so plp must be set before they run.
     */
    String plp;

    @Inject
    public FilterViewModel(RestClient client, Preferences prefs, UserManager userManager, FilterOptionRepo optionRepo, LocationManager locationManager) {
        this.client = client;
        this.prefs = prefs;
        this.userManager = userManager;
        this.optionRepo = optionRepo;
        this.locationManager = locationManager;
        this.showClear = new MutableLiveData<>();
        // Starts with the repository's option set, so getOptions returns lists even before setup
        // is called.
        this.options = new MutableLiveData<>(this.optionRepo.get());
        this.filter = new MutableLiveData<>();
        this.nextSub = new MutableLiveData<>();
        this.postal = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    @Override
    public void resetDataInternal() {
        if (options.getValue() != null) {
            // The current FilterOptions is cleared in place, so anything holding that same object
            // sees its options emptied.
            options.getValue().clear();
        }
        filter.setValue(new Filter());
        nextSub.setValue(null);
        postal.setValue(null);
    }

    public void setup(Filter filter) {
        this.filter.setValue(filter);
        this.options.setValue(this.optionRepo.get());
        FilterOptions options = this.optionRepo.get();

        // remove sort options not meant to be shown for the current filter
        List<FilterOption> toRemove = new ArrayList<>();
        // A sort option that has a displayOn map is kept only if at least one entry lists the
        // filter's current value for that key. For example, displayOn {"sale_status": ["sold"]}
        // keeps the option only when filter.get("sale_status") returns "sold". Options without
        // displayOn are always kept.
        for (FilterOption option : options.getOptions("sort")) {
            boolean remove = false;
            if (option.displayOn != null) {
                remove = true;
                for (Map.Entry<String, List<String>> entry : option.displayOn.entrySet()) {
                    String selection = filter.get(entry.getKey());
                    if (entry.getValue().contains(selection)) {
                        remove = false;
                    }
                }
            }

            if (remove) {
                toRemove.add(option);
            }
        }
        // Removed after the loop rather than inside it, since changing the list during a for-each
        // would throw ConcurrentModificationException.
        options.getOptions("sort").removeAll(toRemove);

        // populate options
        filter.populate(options);
        this.options.setValue(options);
    }

    /**
     * Returns a new empty list when no options are loaded, so callers can iterate without a null
     * check.
     */
    public List<FilterOption> getOptions(String key) {
        if (this.options.getValue() != null) {
            return this.options.getValue().getOptions(key);
        }
        return new ArrayList<>();
    }

    public boolean setMinYear(String year) {
        Filter filter = this.filter.getValue();
        if (filter == null) return false;

        // Only exactly four characters count: "199" clears the year and returns false. "1995" is
        // stored and returns true. If setMinimumYear throws NumberFormatException, the year is
        // cleared and false is returned. Each path calls setValue so filter observers are
        // notified.
        if (year.length() != 4) {
            filter.setMinimumYear(null);
            this.filter.setValue(filter);
            return false;
        }
        try {
            filter.setMinimumYear(year);
            this.filter.setValue(filter);
            return true;
        } catch (NumberFormatException e) {
            filter.setMinimumYear(null);
            this.filter.setValue(filter);
            return false;
        }
    }

    /**
     * Applies the same four-character rule and clearing behaviour as setMinYear to the maximum
     * year.
     */
    public boolean setMaxYear(String year) {
        Filter filter = this.filter.getValue();
        if (filter == null) return false;

        if (year.length() != 4) {
            filter.setMaximumYear(null);
            this.filter.setValue(filter);
            return false;
        }
        try {
            filter.setMaximumYear(year);
            this.filter.setValue(filter);
            return true;
        } catch (NumberFormatException e) {
            filter.setMaximumYear(null);
            this.filter.setValue(filter);
            return false;
        }
    }

    public void setExclusions(String exclusions) {
        Filter filter = this.filter.getValue();
        if (filter != null) {
            filter.setExclusions(exclusions);
        }
        // setValue is called even when no filter exists, which notifies observers with null.
        this.filter.setValue(filter);
    }

    public boolean hasSelections() {
        // Keys in this list are skipped when checking for selections. On premium or no-reserve
        // pages the listing type is also skipped, and on makes or models pages the make, category,
        // era and origin keys are skipped too.
        List<String> ignores = new ArrayList<>();
        ignores.add("sale_status");
        ignores.add("auction_status");
        ignores.add("watched");
        ignores.add("zip_code");
        ignores.add("s");
        ignores.add("All");
        if (plp.equals("premium") || plp.equals("no-reserve")) {
            ignores.add("auction_type");
        }
        if (plp.equals("makes") || plp.equals("models")) {
            ignores.add("make_or_model");
            ignores.add("category");
            ignores.add("era");
            ignores.add("origin");
        }

        Filter filter = this.filter.getValue();
        if (filter != null) {
            // The filter is checked first. The options are consulted only when the filter has
            // nothing set outside the ignored keys.
            if (filter.hasOptionsSet(ignores)) {
                return true;
            }
        }
        FilterOptions options = this.options.getValue();
        if (options != null) {
            return options.hasSelections(ignores);
        }
        return false;
    }

    public void clearSelections() {
        Filter filter = this.filter.getValue();
        if (filter != null) {
            filter.clearOptions();
        }
        // postValue delivers the update later on the main thread, so observers see the cleared
        // filter after this method returns.
        this.filter.postValue(filter);

        FilterOptions options = this.options.getValue();
        List<String> ignores = new ArrayList<>();
        // The keys the current page already fixes are passed to options.clear as keys to skip,
        // using the same page rules as hasSelections.
        if (plp.equals("premium") || plp.equals("no-reserve")) {
            ignores.add("auction_type");
        }
        if (plp.equals("makes") || plp.equals("models")) {
            ignores.add("make_or_model");
            ignores.add("category");
            ignores.add("era");
            ignores.add("origin");
        }
        if (options != null) {
            options.clear(ignores);
        }
        this.options.postValue(options);
    }

    public LiveData<Location> queryZipcode(String zipcode) {
        // An empty zipcode posts "enable" and returns without going through validation below.
        if (zipcode.isEmpty()) {
            postal.postValue("enable");
            return new MutableLiveData<>();
        }
        // For an invalid code, result is returned without ever receiving a value, and postal
        // reports "disable".
        final MutableLiveData<Location> result = new MutableLiveData<>();
        if (!TextFieldValidationUtils.isValidPostalCode(zipcode)) {
            postal.postValue("disable");
            return result;
        }
        final Call<Location> call = this.client.getService().queryZipcode(zipcode);
        call.enqueue(new Callback<Location>() {
            @Override
            public void onResponse(Call<Location> call, Response<Location> response) {
                result.postValue(response.body());
                // Retrofit gives a null body for unsuccessful HTTP responses, so those post a null
                // Location and "disable" just as a network failure does.
                postal.postValue(response.body() != null ? "enable" : "disable");
            }

            @Override
            public void onFailure(Call<Location> call, Throwable t) {
                result.postValue(null);
                postal.postValue("disable");
            }
        });
        return result;
    }

    public void saveLocation(String zipcode) {
        // The zipcode is persisted under "zipcode" first, then copied into the current filter if
        // one exists.
        prefs.set("zipcode", zipcode);
        if (this.filter.getValue() != null) {
            this.filter.getValue().setZipcode(zipcode);
        }
    }

    public String getLocation() {
        return prefs.get("zipcode", "");
    }

    public String getZipcode() {
        // Returns the stored zipcode, or an empty string when none has been saved.
        return prefs.has("zipcode") ? prefs.get("zipcode", "") : "";
    }

    public boolean plpEquals(String match) {
        return plp != null && plp.equals(match);
    }
}
