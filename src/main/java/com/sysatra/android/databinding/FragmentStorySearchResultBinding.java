/*
 * Wraps a layout whose root is a single RecyclerView and that has no child views to bind. inflate
 * and bind both produce a binding that exposes only that root through getRoot.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sysatra.android.R;

public final class FragmentStorySearchResultBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentStorySearchResultBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_story_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorySearchResultBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the per-view missing-id checks, because there are no
    // child lookups that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a RecyclerView; any other root type throws a
    // ClassCastException.
    return new FragmentStorySearchResultBinding((RecyclerView) rootView);
  }
}
