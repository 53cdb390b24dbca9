/*
 * Maps the dialog_comment_video_links layout onto typed fields: three buttons and two linear
 * layouts inside a NestedScrollView. bind looks up five children by ID in a fixed order. The sixth
 * field, scrollView, is not looked up; it is the root view itself. bind throws with the first
 * missing ID, and both inflate overloads end there.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;

public final class DialogCommentVideoLinksBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is always the same object as scrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonAddLink;

  @NonNull
  public final Button buttonAddVideos;

  @NonNull
  public final Button buttonHelp;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutLinks;

  /**
   * The same instance as rootView, not a separate child. Changing one changes the other.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private. Three Buttons and two LinearLayouts share types, so the argument order in bind must
   * match this signature.
   */
  private DialogCommentVideoLinksBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonAddLink, @NonNull Button buttonAddVideos, @NonNull Button buttonHelp,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutLinks,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.buttonAddLink = buttonAddLink;
    this.buttonAddVideos = buttonAddVideos;
    this.buttonHelp = buttonHelp;
    this.layout = layout;
    this.layoutLinks = layoutLinks;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentVideoLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentVideoLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_comment_video_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentVideoLinksBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break leaves id equal to the child ID that was not found.
    missingId: {
      id = R.id.buttonAddLink;
      Button buttonAddLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddLink == null) {
        break missingId;
      }

      id = R.id.buttonAddVideos;
      Button buttonAddVideos = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddVideos == null) {
        break missingId;
      }

      id = R.id.buttonHelp;
      Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      // A generic ID, looked up like the others. It must belong to a LinearLayout or the cast at
      // this assignment throws.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutLinks;
      LinearLayout layoutLinks = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinks == null) {
        break missingId;
      }

      // No lookup is needed because this ID names the root itself. The cast requires the root to
      // be a NestedScrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new DialogCommentVideoLinksBinding((NestedScrollView) rootView, buttonAddLink,
          buttonAddVideos, buttonHelp, layout, layoutLinks, scrollView);
    }
    // Converts the failed ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
