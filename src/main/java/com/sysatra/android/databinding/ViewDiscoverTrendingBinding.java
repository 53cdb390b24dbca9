/*
 * Binds the view_discover_trending layout: a RoundedRelativeLayout root with an image, three
 * TagView children and a RoundedTextView. bind resolves each by ID and either returns the filled
 * holder or throws naming the first absent view. The inflate overloads create the layout and hand
 * its root to bind; callers then use getRoot to place it and the public fields to fill it.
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

public final class ViewDiscoverTrendingBinding implements ViewBinding {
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

  /**
   * Reached only from bind after all five lookups succeeded, so no field is ever null.
   */
  private ViewDiscoverTrendingBinding(@NonNull RoundedRelativeLayout rootView,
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
  public static ViewDiscoverTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, not the parent; bind
    // needs that root for its lookups.
    View root = inflater.inflate(R.layout.view_discover_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverTrendingBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the single error path below report whichever lookup
    // failed first.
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

      // Throws ClassCastException if bind gets a root that is not a RoundedRelativeLayout.
      return new ViewDiscoverTrendingBinding((RoundedRelativeLayout) rootView, imageView, tagAlumni,
          tagNoReserve, tagPremium, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
