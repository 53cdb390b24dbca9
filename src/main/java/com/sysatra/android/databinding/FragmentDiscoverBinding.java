/*
 * Binds the views of the fragment_discover layout to typed public fields, so callers reach each
 * carousel, header, button and panel of the screen without doing their own lookups. Either inflate
 * method builds the view tree and passes its root to bind. bind finds every child by id and hands
 * them all to the private constructor. One missing child aborts the whole binding with an
 * exception that names its id. The root must itself be a ScrollView and is exposed twice, through
 * getRoot() and the scrollView field, and a finished instance holds only final references and does
 * no further work.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.auction.AuctionCarousel;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.SignInCTA;
import com.sysatra.android.ui.core.ButtonLayout;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.discover.ActiveBidsCarousel;
import com.sysatra.android.ui.discover.AlumniSpotlightView;
import com.sysatra.android.ui.discover.EndingSoonCarousel;
import com.sysatra.android.ui.discover.LatestBidsRecycler;
import com.sysatra.android.ui.discover.LiveListingsCarousel;
import com.sysatra.android.ui.discover.PremiumSpotlightView;
import com.sysatra.android.ui.discover.RecentWinsCarousel;
import com.sysatra.android.ui.discover.RecentlyClosedCarousel;
import com.sysatra.android.ui.discover.RecommendedView;
import com.sysatra.android.ui.discover.TrendingCarousel;

/**
 * Every public field is final and is set only through the private constructor, which bind calls
 * after each lookup has passed its null check, so callers can read fields without checking them.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot(); it is the same object that bind also stores in
   * the public scrollView field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView BaTRatingsReviewsTitle;

  @NonNull
  public final RoundedLinearLayout BaTReviewPrompt;

  @NonNull
  public final AlumniSpotlightView alumniSpotlightView;

  @NonNull
  public final ButtonLayout buttonCategories;

  @NonNull
  public final Button buttonEndingSoon;

  @NonNull
  public final ButtonLayout buttonEras;

  @NonNull
  public final ButtonLayout buttonLocations;

  @NonNull
  public final ButtonLayout buttonMakesModels;

  @NonNull
  public final ButtonLayout buttonOrigins;

  @NonNull
  public final Button buttonViewAllNoReserve;

  @NonNull
  public final ActiveBidsCarousel carouselActiveBids;

  @NonNull
  public final EndingSoonCarousel carouselEndingSoon;

  /**
   * One of three AuctionCarousel fields, with carouselNewlyListed and carouselRecentlyViewed; the
   * type cannot tell them apart, only the id bind used to fill each one.
   */
  @NonNull
  public final AuctionCarousel carouselFeaturedNoReserve;

  @NonNull
  public final LiveListingsCarousel carouselLiveListings;

  @NonNull
  public final AuctionCarousel carouselNewlyListed;

  @NonNull
  public final RecentWinsCarousel carouselRecentWins;

  @NonNull
  public final RecentlyClosedCarousel carouselRecentlyClosed;

  @NonNull
  public final AuctionCarousel carouselRecentlyViewed;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final HeaderTextView headerActiveBids;

  @NonNull
  public final HeaderTextView headerLiveListings;

  @NonNull
  public final HeaderTextView headerRecentWins;

  @NonNull
  public final HeaderTextView headerRecentlyViewed;

  @NonNull
  public final LatestBidsRecycler latestBids;

  @NonNull
  public final LinearLayout layoutActivityCarousels;

  /**
   * moreInView and youLikeView share the RecommendedView type, so code written for one accepts the
   * other, and only the id used in bind decides which view lands where.
   */
  @NonNull
  public final RecommendedView moreInView;

  @NonNull
  public final PremiumSpotlightView premiumSpotlightView;

  /**
   * Holds the root view cast to ScrollView, not a child found by id, so anything done through this
   * field acts on the object getRoot() returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SignInCTA signInCTA;

  @NonNull
  public final TextView textViewEndingSoon;

  @NonNull
  public final TrendingCarousel trendingCarousel;

  @NonNull
  public final Button yesButton;

  @NonNull
  public final RecommendedView youLikeView;

  /**
   * Private, so instances come only from bind. Many parameters repeat a type, so the arguments at
   * the call in bind must match this order position by position. Otherwise views land in the wrong
   * fields without any compile error.
   */
  private FragmentDiscoverBinding(@NonNull ScrollView rootView,
      @NonNull TextView BaTRatingsReviewsTitle, @NonNull RoundedLinearLayout BaTReviewPrompt,
      @NonNull AlumniSpotlightView alumniSpotlightView, @NonNull ButtonLayout buttonCategories,
      @NonNull Button buttonEndingSoon, @NonNull ButtonLayout buttonEras,
      @NonNull ButtonLayout buttonLocations, @NonNull ButtonLayout buttonMakesModels,
      @NonNull ButtonLayout buttonOrigins, @NonNull Button buttonViewAllNoReserve,
      @NonNull ActiveBidsCarousel carouselActiveBids,
      @NonNull EndingSoonCarousel carouselEndingSoon,
      @NonNull AuctionCarousel carouselFeaturedNoReserve,
      @NonNull LiveListingsCarousel carouselLiveListings,
      @NonNull AuctionCarousel carouselNewlyListed,
      @NonNull RecentWinsCarousel carouselRecentWins,
      @NonNull RecentlyClosedCarousel carouselRecentlyClosed,
      @NonNull AuctionCarousel carouselRecentlyViewed, @NonNull Button dismissButton,
      @NonNull HeaderTextView headerActiveBids, @NonNull HeaderTextView headerLiveListings,
      @NonNull HeaderTextView headerRecentWins, @NonNull HeaderTextView headerRecentlyViewed,
      @NonNull LatestBidsRecycler latestBids, @NonNull LinearLayout layoutActivityCarousels,
      @NonNull RecommendedView moreInView, @NonNull PremiumSpotlightView premiumSpotlightView,
      @NonNull ScrollView scrollView, @NonNull SignInCTA signInCTA,
      @NonNull TextView textViewEndingSoon, @NonNull TrendingCarousel trendingCarousel,
      @NonNull Button yesButton, @NonNull RecommendedView youLikeView) {
    this.rootView = rootView;
    this.BaTRatingsReviewsTitle = BaTRatingsReviewsTitle;
    this.BaTReviewPrompt = BaTReviewPrompt;
    this.alumniSpotlightView = alumniSpotlightView;
    this.buttonCategories = buttonCategories;
    this.buttonEndingSoon = buttonEndingSoon;
    this.buttonEras = buttonEras;
    this.buttonLocations = buttonLocations;
    this.buttonMakesModels = buttonMakesModels;
    this.buttonOrigins = buttonOrigins;
    this.buttonViewAllNoReserve = buttonViewAllNoReserve;
    this.carouselActiveBids = carouselActiveBids;
    this.carouselEndingSoon = carouselEndingSoon;
    this.carouselFeaturedNoReserve = carouselFeaturedNoReserve;
    this.carouselLiveListings = carouselLiveListings;
    this.carouselNewlyListed = carouselNewlyListed;
    this.carouselRecentWins = carouselRecentWins;
    this.carouselRecentlyClosed = carouselRecentlyClosed;
    this.carouselRecentlyViewed = carouselRecentlyViewed;
    this.dismissButton = dismissButton;
    this.headerActiveBids = headerActiveBids;
    this.headerLiveListings = headerLiveListings;
    this.headerRecentWins = headerRecentWins;
    this.headerRecentlyViewed = headerRecentlyViewed;
    this.latestBids = latestBids;
    this.layoutActivityCarousels = layoutActivityCarousels;
    this.moreInView = moreInView;
    this.premiumSpotlightView = premiumSpotlightView;
    this.scrollView = scrollView;
    this.signInCTA = signInCTA;
    this.textViewEndingSoon = textViewEndingSoon;
    this.trendingCarousel = trendingCarousel;
    this.yesButton = yesButton;
    this.youLikeView = youLikeView;
  }

  /**
   * Returns the exact view that was passed to bind, narrowed to ScrollView by a covariant override
   * of ViewBinding.getRoot().
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by passing null and false, so the layout params written on the XML
    // root are not turned into LayoutParams until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; a non-null parent still supplies matching LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    // Attaching is done here by hand, so parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // In both branches the tree is fully built before bind starts looking up its children.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, not only one from inflate, as long as it contains every id
   * below and its root is a ScrollView. Lookups run in a fixed order, and the first id that comes
   * back null is the one reported, even if later ones are missing too.
   */
  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return at its end, so reaching the code after it
    // always means a lookup returned null, and id then still holds that failed view's id.
    missingId: {
      id = R.id.BaTRatingsReviewsTitle;
      // The result of findChildViewById is cast to the declared type on assignment, so a view with
      // the right id but the wrong class throws ClassCastException here instead of reaching the
      // null check.
      TextView BaTRatingsReviewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (BaTRatingsReviewsTitle == null) {
        break missingId;
      }

      id = R.id.BaTReviewPrompt;
      RoundedLinearLayout BaTReviewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (BaTReviewPrompt == null) {
        break missingId;
      }

      id = R.id.alumniSpotlightView;
      AlumniSpotlightView alumniSpotlightView = ViewBindings.findChildViewById(rootView, id);
      if (alumniSpotlightView == null) {
        break missingId;
      }

      id = R.id.buttonCategories;
      ButtonLayout buttonCategories = ViewBindings.findChildViewById(rootView, id);
      if (buttonCategories == null) {
        break missingId;
      }

      // buttonEndingSoon is the imported components Button, not android.widget.Button, so a plain
      // platform Button under this id would fail the cast on assignment; the same holds for
      // buttonViewAllNoReserve, dismissButton and yesButton.
      id = R.id.buttonEndingSoon;
      Button buttonEndingSoon = ViewBindings.findChildViewById(rootView, id);
      if (buttonEndingSoon == null) {
        break missingId;
      }

      id = R.id.buttonEras;
      ButtonLayout buttonEras = ViewBindings.findChildViewById(rootView, id);
      if (buttonEras == null) {
        break missingId;
      }

      id = R.id.buttonLocations;
      ButtonLayout buttonLocations = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocations == null) {
        break missingId;
      }

      id = R.id.buttonMakesModels;
      ButtonLayout buttonMakesModels = ViewBindings.findChildViewById(rootView, id);
      if (buttonMakesModels == null) {
        break missingId;
      }

      id = R.id.buttonOrigins;
      ButtonLayout buttonOrigins = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrigins == null) {
        break missingId;
      }

      id = R.id.buttonViewAllNoReserve;
      Button buttonViewAllNoReserve = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAllNoReserve == null) {
        break missingId;
      }

      id = R.id.carouselActiveBids;
      ActiveBidsCarousel carouselActiveBids = ViewBindings.findChildViewById(rootView, id);
      if (carouselActiveBids == null) {
        break missingId;
      }

      id = R.id.carouselEndingSoon;
      EndingSoonCarousel carouselEndingSoon = ViewBindings.findChildViewById(rootView, id);
      if (carouselEndingSoon == null) {
        break missingId;
      }

      // This is the first of the three AuctionCarousel lookups, and swapping any two of their ids
      // would still compile and silently bind the wrong carousels.
      id = R.id.carouselFeaturedNoReserve;
      AuctionCarousel carouselFeaturedNoReserve = ViewBindings.findChildViewById(rootView, id);
      if (carouselFeaturedNoReserve == null) {
        break missingId;
      }

      id = R.id.carouselLiveListings;
      LiveListingsCarousel carouselLiveListings = ViewBindings.findChildViewById(rootView, id);
      if (carouselLiveListings == null) {
        break missingId;
      }

      id = R.id.carouselNewlyListed;
      AuctionCarousel carouselNewlyListed = ViewBindings.findChildViewById(rootView, id);
      if (carouselNewlyListed == null) {
        break missingId;
      }

      id = R.id.carouselRecentWins;
      RecentWinsCarousel carouselRecentWins = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecentWins == null) {
        break missingId;
      }

      id = R.id.carouselRecentlyClosed;
      RecentlyClosedCarousel carouselRecentlyClosed = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecentlyClosed == null) {
        break missingId;
      }

      id = R.id.carouselRecentlyViewed;
      AuctionCarousel carouselRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.headerActiveBids;
      HeaderTextView headerActiveBids = ViewBindings.findChildViewById(rootView, id);
      if (headerActiveBids == null) {
        break missingId;
      }

      id = R.id.headerLiveListings;
      HeaderTextView headerLiveListings = ViewBindings.findChildViewById(rootView, id);
      if (headerLiveListings == null) {
        break missingId;
      }

      id = R.id.headerRecentWins;
      HeaderTextView headerRecentWins = ViewBindings.findChildViewById(rootView, id);
      if (headerRecentWins == null) {
        break missingId;
      }

      id = R.id.headerRecentlyViewed;
      HeaderTextView headerRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (headerRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.latestBids;
      LatestBidsRecycler latestBids = ViewBindings.findChildViewById(rootView, id);
      if (latestBids == null) {
        break missingId;
      }

      // Each lookup searches all descendants of rootView, so it does not matter whether the views
      // above sit inside this container or beside it.
      id = R.id.layoutActivityCarousels;
      LinearLayout layoutActivityCarousels = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityCarousels == null) {
        break missingId;
      }

      id = R.id.moreInView;
      RecommendedView moreInView = ViewBindings.findChildViewById(rootView, id);
      if (moreInView == null) {
        break missingId;
      }

      id = R.id.premiumSpotlightView;
      PremiumSpotlightView premiumSpotlightView = ViewBindings.findChildViewById(rootView, id);
      if (premiumSpotlightView == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, and no id is recorded, because a wrong root
      // class fails with ClassCastException, not a null result that the missing-view report would
      // use.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.signInCTA;
      SignInCTA signInCTA = ViewBindings.findChildViewById(rootView, id);
      if (signInCTA == null) {
        break missingId;
      }

      id = R.id.textViewEndingSoon;
      TextView textViewEndingSoon = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndingSoon == null) {
        break missingId;
      }

      id = R.id.trendingCarousel;
      TrendingCarousel trendingCarousel = ViewBindings.findChildViewById(rootView, id);
      if (trendingCarousel == null) {
        break missingId;
      }

      // yesButton and dismissButton share one type and are told apart only by id, like the other
      // Button fields.
      id = R.id.yesButton;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.youLikeView;
      RecommendedView youLikeView = ViewBindings.findChildViewById(rootView, id);
      if (youLikeView == null) {
        break missingId;
      }

      // The root is cast again for the constructor, so the rootView and scrollView arguments are
      // the same object; the argument order must follow the constructor exactly.
      return new FragmentDiscoverBinding((ScrollView) rootView, BaTRatingsReviewsTitle,
          BaTReviewPrompt, alumniSpotlightView, buttonCategories, buttonEndingSoon, buttonEras,
          buttonLocations, buttonMakesModels, buttonOrigins, buttonViewAllNoReserve,
          carouselActiveBids, carouselEndingSoon, carouselFeaturedNoReserve, carouselLiveListings,
          carouselNewlyListed, carouselRecentWins, carouselRecentlyClosed, carouselRecentlyViewed,
          dismissButton, headerActiveBids, headerLiveListings, headerRecentWins, headerRecentlyViewed,
          latestBids, layoutActivityCarousels, moreInView, premiumSpotlightView, scrollView,
          signInCTA, textViewEndingSoon, trendingCarousel, yesButton, youLikeView);
    }
    // Runs only after a break; getResourceName turns the stored int into a package:type/entry
    // string, so if latestBids were missing the message would end in id/latestBids.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that resource name, and no
    // partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
