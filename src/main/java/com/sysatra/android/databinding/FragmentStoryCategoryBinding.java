/*
 * Binds the fragment_story_category layout: a NestedScrollView root holding an empty-section view,
 * a featured story view and a RecyclerView. inflate creates the views and passes the root to bind.
 * bind resolves the three children by id in a fixed order and throws on the first one that is
 * missing. It reuses the root as the scrollView field, so scrollView and getRoot() return the same
 * object.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.EmptySectionView;
import com.sysatra.android.ui.stories.FeaturedStory;

public final class FragmentStoryCategoryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EmptySectionView emptySectionView;

  @NonNull
  public final FeaturedStory featuredStory;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set from the cast root in bind, so it is always identical to rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private FragmentStoryCategoryBinding(@NonNull NestedScrollView rootView,
      @NonNull EmptySectionView emptySectionView, @NonNull FeaturedStory featuredStory,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.emptySectionView = emptySectionView;
    this.featuredStory = featuredStory;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; it is added below only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_story_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if emptySectionView is
      // found but featuredStory is not, the error names featuredStory and recyclerView is never
      // searched for.
      id = R.id.emptySectionView;
      EmptySectionView emptySectionView = ViewBindings.findChildViewById(rootView, id);
      if (emptySectionView == null) {
        break missingId;
      }

      id = R.id.featuredStory;
      FeaturedStory featuredStory = ViewBindings.findChildViewById(rootView, id);
      if (featuredStory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting rather than looking up means the root must itself be a NestedScrollView, or a
      // ClassCastException is thrown.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentStoryCategoryBinding((NestedScrollView) rootView, emptySectionView,
          featuredStory, recyclerView, scrollView);
    }
    // id still holds the resource whose lookup failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
