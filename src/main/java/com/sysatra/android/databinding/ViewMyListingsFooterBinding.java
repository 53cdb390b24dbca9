/*
 * Wraps the view_my_listings_footer layout and exposes its LinearLayoutCompat root and its two
 * children, layoutViewMore and progressBarLoading, as typed references. Both inflate methods
 * delegate to bind, which throws if either child id cannot be found below the root.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;

public final class ViewMyListingsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layoutViewMore;

  @NonNull
  public final ProgressBar progressBarLoading;

  private ViewMyListingsFooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutViewMore, @NonNull ProgressBar progressBarLoading) {
    this.rootView = rootView;
    this.layoutViewMore = layoutViewMore;
    this.progressBarLoading = progressBarLoading;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyListingsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyListingsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the returned root is always the footer
    // itself. If attachToParent is true and the parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.view_my_listings_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyListingsFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in order, so if layoutViewMore is absent it is reported, and
    // progressBarLoading is never searched for.
    missingId: {
      id = R.id.layoutViewMore;
      LinearLayoutCompat layoutViewMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewMore == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat; the cast runs only after both children have
      // been found.
      return new ViewMyListingsFooterBinding((LinearLayoutCompat) rootView, layoutViewMore,
          progressBarLoading);
    }
    // The message gives the resource name of whichever of the two ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
