/*
 * Binds the view_endingsoon_comment_notice layout, a RoundedLinearLayout root that contains
 * another RoundedLinearLayout with id layout and a TextView. Both inflate overloads end in bind,
 * which looks up those two children in order and throws a NullPointerException naming the first
 * one that is missing.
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
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewEndingsoonCommentNoticeBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  /**
   * This is a distinct view from rootView even though both have the same type: findChildViewById
   * searches only the root's children, so R.id.layout is never matched against the root itself.
   */
  @NonNull
  public final RoundedLinearLayout layout;

  @NonNull
  public final TextView textViewContent;

  private ViewEndingsoonCommentNoticeBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull RoundedLinearLayout layout, @NonNull TextView textViewContent) {
    this.rootView = rootView;
    this.layout = layout;
    this.textViewContent = textViewContent;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEndingsoonCommentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEndingsoonCommentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the inflater returns the new root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.view_endingsoon_comment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEndingsoonCommentNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout;
      RoundedLinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      // Casts the root to RoundedLinearLayout; binding a view of another class throws
      // ClassCastException after both lookups succeed.
      return new ViewEndingsoonCommentNoticeBinding((RoundedLinearLayout) rootView, layout,
          textViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
