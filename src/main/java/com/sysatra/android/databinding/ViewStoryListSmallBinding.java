/*
 * Turns the view_story_list_small layout into a binding with typed fields for four child views
 * under an UnderlineRelativeLayout root. The inflate methods build the view tree from the layout
 * and hand its root to bind. bind finds each required child by id and creates the binding only
 * after all four are found. The root is cast last, and no field changes after construction.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.UnderlineRelativeLayout;

public final class ViewStoryListSmallBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed to UnderlineRelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final UnderlineRelativeLayout rootView;

  @NonNull
  public final IconView iconViewEnds;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewTitle;

  private ViewStoryListSmallBinding(@NonNull UnderlineRelativeLayout rootView,
      @NonNull IconView iconViewEnds, @NonNull ImageView imageView,
      @NonNull TextView textViewDate, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.iconViewEnds = iconViewEnds;
    this.imageView = imageView;
    this.textViewDate = textViewDate;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public UnderlineRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoryListSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoryListSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the view
    // detached. It is attached below only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_story_list_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoryListSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the child that was
    // not found. Lookups run in field order, so when several children are missing only the first
    // one is reported, for example iconViewEnds ahead of textViewTitle.
    missingId: {
      id = R.id.iconViewEnds;
      IconView iconViewEnds = ViewBindings.findChildViewById(rootView, id);
      if (iconViewEnds == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewStoryListSmallBinding((UnderlineRelativeLayout) rootView, iconViewEnds,
          imageView, textViewDate, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
