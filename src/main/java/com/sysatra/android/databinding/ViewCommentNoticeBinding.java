/*
 * Binds the view_comment_notice layout, whose root is a RoundedLinearLayout, to four required
 * children. inflate creates the view tree and hands it to bind. bind resolves the children by id
 * in order and builds the object only when all are present. Otherwise it throws a
 * NullPointerException that names the first id missing.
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

public final class ViewCommentNoticeBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  /**
   * Found by id lookup beneath the root like the text views, so it is a separate view from
   * getRoot() even though both share the type RoundedLinearLayout.
   */
  @NonNull
  public final RoundedLinearLayout layout;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTime;

  /**
   * Only reachable from bind, which has already checked every argument for null.
   */
  private ViewCommentNoticeBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull RoundedLinearLayout layout, @NonNull TextView textViewContent,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.layout = layout;
    this.textViewContent = textViewContent;
    this.textViewDescription = textViewDescription;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned is unattached, and the caller is responsible for adding it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_comment_notice, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters only for the error: layout, textViewContent, textViewDescription,
    // textViewTime, and the first absent one is the id reported.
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

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // The cast assumes the root is a RoundedLinearLayout; another root type throws
      // ClassCastException here after all lookups pass.
      return new ViewCommentNoticeBinding((RoundedLinearLayout) rootView, layout, textViewContent,
          textViewDescription, textViewTime);
    }
    // Converts id to its full resource name for the message, e.g. one ending in
    // id/textViewDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
