/*
 * Binds the view_comment_media layout to seven typed child fields under a RelativeLayout root. The
 * flow is inflate, then bind, then the private constructor. bind checks every child in a fixed
 * order and stops at the first one missing, reporting its resource name in a NullPointerException.
 * The references are final and are set once.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.ProgressView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewCommentMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the other public fields are all required: bind refuses to build the object if any of
   * their ids is absent below the root.
   */
  @NonNull
  public final RoundedLinearLayout backupLayout;

  @NonNull
  public final IconView iconViewClose;

  @NonNull
  public final IconView iconViewIndicator;

  /**
   * Typed as the app's own core ImageView class from the imports, not android.widget.ImageView, so
   * a plain framework ImageView under this id would not match the declared type.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundedLinearLayout normalLayout;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ViewCommentMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedLinearLayout backupLayout, @NonNull IconView iconViewClose,
      @NonNull IconView iconViewIndicator, @NonNull ImageView imageView,
      @NonNull RoundedLinearLayout normalLayout, @NonNull ProgressView progressView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.backupLayout = backupLayout;
    this.iconViewClose = iconViewClose;
    this.iconViewIndicator = iconViewIndicator;
    this.imageView = imageView;
    this.normalLayout = normalLayout;
    this.progressView = progressView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that attaching stays under this method's control; the parent, if any,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.view_comment_media, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentMediaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // When backupLayout and normalLayout are both missing, backupLayout is reported because it is
    // looked up first.
    missingId: {
      id = R.id.backupLayout;
      RoundedLinearLayout backupLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupLayout == null) {
        break missingId;
      }

      id = R.id.iconViewClose;
      IconView iconViewClose = ViewBindings.findChildViewById(rootView, id);
      if (iconViewClose == null) {
        break missingId;
      }

      id = R.id.iconViewIndicator;
      IconView iconViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (iconViewIndicator == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.normalLayout;
      RoundedLinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a RelativeLayout, even
      // though every child was found.
      return new ViewCommentMediaBinding((RelativeLayout) rootView, backupLayout, iconViewClose,
          iconViewIndicator, imageView, normalLayout, progressView, textView);
    }
    // Turns the numeric id into its readable package:id/name form, so the message names the view,
    // not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
