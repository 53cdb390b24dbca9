// Stand-in for Google Places (com.google.android.libraries.places:places), a location service. Places 6.x is served
// but can't build here: it needs Compose 1.10 (runtime-livedata 1.10.0 is not served), material 1.12 (which
// aapt1 can't read) and Kotlin 2.4 (newer than this build's Kotlin compiler reads).
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

public final class Place {

    public enum Field { ID, NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG }

    /**
     * Holds only the address parts; the real Place also has id, name, location.
     */
    private final String address;
    private final AddressComponents addressComponents;

    private Place(String address, AddressComponents addressComponents) {
        this.address = address;
        this.addressComponents = addressComponents;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    @Nullable
    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public static final class Builder {
        private String address;
        private AddressComponents addressComponents;

        public Builder setAddress(@Nullable String address) {
            this.address = address;
            return this;
        }

        public Builder setAddressComponents(@Nullable AddressComponents addressComponents) {
            this.addressComponents = addressComponents;
            return this;
        }

        public Place build() {
            return new Place(address, addressComponents);
        }
    }
}
