/*
 * Maps the dialog_comment_video_label layout onto typed fields: a ScrollView root holding a video
 * player, a text field and remove and save buttons. bind finds the four children by ID in a fixed
 * order and returns an immutable holder. If any child is missing, bind throws and names the first
 * one absent. Both inflate overloads route through bind.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.android.ui.core.LocalVideoView;

public final class DialogCommentVideoLabelBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the ScrollView passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonRemove;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final TextField textField;

  /**
   * Typed as the project's LocalVideoView, so the layout must use that class for the lookup's cast
   * to succeed.
   */
  @NonNull
  public final LocalVideoView videoPlayer;

  /**
   * Private. buttonRemove and buttonSave share the Button type, so their argument order in bind
   * must match this signature.
   */
  private DialogCommentVideoLabelBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonRemove, @NonNull Button buttonSave, @NonNull TextField textField,
      @NonNull LocalVideoView videoPlayer) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.buttonSave = buttonSave;
    this.textField = textField;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentVideoLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentVideoLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root. addView then attaches it
    // only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comment_video_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentVideoLabelBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks here, with id left at the ID that was being searched for.
    missingId: {
      id = R.id.buttonRemove;
      Button buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      // Example: if buttonRemove exists but buttonSave does not, the reported name is
      // buttonSave's, and textField and videoPlayer are never looked up.
      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.textField;
      TextField textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      LocalVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView.
      return new DialogCommentVideoLabelBinding((ScrollView) rootView, buttonRemove, buttonSave,
          textField, videoPlayer);
    }
    // The readable resource name goes into the exception message in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
