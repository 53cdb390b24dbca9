/*
 * Wraps the auction listing layout so that callers get direct, typed references to its views
 * instead of looking each one up by ID. The layout is inflated by inflate, or an existing tree is
 * passed to bind. bind then checks, one by one in a fixed order, every ID the class needs. It
 * builds the binding only when all of them are present, and otherwise throws, naming the first
 * absent ID. Once built, the instance holds its root and children in final fields, and getRoot
 * returns the top-level RelativeLayout to whoever hosts the screen.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.auction.listing.BidBar;
import com.sysatra.android.ui.auction.listing.ListingMenuItem;
import com.sysatra.android.ui.auction.listing.ListingSectionCheckout;
import com.sysatra.android.ui.auction.listing.ListingSectionComments;
import com.sysatra.android.ui.auction.listing.ListingSectionDetailsRecycler;
import com.sysatra.android.ui.auction.listing.ListingSectionEssentials;
import com.sysatra.android.ui.auction.listing.ListingSectionPhotos;
import com.sysatra.android.ui.auction.listing.ListingTagCarousel;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.Coachmark;
import com.sysatra.android.ui.components.Hint;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.core.StickyScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Instances can only be made through bind, directly or by way of inflate, because the constructor
 * is private. So every field of a live instance refers to a view that bind found inside that one
 * root's tree.
 */
public final class FragmentAuctionListingBinding implements ViewBinding {
  /**
   * Top of the bound tree, cast to RelativeLayout in bind. It is private and reached only through
   * getRoot, unlike the child fields, which are public.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public child references are final and non-null for the life of the binding. They do not follow
   * later changes to the hierarchy, so a view removed or replaced after binding is still the
   * object held here.
   */
  @NonNull
  public final BidBar bidBar;

  /**
   * The type here is the app's own components.Button, not android.widget.Button. Code that expects
   * the platform button needs to check what this class offers.
   */
  @NonNull
  public final Button buttonContact;

  @NonNull
  public final Button buttonHistoryViewAll;

  /**
   * Declared as a plain View although its ID reads like a button. Anything beyond the View API
   * needs a cast by the caller, and that cast would fail if the layout's element type differs.
   */
  @NonNull
  public final View buttonLocation;

  @NonNull
  public final Button buttonShipping;

  @NonNull
  public final Button buttonWatch;

  @NonNull
  public final Coachmark coachmarkSellerTools;

  @NonNull
  public final Hint hint;

  @NonNull
  public final IconView iconViewComments;

  @NonNull
  public final IconView iconViewEnds;

  /**
   * This is com.sysatra.android.ui.core.ImageView, not the platform ImageView, because of the
   * import above. It may not take the platform class's methods unchanged.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutCharges;

  @NonNull
  public final LinearLayout layoutClosed;

  @NonNull
  public final LinearLayout layoutDealer;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutHistoryHeader;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutShipping;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ListingMenuItem menuItemComments;

  @NonNull
  public final ListingMenuItem menuItemDescription;

  @NonNull
  public final ListingMenuItem menuItemEssentials;

  @NonNull
  public final ListingMenuItem menuItemPhotos;

  /**
   * The placeholder views are required just like the real ones. Removing any of them from the
   * layout makes bind throw, even though nothing in this class reads them.
   */
  @NonNull
  public final RoundedLinearLayout placeholderBidbar;

  @NonNull
  public final Button placeholderButtonWatch;

  @NonNull
  public final View placeholderIconViewComments;

  @NonNull
  public final View placeholderIconViewEnds;

  @NonNull
  public final View placeholderItextViewComments;

  @NonNull
  public final LinearLayout placeholderSectionMenu;

  @NonNull
  public final View placeholderTextViewEnds;

  @NonNull
  public final StickyScrollView scrollView;

  /**
   * sectionCheckout and sectionShipping share the type ListingSectionCheckout but are separate
   * views found under separate IDs.
   */
  @NonNull
  public final ListingSectionCheckout sectionCheckout;

  @NonNull
  public final ListingSectionComments sectionComments;

  @NonNull
  public final ListingSectionDetailsRecycler sectionDescription;

  @NonNull
  public final ListingSectionEssentials sectionEssentials;

