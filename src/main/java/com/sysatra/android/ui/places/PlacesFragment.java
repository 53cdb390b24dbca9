/*
 * Shows address autocomplete suggestions for text typed into an edit field. Each edit stores the
 * text in query and reschedules one shared Runnable on a Handler, so a Places request fires only
 * when no other edit follows within a second. The Runnable clears the output view, then asks the
 * PlacesClient for address-only predictions with the session token, and appends one line per
 * prediction or an error code. onStart must run before any request, since it initialises the SDK
 * and creates the client and token; onPause cancels a request still waiting to fire.
 */
package com.sysatra.android.ui.places;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

public class PlacesFragment extends Hilt_PlacesFragment {
    PlacesClient client;
    AutocompleteSessionToken token;

    public static PlacesFragment newInstance() {
        return new PlacesFragment();
    }

    TextView textviewOutput;
    AppCompatEditText editTextPlaces;
    ScrollView scrollView;
    /**
     * Removing and re-posting the same runnable on this Handler keeps at most one delayed lookup
     * pending at a time.
     */
    Handler handler = new Handler();
    String query = "";
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Cleared before the empty check, so deleting all text also removes earlier results
            // without sending a request.
            textviewOutput.setText("");

            if (query.isEmpty()) return;

            FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                    .setTypeFilter(TypeFilter.ADDRESS)
                    .setSessionToken(token)
                    .setQuery(query)
                    .build();
            client.findAutocompletePredictions(request)
                    .addOnSuccessListener(response -> {
                        for (AutocompletePrediction prediction: response.getAutocompletePredictions()) {
                            // getFullText(null) applies no highlight span; each prediction goes on
                            // its own line, so the output starts with a newline.
                            textviewOutput.append("\n" + prediction.getFullText(null).toString());
                        }
                    }).addOnFailureListener(e -> {
                // Only ApiException failures are reported, as their numeric status code; other
                // exceptions leave the output blank.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    textviewOutput.append("\n error: " + apiException.getStatusCode());
                }
            });
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_places, container, false);

        textviewOutput = (TextView) view.findViewById(R.id.textviewOutput);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        editTextPlaces = (AppCompatEditText) view.findViewById(R.id.editTextPlaces);
        editTextPlaces.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
        editTextPlaces.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: query the Places API one second after the last edit
                query = s.toString();
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The SDK is initialised once per process with the application context; later starts skip
        // this and only create a new client.
        if (!Places.isInitialized()) {
            // Define a variable to hold the Places API key.
            String apiKey = "YOUR_PLACES_API_KEY";

            // Initialize the SDK
            Places.initialize(Application.getInstance(), apiKey);
        }

        // Create a new PlacesClient instance
        client = Places.createClient(getContext());
        // A fresh token on each start begins a new autocomplete session, shared by every request
        // until the next start.
        token = AutocompleteSessionToken.newInstance();
    }



    @Override
    public void onPause() {
        super.onPause();
        // Drops a pending debounced lookup so none starts while the fragment is paused.
        handler.removeCallbacks(runnable);
    }
}
