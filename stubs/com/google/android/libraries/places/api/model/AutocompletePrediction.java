// Stand-in for Google Places (com.google.android.libraries.places:places), a location service. Places 6.x is served
// but can't build here: it needs Compose 1.10 (runtime-livedata 1.10.0 is not served), material 1.12 (which
// aapt1 can't read) and Kotlin 2.4 (newer than this build's Kotlin compiler reads).
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AutocompletePrediction {

    private final String placeId;
    private final String fullText;

    private AutocompletePrediction(String placeId, String fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    @NonNull
    public static AutocompletePrediction newInstance(@NonNull String placeId, @NonNull String fullText) {
        return new AutocompletePrediction(placeId, fullText);
    }

    @NonNull
    public String getPlaceId() {
        return placeId;
    }

    /** The whole description; style, when given, is laid over all of it. */
    @NonNull
    public SpannableString getFullText(@Nullable CharacterStyle style) {
        SpannableString text = new SpannableString(fullText);
        // The real class styles only the parts that match the query.
        if (style != null) text.setSpan(CharacterStyle.wrap(style), 0, text.length(), 0);
        return text;
    }
}
