package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.RoundedLinearLayout;

/** A view binding class for {@code R.layout.view_more_settings_allow_push}. */
@SuppressWarnings("unused")
public final class ViewMoreSettingsAllowPushBinding implements ViewBinding {
  /**
   * The root is a RoundedLinearLayout, and the single child is the app's own Button type.
   */
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final Button button;

  private ViewMoreSettingsAllowPushBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ViewMoreSettingsAllowPushBinding} from {@link LayoutInflater}.
   *
   * @param inflater the layout inflater to inflate with
   * @return the binding class for the inflated view
   */
  @NonNull
  public static ViewMoreSettingsAllowPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ViewMoreSettingsAllowPushBinding} from {@link LayoutInflater} and {@code parent}.
   *
   * @param inflater the layout inflater to inflate with
   * @param parent the parent view group for the inflated view
   * @param attachToParent if true, add the inflated view as a child to the parent layout
   * @return the binding class for the inflated view
   */
  @NonNull
  public static ViewMoreSettingsAllowPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and attaching is done explicitly below.
    View view = inflater.inflate(R.layout.view_more_settings_allow_push, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException on this call.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds a given view to {@link ViewMoreSettingsAllowPushBinding}.
   *
   * @param rootView  a view from a layout hierarchy
   * @return the binding class for the given view
   */
  @NonNull
  public static ViewMoreSettingsAllowPushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      // The child must be the app's ui.components Button. An android.widget.Button under this ID
      // throws a ClassCastException.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast requires a RoundedLinearLayout root. Another root type throws a
      // ClassCastException.
      return new ViewMoreSettingsAllowPushBinding((RoundedLinearLayout) rootView, button);
    }
    // Only the button lookup can fail, so this always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
