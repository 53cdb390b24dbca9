/*
 * Inflates dialog_tag and exposes its close button, its title and three MenuItem views as final
 * fields under a LinearLayout root. inflate inflates without attaching, adds the root to the
 * parent only when asked and hands the root to bind. bind looks up all five views in order and
 * throws a NullPointerException naming the first missing one.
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
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.components.MenuItem;

public final class DialogTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconButton iconButtonClose;

  /**
   * menuFakeItem is looked up and required like the other items, so a layout lacking it fails in
   * bind just as one lacking menuItemFollow would.
   */
  @NonNull
  public final MenuItem menuFakeItem;

  @NonNull
  public final MenuItem menuItemFollow;

  @NonNull
  public final MenuItem menuItemViewAll;

  @NonNull
  public final TextView textViewTitle;

  private DialogTagBinding(@NonNull LinearLayout rootView, @NonNull IconButton iconButtonClose,
      @NonNull MenuItem menuFakeItem, @NonNull MenuItem menuItemFollow,
      @NonNull MenuItem menuItemViewAll, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.iconButtonClose = iconButtonClose;
    this.menuFakeItem = menuFakeItem;
    this.menuItemFollow = menuItemFollow;
    this.menuItemViewAll = menuItemViewAll;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root stays detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTagBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Each lookup must succeed before the next one runs. A layout missing iconButtonClose fails at
    // once, without the menu items being checked.
    missingId: {
      id = R.id.iconButtonClose;
      IconButton iconButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonClose == null) {
        break missingId;
      }

      id = R.id.menuFakeItem;
      MenuItem menuFakeItem = ViewBindings.findChildViewById(rootView, id);
      if (menuFakeItem == null) {
        break missingId;
      }

      id = R.id.menuItemFollow;
      MenuItem menuItemFollow = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFollow == null) {
        break missingId;
      }

      id = R.id.menuItemViewAll;
      MenuItem menuItemViewAll = ViewBindings.findChildViewById(rootView, id);
      if (menuItemViewAll == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root type is not checked until this cast, so a layout with another root type passes
      // every lookup and then throws ClassCastException here.
      return new DialogTagBinding((LinearLayout) rootView, iconButtonClose, menuFakeItem,
          menuItemFollow, menuItemViewAll, textViewTitle);
    }
    // The message carries the full resource name of the first missing id, for example
    // package:id/menuItemViewAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
