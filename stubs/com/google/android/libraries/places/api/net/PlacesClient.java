// Stand-in for Google Places (com.google.android.libraries.places:places), a location service. Places 6.x is served
// but can't build here: it needs Compose 1.10 (runtime-livedata 1.10.0 is not served), material 1.12 (which
// aapt1 can't read) and Kotlin 2.4 (newer than this build's Kotlin compiler reads).
// This client reaches no Places service: autocomplete finds no predictions, and a place can't be fetched
// (an ApiException with API_NOT_CONNECTED).
package com.google.android.libraries.places.api.net;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public interface PlacesClient {

    @NonNull
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(@NonNull FindAutocompletePredictionsRequest request);

    @NonNull
    Task<FetchPlaceResponse> fetchPlace(@NonNull FetchPlaceRequest request);

    final class StandIn implements PlacesClient {
        @NonNull
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(@NonNull FindAutocompletePredictionsRequest request) {
            return Tasks.forResult(new FindAutocompletePredictionsResponse(Collections.emptyList()));
        }

        @NonNull
        @Override
        public Task<FetchPlaceResponse> fetchPlace(@NonNull FetchPlaceRequest request) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                    "Places is not available in this build: place " + request.getPlaceId() + " can't be fetched.")));
        }
    }
}
