/*
 * Holds typed references to the views of the watchlist screen layout, so callers never look views
 * up by id themselves. An instance comes from inflate, which inflates R.layout.fragment_watchlist
 * without attaching it and passes the root to bind, or from calling bind on a tree that is already
 * inflated. bind looks up each required child in a fixed order. It stops at the first one missing
 * and throws a NullPointerException carrying that id's resource name, and it calls the private
 * constructor only when every lookup succeeds. The root NestedScrollView is returned by getRoot
 * and is also stored in the public scrollView field, so both hold the same object.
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
import com.sysatra.android.ui.auction.AuctionCarousel;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.Coachmark;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.NotificationSettingsButton;
import com.sysatra.android.ui.components.SignInCTA;
import com.sysatra.android.ui.watchlist.BrowseItemCarousel;
import com.sysatra.android.ui.watchlist.WatchedAuctionsList;

/**
 * Implements ViewBinding so that generic code can get the layout root through getRoot. Every
 * public field is final and is set once in the constructor, so an instance never changes after
 * bind returns it.
 */
public final class FragmentWatchlistBinding implements ViewBinding {
  /**
   * Outermost view of the layout, and the tree that bind searched. bind casts the view it receives
   * to NestedScrollView, so a layout with a different root type cannot produce an instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Nine Button fields, from here down to buttonWatchedAuctions, each found under rootView by an
   * id of the same name. Their order matches the constructor parameters and the lookups in bind.
   */
  @NonNull
  public final Button buttonFollowedAuctionCategories;

  @NonNull
  public final Button buttonFollowedEras;

  @NonNull
  public final Button buttonFollowedLocations;

  @NonNull
  public final Button buttonFollowedMakes;

  @NonNull
  public final Button buttonFollowedModels;

  @NonNull
  public final Button buttonFollowedOrigins;

  @NonNull
  public final Button buttonFollowedStoryCategories;

  @NonNull
  public final Button buttonJustClosed;

  @NonNull
  public final Button buttonWatchedAuctions;

  /**
   * Seven BrowseItemCarousel fields, from here through carouselRecentlyBrowsed. Because they share
   * one type, the compiler cannot catch two of them being swapped in the constructor call.
   */
  @NonNull
  public final BrowseItemCarousel carouselFollowedCategories;

  @NonNull
  public final BrowseItemCarousel carouselFollowedEras;

  @NonNull
  public final BrowseItemCarousel carouselFollowedLocations;

  @NonNull
  public final BrowseItemCarousel carouselFollowedMakes;

  @NonNull
  public final BrowseItemCarousel carouselFollowedModels;

  @NonNull
  public final BrowseItemCarousel carouselFollowedOrigins;

  @NonNull
  public final BrowseItemCarousel carouselRecentlyBrowsed;

  /**
   * Unlike the carousels above it, this one is an AuctionCarousel, so bind looks it up with that
   * type.
   */
  @NonNull
  public final AuctionCarousel carouselRecentlyViewed;

  @NonNull
  public final Coachmark coachmarkStartYourList;

  @NonNull
  public final HeaderTextView headerFollowedLocations;

  @NonNull
  public final HeaderTextView headerRecentlyViewed;

  @NonNull
  public final HeaderTextView headerTextViewJustClosed;

  @NonNull
  public final HeaderTextView headerTextViewRecentlyBrowsed;

  /**
   * Shares the WatchedAuctionsList type with watchedAuctionsList but is found by its own id, so
   * the two are separate views.
   */
  @NonNull
  public final WatchedAuctionsList justClosedAuctionsList;

  /**
   * Not found by id: bind assigns the root itself here after a cast, so this is the same reference
   * as rootView and getRoot().
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Seven NotificationSettingsButton fields, from here through settingFollowedOrigins, each looked
   * up by its own id.
   */
  @NonNull
  public final NotificationSettingsButton settingAuctions;

  @NonNull
  public final NotificationSettingsButton settingFollowedCategories;

  @NonNull
  public final NotificationSettingsButton settingFollowedEras;

  @NonNull
  public final NotificationSettingsButton settingFollowedLocations;

  @NonNull
  public final NotificationSettingsButton settingFollowedMakes;

  @NonNull
  public final NotificationSettingsButton settingFollowedModels;

  @NonNull
  public final NotificationSettingsButton settingFollowedOrigins;

