/*
 * Wraps the inflated dialog_bidding_amount layout, whose root is a ScrollView, and exposes
 * twenty-two descendant views as typed public fields. These include four ShimmerFrameLayout
 * containers from the shimmer library next to the views they sit beside. Callers get an instance
 * through inflate or bind. bind looks up every view by id in field order and throws at the first
 * missing one. The private constructor stores the results once, so each field keeps pointing at
 * the view from the tree that was bound.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class DialogBiddingAmountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RoundedLinearLayout auctionLayout;

  @NonNull
  public final Button buttonContinue;

  /**
   * This is the app's ui.components Button, not android.widget.Button, so only that class's API
   * applies.
   */
  @NonNull
  public final Button buttonHow;

  /**
   * Unlike the auction filter binding, this field is the platform android.widget.EditText.
   */
  @NonNull
  public final EditText edittext;

  @NonNull
  public final LinearLayout layoutDealerFee;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final RoundedLinearLayout layoutEdit;

  /**
   * Each of the four shimmer containers is a required lookup like any other view, so the layout
   * must keep all of them even if a caller never starts an effect.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerAuctionLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutEdit;

  @NonNull
  public final ShimmerFrameLayout shimmerTextDescription;

  @NonNull
  public final ShimmerFrameLayout shimmerTextViewEnter;

  @NonNull
  public final TextView textViewCurrencySymbol;

  @NonNull
  public final TextView textViewDealerFee;

  @NonNull
  public final TextView textViewDealerFeeCurrencySymbol;

  @NonNull
  public final TextView textViewDisclaimer;

  @NonNull
  public final TextView textViewEnter;

  @NonNull
  public final TextView textViewError;

  /**
   * Despite its name, this field is a TextSwitcher, not a TextView. Text is set through the
   * switcher, which swaps between its child views rather than editing one TextView in place.
   */
  @NonNull
  public final TextSwitcher textViewServiceFee;

  @NonNull
  public final TextView textViewServiceFeeCurrencySymbol;

  @NonNull
  public final TextView textViewServiceFeeDesc1;

  @NonNull
  public final TextView textViewServiceFeeDesc2;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup and its cast
   * can never fail.
   */
  @NonNull
  public final View viewDescriptionLoading;

  /**
   * The constructor is private, so the only way to build an instance is bind with all twenty-two
   * lookups succeeded. It stores its arguments unchanged.
   */
  private DialogBiddingAmountBinding(@NonNull ScrollView rootView,
      @NonNull RoundedLinearLayout auctionLayout, @NonNull Button buttonContinue,
      @NonNull Button buttonHow, @NonNull EditText edittext, @NonNull LinearLayout layoutDealerFee,
      @NonNull LinearLayout layoutDescription, @NonNull RoundedLinearLayout layoutEdit,
      @NonNull ShimmerFrameLayout shimmerAuctionLayout,
      @NonNull ShimmerFrameLayout shimmerLayoutEdit,
      @NonNull ShimmerFrameLayout shimmerTextDescription,
      @NonNull ShimmerFrameLayout shimmerTextViewEnter, @NonNull TextView textViewCurrencySymbol,
      @NonNull TextView textViewDealerFee, @NonNull TextView textViewDealerFeeCurrencySymbol,
      @NonNull TextView textViewDisclaimer, @NonNull TextView textViewEnter,
      @NonNull TextView textViewError, @NonNull TextSwitcher textViewServiceFee,
      @NonNull TextView textViewServiceFeeCurrencySymbol, @NonNull TextView textViewServiceFeeDesc1,
      @NonNull TextView textViewServiceFeeDesc2, @NonNull View viewDescriptionLoading) {
    this.rootView = rootView;
    this.auctionLayout = auctionLayout;
    this.buttonContinue = buttonContinue;
    this.buttonHow = buttonHow;
    this.edittext = edittext;
    this.layoutDealerFee = layoutDealerFee;
    this.layoutDescription = layoutDescription;
    this.layoutEdit = layoutEdit;
    this.shimmerAuctionLayout = shimmerAuctionLayout;
    this.shimmerLayoutEdit = shimmerLayoutEdit;
    this.shimmerTextDescription = shimmerTextDescription;
    this.shimmerTextViewEnter = shimmerTextViewEnter;
    this.textViewCurrencySymbol = textViewCurrencySymbol;
    this.textViewDealerFee = textViewDealerFee;
    this.textViewDealerFeeCurrencySymbol = textViewDealerFeeCurrencySymbol;
    this.textViewDisclaimer = textViewDisclaimer;
    this.textViewEnter = textViewEnter;
    this.textViewError = textViewError;
    this.textViewServiceFee = textViewServiceFee;
    this.textViewServiceFeeCurrencySymbol = textViewServiceFeeCurrencySymbol;
    this.textViewServiceFeeDesc1 = textViewServiceFeeDesc1;
    this.textViewServiceFeeDesc2 = textViewServiceFeeDesc2;
    this.viewDescriptionLoading = viewDescriptionLoading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiddingAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiddingAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. Attaching happens through addView only when asked,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bidding_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiddingAmountBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    // id is assigned before every lookup, and a success returns inside the block, so code after it
    // runs only on failure, with id naming the first missing view. For example, if textViewError
    // is absent, the first sixteen lookups succeed and the break leaves id at R.id.textViewError.
    // A later absent view such as viewDescriptionLoading is then never reported.
    missingId: {
      id = R.id.auctionLayout;
      // findChildViewById searches only the root's descendants. The result is cast to the declared
      // type on assignment, so a view with this id but another class throws ClassCastException
      // instead of producing the missing-view message.
      RoundedLinearLayout auctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionLayout == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonHow;
      Button buttonHow = ViewBindings.findChildViewById(rootView, id);
      if (buttonHow == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.layoutDealerFee;
      LinearLayout layoutDealerFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutDealerFee == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      RoundedLinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.shimmerAuctionLayout;
      ShimmerFrameLayout shimmerAuctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAuctionLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutEdit;
      ShimmerFrameLayout shimmerLayoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutEdit == null) {
        break missingId;
      }

      id = R.id.shimmerTextDescription;
      ShimmerFrameLayout shimmerTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTextDescription == null) {
        break missingId;
      }

      id = R.id.shimmerTextViewEnter;
      ShimmerFrameLayout shimmerTextViewEnter = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTextViewEnter == null) {
        break missingId;
      }

      id = R.id.textViewCurrencySymbol;
      TextView textViewCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.textViewDealerFee;
      TextView textViewDealerFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealerFee == null) {
        break missingId;
      }

      id = R.id.textViewDealerFeeCurrencySymbol;
      TextView textViewDealerFeeCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealerFeeCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.textViewDisclaimer;
      TextView textViewDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisclaimer == null) {
        break missingId;
      }

      id = R.id.textViewEnter;
      TextView textViewEnter = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnter == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewServiceFee;
      // The found view must really be a TextSwitcher. A plain TextView with this id fails the cast
      // here.
      TextSwitcher textViewServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceFee == null) {
        break missingId;
      }

      id = R.id.textViewServiceFeeCurrencySymbol;
      TextView textViewServiceFeeCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceFeeCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.textViewServiceFeeDesc1;
      TextView textViewServiceFeeDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceFeeDesc1 == null) {
        break missingId;
      }

      id = R.id.textViewServiceFeeDesc2;
      TextView textViewServiceFeeDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceFeeDesc2 == null) {
        break missingId;
      }

      id = R.id.viewDescriptionLoading;
      View viewDescriptionLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewDescriptionLoading == null) {
        break missingId;
      }

      // Reached only after all twenty-two views were found. The root must be a ScrollView, or this
      // cast throws.
      return new DialogBiddingAmountBinding((ScrollView) rootView, auctionLayout, buttonContinue,
          buttonHow, edittext, layoutDealerFee, layoutDescription, layoutEdit, shimmerAuctionLayout,
          shimmerLayoutEdit, shimmerTextDescription, shimmerTextViewEnter, textViewCurrencySymbol,
          textViewDealerFee, textViewDealerFeeCurrencySymbol, textViewDisclaimer, textViewEnter,
          textViewError, textViewServiceFee, textViewServiceFeeCurrencySymbol,
          textViewServiceFeeDesc1, textViewServiceFeeDesc2, viewDescriptionLoading);
    }
    // The failed id is turned into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
