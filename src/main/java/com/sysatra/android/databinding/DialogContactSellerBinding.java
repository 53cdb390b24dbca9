/*
 * Gives typed access to the views of the dialog_contact_seller layout, with a LinearLayout root.
 * inflate creates the view tree and passes its root to bind. bind resolves eight child IDs in a
 * fixed order and builds the binding only if all are present; otherwise it throws naming the first
 * ID not found.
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

public final class DialogContactSellerBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCall;

  /**
   * Unlike the other buttons here, this one is an IconButton.
   */
  @NonNull
  public final IconButton buttonClose;

  @NonNull
  public final Button buttonCopy;

  @NonNull
  public final Button buttonViewProfile;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewUsername;

  /**
   * Private: bind is the single path that creates an instance, after every lookup has succeeded.
   */
  private DialogContactSellerBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCall,
      @NonNull IconButton buttonClose, @NonNull Button buttonCopy, @NonNull Button buttonViewProfile,
      @NonNull TextView textViewEmail, @NonNull TextView textViewName,
      @NonNull TextView textViewPhoneNumber, @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.buttonCall = buttonCall;
    this.buttonClose = buttonClose;
    this.buttonCopy = buttonCopy;
    this.buttonViewProfile = buttonViewProfile;
    this.textViewEmail = textViewEmail;
    this.textViewName = textViewName;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewUsername = textViewUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent given, so the root is returned detached and without container layout params.
   */
  @NonNull
  public static DialogContactSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, comes back to pass to
    // bind.
    View root = inflater.inflate(R.layout.dialog_contact_seller, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactSellerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves it pointing at the missing view.
    int id;
    // Each failed lookup breaks out of this block to the exception below.
    missingId: {
      id = R.id.buttonCall;
      // Searches rootView's descendants for the ID and returns null when no view has it.
      Button buttonCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonCall == null) {
        break missingId;
      }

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

      id = R.id.buttonViewProfile;
      Button buttonViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewProfile == null) {
        break missingId;
      }

      id = R.id.textViewEmail;
      TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumber;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      TextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the cast assumes the layout root is a
      // LinearLayout.
      return new DialogContactSellerBinding((LinearLayout) rootView, buttonCall, buttonClose,
          buttonCopy, buttonViewProfile, textViewEmail, textViewName, textViewPhoneNumber,
          textViewUsername);
    }
    // Turns the numeric ID into its resource name so the message identifies the view, e.g. one
    // ending in id/buttonCall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
