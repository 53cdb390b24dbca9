/*
 * Inflates dialog_welcome_email and binds its Button and TextField under a ScrollView root.
 * inflate delegates to bind, which throws a NullPointerException naming whichever of the two views
 * is missing first.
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

public final class DialogWelcomeEmailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button button;

  /**
   * Named edittext but typed TextField; the lookup in bind casts to TextField, so another view
   * type under this id throws ClassCastException.
   */
  @NonNull
  public final TextField edittext;

  private DialogWelcomeEmailBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull TextField edittext) {
    this.rootView = rootView;
    this.button = button;
    this.edittext = edittext;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does that only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_welcome_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeEmailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // There are only two lookups: if button is absent, the message names it even when edittext is
    // absent too.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.edittext;
      TextField edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new DialogWelcomeEmailBinding((ScrollView) rootView, button, edittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
