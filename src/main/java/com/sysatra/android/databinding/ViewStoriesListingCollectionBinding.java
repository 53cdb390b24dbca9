/*
 * Gives typed access to the view_stories_listing_collection layout, a LinearLayout root with an
 * ImageView, a nested LinearLayout and a TextView. inflate expands the layout and hands its root
 * to bind. bind finds each child by id, throws if one is missing, and otherwise returns one fixed
 * holder.
 */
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
import com.sysatra.android.ui.core.ImageView;

public final class ViewStoriesListingCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as com.sysatra.android.ui.core.ImageView, not android.widget.ImageView, so the view with
   * this id must be of that class for the lookup's cast to succeed.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView textView;

  private ViewStoriesListingCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutHeader, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutHeader = layoutHeader;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoriesListingCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoriesListingCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching. The root is added only if attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_stories_listing_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoriesListingCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Checked after imageView. If both were absent, the message would name imageView, because
      // the block is left at the first miss.
      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast runs only here, so a root that is not a LinearLayout throws
      // ClassCastException only after all children are found.
      return new ViewStoriesListingCollectionBinding((LinearLayout) rootView, imageView,
          layoutHeader, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
