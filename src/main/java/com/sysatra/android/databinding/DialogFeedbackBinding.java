/*
 * Gives typed access to the dialog_feedback layout, which holds a frame, a title and three
 * included sub-layouts, each bound through its own binding class. inflate builds the view tree and
 * hands its root to bind. bind finds each child by ID in a fixed order and passes the root view of
 * each include to that class's bind, so the nested bindings are created before this one. The first
 * ID not found ends bind with an exception naming it.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;

public final class DialogFeedbackBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Binding for the included layout rather than a plain view, so its children are reached through
   * this object's own fields.
   */
  @NonNull
  public final ViewFeedbackBinding includeFeedback;

  @NonNull
  public final ViewFeedbackDescribeBinding includeFeedbackDescribe;

  @NonNull
  public final ViewFeedbackSuccessBinding includeFeedbackSuccess;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private: only bind creates instances, after all lookups and nested binds have succeeded.
   */
  private DialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ViewFeedbackBinding includeFeedback,
      @NonNull ViewFeedbackDescribeBinding includeFeedbackDescribe,
      @NonNull ViewFeedbackSuccessBinding includeFeedbackSuccess,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.includeFeedback = includeFeedback;
    this.includeFeedbackDescribe = includeFeedbackDescribe;
    this.includeFeedbackSuccess = includeFeedbackSuccess;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching to the parent
    // happens below.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Holds the ID just looked up, so after a break it names the missing view.
    int id;
    // A failed lookup breaks out of this block and skips construction.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.includeFeedback;
      // Found as a plain View because only its ID is checked here; its inner views are checked by
      // the nested bind.
      View includeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (includeFeedback == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here; they leave this method before this
      // binding is built.
      ViewFeedbackBinding binding_includeFeedback = ViewFeedbackBinding.bind(includeFeedback);

      id = R.id.includeFeedbackDescribe;
      View includeFeedbackDescribe = ViewBindings.findChildViewById(rootView, id);
      if (includeFeedbackDescribe == null) {
        break missingId;
      }
      ViewFeedbackDescribeBinding binding_includeFeedbackDescribe = ViewFeedbackDescribeBinding.bind(includeFeedbackDescribe);

      id = R.id.includeFeedbackSuccess;
      View includeFeedbackSuccess = ViewBindings.findChildViewById(rootView, id);
      if (includeFeedbackSuccess == null) {
        break missingId;
      }
      ViewFeedbackSuccessBinding binding_includeFeedbackSuccess = ViewFeedbackSuccessBinding.bind(includeFeedbackSuccess);

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded and each include was bound.
      return new DialogFeedbackBinding((LinearLayout) rootView, frameLayout, binding_includeFeedback,
          binding_includeFeedbackDescribe, binding_includeFeedbackSuccess, textViewTitle);
    }
    // Resolves the failing ID to its resource name for the message, e.g. one ending in
    // id/includeFeedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