  /**
   * Held as the AppCompat LinearLayoutCompat, whereas placeholderSectionMenu is a plain
   * LinearLayout. The two are not interchangeable at the type level.
   */
  @NonNull
  public final LinearLayoutCompat sectionMenu;

  @NonNull
  public final ListingSectionPhotos sectionPhotos;

  @NonNull
  public final ListingSectionCheckout sectionShipping;

  /**
   * The three ShimmerFrameLayout fields come from the Facebook shimmer library imported above.
   * This class only holds them and never starts or stops any effect.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerAuctionDetailsPanel;

  @NonNull
  public final ShimmerFrameLayout shimmerImageView;

  @NonNull
  public final ShimmerFrameLayout shimmerListing;

  @NonNull
  public final ListingTagCarousel tagCarousel;

  /**
   * Typed as View despite its ID. The same applies to textViewDealer, so neither offers the
   * TextView API without a cast.
   */
  @NonNull
  public final View textView;

  @NonNull
  public final TextView textViewCharges;

  @NonNull
  public final TextView textViewClosed;

  @NonNull
  public final TextView textViewComments;

  @NonNull
  public final View textViewDealer;

  @NonNull
  public final TextView textViewEnds;

  @NonNull
  public final TextView textViewEntries;

  @NonNull
  public final TextView textViewLot;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only stores what bind has already found and checked. It does no lookups and no null checks of
   * its own, so callers outside bind would bypass the missing-view check, which is why it is
   * private.
   */
  private FragmentAuctionListingBinding(@NonNull RelativeLayout rootView, @NonNull BidBar bidBar,
      @NonNull Button buttonContact, @NonNull Button buttonHistoryViewAll,
      @NonNull View buttonLocation, @NonNull Button buttonShipping, @NonNull Button buttonWatch,
      @NonNull Coachmark coachmarkSellerTools, @NonNull Hint hint,
      @NonNull IconView iconViewComments, @NonNull IconView iconViewEnds,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutCharges,
      @NonNull LinearLayout layoutClosed, @NonNull LinearLayout layoutDealer,
      @NonNull LinearLayout layoutHistory, @NonNull LinearLayout layoutHistoryHeader,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutShipping,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar loadingIndicator,
      @NonNull ListingMenuItem menuItemComments, @NonNull ListingMenuItem menuItemDescription,
      @NonNull ListingMenuItem menuItemEssentials, @NonNull ListingMenuItem menuItemPhotos,
      @NonNull RoundedLinearLayout placeholderBidbar, @NonNull Button placeholderButtonWatch,
      @NonNull View placeholderIconViewComments, @NonNull View placeholderIconViewEnds,
      @NonNull View placeholderItextViewComments, @NonNull LinearLayout placeholderSectionMenu,
      @NonNull View placeholderTextViewEnds, @NonNull StickyScrollView scrollView,
      @NonNull ListingSectionCheckout sectionCheckout,
      @NonNull ListingSectionComments sectionComments,
      @NonNull ListingSectionDetailsRecycler sectionDescription,
      @NonNull ListingSectionEssentials sectionEssentials,
      @NonNull LinearLayoutCompat sectionMenu, @NonNull ListingSectionPhotos sectionPhotos,
      @NonNull ListingSectionCheckout sectionShipping,
      @NonNull ShimmerFrameLayout shimmerAuctionDetailsPanel,
      @NonNull ShimmerFrameLayout shimmerImageView, @NonNull ShimmerFrameLayout shimmerListing,
      @NonNull ListingTagCarousel tagCarousel, @NonNull View textView,
      @NonNull TextView textViewCharges, @NonNull TextView textViewClosed,
      @NonNull TextView textViewComments, @NonNull View textViewDealer,
      @NonNull TextView textViewEnds, @NonNull TextView textViewEntries,
      @NonNull TextView textViewLot, @NonNull TextView textViewTitle) {
    // Each assignment copies one constructor argument into the field of the same name. The
    // argument list order must match the order used in bind's constructor call, because same-typed
    // neighbours such as the many LinearLayouts would otherwise be swapped silently.
    this.rootView = rootView;
    this.bidBar = bidBar;
    this.buttonContact = buttonContact;
    this.buttonHistoryViewAll = buttonHistoryViewAll;
    this.buttonLocation = buttonLocation;
    this.buttonShipping = buttonShipping;
    this.buttonWatch = buttonWatch;
    this.coachmarkSellerTools = coachmarkSellerTools;
    this.hint = hint;
    this.iconViewComments = iconViewComments;
    this.iconViewEnds = iconViewEnds;
    this.imageView = imageView;
    this.layoutCharges = layoutCharges;
    this.layoutClosed = layoutClosed;
    this.layoutDealer = layoutDealer;
    this.layoutHistory = layoutHistory;
    this.layoutHistoryHeader = layoutHistoryHeader;
    this.layoutLocation = layoutLocation;
    this.layoutShipping = layoutShipping;
    this.linearLayout = linearLayout;
    this.loadingIndicator = loadingIndicator;
    this.menuItemComments = menuItemComments;
    this.menuItemDescription = menuItemDescription;
    this.menuItemEssentials = menuItemEssentials;
    this.menuItemPhotos = menuItemPhotos;
    this.placeholderBidbar = placeholderBidbar;
    this.placeholderButtonWatch = placeholderButtonWatch;
    this.placeholderIconViewComments = placeholderIconViewComments;
    this.placeholderIconViewEnds = placeholderIconViewEnds;
    this.placeholderItextViewComments = placeholderItextViewComments;
    this.placeholderSectionMenu = placeholderSectionMenu;
    this.placeholderTextViewEnds = placeholderTextViewEnds;
    this.scrollView = scrollView;
    this.sectionCheckout = sectionCheckout;
    this.sectionComments = sectionComments;
    this.sectionDescription = sectionDescription;
    this.sectionEssentials = sectionEssentials;
    this.sectionMenu = sectionMenu;
    this.sectionPhotos = sectionPhotos;
    this.sectionShipping = sectionShipping;
    this.shimmerAuctionDetailsPanel = shimmerAuctionDetailsPanel;
    this.shimmerImageView = shimmerImageView;
    this.shimmerListing = shimmerListing;
    this.tagCarousel = tagCarousel;
    this.textView = textView;
    this.textViewCharges = textViewCharges;
    this.textViewClosed = textViewClosed;
    this.textViewComments = textViewComments;
    this.textViewDealer = textViewDealer;
    this.textViewEnds = textViewEnds;
    this.textViewEntries = textViewEntries;
    this.textViewLot = textViewLot;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Satisfies ViewBinding. It returns the RelativeLayout given to bind, so hosts can attach it or
   * return it as their content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentAuctionListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the listing layout and, if asked, adds it to parent. In every case the binding is
   * created by bind over the new root.
   */
  @NonNull
  public static FragmentAuctionListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that container.
    // Passing false as attachToRoot keeps LayoutInflater returning the inflated root itself; with
    // true it would return parent, and bind would then be searching from the wrong view.
    View root = inflater.inflate(R.layout.fragment_auction_listing, parent, false);
    // Attaching is done here by hand rather than by the inflater, so that root stays the view
    // handed to bind. A true flag relies on parent being non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation only creates the views. bind is what checks that every required ID exists in the
    // new tree.
    return bind(root);
  }

