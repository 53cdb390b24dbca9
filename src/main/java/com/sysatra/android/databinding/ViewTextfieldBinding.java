/*
 * Turns view_textfield into a binding with typed public fields for a LinearLayout root holding an
 * AutoCompleteTextView, an EditText, an IconButton and five TextViews. inflate builds the tree and
 * hands its root to bind. bind finds the eight children by id in a fixed order and creates the
 * binding only when every one exists. Both text inputs are required together, so a layout carrying
 * only one of them fails bind. A missing child ends bind with a NullPointerException that names
 * that id.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconButton;

public final class ViewTextfieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autocompleteText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final IconButton iconButton;

  @NonNull
  public final TextView textViewHelper;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewLabelHint;

  @NonNull
  public final TextView textViewOptionalLabel;

  @NonNull
  public final TextView textViewPreview;

  /**
   * Private, so instances come only from bind, which has already checked that each looked-up
   * argument is non-null.
   */
  private ViewTextfieldBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autocompleteText, @NonNull EditText editText,
      @NonNull IconButton iconButton, @NonNull TextView textViewHelper,
      @NonNull TextView textViewLabel, @NonNull TextView textViewLabelHint,
      @NonNull TextView textViewOptionalLabel, @NonNull TextView textViewPreview) {
    this.rootView = rootView;
    this.autocompleteText = autocompleteText;
    this.editText = editText;
    this.iconButton = iconButton;
    this.textViewHelper = textViewHelper;
    this.textViewLabel = textViewLabel;
    this.textViewLabelHint = textViewLabelHint;
    this.textViewOptionalLabel = textViewOptionalLabel;
    this.textViewPreview = textViewPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrowed to LinearLayout so callers can use its layout methods without casting.
    return rootView;
  }

  @NonNull
  public static ViewTextfieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params but never attaches the view. The addView call
    // below is the only place where attachment happens.
    View root = inflater.inflate(R.layout.view_textfield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextfieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // autocompleteText is checked first, so when both text inputs are absent the error names
      // autocompleteText, not editText.
      id = R.id.autocompleteText;
      AutoCompleteTextView autocompleteText = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteText == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iconButton;
      IconButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      // The run of four TextViews below follows field order. For example, a layout with
      // textViewHelper present but textViewLabel and textViewPreview absent reports textViewLabel,
      // the earlier of the two.
      id = R.id.textViewHelper;
      TextView textViewHelper = ViewBindings.findChildViewById(rootView, id);
      if (textViewHelper == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textViewLabelHint;
      TextView textViewLabelHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelHint == null) {
        break missingId;
      }

      id = R.id.textViewOptionalLabel;
      TextView textViewOptionalLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionalLabel == null) {
        break missingId;
      }

      id = R.id.textViewPreview;
      TextView textViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreview == null) {
        break missingId;
      }

      return new ViewTextfieldBinding((LinearLayout) rootView, autocompleteText, editText,
          iconButton, textViewHelper, textViewLabel, textViewLabelHint, textViewOptionalLabel,
          textViewPreview);
    }
    // getResourceName turns the numeric id left by the failing step into the readable resource
    // name used after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
