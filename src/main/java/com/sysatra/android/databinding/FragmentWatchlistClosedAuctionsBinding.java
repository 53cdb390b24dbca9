/*
 * Binds the closed-auctions layout, whose root is a ConstraintLayout, to its one required child, a
 * WatchedAuctionsList. inflate inflates the layout without attaching it, optionally adds it to the
 * parent, and hands the root to bind. bind either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.watchlist.WatchedAuctionsList;

public final class FragmentWatchlistClosedAuctionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WatchedAuctionsList allClosedAuctionsList;

  private FragmentWatchlistClosedAuctionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WatchedAuctionsList allClosedAuctionsList) {
    this.rootView = rootView;
    this.allClosedAuctionsList = allClosedAuctionsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchlistClosedAuctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params. Attaching is done by hand with addView, and a null parent
   * combined with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static FragmentWatchlistClosedAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_watchlist_closed_auctions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchlistClosedAuctionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The return is the only normal exit. Breaking out means allClosedAuctionsList was not found,
    // and id still names it.
    missingId: {
      id = R.id.allClosedAuctionsList;
      WatchedAuctionsList allClosedAuctionsList = ViewBindings.findChildViewById(rootView, id);
      if (allClosedAuctionsList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the child
      // lookup has already succeeded.
      return new FragmentWatchlistClosedAuctionsBinding((ConstraintLayout) rootView,
          allClosedAuctionsList);
    }
    // Only one id is checked in this block, so the message always names allClosedAuctionsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
