/*
 * Wraps the view_drop_down_menu_item layout, whose root is itself the TextView, exposing that one
 * view as both getRoot and text1.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysatra.android.R;

public final class ViewDropDownMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ViewDropDownMenuItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDropDownMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDropDownMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_drop_down_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDropDownMenuItemBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failure checked is a null root, reported as a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself, not a child, so both fields hold the same TextView; a root of any
    // other type throws ClassCastException here.
    TextView text1 = (TextView) rootView;
    return new ViewDropDownMenuItemBinding((TextView) rootView, text1);
  }
}
