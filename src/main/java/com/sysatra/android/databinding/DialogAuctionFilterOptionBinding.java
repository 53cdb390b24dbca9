/*
 * Wraps the inflated dialog_auction_filter_option layout: a LinearLayout root with one required
 * OptionRecycler child. Both inflate overloads end in bind, which finds that child by id and
 * throws if it is absent.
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
import com.sysatra.android.ui.auction.filter.OptionRecycler;

public final class DialogAuctionFilterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionRecycler optionRecycler;

  private DialogAuctionFilterOptionBinding(@NonNull LinearLayout rootView,
      @NonNull OptionRecycler optionRecycler) {
    this.rootView = rootView;
    this.optionRecycler = optionRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuctionFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuctionFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and a non-null parent only supplies layout parameters. A
    // true attachToParent needs that parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_auction_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuctionFilterOptionBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the view that was not found.
    int id;
    // Even with one view, the same fail path is used: a missing optionRecycler leaves id set to
    // its id for the message after the block.
    missingId: {
      id = R.id.optionRecycler;
      OptionRecycler optionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionRecycler == null) {
        break missingId;
      }

      // Reached only when the recycler was found. The root must be a LinearLayout, or this cast
      // throws.
      return new DialogAuctionFilterOptionBinding((LinearLayout) rootView, optionRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
