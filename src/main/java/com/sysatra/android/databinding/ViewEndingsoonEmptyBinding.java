/*
 * Binds the view_endingsoon_empty layout, a LinearLayout root with two Button children,
 * buttonViewLive and buttonViewResults. inflate builds the tree, optionally adds it to a parent,
 * and passes the root to bind, which resolves both buttons before constructing the holder.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;

public final class ViewEndingsoonEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button here is com.sysatra.android.ui.components.Button, not android.widget.Button.
   */
  @NonNull
  public final Button buttonViewLive;

  @NonNull
  public final Button buttonViewResults;

  private ViewEndingsoonEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonViewLive, @NonNull Button buttonViewResults) {
    this.rootView = rootView;
    this.buttonViewLive = buttonViewLive;
    this.buttonViewResults = buttonViewResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEndingsoonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent; callers must add it to a container themselves if it is to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEndingsoonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_endingsoon_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEndingsoonEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout that lacks both buttons reports buttonViewLive in the
      // exception.
      id = R.id.buttonViewLive;
      Button buttonViewLive = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewLive == null) {
        break missingId;
      }

      id = R.id.buttonViewResults;
      Button buttonViewResults = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewResults == null) {
        break missingId;
      }

      return new ViewEndingsoonEmptyBinding((LinearLayout) rootView, buttonViewLive,
          buttonViewResults);
    }
    // Reached only after a break. getResourceName yields a name of the form package:id/entry,
    // which is joined onto the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
