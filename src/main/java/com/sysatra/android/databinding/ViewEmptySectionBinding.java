/*
 * Binds the view_empty_section layout, a LinearLayout root holding one HeaderTextView, to a typed
 * holder. The one-argument inflate creates it detached, and the three-argument form can attach it
 * to a parent. Both pass through bind, which is also the entry point for a view that is already
 * inflated.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.HeaderTextView;

public final class ViewEmptySectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderTextView headerTextViewTitle;

  private ViewEmptySectionBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderTextView headerTextViewTitle) {
    this.rootView = rootView;
    this.headerTextViewTitle = headerTextViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptySectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children, so the header must be a
      // descendant; a match on the root's own id would not count.
      id = R.id.headerTextViewTitle;
      HeaderTextView headerTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTextViewTitle == null) {
        break missingId;
      }

      return new ViewEmptySectionBinding((LinearLayout) rootView, headerTextViewTitle);
    }
    // Turns the numeric id into its resource name so that the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
