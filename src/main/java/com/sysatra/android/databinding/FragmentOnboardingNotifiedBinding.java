/*
 * Inflates or wraps the fragment_onboarding_notified layout and returns an object whose public
 * final fields point at four required child views under a ScrollView root. Both inflate overloads
 * end in bind, which looks up each child by id and builds the binding through the private
 * constructor only when all four are found. Otherwise bind throws a NullPointerException that
 * names the first id it could not find.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;

public final class FragmentOnboardingNotifiedBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed ScrollView because bind casts the root view to that
   * class before constructing.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
   public final Button buttonNotNow;

  @NonNull
   public final Button buttonNotified;

  @NonNull
   public final LinearLayout linearLayout;

  @NonNull
   public final LinearLayout linearLayoutButton;

  /**
   * Private, so bind is the only place an instance is made, and it passes only non-null views it
   * has already checked.
   */
  private FragmentOnboardingNotifiedBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonNotNow, @NonNull Button buttonNotified,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutButton) {
    this.rootView = rootView;
    this.buttonNotNow = buttonNotNow;
    this.buttonNotified = buttonNotified;
    this.linearLayout = linearLayout;
    this.linearLayoutButton = linearLayoutButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingNotifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingNotifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when a parent is given, so the parent only supplies layout params here;
    // attaching happens below, which means a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_notified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingNotifiedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path while id still holds the id
    // that failed. If buttonNotNow is found but buttonNotified is not, the message names
    // buttonNotified and the two LinearLayout lookups are never tried.
    missingId: {
      id = R.id.buttonNotNow;
      Button buttonNotNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotNow == null) {
        break missingId;
      }

      id = R.id.buttonNotified;
      Button buttonNotified = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotified == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutButton;
      LinearLayout linearLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton == null) {
        break missingId;
      }

      // The cast happens only after every child is found; a root that is not a ScrollView fails
      // here with a ClassCastException.
      return new FragmentOnboardingNotifiedBinding((ScrollView) rootView, buttonNotNow,
          buttonNotified, linearLayout, linearLayoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
