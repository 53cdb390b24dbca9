/*
 * Wraps an inflated view_bat_is_different hierarchy whose root is a LinearLayout, and holds the
 * HeaderTextView headerTextViewTitle and the nested LinearLayout linearLayoutContent. Both inflate
 * methods end in bind, which requires both views to exist below the root.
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
import com.sysatra.android.ui.components.HeaderTextView;

public final class ViewBatIsDifferentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderTextView headerTextViewTitle;

  @NonNull
  public final LinearLayout linearLayoutContent;

  private ViewBatIsDifferentBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderTextView headerTextViewTitle, @NonNull LinearLayout linearLayoutContent) {
    this.rootView = rootView;
    this.headerTextViewTitle = headerTextViewTitle;
    this.linearLayoutContent = linearLayoutContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBatIsDifferentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBatIsDifferentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching happens through addView
    // below, only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bat_is_different, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBatIsDifferentBinding bind(@NonNull View rootView) {
    int id;
    // headerTextViewTitle is checked before linearLayoutContent, so when both are absent the
    // exception names headerTextViewTitle.
    missingId: {
      id = R.id.headerTextViewTitle;
      HeaderTextView headerTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTextViewTitle == null) {
        break missingId;
      }

      id = R.id.linearLayoutContent;
      LinearLayout linearLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContent == null) {
        break missingId;
      }

      return new ViewBatIsDifferentBinding((LinearLayout) rootView, headerTextViewTitle,
          linearLayoutContent);
    }
    // getResourceName turns the integer id into its resource name, so the NullPointerException
    // message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
