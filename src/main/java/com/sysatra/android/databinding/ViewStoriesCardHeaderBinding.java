/*
 * Binds the view_stories_card_header layout, a LinearLayout root, to a holder with two IconView
 * children, a ContentLoadingProgressBar and a TextView. inflate expands the layout and hands its
 * root to bind. bind finds the four children by id in a fixed order, throws on the first one
 * missing, and otherwise builds the holder once.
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

public final class ViewStoriesCardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconView iconViewCompact;

  @NonNull
  public final IconView iconViewFull;

  /**
   * For this ContentLoadingProgressBar, show and hide may be deferred by the widget's minimum
   * delay and display time rather than taking effect at once.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView textViewStories;

  private ViewStoriesCardHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ViewStoriesCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without LayoutParams built from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoriesCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_stories_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoriesCardHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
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
      // A view with this id but of another class fails here with ClassCastException, not with the
      // missing-view message. The same holds for each typed lookup.
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewStories;
      TextView textViewStories = ViewBindings.findChildViewById(rootView, id);
      if (textViewStories == null) {
        break missingId;
      }

      return new ViewStoriesCardHeaderBinding((LinearLayout) rootView, iconViewCompact,
          iconViewFull, progressBar, textViewStories);
    }
    // id names the first missing child. With iconViewFull and progressBar both absent, it is
    // R.id.iconViewFull.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
