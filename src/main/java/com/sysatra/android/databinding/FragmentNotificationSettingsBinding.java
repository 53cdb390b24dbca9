/*
 * Binds the notification settings layout to three typed children: an overlay view, a list, and a
 * shimmer placeholder. inflate builds the layout and passes its root to bind, and bind checks each
 * child in turn. bind returns an instance only when all three are found. Otherwise it throws with
 * the name of the first missing id.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View overlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerNotificationSettings;

  private FragmentNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View overlay, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerNotificationSettings) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.recyclerView = recyclerView;
    this.shimmerNotificationSettings = shimmerNotificationSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is added to parent on the next
    // lines when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps its last value when a lookup breaks out of this block, so the message below names
    // the view that failed.
    missingId: {
      // The lookups run in a fixed order (overlay, recyclerView, shimmer), so when several views
      // are missing, the first one in that order is reported.
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase; only the id has to match the
      // layout.
      id = R.id.shimmer_notification_settings;
      ShimmerFrameLayout shimmerNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNotificationSettings == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentNotificationSettingsBinding((ConstraintLayout) rootView, overlay,
          recyclerView, shimmerNotificationSettings);
    }
    // For example, if only recyclerView is missing, the lookup for the shimmer never runs and the
    // message names the recyclerView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
