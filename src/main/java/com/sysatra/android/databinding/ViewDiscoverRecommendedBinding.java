/*
 * Binds the view_discover_recommended layout, whose RelativeLayout root holds a
 * RecommendedCarousel, a HeaderTextView, an ImageView, a ConstraintLayout field named
 * imageViewLayout and a TextView named textViewSubheader. bind finds these five children by ID
 * under the root and returns a holder with each as a public final field. The inflate overloads
 * create the layout and pass its root to bind, so every path runs the same checks.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.discover.RecommendedCarousel;

public final class ViewDiscoverRecommendedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecommendedCarousel carousel;

  @NonNull
  public final HeaderTextView headerTextHeader;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout imageViewLayout;

  @NonNull
  public final TextView textViewSubheader;

  private ViewDiscoverRecommendedBinding(@NonNull RelativeLayout rootView,
      @NonNull RecommendedCarousel carousel, @NonNull HeaderTextView headerTextHeader,
      @NonNull ImageView imageView, @NonNull ConstraintLayout imageViewLayout,
      @NonNull TextView textViewSubheader) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.headerTextHeader = headerTextHeader;
    this.imageView = imageView;
    this.imageViewLayout = imageViewLayout;
    this.textViewSubheader = textViewSubheader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to the explicit
    // addView below so the returned root is the layout's own view.
    View root = inflater.inflate(R.layout.view_discover_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverRecommendedBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches below the root, not the root itself; a null result for any of the
    // five IDs breaks out with that ID kept in id.
    missingId: {
      id = R.id.carousel;
      RecommendedCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.headerTextHeader;
      HeaderTextView headerTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (headerTextHeader == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewLayout;
      ConstraintLayout imageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLayout == null) {
        break missingId;
      }

      id = R.id.textViewSubheader;
      TextView textViewSubheader = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubheader == null) {
        break missingId;
      }

      // Casting to RelativeLayout means the root passed to bind must be that type or a subclass,
      // else ClassCastException.
      return new ViewDiscoverRecommendedBinding((RelativeLayout) rootView, carousel, headerTextHeader, imageView, imageViewLayout, textViewSubheader);
    }
    // Reports only the first absent child in lookup order, named by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
