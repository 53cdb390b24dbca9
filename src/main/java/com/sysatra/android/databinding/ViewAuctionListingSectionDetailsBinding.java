/*
 * Exposes the header and the RecyclerView of view_auction_listing_section_details, whose root is a
 * LinearLayout. inflate creates the tree and calls bind. bind requires both children and throws a
 * NullPointerException naming whichever it finds missing first, checking the header before the
 * list.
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

public final class ViewAuctionListingSectionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderTextView headerTextViewTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewAuctionListingSectionDetailsBinding(@NonNull LinearLayout rootView,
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
  public static ViewAuctionListingSectionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuctionListingSectionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns this layout's root instead of parent; bind must
    // receive that root for its child lookups to resolve.
    View root = inflater.inflate(R.layout.view_auction_listing_section_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuctionListingSectionDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // With headerTextViewTitle missing, the block is left at the first check and id still holds
    // R.id.headerTextViewTitle, so the message names the header even if recyclerView is also
    // missing.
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

      // Casting fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ViewAuctionListingSectionDetailsBinding((LinearLayout) rootView,
          headerTextViewTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
