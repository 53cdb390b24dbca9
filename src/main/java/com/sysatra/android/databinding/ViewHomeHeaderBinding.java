package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.NotificationIconView;

/** A view binding class for {@code R.layout.view_home_header}. */
@SuppressWarnings("unused")
public final class ViewHomeHeaderBinding implements ViewBinding {
  /**
   * The root type matches the layout's top element and is the type returned by getRoot().
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat discover;

  @NonNull
  public final View discoverBar;

  @NonNull
  public final LinearLayoutCompat endingsoon;

  @NonNull
  public final View endingsoonBar;

  @NonNull
  public final NotificationIconView iconView;

  private ViewHomeHeaderBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat discover,
      @NonNull View discoverBar,
      @NonNull LinearLayoutCompat endingsoon,
      @NonNull View endingsoonBar,
      @NonNull NotificationIconView iconView) {
    this.rootView = rootView;
    this.discover = discover;
    this.discoverBar = discoverBar;
    this.endingsoon = endingsoon;
    this.endingsoonBar = endingsoonBar;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ViewHomeHeaderBinding} from {@link LayoutInflater}.
   *
   * @param inflater the layout inflater to inflate with
   * @return the binding class for the inflated view
   */
  @NonNull
  public static ViewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ViewHomeHeaderBinding} from {@link LayoutInflater} and {@code parent}.
   *
   * @param inflater the layout inflater to inflate with
   * @param parent the parent view group for the inflated view
   * @param attachToParent if true, add the inflated view as a child to the parent layout
   * @return the binding class for the inflated view
   */
  @NonNull
  public static ViewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater does not add the view to parent. Attaching is handled separately,
    // so the same bind() call covers both cases.
    View view = inflater.inflate(R.layout.view_home_header, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws a NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds a given view to {@link ViewHomeHeaderBinding}.
   *
   * @param rootView  a view from a layout hierarchy
   * @return the binding class for the given view
   */
  @NonNull
  public static ViewHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first one that returns null ends the block. Later
    // views are then not looked up at all, so only one missing ID is ever reported.
    missingId: {
      id = R.id.discover;
      LinearLayoutCompat discover = ViewBindings.findChildViewById(rootView, id);
      if (discover == null) {
        break missingId;
      }

      id = R.id.discoverBar;
      View discoverBar = ViewBindings.findChildViewById(rootView, id);
      if (discoverBar == null) {
        break missingId;
      }

      id = R.id.endingsoon;
      LinearLayoutCompat endingsoon = ViewBindings.findChildViewById(rootView, id);
      if (endingsoon == null) {
        break missingId;
      }

      id = R.id.endingsoonBar;
      View endingsoonBar = ViewBindings.findChildViewById(rootView, id);
      if (endingsoonBar == null) {
        break missingId;
      }

      id = R.id.iconView;
      // This must find a NotificationIconView. If the view with this ID has another type, the
      // generic assignment fails with a ClassCastException, not the missing-ID exception.
      NotificationIconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayoutCompat. Any other root fails here
      // instead of in the lookups.
      return new ViewHomeHeaderBinding((LinearLayoutCompat) rootView, discover, discoverBar,
          endingsoon, endingsoonBar, iconView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws if the ID is not in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
