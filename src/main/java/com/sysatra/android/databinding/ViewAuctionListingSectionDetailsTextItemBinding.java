/*
 * Binds the view_auction_listing_section_details_text_item layout: a RelativeLayout root holding a
 * LinearLayoutCompat, an image and a text view. inflate inflates the layout and passes its root to
 * bind. bind looks up the three children in order and throws a NullPointerException naming the
 * first one missing. It builds the binding only when all three are found.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.ImageView;

public final class ViewAuctionListingSectionDetailsTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat carfaxLayout;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemText;

  private ViewAuctionListingSectionDetailsTextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat carfaxLayout, @NonNull ImageView itemImage,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.carfaxLayout = carfaxLayout;
    this.itemImage = itemImage;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuctionListingSectionDetailsTextItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuctionListingSectionDetailsTextItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root so that bind searches it. The caller's
    // request to attach is then carried out by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_auction_listing_section_details_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuctionListingSectionDetailsTextItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // The ids in this layout use underscores (carfax_layout, item_image, item_text) while the
      // fields use camel case, so search the layout by the id names, not the field names.
      id = R.id.carfax_layout;
      LinearLayoutCompat carfaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (carfaxLayout == null) {
        break missingId;
      }

      id = R.id.item_image;
      // ImageView here is com.sysatra.android.ui.core.ImageView, not
      // android.widget.ImageView, so the XML element must be that type.
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ViewAuctionListingSectionDetailsTextItemBinding((RelativeLayout) rootView,
          carfaxLayout, itemImage, itemText);
    }
    // If only item_text is missing, the two earlier lookups succeed and the message ends in
    // id/item_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
