// Stand-in for Google Places (com.google.android.libraries.places:places), a location service. Places 6.x is served
// but can't build here: it needs Compose 1.10 (runtime-livedata 1.10.0 is not served), material 1.12 (which
// aapt1 can't read) and Kotlin 2.4 (newer than this build's Kotlin compiler reads).
package com.google.android.libraries.places.api.model;

import androidx.annotation.NonNull;

import java.util.List;

public final class AddressComponent {

    private final String name;
    private final List<String> types;

    private AddressComponent(String name, List<String> types) {
        this.name = name;
        this.types = types;
    }

    @NonNull
    public static AddressComponent newInstance(@NonNull String name, @NonNull List<String> types) {
        return new AddressComponent(name, types);
    }

    @NonNull
    public String getName() {
        return name;
    }

    /** e.g. "locality", "country", "administrative_area_level_1". */
    @NonNull
    public List<String> getTypes() {
        return types;
    }
}
