/*
 * Binds view_alumni_spotlight: a LinearLayout root holding a Button, the project's ImageView, an
 * AuctionInfoView and a header TextView, all found by id. The inflate overloads create the tree
 * unattached and pass it to bind. bind resolves the four children in a fixed order and throws a
 * NullPointerException naming the first missing id. The root is cast only once everything is
 * found.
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
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.ImageView;

public final class ViewAlumniSpotlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonViewAuction;

  /**
   * This field uses the ImageView class from com.sysatra.android.ui.core. A framework ImageView
   * with this id would throw ClassCastException during binding.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Found through the plain id info. The view under that id must be an AuctionInfoView or a
   * subclass of it, otherwise the unchecked cast in bind fails.
   */
  @NonNull
  public final AuctionInfoView info;

  @NonNull
  public final TextView textViewHeader;

  private ViewAlumniSpotlightBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonViewAuction, @NonNull ImageView imageView,
      @NonNull AuctionInfoView info, @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.buttonViewAuction = buttonViewAuction;
    this.imageView = imageView;
    this.info = info;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlumniSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlumniSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the layout params. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_alumni_spotlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlumniSpotlightBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // A break from any lookup lands after this block, with id holding the view that could not be
    // found.
    missingId: {
      id = R.id.buttonViewAuction;
      Button buttonViewAuction = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAuction == null) {
        break missingId;
      }

      // Checked after buttonViewAuction. If both are missing, id is still R.id.buttonViewAuction
      // when the block exits, so only the button is named.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info;
      AuctionInfoView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a LinearLayout throws ClassCastException only
      // after all four children have been found.
      return new ViewAlumniSpotlightBinding((LinearLayout) rootView, buttonViewAuction, imageView,
          info, textViewHeader);
    }
    // getResourceName returns the id's package:type/entry name, so the message names the missing
    // view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
