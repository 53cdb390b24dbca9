/*
 * Binds the view_discover_recent_win layout: bind finds the Button, IconView, ImageView and
 * TextView under the given root by ID and wraps them with the root in one holder. The two inflate
 * methods build the layout first and then call bind, so all three entry points fail the same way
 * when a child is missing. Callers set content through the public fields.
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
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewDiscoverRecentWinBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final IconView iconView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ViewDiscoverRecentWinBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull Button button, @NonNull IconView iconView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.iconView = iconView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverRecentWinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the layout's root are dropped and the
    // caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverRecentWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually means the inflater returns the layout
    // root itself rather than the parent, which is the view bind needs for its lookups.
    View root = inflater.inflate(R.layout.view_discover_recent_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverRecentWinBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves this block early; id then names the first child, in lookup
    // order, that could not be found.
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewDiscoverRecentWinBinding((RoundedLinearLayout) rootView, button, iconView,
          imageView, textView);
    }
    // Builds the NullPointerException message from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
