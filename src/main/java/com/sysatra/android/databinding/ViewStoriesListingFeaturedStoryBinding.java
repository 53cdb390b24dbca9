/*
 * Gives typed access to the ten required children of the view_stories_listing_featured_story
 * layout, whose root must be a FrameLayout. inflate expands the layout and passes the root to
 * bind, which looks up each child by id in a fixed order. bind stops at the first child not found
 * and throws, and otherwise builds one holder whose fields stay fixed. The children mix platform,
 * AndroidX, Shimmer library and project widget classes, and each must match its declared type.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.components.TrapezoidImageView;
import com.sysatra.android.ui.components.TrapezoidLinearLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ViewStoriesListingFeaturedStoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeaderTextView headerTextView;

  @NonNull
  public final IconButton iconViewFollow;

  @NonNull
  public final TrapezoidImageView imageViewFeaturedImage;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final LinearLayoutCompat layoutHeader;

  @NonNull
  public final TrapezoidLinearLayout layoutTitleContainer;

  /**
   * A ShimmerFrameLayout from the Shimmer library. The holder only exposes it and does not start
   * or stop its effect.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerHeader;

  /**
   * Shares its class with layoutTitleContainer, so the two are told apart only by id.
   */
  @NonNull
  public final TrapezoidLinearLayout shimmerTrapezoid;

  @NonNull
  public final TextView textViewCategory;

  @NonNull
  public final TextView textViewTitle;

  private ViewStoriesListingFeaturedStoryBinding(@NonNull FrameLayout rootView,
      @NonNull HeaderTextView headerTextView, @NonNull IconButton iconViewFollow,
      @NonNull TrapezoidImageView imageViewFeaturedImage,
      @NonNull ConstraintLayout layoutContainer, @NonNull LinearLayoutCompat layoutHeader,
      @NonNull TrapezoidLinearLayout layoutTitleContainer,
      @NonNull ShimmerFrameLayout shimmerHeader,
      @NonNull TrapezoidLinearLayout shimmerTrapezoid, @NonNull TextView textViewCategory,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.iconViewFollow = iconViewFollow;
    this.imageViewFeaturedImage = imageViewFeaturedImage;
    this.layoutContainer = layoutContainer;
    this.layoutHeader = layoutHeader;
    this.layoutTitleContainer = layoutTitleContainer;
    this.shimmerHeader = shimmerHeader;
    this.shimmerTrapezoid = shimmerTrapezoid;
    this.textViewCategory = textViewCategory;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoriesListingFeaturedStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without LayoutParams from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoriesListingFeaturedStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's FrameLayout and not
    // parent, while still getting LayoutParams fitted to parent. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_stories_listing_featured_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoriesListingFeaturedStoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headerTextView;
      // Ten lookups run in this order, and the block is left at the first null. If iconViewFollow
      // and shimmerHeader were both missing, id would hold R.id.iconViewFollow, and only that name
      // would appear in the message.
      HeaderTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.iconViewFollow;
      IconButton iconViewFollow = ViewBindings.findChildViewById(rootView, id);
      if (iconViewFollow == null) {
        break missingId;
      }

      id = R.id.imageViewFeaturedImage;
      // findChildViewById is generic, so the assignment casts. A view with this id that is not a
      // TrapezoidImageView throws ClassCastException instead of the missing-view message.
      TrapezoidImageView imageViewFeaturedImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFeaturedImage == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayoutCompat layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutTitleContainer;
      TrapezoidLinearLayout layoutTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContainer == null) {
        break missingId;
      }

      id = R.id.shimmerHeader;
      ShimmerFrameLayout shimmerHeader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeader == null) {
        break missingId;
      }

      id = R.id.shimmerTrapezoid;
      TrapezoidLinearLayout shimmerTrapezoid = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTrapezoid == null) {
        break missingId;
      }

      id = R.id.textViewCategory;
      TextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast runs only after all ten children are found, so a root that is not a
      // FrameLayout fails here with ClassCastException.
      return new ViewStoriesListingFeaturedStoryBinding((FrameLayout) rootView, headerTextView,
          iconViewFollow, imageViewFeaturedImage, layoutContainer, layoutHeader,
          layoutTitleContainer, shimmerHeader, shimmerTrapezoid, textViewCategory, textViewTitle);
    }
    // getResourceName gives the package:type/entry form, so the message shows a name ending in,
    // for example, id/shimmerTrapezoid rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
