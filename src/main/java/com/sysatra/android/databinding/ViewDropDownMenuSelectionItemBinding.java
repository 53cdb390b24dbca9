/*
 * Wraps the view_drop_down_menu_selection_item layout, whose root is itself a CheckedTextView,
 * exposing that one view as both getRoot and text1.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysatra.android.R;

public final class ViewDropDownMenuSelectionItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  /**
   * Both parameters receive the same CheckedTextView from bind.
   */
  private ViewDropDownMenuSelectionItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDropDownMenuSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDropDownMenuSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_drop_down_menu_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDropDownMenuSelectionItemBinding bind(@NonNull View rootView) {
    // No child lookups are needed, so a null root is the only missing-view case; it is rejected
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a CheckedTextView, so this binding
    // cannot wrap a plain TextView item layout.
    CheckedTextView text1 = (CheckedTextView) rootView;
    return new ViewDropDownMenuSelectionItemBinding((CheckedTextView) rootView, text1);
  }
}
