/*
 * Wraps the custom_dropdown_item layout, whose root is a single TextView that serves as both the
 * root and text1, so no child lookup is needed.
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

public final class CustomDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private CustomDropdownItemBinding(@NonNull TextView rootView, @NonNull TextView text1View) {
    this.rootView = rootView;
    this.text1 = text1View;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDropdownItemBinding bind(@NonNull View rootView) {
    // The root is the only view this binding needs, so a null root is rejected up front with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and rootView end up as the same TextView. A root of any other class fails this cast
    // with ClassCastException.
    TextView text1View = (TextView) rootView;

    return new CustomDropdownItemBinding((TextView) rootView, text1View);
  }
}
