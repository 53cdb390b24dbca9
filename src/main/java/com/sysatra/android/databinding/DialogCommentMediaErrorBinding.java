/*
 * Maps the dialog_comment_media_error layout onto typed fields: two buttons, an image and three
 * text views under a LinearLayout root. inflate creates the view tree and then calls bind. bind
 * checks six child IDs in order, then wraps them in a holder whose fields never change. Any
 * missing child ends in a NullPointerException that names the first absent ID.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.ImageView;

public final class DialogCommentMediaErrorBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAssistance;

  @NonNull
  public final Button buttonDismiss;

  /**
   * Typed as the project's ui.core ImageView rather than android.widget.ImageView, so the layout
   * must declare that class for the lookup's cast to pass.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewFilename;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind once all six views are found.
   */
  private DialogCommentMediaErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAssistance, @NonNull Button buttonDismiss, @NonNull ImageView imageView,
      @NonNull TextView textViewDescription, @NonNull TextView textViewFilename,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAssistance = buttonAssistance;
    this.buttonDismiss = buttonDismiss;
    this.imageView = imageView;
    this.textViewDescription = textViewDescription;
    this.textViewFilename = textViewFilename;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentMediaErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentMediaErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to LayoutInflater makes it return the inflated root. The parent, which must be
    // non-null when attachToParent is true, gets the view through addView.
    View root = inflater.inflate(R.layout.dialog_comment_media_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentMediaErrorBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break out of this block leaves id set to the first child that was not found.
    missingId: {
      id = R.id.buttonAssistance;
      Button buttonAssistance = ViewBindings.findChildViewById(rootView, id);
      if (buttonAssistance == null) {
        break missingId;
      }

      id = R.id.buttonDismiss;
      Button buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      // A view with this ID but a different class throws ClassCastException at this assignment.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewFilename;
      TextView textViewFilename = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilename == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views.
      return new DialogCommentMediaErrorBinding((LinearLayout) rootView, buttonAssistance,
          buttonDismiss, imageView, textViewDescription, textViewFilename, textViewTitle);
    }
    // The readable resource name replaces the raw integer in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
