/*
 * Binds the view_feedback_describe layout: a LinearLayout root with a submit Button, a
 * multi-purpose edit text and a dictation IconButton. inflate inflates the layout, optionally
 * attaches it to a parent, and forwards the root to bind. bind resolves the three children in
 * order and builds the binding only when all are present, otherwise it throws with the missing
 * view's resource name.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.IconButton;

public final class ViewFeedbackDescribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  /**
   * Typed as the AppCompat edit text class, unlike the app's own Button and IconButton used for
   * the other two children, so the layout element must be of that type or a subclass.
   */
  @NonNull
  public final AppCompatEditText editTextDescribe;

  @NonNull
  public final IconButton iconButtonDictate;

  private ViewFeedbackDescribeBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSubmit, @NonNull AppCompatEditText editTextDescribe,
      @NonNull IconButton iconButtonDictate) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editTextDescribe = editTextDescribe;
    this.iconButtonDictate = iconButtonDictate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the LinearLayout root, which bind casts. Layout
    // params still come from the parent when one is passed.
    View root = inflater.inflate(R.layout.view_feedback_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackDescribeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if buttonSubmit is found but editTextDescribe is not, the break leaves id at
    // R.id.editTextDescribe and the dictation button is never looked up.
    missingId: {
      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editTextDescribe;
      AppCompatEditText editTextDescribe = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescribe == null) {
        break missingId;
      }

      id = R.id.iconButtonDictate;
      IconButton iconButtonDictate = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonDictate == null) {
        break missingId;
      }

      return new ViewFeedbackDescribeBinding((LinearLayout) rootView, buttonSubmit,
          editTextDescribe, iconButtonDictate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
