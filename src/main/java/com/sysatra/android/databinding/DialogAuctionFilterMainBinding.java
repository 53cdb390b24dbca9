/*
 * Wraps the inflated dialog_auction_filter_main layout, whose root is a NestedScrollView, and
 * exposes sixteen descendant views as typed public fields. The two inflate overloads always funnel
 * into bind. bind finds each view by id in field order and stops at the first that is missing, so
 * an instance exists only when every view was present. The fields are final and set once in the
 * private constructor. A binding therefore always points at the views of the single tree it was
 * bound to.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.MenuItem;
import com.sysatra.android.ui.components.TagCarousel;
import com.sysatra.android.ui.core.EditText;

public final class DialogAuctionFilterMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This is the app's own ui.core EditText, not android.widget.EditText, so only that class's API
   * is available. All three edit fields use the same type.
   */
  @NonNull
  public final EditText editTextExclude;

  @NonNull
  public final EditText editTextYearMax;

  @NonNull
  public final EditText editTextYearMin;

  @NonNull
  public final LinearLayout layoutListingType;

  @NonNull
  public final LinearLayout layoutParameters;

  @NonNull
  public final LinearLayout layoutResults;

  @NonNull
  public final TagCarousel listingTypeCarousel;

  /**
   * There are eight MenuItem rows in all, from Category through SortBy. Each one is required, so
   * dropping any of them from the layout makes bind throw.
   */
  @NonNull
  public final MenuItem menuItemCategory;

  @NonNull
  public final MenuItem menuItemCurrentBid;

  @NonNull
  public final MenuItem menuItemEndingWithin;

  @NonNull
  public final MenuItem menuItemEra;

  @NonNull
  public final MenuItem menuItemLocation;

  @NonNull
  public final MenuItem menuItemMakesModels;

  @NonNull
  public final MenuItem menuItemOrigin;

  @NonNull
  public final MenuItem menuItemSortBy;

  @NonNull
  public final TagCarousel resultCarousel;

  /**
   * The constructor is private, so instances come only from bind after all sixteen lookups have
   * succeeded. The arguments are not checked again here.
   */
  private DialogAuctionFilterMainBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText editTextExclude, @NonNull EditText editTextYearMax,
      @NonNull EditText editTextYearMin, @NonNull LinearLayout layoutListingType,
      @NonNull LinearLayout layoutParameters, @NonNull LinearLayout layoutResults,
      @NonNull TagCarousel listingTypeCarousel, @NonNull MenuItem menuItemCategory,
      @NonNull MenuItem menuItemCurrentBid, @NonNull MenuItem menuItemEndingWithin,
      @NonNull MenuItem menuItemEra, @NonNull MenuItem menuItemLocation,
      @NonNull MenuItem menuItemMakesModels, @NonNull MenuItem menuItemOrigin,
      @NonNull MenuItem menuItemSortBy, @NonNull TagCarousel resultCarousel) {
    this.rootView = rootView;
    this.editTextExclude = editTextExclude;
    this.editTextYearMax = editTextYearMax;
    this.editTextYearMin = editTextYearMin;
    this.layoutListingType = layoutListingType;
    this.layoutParameters = layoutParameters;
    this.layoutResults = layoutResults;
    this.listingTypeCarousel = listingTypeCarousel;
    this.menuItemCategory = menuItemCategory;
    this.menuItemCurrentBid = menuItemCurrentBid;
    this.menuItemEndingWithin = menuItemEndingWithin;
    this.menuItemEra = menuItemEra;
    this.menuItemLocation = menuItemLocation;
    this.menuItemMakesModels = menuItemMakesModels;
    this.menuItemOrigin = menuItemOrigin;
    this.menuItemSortBy = menuItemSortBy;
    this.resultCarousel = resultCarousel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuctionFilterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuctionFilterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: a given parent only lends layout parameters, and the
    // attaching is done by addView below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_auction_filter_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuctionFilterMainBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    // Each lookup sets id before it searches, so at a break id names the view that was missing.
    // For example, if menuItemEra is absent, the first ten lookups succeed, id is still
    // R.id.menuItemEra when the break runs, and only that id is reported, even if later views are
    // missing too.
    missingId: {
      id = R.id.editTextExclude;
      // findChildViewById searches only descendants of the root. Its generic result is cast to the
      // declared type on assignment, so a view with a matching id but a different class throws
      // ClassCastException instead of breaking out.
      EditText editTextExclude = ViewBindings.findChildViewById(rootView, id);
      if (editTextExclude == null) {
        break missingId;
      }

      id = R.id.editTextYearMax;
      EditText editTextYearMax = ViewBindings.findChildViewById(rootView, id);
      if (editTextYearMax == null) {
        break missingId;
      }

      id = R.id.editTextYearMin;
      EditText editTextYearMin = ViewBindings.findChildViewById(rootView, id);
      if (editTextYearMin == null) {
        break missingId;
      }

      id = R.id.layoutListingType;
      LinearLayout layoutListingType = ViewBindings.findChildViewById(rootView, id);
      if (layoutListingType == null) {
        break missingId;
      }

      id = R.id.layoutParameters;
      LinearLayout layoutParameters = ViewBindings.findChildViewById(rootView, id);
      if (layoutParameters == null) {
        break missingId;
      }

      id = R.id.layoutResults;
      LinearLayout layoutResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutResults == null) {
        break missingId;
      }

      id = R.id.listingTypeCarousel;
      TagCarousel listingTypeCarousel = ViewBindings.findChildViewById(rootView, id);
      if (listingTypeCarousel == null) {
        break missingId;
      }

      id = R.id.menuItemCategory;
      MenuItem menuItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (menuItemCategory == null) {
        break missingId;
      }

      id = R.id.menuItemCurrentBid;
      MenuItem menuItemCurrentBid = ViewBindings.findChildViewById(rootView, id);
      if (menuItemCurrentBid == null) {
        break missingId;
      }

      id = R.id.menuItemEndingWithin;
      MenuItem menuItemEndingWithin = ViewBindings.findChildViewById(rootView, id);
      if (menuItemEndingWithin == null) {
        break missingId;
      }

      id = R.id.menuItemEra;
      MenuItem menuItemEra = ViewBindings.findChildViewById(rootView, id);
      if (menuItemEra == null) {
        break missingId;
      }

      id = R.id.menuItemLocation;
      MenuItem menuItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (menuItemLocation == null) {
        break missingId;
      }

      id = R.id.menuItemMakesModels;
      MenuItem menuItemMakesModels = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMakesModels == null) {
        break missingId;
      }

      id = R.id.menuItemOrigin;
      MenuItem menuItemOrigin = ViewBindings.findChildViewById(rootView, id);
      if (menuItemOrigin == null) {
        break missingId;
      }

      id = R.id.menuItemSortBy;
      MenuItem menuItemSortBy = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSortBy == null) {
        break missingId;
      }

      id = R.id.resultCarousel;
      TagCarousel resultCarousel = ViewBindings.findChildViewById(rootView, id);
      if (resultCarousel == null) {
        break missingId;
      }

      // This return is reached only when none of the sixteen lookups broke out. A root that is not
      // a NestedScrollView fails this cast.
      return new DialogAuctionFilterMainBinding((NestedScrollView) rootView, editTextExclude,
          editTextYearMax, editTextYearMin, layoutListingType, layoutParameters, layoutResults,
          listingTypeCarousel, menuItemCategory, menuItemCurrentBid, menuItemEndingWithin, menuItemEra,
          menuItemLocation, menuItemMakesModels, menuItemOrigin, menuItemSortBy, resultCarousel);
    }
    // The numeric id is turned into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
