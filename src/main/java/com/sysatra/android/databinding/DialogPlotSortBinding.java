/*
 * Inflates dialog_plot_sort and exposes its close button, its title and four MenuItem views as
 * final public fields. inflate never lets the inflater attach the root; it adds the root to the
 * parent itself when asked and then delegates to bind. bind resolves the six views in declaration
 * order and either returns a complete binding or throws, naming the first id it could not find.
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

/**
 * getRoot returns the same LinearLayout that bind was given, so code that shows the root and code
 * that reads the fields work on one tree.
 */
public final class DialogPlotSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconButton iconButtonClose;

  @NonNull
  public final MenuItem menuItemHighestBid;

  @NonNull
  public final MenuItem menuItemOldest;

  @NonNull
  public final MenuItem menuItemPopular;

  @NonNull
  public final MenuItem menuItemRecentlyClosed;

  @NonNull
  public final TextView textViewTitle;

  private DialogPlotSortBinding(@NonNull LinearLayout rootView,
      @NonNull IconButton iconButtonClose, @NonNull MenuItem menuItemHighestBid,
      @NonNull MenuItem menuItemOldest, @NonNull MenuItem menuItemPopular,
      @NonNull MenuItem menuItemRecentlyClosed, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.iconButtonClose = iconButtonClose;
    this.menuItemHighestBid = menuItemHighestBid;
    this.menuItemOldest = menuItemOldest;
    this.menuItemPopular = menuItemPopular;
    this.menuItemRecentlyClosed = menuItemRecentlyClosed;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlotSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the caller decides where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlotSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_plot_sort, parent, false);
    // The root is added after inflation rather than by the inflater, so bind runs on the same view
    // whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlotSortBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // A view with a matching id but another type, such as a plain view where a MenuItem is
    // expected, fails with ClassCastException at the assignment and never reaches the throw below.
    missingId: {
      id = R.id.iconButtonClose;
      IconButton iconButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonClose == null) {
        break missingId;
      }

      id = R.id.menuItemHighestBid;
      MenuItem menuItemHighestBid = ViewBindings.findChildViewById(rootView, id);
      if (menuItemHighestBid == null) {
        break missingId;
      }

      id = R.id.menuItemOldest;
      MenuItem menuItemOldest = ViewBindings.findChildViewById(rootView, id);
      if (menuItemOldest == null) {
        break missingId;
      }

      id = R.id.menuItemPopular;
      MenuItem menuItemPopular = ViewBindings.findChildViewById(rootView, id);
      if (menuItemPopular == null) {
        break missingId;
      }

      id = R.id.menuItemRecentlyClosed;
      MenuItem menuItemRecentlyClosed = ViewBindings.findChildViewById(rootView, id);
      if (menuItemRecentlyClosed == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new DialogPlotSortBinding((LinearLayout) rootView, iconButtonClose, menuItemHighestBid,
          menuItemOldest, menuItemPopular, menuItemRecentlyClosed, textViewTitle);
    }
    // getResourceName gives a full name in the form package:id/menuItemOldest, so the message
    // shows which entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
