/*
 * Binds the fragment_debug layout: a FrameLayout root that also fills the debug field, six Buttons
 * and two TextViews. Both inflate overloads produce the view tree and end in bind. bind resolves
 * the children by id in field order and builds the instance through the private constructor. If a
 * child is missing, bind throws a NullPointerException whose message carries that child's resource
 * name; otherwise every field is non-null.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;

public final class FragmentDebugBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonCalendar;

  @NonNull
  public final Button buttonHome;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final Button buttonPlaces;

  @NonNull
  public final Button buttonStripe;

  @NonNull
  public final Button buttonVinOcr;

  @NonNull
  public final TextView connectionView;

  /**
   * Not a child: bind sets it to the root, so debug and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout debug;

  @NonNull
  public final TextView errorView;

  /**
   * Private; the argument order must match the call at the end of bind, where debug and rootView
   * receive the same object.
   */
  private FragmentDebugBinding(@NonNull FrameLayout rootView, @NonNull Button buttonCalendar,
      @NonNull Button buttonHome, @NonNull Button buttonLogout, @NonNull Button buttonPlaces,
      @NonNull Button buttonStripe, @NonNull Button buttonVinOcr,
      @NonNull TextView connectionView, @NonNull FrameLayout debug, @NonNull TextView errorView) {
    this.rootView = rootView;
    this.buttonCalendar = buttonCalendar;
    this.buttonHome = buttonHome;
    this.buttonLogout = buttonLogout;
    this.buttonPlaces = buttonPlaces;
    this.buttonStripe = buttonStripe;
    this.buttonVinOcr = buttonVinOcr;
    this.connectionView = connectionView;
    this.debug = debug;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached by the inflater.
    // addView below attaches it only when the flag is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.buttonCalendar;
      Button buttonCalendar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalendar == null) {
        break missingId;
      }

      id = R.id.buttonHome;
      Button buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.buttonLogout;
      Button buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.buttonPlaces;
      Button buttonPlaces = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaces == null) {
        break missingId;
      }

      id = R.id.buttonStripe;
      Button buttonStripe = ViewBindings.findChildViewById(rootView, id);
      if (buttonStripe == null) {
        break missingId;
      }

      id = R.id.buttonVinOcr;
      Button buttonVinOcr = ViewBindings.findChildViewById(rootView, id);
      if (buttonVinOcr == null) {
        break missingId;
      }

      id = R.id.connectionView;
      TextView connectionView = ViewBindings.findChildViewById(rootView, id);
      if (connectionView == null) {
        break missingId;
      }

      // This cast runs before the errorView lookup, so a root that is not a FrameLayout throws
      // ClassCastException here and a missing errorView goes unreported.
      FrameLayout debug = (FrameLayout) rootView;

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      return new FragmentDebugBinding((FrameLayout) rootView, buttonCalendar, buttonHome,
          buttonLogout, buttonPlaces, buttonStripe, buttonVinOcr, connectionView, debug, errorView);
    }
    // Only a break from the labeled block reaches here, with id left on the failed lookup; for
    // example, it is R.id.buttonStripe if the first four buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
