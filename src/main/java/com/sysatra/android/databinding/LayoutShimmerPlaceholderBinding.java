/*
 * Wraps the shimmer placeholder layout. Its root FrameLayout is the only view exposed, since no
 * child is referenced by id, so binding reduces to a null check and a cast of the root. inflate
 * inflates the layout without attaching it, optionally adds it to the parent, and calls bind.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysatra.android.R;

public final class LayoutShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutShimmerPlaceholderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the FrameLayout itself reaches bind. With true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.layout_shimmer_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerPlaceholderBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail on a null root, so the null case is checked
    // explicitly and throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new LayoutShimmerPlaceholderBinding((FrameLayout) rootView);
  }
}
