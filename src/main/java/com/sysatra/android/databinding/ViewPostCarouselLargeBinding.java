/*
 * Binds the view_post_carousel_large layout, whose root is the project's RoundedLinearLayout, to
 * an ImageView and three TextViews. Both inflate overloads finish in bind, which looks up
 * imageView, textViewCategories, textViewDescription and textViewTitle in that order and builds
 * the binding only if all four are found.
 */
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
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewPostCarouselLargeBinding implements ViewBinding {
  /**
   * Typed as RoundedLinearLayout because bind casts the root to it; the layout's root element must
   * be that class or a subclass.
   */
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewCategories;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private ViewPostCarouselLargeBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textViewCategories,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewCategories = textViewCategories;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Returns the root as RoundedLinearLayout, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostCarouselLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent is given, so the root's layout params are not built from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostCarouselLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_post_carousel_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostCarouselLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, a layout lacking textViewDescription fails with id at R.id.textViewDescription
    // after imageView and textViewCategories were found; textViewTitle is not checked.
    missingId: {
      // imageView uses the project's ImageView class, so a platform ImageView under this ID would
      // fail the typed assignment with ClassCastException.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewCategories;
      TextView textViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategories == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewPostCarouselLargeBinding((RoundedLinearLayout) rootView, imageView,
          textViewCategories, textViewDescription, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
