/*
 * Maps the dialog_contact_bat layout onto typed fields: a close icon button, a copy button and a
 * text view under a LinearLayout root. inflate produces the root and then calls bind. bind looks
 * up the three children in order and returns an immutable holder, or throws with the first missing
 * ID.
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
import com.sysatra.android.ui.components.IconButton;

public final class DialogContactBatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, this is an IconButton, so the layout must declare that class for this ID.
   */
  @NonNull
  public final IconButton buttonClose;

  @NonNull
  public final Button buttonCopy;

  @NonNull
  public final TextView textViewEmail;

  /**
   * Private, so holders exist only once bind has found every child.
   */
  private DialogContactBatBinding(@NonNull LinearLayout rootView,
      @NonNull IconButton buttonClose, @NonNull Button buttonCopy, @NonNull TextView textViewEmail) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonCopy = buttonCopy;
    this.textViewEmail = textViewEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactBatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactBatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's root reaches bind. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contact_bat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactBatBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break leaves id set to the child that was not found. Example: if only textViewEmail is
    // absent, its name is the one reported.
    missingId: {
      id = R.id.buttonClose;
      IconButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonCopy;
      Button buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.textViewEmail;
      TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast requires a LinearLayout root.
      return new DialogContactBatBinding((LinearLayout) rootView, buttonClose, buttonCopy,
          textViewEmail);
    }
    // Reports the readable resource name instead of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
