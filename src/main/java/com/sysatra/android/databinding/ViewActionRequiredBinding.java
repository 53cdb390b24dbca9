/*
 * Binds view_action_required by inflating its contents straight into a caller-supplied parent,
 * which then becomes the binding's root. bind searches that parent for a primary Button and two
 * TextViews in a fixed order. It throws a NullPointerException naming the first id it cannot find.
 * No parentless inflate exists, because the layout's views only exist once they are added into a
 * container.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;

public final class ViewActionRequiredBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed in, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonPrimaryAction;

  @NonNull
  public final TextView buttonSecondaryAction;

  @NonNull
  public final TextView textViewDescription;

  private ViewActionRequiredBinding(@NonNull View rootView, @NonNull Button buttonPrimaryAction,
      @NonNull TextView buttonSecondaryAction, @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave the inflated views with nowhere to go, so it is rejected up front
    // with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views are added
    // directly into parent.
    inflater.inflate(R.layout.view_action_required, parent);
    // parent, not the inflated result, is passed to bind, because the children are searched for
    // among parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static ViewActionRequiredBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.buttonPrimaryAction;
      Button buttonPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimaryAction == null) {
        break missingId;
      }

      id = R.id.buttonSecondaryAction;
      // buttonSecondaryAction is typed as TextView, not Button. A view with this id only needs to
      // be a TextView or a subclass of it.
      TextView buttonSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondaryAction == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // rootView is stored without a cast, since getRoot returns View. Any view type works as the
      // root here.
      return new ViewActionRequiredBinding(rootView, buttonPrimaryAction, buttonSecondaryAction,
          textViewDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
