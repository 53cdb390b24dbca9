/*
 * Binds the fragment_places layout to typed references for its root LinearLayout, an edit text, a
 * ScrollView and a TextView. Both inflate methods build the view tree and hand its root to bind,
 * which looks up each child by id in a fixed order and builds the binding only if all three are
 * found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;

public final class FragmentPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editTextPlaces;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textviewOutput;

  private FragmentPlacesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editTextPlaces, @NonNull ScrollView scrollView,
      @NonNull TextView textviewOutput) {
    this.rootView = rootView;
    this.editTextPlaces = editTextPlaces;
    this.scrollView = scrollView;
    this.textviewOutput = textviewOutput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout parameters while the
    // call still returns the layout's own root; attaching here would return parent, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlacesBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it on the missing view: with editTextPlaces
    // found but scrollView absent, id is R.id.scrollView and textviewOutput is never looked up.
    missingId: {
      id = R.id.editTextPlaces;
      AppCompatEditText editTextPlaces = ViewBindings.findChildViewById(rootView, id);
      if (editTextPlaces == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textviewOutput;
      TextView textviewOutput = ViewBindings.findChildViewById(rootView, id);
      if (textviewOutput == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new FragmentPlacesBinding((LinearLayout) rootView, editTextPlaces, scrollView,
          textviewOutput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
