/*
 * Turns view_strength into a binding with typed fields for an IconButton, three CardViews named
 * rect1 to rect3, and a TextView under a LinearLayout root. inflate builds the views from the
 * layout and passes the root to bind. bind fetches the five children in a fixed order and returns
 * a binding only when each one is present. Otherwise it throws with the first missing id.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconButton;

public final class ViewStrengthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconButton iconButton;

  @NonNull
  public final CardView rect1;

  @NonNull
  public final CardView rect2;

  @NonNull
  public final CardView rect3;

  @NonNull
  public final TextView textView;

  private ViewStrengthBinding(@NonNull LinearLayout rootView, @NonNull IconButton iconButton,
      @NonNull CardView rect1, @NonNull CardView rect2, @NonNull CardView rect3,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconButton = iconButton;
    this.rect1 = rect1;
    this.rect2 = rect2;
    this.rect3 = rect3;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call; the five public fields all sit below it in the tree.
    return rootView;
  }

  @NonNull
  public static ViewStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the returned root is detached and the caller must add it. With
   * true, addView appends it after parent's existing children, and parent must then be non-null.
   */
  @NonNull
  public static ViewStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStrengthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconButton;
      IconButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.rect1;
      CardView rect1 = ViewBindings.findChildViewById(rootView, id);
      if (rect1 == null) {
        break missingId;
      }

      id = R.id.rect2;
      CardView rect2 = ViewBindings.findChildViewById(rootView, id);
      if (rect2 == null) {
        break missingId;
      }

      id = R.id.rect3;
      CardView rect3 = ViewBindings.findChildViewById(rootView, id);
      if (rect3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed. A layout missing a child therefore
      // reports the missing id even when its root is not a LinearLayout.
      return new ViewStrengthBinding((LinearLayout) rootView, iconButton, rect1, rect2, rect3,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
