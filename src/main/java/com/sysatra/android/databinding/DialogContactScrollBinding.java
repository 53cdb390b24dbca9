/*
 * Gives typed access to the views of the dialog_contact_scroll layout, whose root is a
 * RelativeLayout and which adds a NestedScrollView and a top header to the contact dialog's views.
 * inflate builds the view tree and passes the root to bind. bind checks thirteen child IDs in
 * order, stopping at the first that is absent, and only then calls the private constructor. The
 * binding's references are final and set once, so they stay tied to the one view tree they were
 * found in.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.DangerButton;
import com.sysatra.android.ui.components.IconButton;

public final class DialogContactScrollBinding implements ViewBinding {
  /**
   * Root of the layout, typed as RelativeLayout because bind casts the given view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DangerButton buttonDelete;

  @NonNull
  public final Button buttonPost;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final IconButton iconButtonClose;

  @NonNull
  public final IconButton iconButtonDictate;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Scroll container found by ID inside the root.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FrameLayout sentLayout;

  @NonNull
  public final TextView textViewFeelFree;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewPlease;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Found under the resource ID top_header, although the field is named topHeader, so a rename in
   * the layout must update that lookup.
   */
  @NonNull
  public final RelativeLayout topHeader;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private DialogContactScrollBinding(@NonNull RelativeLayout rootView,
      @NonNull DangerButton buttonDelete, @NonNull Button buttonPost,
      @NonNull AppCompatEditText editText, @NonNull IconButton iconButtonClose,
      @NonNull IconButton iconButtonDictate, @NonNull LinearLayout inputLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull FrameLayout sentLayout,
      @NonNull TextView textViewFeelFree, @NonNull TextView textViewHeader,
      @NonNull TextView textViewPlease, @NonNull TextView textViewTitle,
      @NonNull RelativeLayout topHeader) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonPost = buttonPost;
    this.editText = editText;
    this.iconButtonClose = iconButtonClose;
    this.iconButtonDictate = iconButtonDictate;
    this.inputLayout = inputLayout;
    this.nestedScrollView = nestedScrollView;
    this.sentLayout = sentLayout;
    this.textViewFeelFree = textViewFeelFree;
    this.textViewHeader = textViewHeader;
    this.textViewPlease = textViewPlease;
    this.textViewTitle = textViewTitle;
    this.topHeader = topHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static DialogContactScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.dialog_contact_scroll, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactScrollBinding bind(@NonNull View rootView) {
    // Records each ID just before its lookup, so that the error path can report the failing one.
    int id;
    // Breaking out of this labeled block skips construction and falls through to the exception.
    missingId: {
      id = R.id.buttonDelete;
      DangerButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonPost;
      Button buttonPost = ViewBindings.findChildViewById(rootView, id);
      if (buttonPost == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iconButtonClose;
      IconButton iconButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonClose == null) {
        break missingId;
      }

      id = R.id.iconButtonDictate;
      IconButton iconButtonDictate = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonDictate == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // Like every lookup here, searches below rootView and yields null when the ID is missing
      // from the layout.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.sentLayout;
      FrameLayout sentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentLayout == null) {
        break missingId;
      }

      id = R.id.textViewFeelFree;
      TextView textViewFeelFree = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeelFree == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewPlease;
      TextView textViewPlease = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlease == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The resource name uses an underscore, unlike the other IDs; the order of lookups decides
      // which missing view is reported first.
      id = R.id.top_header;
      RelativeLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      // Runs only after all thirteen views were found; the cast expects the layout root to be a
      // RelativeLayout.
      return new DialogContactScrollBinding((RelativeLayout) rootView, buttonDelete, buttonPost,
          editText, iconButtonClose, iconButtonDictate, inputLayout, nestedScrollView, sentLayout,
          textViewFeelFree, textViewHeader, textViewPlease, textViewTitle, topHeader);
    }
    // Resolves the failing ID to its resource name so the message says which view is absent, e.g.
    // one ending in id/top_header.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails instead of returning a partial binding, because every public field is declared
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
