/*
 * Binds the view_featured_story_list_header layout, whose root is itself a FeaturedStory view with
 * no separately bound children, so the binding holds just that root. inflate inflates without
 * attaching, optionally adds the root to the parent, and passes it to bind.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysatra.android.R;
import com.sysatra.android.ui.stories.FeaturedStory;

public final class ViewFeaturedStoryListHeaderBinding implements ViewBinding {
  @NonNull
  private final FeaturedStory rootView;

  private ViewFeaturedStoryListHeaderBinding(@NonNull FeaturedStory rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FeaturedStory getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeaturedStoryListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeaturedStoryListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_featured_story_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeaturedStoryListHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check gives a named NullPointerException before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FeaturedStory fails here with ClassCastException.
    return new ViewFeaturedStoryListHeaderBinding((FeaturedStory) rootView);
  }
}
