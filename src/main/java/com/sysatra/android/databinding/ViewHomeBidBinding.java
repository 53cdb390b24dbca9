package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;

/** A view binding class for {@code R.layout.view_home_bid}. */
@SuppressWarnings("unused")
public final class ViewHomeBidBinding implements ViewBinding {
  /**
   * The root is kept private and is exposed only through getRoot(), so callers reach the layout's
   * top view through the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewEnds;

  @NonNull
  public final TextView textViewTitle;

  private ViewHomeBidBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView textViewAmount,
      @NonNull TextView textViewEnds,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewAmount = textViewAmount;
    this.textViewEnds = textViewEnds;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ViewHomeBidBinding} from {@link LayoutInflater}.
   *
   * @param inflater the layout inflater to inflate with
   * @return the binding class for the inflated view
   */
  @NonNull
  public static ViewHomeBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ViewHomeBidBinding} from {@link LayoutInflater} and {@code parent}.
   *
   * @param inflater the layout inflater to inflate with
   * @param parent the parent view group for the inflated view
   * @param attachToParent if true, add the inflated view as a child to the parent layout
   * @return the binding class for the inflated view
   */
  @NonNull
  public static ViewHomeBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params, but it stops the inflater
    // from attaching the view itself. Attaching happens below, so both paths hand bind() the
    // inflated root.
    View view = inflater.inflate(R.layout.view_home_bid, parent, false);
    if (attachToParent) {
      // With the one-argument inflate the parent is null and attachToParent is false, so this line
      // never runs there. Passing true with a null parent would throw a NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds a given view to {@link ViewHomeBidBinding}.
   *
   * @param rootView  a view from a layout hierarchy
   * @return the binding class for the given view
   */
  @NonNull
  public static ViewHomeBidBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before testing the result. A break therefore leaves id set
    // to the first required view that was not found, and the error message names that view.
    missingId: {
      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewEnds;
      TextView textViewEnds = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnds == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Binding a view from any other
      // layout fails here with a ClassCastException, not the missing-ID error.
      return new ViewHomeBidBinding((LinearLayout) rootView, textViewAmount, textViewEnds,
          textViewTitle);
    }
    // This line is reached only through a break, so id always holds the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