  /**
   * Builds a binding over a tree that already exists, for example one inflated elsewhere. It
   * throws if any required ID is absent or if rootView is not a RelativeLayout.
   */
  @NonNull
  public static FragmentAuctionListingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // Breaking out of this labeled block skips the return at its end and lands on the throw below.
    // Reaching that throw is only possible through a break, so id always names the view that was
    // not found.
    missingId: {
      // id is set before each lookup, not after, so that when the lookup fails it still holds the
      // ID that failed. This is what the error message reports.
      id = R.id.bidBar;
      // The generic result type is inferred from the variable, so a view found under this ID but
      // of another class fails at this assignment with a ClassCastException, not with the
      // missing-view error.
      BidBar bidBar = ViewBindings.findChildViewById(rootView, id);
      if (bidBar == null) {
        break missingId;
      }

      id = R.id.buttonContact;
      Button buttonContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonContact == null) {
        break missingId;
      }

      id = R.id.buttonHistoryViewAll;
      Button buttonHistoryViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonHistoryViewAll == null) {
        break missingId;
      }

      id = R.id.buttonLocation;
      View buttonLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocation == null) {
        break missingId;
      }

      id = R.id.buttonShipping;
      Button buttonShipping = ViewBindings.findChildViewById(rootView, id);
      if (buttonShipping == null) {
        break missingId;
      }

      id = R.id.buttonWatch;
      Button buttonWatch = ViewBindings.findChildViewById(rootView, id);
      if (buttonWatch == null) {
        break missingId;
      }

      id = R.id.coachmarkSellerTools;
      Coachmark coachmarkSellerTools = ViewBindings.findChildViewById(rootView, id);
      if (coachmarkSellerTools == null) {
        break missingId;
      }

      id = R.id.hint;
      Hint hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iconViewComments;
      IconView iconViewComments = ViewBindings.findChildViewById(rootView, id);
      if (iconViewComments == null) {
        break missingId;
      }

      id = R.id.iconViewEnds;
      IconView iconViewEnds = ViewBindings.findChildViewById(rootView, id);
      if (iconViewEnds == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutCharges;
      LinearLayout layoutCharges = ViewBindings.findChildViewById(rootView, id);
      if (layoutCharges == null) {
        break missingId;
      }

      id = R.id.layoutClosed;
      LinearLayout layoutClosed = ViewBindings.findChildViewById(rootView, id);
      if (layoutClosed == null) {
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

      id = R.id.layoutShipping;
      LinearLayout layoutShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipping == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.menuItemComments;
      ListingMenuItem menuItemComments = ViewBindings.findChildViewById(rootView, id);
      if (menuItemComments == null) {
        break missingId;
      }

      id = R.id.menuItemDescription;
      ListingMenuItem menuItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (menuItemDescription == null) {
        break missingId;
      }

      id = R.id.menuItemEssentials;
      ListingMenuItem menuItemEssentials = ViewBindings.findChildViewById(rootView, id);
      if (menuItemEssentials == null) {
        break missingId;
      }

      id = R.id.menuItemPhotos;
      ListingMenuItem menuItemPhotos = ViewBindings.findChildViewById(rootView, id);
      if (menuItemPhotos == null) {
        break missingId;
      }

      // IDs written with underscores, such as placeholder_bidbar, map to camel-case fields such as
      // placeholderBidbar. The exception reports the underscore ID, not the field name.
      id = R.id.placeholder_bidbar;
      RoundedLinearLayout placeholderBidbar = ViewBindings.findChildViewById(rootView, id);
      if (placeholderBidbar == null) {
        break missingId;
      }

      id = R.id.placeholder_buttonWatch;
      Button placeholderButtonWatch = ViewBindings.findChildViewById(rootView, id);
      if (placeholderButtonWatch == null) {
        break missingId;
      }

      id = R.id.placeholder_iconViewComments;
      View placeholderIconViewComments = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIconViewComments == null) {
        break missingId;
      }

      id = R.id.placeholder_iconViewEnds;
      View placeholderIconViewEnds = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIconViewEnds == null) {
        break missingId;
      }

      id = R.id.placeholder_itextViewComments;
      View placeholderItextViewComments = ViewBindings.findChildViewById(rootView, id);
      if (placeholderItextViewComments == null) {
        break missingId;
      }

      id = R.id.placeholder_sectionMenu;
      LinearLayout placeholderSectionMenu = ViewBindings.findChildViewById(rootView, id);
      if (placeholderSectionMenu == null) {
        break missingId;
      }

      id = R.id.placeholder_textViewEnds;
      View placeholderTextViewEnds = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTextViewEnds == null) {
        break missingId;
      }

      // The lookup order only decides which absent view gets reported first. For example, if both
      // scrollView and textViewTitle were missing, the message would name scrollView, since it is
      // checked earlier.
      id = R.id.scrollView;
      StickyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sectionCheckout;
      ListingSectionCheckout sectionCheckout = ViewBindings.findChildViewById(rootView, id);
      if (sectionCheckout == null) {
        break missingId;
      }

      id = R.id.sectionComments;
      ListingSectionComments sectionComments = ViewBindings.findChildViewById(rootView, id);
      if (sectionComments == null) {
        break missingId;
      }

      id = R.id.sectionDescription;
      ListingSectionDetailsRecycler sectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (sectionDescription == null) {
        break missingId;
      }

      id = R.id.sectionEssentials;
      ListingSectionEssentials sectionEssentials = ViewBindings.findChildViewById(rootView, id);
      if (sectionEssentials == null) {
        break missingId;
      }

      id = R.id.sectionMenu;
      LinearLayoutCompat sectionMenu = ViewBindings.findChildViewById(rootView, id);
      if (sectionMenu == null) {
        break missingId;
      }

      id = R.id.sectionPhotos;
      ListingSectionPhotos sectionPhotos = ViewBindings.findChildViewById(rootView, id);
      if (sectionPhotos == null) {
        break missingId;
      }

      id = R.id.sectionShipping;
      ListingSectionCheckout sectionShipping = ViewBindings.findChildViewById(rootView, id);
      if (sectionShipping == null) {
        break missingId;
      }

      id = R.id.shimmerAuctionDetailsPanel;
      ShimmerFrameLayout shimmerAuctionDetailsPanel = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAuctionDetailsPanel == null) {
        break missingId;
      }

      id = R.id.shimmerImageView;
      ShimmerFrameLayout shimmerImageView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImageView == null) {
        break missingId;
      }

      // shimmer_listing becomes the field shimmerListing, in the same way as the placeholder IDs
      // above.
      id = R.id.shimmer_listing;
      ShimmerFrameLayout shimmerListing = ViewBindings.findChildViewById(rootView, id);
      if (shimmerListing == null) {
        break missingId;
      }

      id = R.id.tagCarousel;
      ListingTagCarousel tagCarousel = ViewBindings.findChildViewById(rootView, id);
      if (tagCarousel == null) {
        break missingId;
      }

      id = R.id.textView;
      View textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewCharges;
      TextView textViewCharges = ViewBindings.findChildViewById(rootView, id);
      if (textViewCharges == null) {
        break missingId;
      }

      id = R.id.textViewClosed;
      TextView textViewClosed = ViewBindings.findChildViewById(rootView, id);
      if (textViewClosed == null) {
        break missingId;
      }

      id = R.id.textViewComments;
      TextView textViewComments = ViewBindings.findChildViewById(rootView, id);
      if (textViewComments == null) {
        break missingId;
      }

      id = R.id.textViewDealer;
      View textViewDealer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealer == null) {
        break missingId;
      }

      id = R.id.textViewEnds;
      TextView textViewEnds = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnds == null) {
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

      // This is the last required ID. Once it is found, every local variable passed to the
      // constructor below is non-null.
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. Any other root type fails
      // here with a ClassCastException after all children have already been found.
      return new FragmentAuctionListingBinding((RelativeLayout) rootView, bidBar,
          buttonContact, buttonHistoryViewAll, buttonLocation, buttonShipping, buttonWatch,
          coachmarkSellerTools, hint, iconViewComments, iconViewEnds, imageView, layoutCharges,
          layoutClosed, layoutDealer, layoutHistory, layoutHistoryHeader, layoutLocation,
          layoutShipping, linearLayout, loadingIndicator, menuItemComments, menuItemDescription,
          menuItemEssentials, menuItemPhotos, placeholderBidbar, placeholderButtonWatch,
          placeholderIconViewComments, placeholderIconViewEnds, placeholderItextViewComments,
          placeholderSectionMenu, placeholderTextViewEnds, scrollView, sectionCheckout,
          sectionComments, sectionDescription, sectionEssentials, sectionMenu, sectionPhotos,
          sectionShipping, shimmerAuctionDetailsPanel, shimmerImageView, shimmerListing,
          tagCarousel, textView, textViewCharges, textViewClosed, textViewComments, textViewDealer,
          textViewEnds, textViewEntries, textViewLot, textViewTitle);
    }
    // Turns the failing numeric ID into its resource name, in package:type/entry form. For
    // example, if bidBar and buttonContact exist but buttonHistoryViewAll does not, id holds
    // R.id.buttonHistoryViewAll and the name ends in id/buttonHistoryViewAll.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of a null return, so callers never receive a
    // binding with an absent view. Its message joins the fixed prefix with the resource name from
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
