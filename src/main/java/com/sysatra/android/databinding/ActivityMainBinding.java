/*
 * Wraps the inflated activity_main layout and holds typed references to its root and six
 * descendant views, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, and a caller with an already inflated view can call bind directly. bind looks each view up
 * by id in a fixed order and throws on the first one that is absent. A finished binding only hands
 * out the view objects it was built with.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.BottomNavBar;
import com.sysatra.android.ui.components.ConnectionBanner;
import com.sysatra.android.ui.components.Hint;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.components.WelcomePopup;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BottomNavBar bottomNavBar;

  @NonNull
  public final ConnectionBanner connectionBanner;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final FrameLayout hostContainer;

  @NonNull
  public final TopNavBar topNavBar;

  @NonNull
  public final Hint verifyEmailHint;

  @NonNull
  public final WelcomePopup welcomePopup;

  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BottomNavBar bottomNavBar, @NonNull ConnectionBanner connectionBanner,
      @NonNull LinearLayoutCompat container, @NonNull FrameLayout hostContainer,
      @NonNull TopNavBar topNavBar, @NonNull Hint verifyEmailHint,
      @NonNull WelcomePopup welcomePopup) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.connectionBanner = connectionBanner;
    this.container = container;
    this.hostContainer = hostContainer;
    this.topNavBar = topNavBar;
    this.verifyEmailHint = verifyEmailHint;
    this.welcomePopup = welcomePopup;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the parent only supplies layout
    // parameters for the root. The addView below does the attaching, which means attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    // A successful pass returns from inside the block, so the code after it runs only on failure.
    // Each lookup sets id before it searches, so at a break id names exactly the missing view.
    // Because the checks run in this order, only the first absent view is reported.
    missingId: {
      id = R.id.bottomNavBar;
      // findChildViewById searches the root's descendants but not the root itself. Its generic
      // result is cast to the declared type on assignment, so a view of another class throws
      // ClassCastException here.
      BottomNavBar bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.connectionBanner;
      ConnectionBanner connectionBanner = ViewBindings.findChildViewById(rootView, id);
      if (connectionBanner == null) {
        break missingId;
      }

      // There is no id lookup for container. If the root is not a LinearLayoutCompat, this cast
      // fails.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.hostContainer;
      FrameLayout hostContainer = ViewBindings.findChildViewById(rootView, id);
      if (hostContainer == null) {
        break missingId;
      }

      id = R.id.topNavBar;
      TopNavBar topNavBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavBar == null) {
        break missingId;
      }

      id = R.id.verifyEmailHint;
      Hint verifyEmailHint = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailHint == null) {
        break missingId;
      }

      id = R.id.welcomePopup;
      WelcomePopup welcomePopup = ViewBindings.findChildViewById(rootView, id);
      if (welcomePopup == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayoutCompat) rootView, bottomNavBar, connectionBanner,
          container, hostContainer, topNavBar, verifyEmailHint, welcomePopup);
    }
    // getResourceName turns the numeric id into its package:type/entry form. A missing top bar,
    // for example, yields "Missing required view with ID: com.sysatra.android:id/topNavBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
