/*
 * Gives typed access to the views of the dialog_contact layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by ID and hands them all
 * to the private constructor. Lookups run in a fixed order and stop at the first ID not found, so
 * the exception names only that ID. Callers that inflated the same layout themselves can call bind
 * directly.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.DangerButton;
import com.sysatra.android.ui.components.IconButton;

public final class DialogContactBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private DialogContactBinding(@NonNull LinearLayout rootView, @NonNull DangerButton buttonDelete,
      @NonNull Button buttonPost, @NonNull AppCompatEditText editText,
      @NonNull IconButton iconButtonClose, @NonNull IconButton iconButtonDictate,
      @NonNull LinearLayout inputLayout, @NonNull FrameLayout sentLayout,
      @NonNull TextView textViewFeelFree, @NonNull TextView textViewHeader,
      @NonNull TextView textViewPlease, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonPost = buttonPost;
    this.editText = editText;
    this.iconButtonClose = iconButtonClose;
    this.iconButtonDictate = iconButtonDictate;
    this.inputLayout = inputLayout;
    this.sentLayout = sentLayout;
    this.textViewFeelFree = textViewFeelFree;
    this.textViewHeader = textViewHeader;
    this.textViewPlease = textViewPlease;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent still supplies
    // layout params, and the inflater returns the layout's own root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_contact, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it identifies the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks to the error path after it and skips the constructor
    // call.
    missingId: {
      id = R.id.buttonDelete;
      // Searches the descendants of rootView for this ID; a null result means the inflated layout
      // has no such view.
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

      // Reached only when all eleven lookups found their view; the cast relies on the layout's
      // root being a LinearLayout.
      return new DialogContactBinding((LinearLayout) rootView, buttonDelete, buttonPost, editText,
          iconButtonClose, iconButtonDictate, inputLayout, sentLayout, textViewFeelFree,
          textViewHeader, textViewPlease, textViewTitle);
    }
    // Converts the numeric ID into its full resource name for the message, so a missing editText
    // is reported by a name ending in id/editText.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull return promise: a binding is never built with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
