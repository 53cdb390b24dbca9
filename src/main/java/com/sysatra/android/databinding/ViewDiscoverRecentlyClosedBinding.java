/*
 * Binds the view_discover_recently_closed layout, whose root is a RoundedRelativeLayout holding an
 * image, three TagView children and a RoundedTextView. bind looks each child up by ID, stops at
 * the first that is absent and reports it; otherwise it returns a holder that exposes every child
 * as a final public field. The inflate overloads only create the layout and delegate to bind.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.TagView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedRelativeLayout;
import com.sysatra.android.ui.core.RoundedTextView;

public final class ViewDiscoverRecentlyClosedBinding implements ViewBinding {
  @NonNull
  private final RoundedRelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TagView tagAlumni;

  @NonNull
  public final TagView tagNoReserve;

  @NonNull
  public final TagView tagPremium;

  @NonNull
  public final RoundedTextView textView;

  private ViewDiscoverRecentlyClosedBinding(@NonNull RoundedRelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull TagView tagAlumni, @NonNull TagView tagNoReserve,
      @NonNull TagView tagPremium, @NonNull RoundedTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tagAlumni = tagAlumni;
    this.tagNoReserve = tagNoReserve;
    this.tagPremium = tagPremium;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RoundedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverRecentlyClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverRecentlyClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout params for
    // that parent type without adding it yet.
    View root = inflater.inflate(R.layout.view_discover_recently_closed, parent, false);
    // Only reached with a parent; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverRecentlyClosedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null the break leaves id naming
    // that child; for example, if tagNoReserve is absent, tagPremium and textView are never
    // searched.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tagAlumni;
      TagView tagAlumni = ViewBindings.findChildViewById(rootView, id);
      if (tagAlumni == null) {
        break missingId;
      }

      id = R.id.tagNoReserve;
      TagView tagNoReserve = ViewBindings.findChildViewById(rootView, id);
      if (tagNoReserve == null) {
        break missingId;
      }

      id = R.id.tagPremium;
      TagView tagPremium = ViewBindings.findChildViewById(rootView, id);
      if (tagPremium == null) {
        break missingId;
      }

      id = R.id.textView;
      RoundedTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes bind receives this layout's root; any other view type throws
      // ClassCastException here.
      return new ViewDiscoverRecentlyClosedBinding((RoundedRelativeLayout) rootView, imageView,
          tagAlumni, tagNoReserve, tagPremium, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
