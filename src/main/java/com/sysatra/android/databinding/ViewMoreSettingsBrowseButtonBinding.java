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
import com.sysatra.android.ui.core.ButtonLayout;

/** A view binding class for {@code R.layout.view_more_settings_browse_button}. */
@SuppressWarnings("unused")
public final class ViewMoreSettingsBrowseButtonBinding implements ViewBinding {
  @NonNull
  private final ButtonLayout rootView;

  /**
   * browseButton is the root view itself, so it and getRoot() always return the same object.
   */
  @NonNull
  public final ButtonLayout browseButton;

  @NonNull
  public final TextView textView;

  private ViewMoreSettingsBrowseButtonBinding(@NonNull ButtonLayout rootView,
      @NonNull ButtonLayout browseButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.browseButton = browseButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ButtonLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ViewMoreSettingsBrowseButtonBinding} from {@link LayoutInflater}.
   *
   * @param inflater the layout inflater to inflate with
   * @return the binding class for the inflated view
   */
  @NonNull
  public static ViewMoreSettingsBrowseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ViewMoreSettingsBrowseButtonBinding} from {@link LayoutInflater} and {@code parent}.
   *
   * @param inflater the layout inflater to inflate with
   * @param parent the parent view group for the inflated view
   * @param attachToParent if true, add the inflated view as a child to the parent layout
   * @return the binding class for the inflated view
   */
  @NonNull
  public static ViewMoreSettingsBrowseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and attaching is done explicitly below.
    View view = inflater.inflate(R.layout.view_more_settings_browse_button, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException on this call.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds a given view to {@link ViewMoreSettingsBrowseButtonBinding}.
   *
   * @param rootView  a view from a layout hierarchy
   * @return the binding class for the given view
   */
  @NonNull
  public static ViewMoreSettingsBrowseButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root carries the browseButton ID, so it is cast directly instead of being searched
      // for. This cannot produce the missing-ID error, only a ClassCastException if the root is
      // not a ButtonLayout.
      ButtonLayout browseButton = (ButtonLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // textView is the only lookup in this method, so a successful return means it was found.
      return new ViewMoreSettingsBrowseButtonBinding((ButtonLayout) rootView, browseButton, textView
          );
    }
    // Only the textView lookup can break out of the block, so this always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
