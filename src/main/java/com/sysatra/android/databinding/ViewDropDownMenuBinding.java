/*
 * Binds the view_drop_down_menu layout, a LinearLayout root holding an IconView named
 * iconViewArrow, a CustomSpinner and a TextView named textViewLabel. bind looks up these three
 * children by ID and returns them in one holder, throwing on the first that is missing; the
 * inflate overloads create the layout and delegate to bind.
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
import com.sysatra.android.ui.components.CustomSpinner;
import com.sysatra.android.ui.components.IconView;

public final class ViewDropDownMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconView iconViewArrow;

  @NonNull
  public final CustomSpinner spinner;

  @NonNull
  public final TextView textViewLabel;

  private ViewDropDownMenuBinding(@NonNull LinearLayout rootView,
      @NonNull IconView iconViewArrow, @NonNull CustomSpinner spinner,
      @NonNull TextView textViewLabel) {
    this.rootView = rootView;
    this.iconViewArrow = iconViewArrow;
    this.spinner = spinner;
    this.textViewLabel = textViewLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDropDownMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDropDownMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; with attachToParent true it is added
    // below and must then be non-null.
    View root = inflater.inflate(R.layout.view_drop_down_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDropDownMenuBinding bind(@NonNull View rootView) {
    int id;
    // The order iconViewArrow, spinner, textViewLabel decides which ID is reported when several
    // are missing: only the first null lookup breaks out.
    missingId: {
      id = R.id.iconViewArrow;
      IconView iconViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconViewArrow == null) {
        break missingId;
      }

      id = R.id.spinner;
      CustomSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ViewDropDownMenuBinding((LinearLayout) rootView, iconViewArrow, spinner,
          textViewLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
