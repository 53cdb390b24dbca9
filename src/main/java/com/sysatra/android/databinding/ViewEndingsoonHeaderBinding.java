/*
 * Binds the view_endingsoon_header layout and exposes its LinearLayout root, a filter EditText and
 * a Switch as final fields, so callers skip repeated id lookups. Callers get an instance from
 * inflate, which inflates the layout and hands the new root to bind, or from bind on a view that
 * is already inflated. bind resolves each child in turn and either builds the binding through the
 * private constructor or throws with the name of the missing id.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.EditText;

public final class ViewEndingsoonHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextFilter;

  @NonNull
  public final Switch switchShowOnly;

  private ViewEndingsoonHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextFilter, @NonNull Switch switchShowOnly) {
    this.rootView = rootView;
    this.editTextFilter = editTextFilter;
    this.switchShowOnly = switchShowOnly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEndingsoonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEndingsoonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, while the
    // parent still supplies layout params. Attaching is done explicitly below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_endingsoon_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEndingsoonHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.editTextFilter;
      EditText editTextFilter = ViewBindings.findChildViewById(rootView, id);
      if (editTextFilter == null) {
        break missingId;
      }

      id = R.id.switchShowOnly;
      Switch switchShowOnly = ViewBindings.findChildViewById(rootView, id);
      if (switchShowOnly == null) {
        break missingId;
      }

      return new ViewEndingsoonHeaderBinding((LinearLayout) rootView, editTextFilter, switchShowOnly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
