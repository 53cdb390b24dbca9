/*
 * Turns view_story_search_card_header into a binding with typed fields for two IconViews, a
 * ContentLoadingProgressBar and a TextView under a LinearLayout root. inflate builds the tree from
 * the layout and passes its root to bind. bind finds each child by id in field order and builds
 * the binding only after all four succeed, casting the root to LinearLayout at the end. A missing
 * child ends bind with a NullPointerException that names that id.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconView;

public final class ViewStorySearchCardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconView iconViewCompact;

  @NonNull
  public final IconView iconViewFull;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView textViewStories;

  private ViewStorySearchCardHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull IconView iconViewCompact, @NonNull IconView iconViewFull,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView textViewStories) {
    this.rootView = rootView;
    this.iconViewCompact = iconViewCompact;
    this.iconViewFull = iconViewFull;
    this.progressBar = progressBar;
    this.textViewStories = textViewStories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStorySearchCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the header is built with no parent and left
    // detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStorySearchCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_story_search_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStorySearchCardHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconViewCompact;
      IconView iconViewCompact = ViewBindings.findChildViewById(rootView, id);
      if (iconViewCompact == null) {
        break missingId;
      }

      id = R.id.iconViewFull;
      IconView iconViewFull = ViewBindings.findChildViewById(rootView, id);
      if (iconViewFull == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById is generic, so the declared type decides the cast. A view with this id
      // but an unrelated class throws ClassCastException here instead of taking the missing-id
      // path.
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewStories;
      TextView textViewStories = ViewBindings.findChildViewById(rootView, id);
      if (textViewStories == null) {
        break missingId;
      }

      return new ViewStorySearchCardHeaderBinding((LinearLayout) rootView, iconViewCompact,
          iconViewFull, progressBar, textViewStories);
    }
    // Reached only through a break, when id holds the missing child's id. getResourceName turns
    // that number into the resource's full name for the message. For example, a layout without
    // textViewStories fails with a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
