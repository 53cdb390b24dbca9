/*
 * Binds the sell screen's layout to typed view fields so callers can reach its buttons, headers,
 * shimmer placeholders, empty-state texts and auction lists without repeated lookups. Callers
 * either call inflate, which builds the layout and hands its root to bind, or call bind on a view
 * tree they inflated themselves. bind looks up each required child in a fixed order, stops at the
 * first one that is missing, and throws with that view's resource name. It only builds an instance
 * once every lookup has returned non-null, so every public field is always set.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.SignInCTA;
import com.sysatra.android.ui.watchlist.WatchedAuctionsList;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Each instance is read-only after construction, and all references point into one inflated view
 * tree, so a binding should not outlive that tree.
 */
public final class FragmentNewSellBinding implements ViewBinding {
  /**
   * This is the same object that is exposed publicly as scrollview; getRoot returns it typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonSellWithBaT;

  @NonNull
  public final HeaderTextView headerTextViewClosedAuctions;

  @NonNull
  public final HeaderTextView headerTextViewLiveAuctions;

  /**
   * Unlike the other fields, this view is not looked up by id: it is the root view itself, cast in
   * bind.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ShimmerFrameLayout shimmerClosedAuctions;

  @NonNull
  public final ShimmerFrameLayout shimmerLiveAuctions;

  @NonNull
  public final ShimmerFrameLayout shimmerSellButton;

  @NonNull
  public final SignInCTA signInCTA;

  @NonNull
  public final TextView textViewEmptyClosedAuctions;

  @NonNull
  public final TextView textViewEmptyLiveAuctions;

  @NonNull
  public final TextView textViewMyListingFooter;

  @NonNull
  public final WatchedAuctionsList watchedAuctionsListClosed;

  @NonNull
  public final WatchedAuctionsList watchedAuctionsListLive;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all lookups
   * succeed.
   */
  private FragmentNewSellBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonSellWithBaT, @NonNull HeaderTextView headerTextViewClosedAuctions,
      @NonNull HeaderTextView headerTextViewLiveAuctions, @NonNull NestedScrollView scrollview,
      @NonNull ShimmerFrameLayout shimmerClosedAuctions, @NonNull ShimmerFrameLayout shimmerLiveAuctions,
      @NonNull ShimmerFrameLayout shimmerSellButton, @NonNull SignInCTA signInCTA,
      @NonNull TextView textViewEmptyClosedAuctions, @NonNull TextView textViewEmptyLiveAuctions,
      @NonNull TextView textViewMyListingFooter, @NonNull WatchedAuctionsList watchedAuctionsListClosed,
      @NonNull WatchedAuctionsList watchedAuctionsListLive) {
    this.rootView = rootView;
    this.buttonSellWithBaT = buttonSellWithBaT;
    this.headerTextViewClosedAuctions = headerTextViewClosedAuctions;
    this.headerTextViewLiveAuctions = headerTextViewLiveAuctions;
    this.scrollview = scrollview;
    this.shimmerClosedAuctions = shimmerClosedAuctions;
    this.shimmerLiveAuctions = shimmerLiveAuctions;
    this.shimmerSellButton = shimmerSellButton;
    this.signInCTA = signInCTA;
    this.textViewEmptyClosedAuctions = textViewEmptyClosedAuctions;
    this.textViewEmptyLiveAuctions = textViewEmptyLiveAuctions;
    this.textViewMyListingFooter = textViewMyListingFooter;
    this.watchedAuctionsListClosed = watchedAuctionsListClosed;
    this.watchedAuctionsListLive = watchedAuctionsListLive;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent to build the root's
    // layout params without adding it; adding is done below, only when asked.
    View root = inflater.inflate(R.layout.fragment_new_sell, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSellBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block, skipping construction and falling through to
    // the exception below.
    missingId: {
      // The id is assigned before each lookup, so a break leaves the id of the failing view in
      // place. findChildViewById searches beneath rootView, not rootView itself.
      id = R.id.buttonSellWithBaT;
      Button buttonSellWithBaT = ViewBindings.findChildViewById(rootView, id);
      if (buttonSellWithBaT == null) {
        break missingId;
      }

      id = R.id.headerTextViewClosedAuctions;
      HeaderTextView headerTextViewClosedAuctions = ViewBindings.findChildViewById(rootView, id);
      if (headerTextViewClosedAuctions == null) {
        break missingId;
      }

      id = R.id.headerTextViewLiveAuctions;
      HeaderTextView headerTextViewLiveAuctions = ViewBindings.findChildViewById(rootView, id);
      if (headerTextViewLiveAuctions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView, before
      // the later children are checked.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      id = R.id.shimmerClosedAuctions;
      ShimmerFrameLayout shimmerClosedAuctions = ViewBindings.findChildViewById(rootView, id);
      if (shimmerClosedAuctions == null) {
        break missingId;
      }

      id = R.id.shimmerLiveAuctions;
      ShimmerFrameLayout shimmerLiveAuctions = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLiveAuctions == null) {
        break missingId;
      }

      id = R.id.shimmerSellButton;
      ShimmerFrameLayout shimmerSellButton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSellButton == null) {
        break missingId;
      }

      id = R.id.signInCTA;
      SignInCTA signInCTA = ViewBindings.findChildViewById(rootView, id);
      if (signInCTA == null) {
        break missingId;
      }

      id = R.id.textViewEmptyClosedAuctions;
      TextView textViewEmptyClosedAuctions = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyClosedAuctions == null) {
        break missingId;
      }

      id = R.id.textViewEmptyLiveAuctions;
      TextView textViewEmptyLiveAuctions = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyLiveAuctions == null) {
        break missingId;
      }

      id = R.id.textViewMyListingFooter;
      TextView textViewMyListingFooter = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyListingFooter == null) {
        break missingId;
      }

      id = R.id.watchedAuctionsListClosed;
      WatchedAuctionsList watchedAuctionsListClosed = ViewBindings.findChildViewById(rootView, id);
      if (watchedAuctionsListClosed == null) {
        break missingId;
      }

      id = R.id.watchedAuctionsListLive;
      WatchedAuctionsList watchedAuctionsListLive = ViewBindings.findChildViewById(rootView, id);
      if (watchedAuctionsListLive == null) {
        break missingId;
      }

      // rootView goes in twice, once as the private root and once as scrollview, so both fields
      // refer to the same view.
      return new FragmentNewSellBinding((NestedScrollView) rootView, buttonSellWithBaT,
          headerTextViewClosedAuctions, headerTextViewLiveAuctions, scrollview,
          shimmerClosedAuctions, shimmerLiveAuctions, shimmerSellButton, signInCTA,
          textViewEmptyClosedAuctions, textViewEmptyLiveAuctions, textViewMyListingFooter,
          watchedAuctionsListClosed, watchedAuctionsListLive);
    }
    // Reached only through a break. For example, if textViewEmptyLiveAuctions is absent, id holds
    // R.id.textViewEmptyLiveAuctions, and the message ends with its full resource name in
    // package:id/textViewEmptyLiveAuctions form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
