/*
 * Collects a billing address and ZIP / postal code for a bid and writes both into the
 * activity-scoped BiddingViewModel. Typing in the address field schedules a debounced Google
 * Places autocomplete query. The returned predictions fill the dropdown and are kept, so a picked
 * suggestion can be matched back to its place id and resolved into a Place with address
 * components. The view model sends field errors and the Continue button's enabled state back
 * through LiveData observers, and Continue calls updateBillingAddress.
 */
package com.sysatra.android.ui.auction.listing.bidding;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.android.utilities.TextFieldValidationUtils;
import com.sysatra.android.utilities.ViewUtil;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class BiddingConfirmLocationFragment extends Fragment {
   /**
    * Debounce window in milliseconds: a suggestion query runs only after the address text has
    * stayed unchanged this long.
    */
   private static final long DELAY = 200L;
   Button buttonContinue;
   Context context;
   /**
    * Created with no looper argument, so it posts to the looper of the thread that constructs the
    * fragment; the debounced lookups run on it.
    */
   private final Handler handler = new Handler();
   /**
    * Predictions from the latest successful autocomplete response, kept so a selected dropdown
    * string can be mapped back to its place id; null until the first response arrives.
    */
   private List<AutocompletePrediction> lastPredictions;
   PlacesClient placesClient;
   /**
    * Stays true until the first onResume, so view model errors emitted before the page is shown
    * are not drawn on the fields.
    */
   private boolean recentlyOpened = true;
   private ArrayAdapter<String> suggestionsAdapter;
   TextField textFieldBillingAddress;
   TextField textFieldZipCode;
   /**
    * Replaced in every onStart and attached to each predictions request made after that start.
    */
   AutocompleteSessionToken token;
   BiddingViewModel viewModel;
   /**
    * The pending debounced lookup, kept so the next keystroke can cancel it.
    */
   private Runnable workRunnable;

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
        // Scoped to the activity, so this page shares one view model instance with the other
        // bidding pages.
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(BiddingViewModel.class);
        // The observers are bound to the fragment lifecycle, and LiveData delivers only once it is
        // started, which comes after onCreateView, so the fields and button used here already
        // exist.
        this.viewModel.billingAddressError.observe(this, new Observer<String>() {
         public void onChanged(String error) {
            if (!BiddingConfirmLocationFragment.this.recentlyOpened) {
               BiddingConfirmLocationFragment.this.textFieldBillingAddress.setErrorText(error);
            }

         }
      });
      this.viewModel.zipCodeError.observe(this, new Observer<String>() {
         public void onChanged(String error) {
            if (!BiddingConfirmLocationFragment.this.recentlyOpened) {
               BiddingConfirmLocationFragment.this.textFieldZipCode.setErrorText(error);
            }

         }
      });
      // Not gated by recentlyOpened: the button follows the view model from the first delivery.
      this.viewModel.billingAddressContinueEnabled.observe(this, new Observer<Boolean>() {
         public void onChanged(Boolean enabled) {
            BiddingConfirmLocationFragment.this.buttonContinue.setEnabled(enabled);
         }
      });
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Context nightContext = ViewUtil.getNightContext(this.requireContext());
      this.context = nightContext;
      View view = LayoutInflater.from(nightContext).inflate(R.layout.dialog_bidding_confirm_location, container, false);
      this.suggestionsAdapter = new ArrayAdapter(this.context, R.layout.custom_dropdown_item);
      this.textFieldBillingAddress = (TextField)view.findViewById(R.id.textFieldBillingAddress);
      this.textFieldBillingAddress.showHelperTextAnyway(true);
      this.textFieldBillingAddress.setAdapter(this.suggestionsAdapter);
      this.textFieldBillingAddress.getAutoCompleteTextView().setImeOptions(5);
      this.textFieldBillingAddress.setInputType(16385);
      this.textFieldBillingAddress.setListener(new TextField.Listener() {
         public void onDone() {
         }

         public void onTextChanged(String text) {
            boolean isEmpty = text.isEmpty();
            BiddingConfirmLocationFragment.this.textFieldBillingAddress.setErrorText(isEmpty ? "Please enter valid Billing Address" : "");
            BiddingConfirmLocationFragment.this.textFieldBillingAddress.getAutoCompleteTextView().setBackgroundResource(!isEmpty ? R.drawable.edittext_valid : R.drawable.edittext_invalid);
            // Every edit stores the raw text and clears the resolved place, so a place picked
            // earlier never outlives a later change to the text; a new place is set only by
            // fetchPlace after a suggestion is chosen.
            BiddingConfirmLocationFragment.this.viewModel.billingAddress.postValue(text);
            BiddingConfirmLocationFragment.this.viewModel.billingAddressPlace.postValue((Place)null);
            if (!isEmpty) {
               // Debounce suggestion lookups while the user is typing.
               BiddingConfirmLocationFragment.this.handler.removeCallbacks(BiddingConfirmLocationFragment.this.workRunnable);
               // Example: typing "12 Ma" with keys 100 ms apart cancels each earlier runnable, so
               // only one query, for "12 Ma", runs 200 ms after the last key.
               BiddingConfirmLocationFragment.this.workRunnable = () -> {
                  BiddingConfirmLocationFragment.this.fetchSuggestions(text);
               };
               Handler handler = BiddingConfirmLocationFragment.this.handler;
               Runnable runnable = BiddingConfirmLocationFragment.this.workRunnable;
               long delay = BiddingConfirmLocationFragment.DELAY;
               handler.postDelayed(runnable, delay);
            } else {
               // Emptying the field clears the dropdown entries on the UI thread but leaves
               // lastPredictions as they were.
               BiddingConfirmLocationFragment.this.viewModel.billingAddressPlace.postValue((Place) null);
               BiddingConfirmLocationFragment.this.requireActivity().runOnUiThread(() -> {
                  BiddingConfirmLocationFragment.this.suggestionsAdapter.clear();
                  BiddingConfirmLocationFragment.this.suggestionsAdapter.notifyDataSetChanged();
               });
            }

         }
      });
      // Matches the chosen string against each prediction's full text, ignoring case, and the
      // first match wins; if lastPredictions is null or nothing matches, no place is fetched and
      // billingAddressPlace stays null.
      this.textFieldBillingAddress.setAutocompleteListener(selectedText -> {
            if (BiddingConfirmLocationFragment.this.lastPredictions != null) {
               String placeId = null;
               Iterator iterator = BiddingConfirmLocationFragment.this.lastPredictions.iterator();

               while(true) {
                  boolean hasNext = iterator.hasNext();
                  boolean found = false;
                  if (!hasNext) {
                     break;
                  }

                  AutocompletePrediction prediction = (AutocompletePrediction)iterator.next();
                  // getFullText(null) returns the text without styling spans, the same form
                  // fetchSuggestions puts into the adapter.
                  if (prediction.getFullText(null).toString().equalsIgnoreCase(selectedText)) {
                     placeId = prediction.getPlaceId();
                     found = true;
                  }

                  if (found) {
                     break;
                  }
               }

               if (placeId != null) {
                  BiddingConfirmLocationFragment.this.fetchPlace(placeId);
               }

            }
      });
      this.textFieldZipCode = (TextField)view.findViewById(R.id.textFieldZipCode);
      this.textFieldZipCode.showHelperTextAnyway(true);
      this.textFieldZipCode.getEditText().setImeOptions(6);
      this.textFieldZipCode.setInputType(16385);
      this.textFieldZipCode.setListener(new TextField.Listener() {
         public void onDone() {
         }

         public void onTextChanged(String text) {
            boolean isValid = TextFieldValidationUtils.isValidPostalCode(text);
            BiddingConfirmLocationFragment.this.textFieldZipCode.setErrorText(!isValid ? "Please enter valid ZIP / Postal Code" : "");
            BiddingConfirmLocationFragment.this.textFieldZipCode.getAutoCompleteTextView().setBackgroundResource(isValid ? R.drawable.edittext_valid : R.drawable.edittext_invalid);
            // The ZIP is posted even when invalid; only the error text and background depend on
            // the validation result.
            BiddingConfirmLocationFragment.this.viewModel.zip.postValue(text);
         }
      });
      this.buttonContinue = (Button)view.findViewById(R.id.buttonContinue);
      this.buttonContinue.setOnClickListener(clickedView -> {
         // Disabled before the request so a second tap cannot start another update; it becomes
         // enabled again only when billingAddressContinueEnabled delivers a new value.
         this.buttonContinue.setEnabled(false);
         this.viewModel.updateBillingAddress();
      });
      return view;
   }

   public void onResume() {
      super.onResume();
      // From here on, errors from the view model reach the fields.
      this.recentlyOpened = false;
      this.viewModel.title.setValue("Place Bid");
      this.viewModel.showBack.setValue(false);
      this.viewModel.showClose.setValue(true);
   }

   public void onStart() {
      super.onStart();
      // Places is initialized once per process with the English locale; later starts reuse that
      // setup.
      if (!Places.isInitialized()) {
         Places.initialize(this.requireContext(), "YOUR_PLACES_API_KEY", Locale.ENGLISH);
      }

      // A fresh session token and client are created on each start, and later predictions requests
      // use the new token.
      this.token = AutocompleteSessionToken.newInstance();
      this.placesClient = Places.createClient(this.requireContext());
   }

   private void fetchPlace(String placeId) {
      // Only the address and its components are requested. On failure the stack trace is printed
      // and billingAddressPlace keeps the null posted on the last edit.
      FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, Arrays.asList(Place.Field.ADDRESS_COMPONENTS, Place.Field.ADDRESS)).build();
      this.placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
         this.viewModel.billingAddressPlace.postValue(response.getPlace());
      }).addOnFailureListener((exception) -> {
         exception.printStackTrace();
      });
   }

   private void fetchSuggestions(String query) {
      FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder().setSessionToken(this.token).setQuery(query).build();
      this.placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {

         // Suggestions keep the response order, so each adapter entry lines up with the prediction
         // at the same position in lastPredictions.
         List<String> suggestions = new ArrayList<>();
         for(AutocompletePrediction prediction : response.getAutocompletePredictions()) {
            suggestions.add(prediction.getFullText(null).toString());
         }

         // Stored before the detach check, so the predictions are kept even when the adapter is
         // not updated.
         this.lastPredictions = response.getAutocompletePredictions();

         // Adapter changes are posted to the UI thread. They are skipped if the fragment has
         // detached before the response arrives.
         FragmentActivity activity = this.getActivity();
         if (activity == null) {
            return;
         }
         activity.runOnUiThread(() -> {
            this.suggestionsAdapter.clear();
            this.suggestionsAdapter.addAll(suggestions);
            this.suggestionsAdapter.notifyDataSetChanged();
         });

      }).addOnFailureListener((exception) -> {
         exception.printStackTrace();
      });
   }
}
