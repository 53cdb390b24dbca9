/*
 * Maps the dialog_comment_media_notboth layout, a RoundedLinearLayout holding one button, onto a
 * typed holder. inflate creates the view tree and hands its root to bind. bind returns the holder
 * when the button is found and throws otherwise.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class DialogCommentMediaNotbothBinding implements ViewBinding {
  /**
   * The root that bind received, cast to RoundedLinearLayout.
   */
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Private, so a holder exists only once bind has found the button.
   */
  private DialogCommentMediaNotbothBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentMediaNotbothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentMediaNotbothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's root, not the parent, reaches bind. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comment_media_notboth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentMediaNotbothBinding bind(@NonNull View rootView) {
    // The child view is required; if missing it is reported by its resource name.
    int id;
    missingId: {
      // Setting id first lets the error path name this ID if the lookup fails.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // RoundedLinearLayout.
      return new DialogCommentMediaNotbothBinding((RoundedLinearLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
