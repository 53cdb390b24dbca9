package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;

/** A view binding class for {@code R.layout.view_image_carousel}. */
@SuppressWarnings("unused")
public final class ViewImageCarouselBinding implements ViewBinding {
  /**
   * The layout exposes a single required child, a RecyclerView under a RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewImageCarouselBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ViewImageCarouselBinding} from {@link LayoutInflater}.
   *
   * @param inflater the layout inflater to inflate with
   * @return the binding class for the inflated view
   */
  @NonNull
  public static ViewImageCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ViewImageCarouselBinding} from {@link LayoutInflater} and {@code parent}.
   *
   * @param inflater the layout inflater to inflate with
   * @param parent the parent view group for the inflated view
   * @param attachToParent if true, add the inflated view as a child to the parent layout
   * @return the binding class for the inflated view
   */
  @NonNull
  public static ViewImageCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and attaching is done explicitly below.
    View view = inflater.inflate(R.layout.view_image_carousel, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException on this call.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds a given view to {@link ViewImageCarouselBinding}.
   *
   * @param rootView  a view from a layout hierarchy
   * @return the binding class for the given view
   */
  @NonNull
  public static ViewImageCarouselBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break here means that recyclerView was not found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. Another root type throws a ClassCastException.
      return new ViewImageCarouselBinding((RelativeLayout) rootView, recyclerView);
    }
    // id still holds the recyclerView ID, so the exception message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
