/*
 * Binds the view_connection_error layout, a RoundedRelativeLayout root holding a button, an icon
 * and a text view. inflate builds the tree and calls bind. bind looks up the three children by id
 * and uses the root itself as the layout field. It throws a NullPointerException naming the first
 * missing child.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.RoundedRelativeLayout;

public final class ViewConnectionErrorBinding implements ViewBinding {
  @NonNull
  private final RoundedRelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final IconView iconView;

  /**
   * Set to the root itself in bind, so this field and getRoot() return the same object.
   */
  @NonNull
  public final RoundedRelativeLayout layout;

  @NonNull
  public final TextView textView;

  /**
   * Private, so only bind creates instances; it stores references without touching the views.
   */
  private ViewConnectionErrorBinding(@NonNull RoundedRelativeLayout rootView,
      @NonNull Button button, @NonNull IconView iconView, @NonNull RoundedRelativeLayout layout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.iconView = iconView;
    this.layout = layout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RoundedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, without container layout params, so the caller adds it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when a parent is given it only shapes the root's layout
    // params before the manual addView.
    View root = inflater.inflate(R.layout.view_connection_error, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectionErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is button, iconView, textView; with several of them missing, the earliest is the
    // one named.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iconView;
      IconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // No lookup and no null check are done for layout, because it is the root itself; id still
      // holds R.id.iconView here, but nothing can break out at this step.
      RoundedRelativeLayout layout = (RoundedRelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewConnectionErrorBinding((RoundedRelativeLayout) rootView, button, iconView,
          layout, textView);
    }
    // Turns id into its full package:id/name form, so the message names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
