/*
 * Binds the view_video_preview_carousel_item layout to typed fields for its LinearLayout root, an
 * IconView, an app ImageView and a TextView. Inflation and direct binding both end in bind. bind
 * checks the three children in a fixed order and throws on the first one absent, so a returned
 * binding never holds a null field.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.ImageView;

public final class ViewVideoPreviewCarouselItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconView iconView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ViewVideoPreviewCarouselItemBinding(@NonNull LinearLayout rootView,
      @NonNull IconView iconView, @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPreviewCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPreviewCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation, while the inflater still uses parent to build
    // layout params. This way the root is added to parent before bind runs, and the inflated root
    // is what gets bound. The one-argument overload passes null and false and gets a detached
    // view.
    View root = inflater.inflate(R.layout.view_video_preview_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPreviewCarouselItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iconView;
      IconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.imageView;
      // This ImageView is the app's own type from ui.core, not the platform widget.
      // findChildViewById is generic, so a child with this ID of another class fails the typed
      // assignment with a ClassCastException rather than returning null.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewVideoPreviewCarouselItemBinding((LinearLayout) rootView, iconView, imageView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
