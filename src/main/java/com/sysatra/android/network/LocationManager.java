/*
 * Tracks whether the location keywords request last succeeded, and keeps the answer in a field, a
 * LiveData and Preferences. The constructor seeds the field and the LiveData from the stored flag.
 * checkLocationChanges then queries continent-level location keywords asynchronously, and its
 * callback writes the new outcome to all three. Only a completed response changes state; a
 * transport failure is just logged.
 */
package com.sysatra.android.network;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.network.models.auction.keyword.Keywords;
import com.sysatra.android.utilities.Preferences;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class LocationManager {

    private static final String TAG = LocationManager.class.getSimpleName();
    private static final String LOCATION_READY_KEY = "location_ready_key";

    private final RestClient restClient;
    private final Preferences preferences;
    private final MutableLiveData<Boolean> locationReady;
    private boolean isLocationReady;

    public boolean isLocationReady() {
        return isLocationReady;
    }

    public MutableLiveData<Boolean> getLocationReadyObservable() {
        return locationReady;
    }

    @Inject
    public LocationManager(Preferences preferences, RestClient restClient) {
        this.preferences = preferences;
        this.restClient = restClient;
        // The flag defaults to false when none has been saved, so observers start with the last
        // known outcome before any request finishes.
        isLocationReady = preferences.get(LOCATION_READY_KEY, false);
        locationReady = new MutableLiveData<>(isLocationReady);
    }

    public void checkLocationChanges() {
        Map<String, String> params = new HashMap<>();
        params.put("location_type", "location_continent");
        Call<Keywords> keywordsCall = restClient.getService().getKeywords("locations", params);
        keywordsCall.enqueue(new Callback<Keywords>() {
            @Override
            public void onResponse(Call<Keywords> call, Response<Keywords> response) {
                boolean isReady = false;
                // A non-2xx status or an empty body counts as not ready; for example, a 404 turns
                // a stored true into false.
                if(response.isSuccessful() && response.body() != null) {
                    isReady = true;
                }
                isLocationReady = isReady;
                // postValue can be called from any thread, and observers receive the value on the
                // main thread.
                locationReady.postValue(isLocationReady);
                preferences.set(LOCATION_READY_KEY, isReady);
            }

            @Override
            public void onFailure(Call<Keywords> call, Throwable throwable) {
                Log.v(TAG, throwable.getLocalizedMessage(), throwable);
            }
        });
    }

}
