// Stand-in for Google Places (com.google.android.libraries.places:places), a location service. Places 6.x is served
// but can't build here: it needs Compose 1.10 (runtime-livedata 1.10.0 is not served), material 1.12 (which
// aapt1 can't read) and Kotlin 2.4 (newer than this build's Kotlin compiler reads).
package com.google.android.libraries.places.api.net;

import androidx.annotation.NonNull;

import com.google.android.libraries.places.api.model.Place;

public final class FetchPlaceResponse {

    private final Place place;

    FetchPlaceResponse(Place place) {
        this.place = place;
    }

    @NonNull
    public Place getPlace() {
        return place;
    }
}
