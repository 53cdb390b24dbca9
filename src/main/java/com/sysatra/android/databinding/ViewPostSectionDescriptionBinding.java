/*
 * Binds the view_post_section_description layout, a LinearLayout root with a HeaderTextView and a
 * RecyclerView, to typed fields. The inflate overloads inflate the layout and pass its root to
 * bind, which requires both children and throws NullPointerException naming the first one missing.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.HeaderTextView;

public final class ViewPostSectionDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderTextView headerTextViewTitle;

  /**
   * Only the RecyclerView itself is bound; this class sets neither an adapter nor a layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ViewPostSectionDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderTextView headerTextViewTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerTextViewTitle = headerTextViewTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostSectionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostSectionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; if attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_post_section_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostSectionDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If headerTextViewTitle is found but recyclerView is not, id is left at R.id.recyclerView and
    // the message names it.
    missingId: {
      id = R.id.headerTextViewTitle;
      HeaderTextView headerTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTextViewTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after both lookups succeed.
      return new ViewPostSectionDescriptionBinding((LinearLayout) rootView, headerTextViewTitle,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
