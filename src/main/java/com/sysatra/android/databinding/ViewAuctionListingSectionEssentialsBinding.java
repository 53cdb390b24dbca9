/*
 * Wraps an inflated view_auction_listing_section_essentials hierarchy and holds typed, final
 * references to sixteen of its descendant views. Both inflate methods end in bind. The
 * one-argument inflate forwards to the three-argument one, which inflates the layout, adds it to
 * the parent only on request and then passes the root to bind. bind looks up each view by id in a
 * fixed order and either builds the binding from all of them or throws, naming the first one it
 * cannot find.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

/**
 * The constructor is private, so bind is the only way to get an instance, and it passes only views
 * it has already checked for null.
 */
public final class ViewAuctionListingSectionEssentialsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind's cast means a root of any other class fails
   * with ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button buttonContact;

  @NonNull
  public final Button buttonHistoryViewAll;

  @NonNull
  public final Button buttonHistoryViewLess;

  @NonNull
  public final Button buttonLocation;

  @NonNull
  public final Button buttonSeller;

  @NonNull
  public final IconView iconViewWatchSeller;

  @NonNull
  public final LinearLayout layoutDealer;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutHistoryHeader;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final RoundedLinearLayout layoutVerifiedCheckout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textLayoutVerifiedCheckout;

  @NonNull
  public final TextView textViewDealer;

  @NonNull
  public final TextView textViewEntries;

  @NonNull
  public final TextView textViewLot;

  private ViewAuctionListingSectionEssentialsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button buttonContact, @NonNull Button buttonHistoryViewAll,
      @NonNull Button buttonHistoryViewLess, @NonNull Button buttonLocation,
      @NonNull Button buttonSeller, @NonNull IconView iconViewWatchSeller,
      @NonNull LinearLayout layoutDealer, @NonNull LinearLayout layoutHistory,
      @NonNull LinearLayout layoutHistoryHeader, @NonNull LinearLayout layoutLocation,
      @NonNull RoundedLinearLayout layoutVerifiedCheckout, @NonNull LinearLayout linearLayout,
      @NonNull TextView textLayoutVerifiedCheckout, @NonNull TextView textViewDealer,
      @NonNull TextView textViewEntries, @NonNull TextView textViewLot) {
    this.rootView = rootView;
    this.buttonContact = buttonContact;
    this.buttonHistoryViewAll = buttonHistoryViewAll;
    this.buttonHistoryViewLess = buttonHistoryViewLess;
    this.buttonLocation = buttonLocation;
    this.buttonSeller = buttonSeller;
    this.iconViewWatchSeller = iconViewWatchSeller;
    this.layoutDealer = layoutDealer;
    this.layoutHistory = layoutHistory;
    this.layoutHistoryHeader = layoutHistoryHeader;
    this.layoutLocation = layoutLocation;
    this.layoutVerifiedCheckout = layoutVerifiedCheckout;
    this.linearLayout = linearLayout;
    this.textLayoutVerifiedCheckout = textLayoutVerifiedCheckout;
    this.textViewDealer = textViewDealer;
    this.textViewEntries = textViewEntries;
    this.textViewLot = textViewLot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not turned into
   * LayoutParams and the caller must add the view to a hierarchy itself.
   */
  @NonNull
  public static ViewAuctionListingSectionEssentialsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to inflate with attach set to false, so it only supplies
   * layout parameters for the root; the view is added through addView only when attachToParent is
   * true. Passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ViewAuctionListingSectionEssentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_auction_listing_section_essentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all sixteen views are found below rootView.
   */
  @NonNull
  public static ViewAuctionListingSectionEssentialsBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when the labeled block is left early it still holds
    // the id of the view that was not found.
    int id;
    // The block's only normal exit is the return at its end; any break skips that return and falls
    // through to the exception below.
    missingId: {
      id = R.id.buttonContact;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It returns null when rootView is not a ViewGroup, so such a root
      // already fails on this check.
      Button buttonContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonContact == null) {
        break missingId;
      }

      id = R.id.buttonHistoryViewAll;
      Button buttonHistoryViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonHistoryViewAll == null) {
        break missingId;
      }

      id = R.id.buttonHistoryViewLess;
      Button buttonHistoryViewLess = ViewBindings.findChildViewById(rootView, id);
      if (buttonHistoryViewLess == null) {
        break missingId;
      }

      id = R.id.buttonLocation;
      Button buttonLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocation == null) {
        break missingId;
      }

      id = R.id.buttonSeller;
      Button buttonSeller = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeller == null) {
        break missingId;
      }

      id = R.id.iconViewWatchSeller;
      IconView iconViewWatchSeller = ViewBindings.findChildViewById(rootView, id);
      if (iconViewWatchSeller == null) {
        break missingId;
      }

      id = R.id.layoutDealer;
      LinearLayout layoutDealer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDealer == null) {
        break missingId;
      }

      id = R.id.layoutHistory;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layoutHistoryHeader;
      LinearLayout layoutHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryHeader == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutVerifiedCheckout;
      RoundedLinearLayout layoutVerifiedCheckout = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifiedCheckout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textLayoutVerifiedCheckout;
      TextView textLayoutVerifiedCheckout = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutVerifiedCheckout == null) {
        break missingId;
      }

      id = R.id.textViewDealer;
      TextView textViewDealer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealer == null) {
        break missingId;
      }

      id = R.id.textViewEntries;
      TextView textViewEntries = ViewBindings.findChildViewById(rootView, id);
      if (textViewEntries == null) {
        break missingId;
      }

      id = R.id.textViewLot;
      TextView textViewLot = ViewBindings.findChildViewById(rootView, id);
      if (textViewLot == null) {
        break missingId;
      }

      return new ViewAuctionListingSectionEssentialsBinding((LinearLayoutCompat) rootView,
          buttonContact, buttonHistoryViewAll, buttonHistoryViewLess, buttonLocation, buttonSeller,
          iconViewWatchSeller, layoutDealer, layoutHistory, layoutHistoryHeader, layoutLocation,
          layoutVerifiedCheckout, linearLayout, textLayoutVerifiedCheckout, textViewDealer,
          textViewEntries, textViewLot);
    }
    // Example: if buttonContact and buttonHistoryViewAll are found but buttonHistoryViewLess is
    // not, id still holds R.id.buttonHistoryViewLess here. getResourceName then gives a name
    // ending in id/buttonHistoryViewLess, and the message reports only that view, even if later
    // views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
