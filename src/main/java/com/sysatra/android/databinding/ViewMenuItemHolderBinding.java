package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.MenuItem;

/** A view binding class for {@code R.layout.view_menu_item_holder}. */
@SuppressWarnings("unused")
public final class ViewMenuItemHolderBinding implements ViewBinding {
  /**
   * MenuItem here is the app's ui.components class, not android.view.MenuItem.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MenuItem menuItem;

  private ViewMenuItemHolderBinding(@NonNull FrameLayout rootView, @NonNull MenuItem menuItem) {
    this.rootView = rootView;
    this.menuItem = menuItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ViewMenuItemHolderBinding} from {@link LayoutInflater}.
   *
   * @param inflater the layout inflater to inflate with
   * @return the binding class for the inflated view
   */
  @NonNull
  public static ViewMenuItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ViewMenuItemHolderBinding} from {@link LayoutInflater} and {@code parent}.
   *
   * @param inflater the layout inflater to inflate with
   * @param parent the parent view group for the inflated view
   * @param attachToParent if true, add the inflated view as a child to the parent layout
   * @return the binding class for the inflated view
   */
  @NonNull
  public static ViewMenuItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and attaching is done explicitly below.
    View view = inflater.inflate(R.layout.view_menu_item_holder, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException on this call.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds a given view to {@link ViewMenuItemHolderBinding}.
   *
   * @param rootView  a view from a layout hierarchy
   * @return the binding class for the given view
   */
  @NonNull
  public static ViewMenuItemHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menuItem;
      // The child under this ID must be the app's MenuItem view type. Another type throws a
      // ClassCastException.
      MenuItem menuItem = ViewBindings.findChildViewById(rootView, id);
      if (menuItem == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Another root type throws a ClassCastException.
      return new ViewMenuItemHolderBinding((FrameLayout) rootView, menuItem);
    }
    // Only the menuItem lookup can fail, so this always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
