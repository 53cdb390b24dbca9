/*
 * Binds view_activity_carousel_footer, whose RoundedLinearLayout root also serves as
 * buttonRegisteredMyBids and holds an IconView and a TextView. The inflate overloads create the
 * tree unattached and pass it to bind. bind casts the root, then resolves the two children in
 * order, throwing a NullPointerException that names the first missing id. The finished holder
 * exposes the root twice, once through getRoot and once through buttonRegisteredMyBids.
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
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewActivityCarouselFooterBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns both from the one root cast.
   */
  @NonNull
  public final RoundedLinearLayout buttonRegisteredMyBids;

  @NonNull
  public final IconView iconView;

  @NonNull
  public final TextView textView;

  private ViewActivityCarouselFooterBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull RoundedLinearLayout buttonRegisteredMyBids, @NonNull IconView iconView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonRegisteredMyBids = buttonRegisteredMyBids;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivityCarouselFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root carries no layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivityCarouselFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, the parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_activity_carousel_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivityCarouselFooterBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    missingId: {

      // The root cast comes first, so a root that is not a RoundedLinearLayout throws
      // ClassCastException before either child lookup.
      RoundedLinearLayout buttonRegisteredMyBids = (RoundedLinearLayout) rootView;

      // findChildViewById looks only below the root. If iconView is missing, id stays at
      // R.id.iconView and the textView lookup never runs.
      id = R.id.iconView;
      IconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The same root reference goes into both the rootView and buttonRegisteredMyBids parameters.
      return new ViewActivityCarouselFooterBinding((RoundedLinearLayout) rootView,
          buttonRegisteredMyBids, iconView, textView);
    }
    // getResourceName gives the id's package:type/entry name, so the message names the view
    // instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