  @NonNull
  public final SignInCTA signInCTA;

  /**
   * Seven TextView fields, from here through textViewEmptyWatchedAuctions. They are typed as plain
   * TextView, so only TextView methods are available on them without a cast.
   */
  @NonNull
  public final TextView textViewEmptyFollowedCategories;

  @NonNull
  public final TextView textViewEmptyFollowedEras;

  @NonNull
  public final TextView textViewEmptyFollowedLocations;

  @NonNull
  public final TextView textViewEmptyFollowedMakes;

  @NonNull
  public final TextView textViewEmptyFollowedModels;

  @NonNull
  public final TextView textViewEmptyFollowedOrigins;

  @NonNull
  public final TextView textViewEmptyWatchedAuctions;

  @NonNull
  public final WatchedAuctionsList watchedAuctionsList;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The constructor performs no checks of its own. Many parameters share a type, so swapping two
   * of the same type in bind's call still compiles but wires the wrong view to a field.
   */
  private FragmentWatchlistBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonFollowedAuctionCategories, @NonNull Button buttonFollowedEras,
      @NonNull Button buttonFollowedLocations, @NonNull Button buttonFollowedMakes,
      @NonNull Button buttonFollowedModels, @NonNull Button buttonFollowedOrigins,
      @NonNull Button buttonFollowedStoryCategories, @NonNull Button buttonJustClosed,
      @NonNull Button buttonWatchedAuctions,
      @NonNull BrowseItemCarousel carouselFollowedCategories,
      @NonNull BrowseItemCarousel carouselFollowedEras,
      @NonNull BrowseItemCarousel carouselFollowedLocations,
      @NonNull BrowseItemCarousel carouselFollowedMakes,
      @NonNull BrowseItemCarousel carouselFollowedModels,
      @NonNull BrowseItemCarousel carouselFollowedOrigins,
      @NonNull BrowseItemCarousel carouselRecentlyBrowsed,
      @NonNull AuctionCarousel carouselRecentlyViewed, @NonNull Coachmark coachmarkStartYourList,
      @NonNull HeaderTextView headerFollowedLocations, @NonNull HeaderTextView headerRecentlyViewed,
      @NonNull HeaderTextView headerTextViewJustClosed,
      @NonNull HeaderTextView headerTextViewRecentlyBrowsed,
      @NonNull WatchedAuctionsList justClosedAuctionsList, @NonNull NestedScrollView scrollView,
      @NonNull NotificationSettingsButton settingAuctions,
      @NonNull NotificationSettingsButton settingFollowedCategories,
      @NonNull NotificationSettingsButton settingFollowedEras,
      @NonNull NotificationSettingsButton settingFollowedLocations,
      @NonNull NotificationSettingsButton settingFollowedMakes,
      @NonNull NotificationSettingsButton settingFollowedModels,
      @NonNull NotificationSettingsButton settingFollowedOrigins, @NonNull SignInCTA signInCTA,
      @NonNull TextView textViewEmptyFollowedCategories, @NonNull TextView textViewEmptyFollowedEras,
      @NonNull TextView textViewEmptyFollowedLocations, @NonNull TextView textViewEmptyFollowedMakes,
      @NonNull TextView textViewEmptyFollowedModels, @NonNull TextView textViewEmptyFollowedOrigins,
      @NonNull TextView textViewEmptyWatchedAuctions,
      @NonNull WatchedAuctionsList watchedAuctionsList) {
    // bind passes the same root object both here and as scrollView below.
    this.rootView = rootView;
    this.buttonFollowedAuctionCategories = buttonFollowedAuctionCategories;
    this.buttonFollowedEras = buttonFollowedEras;
    this.buttonFollowedLocations = buttonFollowedLocations;
    this.buttonFollowedMakes = buttonFollowedMakes;
    this.buttonFollowedModels = buttonFollowedModels;
    this.buttonFollowedOrigins = buttonFollowedOrigins;
    this.buttonFollowedStoryCategories = buttonFollowedStoryCategories;
    this.buttonJustClosed = buttonJustClosed;
    this.buttonWatchedAuctions = buttonWatchedAuctions;
    this.carouselFollowedCategories = carouselFollowedCategories;
    this.carouselFollowedEras = carouselFollowedEras;
    this.carouselFollowedLocations = carouselFollowedLocations;
    this.carouselFollowedMakes = carouselFollowedMakes;
    this.carouselFollowedModels = carouselFollowedModels;
    this.carouselFollowedOrigins = carouselFollowedOrigins;
    this.carouselRecentlyBrowsed = carouselRecentlyBrowsed;
    this.carouselRecentlyViewed = carouselRecentlyViewed;
    this.coachmarkStartYourList = coachmarkStartYourList;
    this.headerFollowedLocations = headerFollowedLocations;
    this.headerRecentlyViewed = headerRecentlyViewed;
    this.headerTextViewJustClosed = headerTextViewJustClosed;
    this.headerTextViewRecentlyBrowsed = headerTextViewRecentlyBrowsed;
    this.justClosedAuctionsList = justClosedAuctionsList;
    this.scrollView = scrollView;
    this.settingAuctions = settingAuctions;
    this.settingFollowedCategories = settingFollowedCategories;
    this.settingFollowedEras = settingFollowedEras;
    this.settingFollowedLocations = settingFollowedLocations;
    this.settingFollowedMakes = settingFollowedMakes;
    this.settingFollowedModels = settingFollowedModels;
    this.settingFollowedOrigins = settingFollowedOrigins;
    this.signInCTA = signInCTA;
    this.textViewEmptyFollowedCategories = textViewEmptyFollowedCategories;
    this.textViewEmptyFollowedEras = textViewEmptyFollowedEras;
    this.textViewEmptyFollowedLocations = textViewEmptyFollowedLocations;
    this.textViewEmptyFollowedMakes = textViewEmptyFollowedMakes;
    this.textViewEmptyFollowedModels = textViewEmptyFollowedModels;
    this.textViewEmptyFollowedOrigins = textViewEmptyFollowedOrigins;
    this.textViewEmptyWatchedAuctions = textViewEmptyWatchedAuctions;
    this.watchedAuctionsList = watchedAuctionsList;
  }

  /**
   * Returns the layout root as a NestedScrollView rather than a plain View, so callers can use
   * scroll methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and no attach. LayoutInflater then has no parent to build layout
   * params from the root's layout attributes, and the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static FragmentWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater only so that the root's layout params suit that parent, then
   * attaches by hand when attachToParent is true. Passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater returns the parent, not the inflated
    // root, when it attaches. bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_watchlist, parent, false);
    // Attaching happens before bind, so if a view turns out to be missing, the root has already
    // been added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree of this layout, for example one inflated by a fragment or an
   * include, not only trees created through inflate. Only the first missing view is reported. If
   * settingFollowedEras alone were absent, the lookups would succeed through
   * settingFollowedCategories, id would then hold R.id.settingFollowedEras, the break would leave
   * the block, and the exception message would end with that id's resource name.
   */
  @NonNull
  public static FragmentWatchlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labelled block. The return inside it is the only normal exit, so any control that reaches
    // the code after the block means a lookup failed. id is set before each lookup so that it
    // names the failing view at that point.
    missingId: {
      id = R.id.buttonFollowedAuctionCategories;
      // findChildViewById searches rootView's descendants by id. Its generic result is cast to the
      // variable's type, so a view that has this id but a different class throws
      // ClassCastException here instead of being reported as missing.
      Button buttonFollowedAuctionCategories = ViewBindings.findChildViewById(rootView, id);
      if (buttonFollowedAuctionCategories == null) {
        break missingId;
      }

      id = R.id.buttonFollowedEras;
      Button buttonFollowedEras = ViewBindings.findChildViewById(rootView, id);
      if (buttonFollowedEras == null) {
        break missingId;
      }

      id = R.id.buttonFollowedLocations;
      Button buttonFollowedLocations = ViewBindings.findChildViewById(rootView, id);
      if (buttonFollowedLocations == null) {
        break missingId;
      }

      id = R.id.buttonFollowedMakes;
      Button buttonFollowedMakes = ViewBindings.findChildViewById(rootView, id);
      if (buttonFollowedMakes == null) {
        break missingId;
      }

      id = R.id.buttonFollowedModels;
      Button buttonFollowedModels = ViewBindings.findChildViewById(rootView, id);
      if (buttonFollowedModels == null) {
        break missingId;
      }

      id = R.id.buttonFollowedOrigins;
      Button buttonFollowedOrigins = ViewBindings.findChildViewById(rootView, id);
      if (buttonFollowedOrigins == null) {
        break missingId;
      }

      id = R.id.buttonFollowedStoryCategories;
      Button buttonFollowedStoryCategories = ViewBindings.findChildViewById(rootView, id);
      if (buttonFollowedStoryCategories == null) {
        break missingId;
      }

      id = R.id.buttonJustClosed;
      Button buttonJustClosed = ViewBindings.findChildViewById(rootView, id);
      if (buttonJustClosed == null) {
        break missingId;
      }

      id = R.id.buttonWatchedAuctions;
      Button buttonWatchedAuctions = ViewBindings.findChildViewById(rootView, id);
      if (buttonWatchedAuctions == null) {
        break missingId;
      }

      id = R.id.carouselFollowedCategories;
      BrowseItemCarousel carouselFollowedCategories = ViewBindings.findChildViewById(rootView, id);
      if (carouselFollowedCategories == null) {
        break missingId;
      }

      id = R.id.carouselFollowedEras;
      BrowseItemCarousel carouselFollowedEras = ViewBindings.findChildViewById(rootView, id);
      if (carouselFollowedEras == null) {
        break missingId;
      }

      id = R.id.carouselFollowedLocations;
      BrowseItemCarousel carouselFollowedLocations = ViewBindings.findChildViewById(rootView, id);
      if (carouselFollowedLocations == null) {
        break missingId;
      }

      id = R.id.carouselFollowedMakes;
      BrowseItemCarousel carouselFollowedMakes = ViewBindings.findChildViewById(rootView, id);
      if (carouselFollowedMakes == null) {
        break missingId;
      }

      id = R.id.carouselFollowedModels;
      BrowseItemCarousel carouselFollowedModels = ViewBindings.findChildViewById(rootView, id);
      if (carouselFollowedModels == null) {
        break missingId;
      }

      id = R.id.carouselFollowedOrigins;
      BrowseItemCarousel carouselFollowedOrigins = ViewBindings.findChildViewById(rootView, id);
      if (carouselFollowedOrigins == null) {
        break missingId;
      }

      id = R.id.carouselRecentlyBrowsed;
      BrowseItemCarousel carouselRecentlyBrowsed = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecentlyBrowsed == null) {
        break missingId;
      }

      id = R.id.carouselRecentlyViewed;
      AuctionCarousel carouselRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.coachmarkStartYourList;
      Coachmark coachmarkStartYourList = ViewBindings.findChildViewById(rootView, id);
      if (coachmarkStartYourList == null) {
        break missingId;
      }

      id = R.id.headerFollowedLocations;
      HeaderTextView headerFollowedLocations = ViewBindings.findChildViewById(rootView, id);
      if (headerFollowedLocations == null) {
        break missingId;
      }

      id = R.id.headerRecentlyViewed;
      HeaderTextView headerRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (headerRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.headerTextViewJustClosed;
      HeaderTextView headerTextViewJustClosed = ViewBindings.findChildViewById(rootView, id);
      if (headerTextViewJustClosed == null) {
        break missingId;
      }

      id = R.id.headerTextViewRecentlyBrowsed;
      HeaderTextView headerTextViewRecentlyBrowsed = ViewBindings.findChildViewById(rootView, id);
      if (headerTextViewRecentlyBrowsed == null) {
        break missingId;
      }

      id = R.id.justClosedAuctionsList;
      WatchedAuctionsList justClosedAuctionsList = ViewBindings.findChildViewById(rootView, id);
      if (justClosedAuctionsList == null) {
        break missingId;
      }

      // The root cannot be found by id, so it is cast instead. Here id still holds
      // R.id.justClosedAuctionsList, and a root that is not a NestedScrollView fails with
      // ClassCastException rather than the missing-view exception.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.settingAuctions;
      NotificationSettingsButton settingAuctions = ViewBindings.findChildViewById(rootView, id);
      if (settingAuctions == null) {
        break missingId;
      }

      id = R.id.settingFollowedCategories;
      NotificationSettingsButton settingFollowedCategories = ViewBindings.findChildViewById(rootView, id);
      if (settingFollowedCategories == null) {
        break missingId;
      }

      id = R.id.settingFollowedEras;
      NotificationSettingsButton settingFollowedEras = ViewBindings.findChildViewById(rootView, id);
      if (settingFollowedEras == null) {
        break missingId;
      }

      id = R.id.settingFollowedLocations;
      NotificationSettingsButton settingFollowedLocations = ViewBindings.findChildViewById(rootView, id);
      if (settingFollowedLocations == null) {
        break missingId;
      }

      id = R.id.settingFollowedMakes;
      NotificationSettingsButton settingFollowedMakes = ViewBindings.findChildViewById(rootView, id);
      if (settingFollowedMakes == null) {
        break missingId;
      }

      id = R.id.settingFollowedModels;
      NotificationSettingsButton settingFollowedModels = ViewBindings.findChildViewById(rootView, id);
      if (settingFollowedModels == null) {
        break missingId;
      }

      id = R.id.settingFollowedOrigins;
      NotificationSettingsButton settingFollowedOrigins = ViewBindings.findChildViewById(rootView, id);
      if (settingFollowedOrigins == null) {
        break missingId;
      }

      // SignInCTA is looked up like every other required view. A layout variant without it makes
      // bind throw even if the screen would not show it.
      id = R.id.signInCTA;
      SignInCTA signInCTA = ViewBindings.findChildViewById(rootView, id);
      if (signInCTA == null) {
        break missingId;
      }

      id = R.id.textViewEmptyFollowedCategories;
      TextView textViewEmptyFollowedCategories = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyFollowedCategories == null) {
        break missingId;
      }

      id = R.id.textViewEmptyFollowedEras;
      TextView textViewEmptyFollowedEras = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyFollowedEras == null) {
        break missingId;
      }

      id = R.id.textViewEmptyFollowedLocations;
      TextView textViewEmptyFollowedLocations = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyFollowedLocations == null) {
        break missingId;
      }

      id = R.id.textViewEmptyFollowedMakes;
      TextView textViewEmptyFollowedMakes = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyFollowedMakes == null) {
        break missingId;
      }

      id = R.id.textViewEmptyFollowedModels;
      TextView textViewEmptyFollowedModels = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyFollowedModels == null) {
        break missingId;
      }

      id = R.id.textViewEmptyFollowedOrigins;
      TextView textViewEmptyFollowedOrigins = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyFollowedOrigins == null) {
        break missingId;
      }

      id = R.id.textViewEmptyWatchedAuctions;
      TextView textViewEmptyWatchedAuctions = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyWatchedAuctions == null) {
        break missingId;
      }

      // Last lookup in the block. Only after it succeeds does control reach the constructor call.
      id = R.id.watchedAuctionsList;
      WatchedAuctionsList watchedAuctionsList = ViewBindings.findChildViewById(rootView, id);
      if (watchedAuctionsList == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so rootView and scrollView receive one
      // object. The argument order must stay identical to the constructor's parameter order.
      return new FragmentWatchlistBinding((NestedScrollView) rootView, buttonFollowedAuctionCategories,
          buttonFollowedEras, buttonFollowedLocations, buttonFollowedMakes, buttonFollowedModels,
          buttonFollowedOrigins, buttonFollowedStoryCategories, buttonJustClosed,
          buttonWatchedAuctions, carouselFollowedCategories, carouselFollowedEras,
          carouselFollowedLocations, carouselFollowedMakes, carouselFollowedModels,
          carouselFollowedOrigins, carouselRecentlyBrowsed, carouselRecentlyViewed,
          coachmarkStartYourList, headerFollowedLocations, headerRecentlyViewed,
          headerTextViewJustClosed, headerTextViewRecentlyBrowsed, justClosedAuctionsList,
          scrollView, settingAuctions, settingFollowedCategories, settingFollowedEras,
          settingFollowedLocations, settingFollowedMakes, settingFollowedModels,
          settingFollowedOrigins, signInCTA, textViewEmptyFollowedCategories,
          textViewEmptyFollowedEras, textViewEmptyFollowedLocations, textViewEmptyFollowedMakes,
          textViewEmptyFollowedModels, textViewEmptyFollowedOrigins, textViewEmptyWatchedAuctions,
          watchedAuctionsList);
    }
    // Turns the integer id into its readable package:type/name form, so the message shows which
    // view was missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not an IllegalStateException, is what callers of bind and inflate
    // must expect when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
