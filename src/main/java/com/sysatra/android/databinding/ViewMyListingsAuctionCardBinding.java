/*
 * Wraps the view_my_listings_auction_card layout in an object that exposes twenty-nine of its
 * child views as public fields and returns its RoundedRelativeLayout root through getRoot. Both
 * inflate methods create the layout and then hand its root to bind, which callers may also call
 * directly on a root they inflated themselves. bind looks up the ids one at a time, in
 * alphabetical order of their names. It calls the private constructor only after every lookup has
 * returned a view, so a built instance never has a null field. The first id that cannot be found
 * ends the work, and its resource name appears in a NullPointerException.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.CaramelValidationError;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.core.ChipTextView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedFrameLayout;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.core.RoundedRelativeLayout;

public final class ViewMyListingsAuctionCardBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RoundedRelativeLayout after all child lookups, so it must
   * be given the layout's root, which must be of this type.
   */
  @NonNull
  private final RoundedRelativeLayout rootView;

  /**
   * Button is the app's ui.components class, not android.widget.Button. The views under
   * buttonBidAgain and buttonCheckout must be that type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button buttonBidAgain;

  /**
   * Typed as RoundedLinearLayout, not as a button class, so the view with id
   * buttonBuyerInformation must be that layout type.
   */
  @NonNull
  public final RoundedLinearLayout buttonBuyerInformation;

  @NonNull
  public final Button buttonCheckout;

  /**
   * Typed as LinearLayoutCompat, so the view with id buttonLearnMoreVerifiedCheckout must be that
   * layout class or a subclass of it.
   */
  @NonNull
  public final LinearLayoutCompat buttonLearnMoreVerifiedCheckout;

  @NonNull
  public final CaramelValidationError caramelValidationError;

  @NonNull
  public final ChipTextView chipAlumni;

  @NonNull
  public final ChipTextView chipCountry;

  @NonNull
  public final ChipTextView chipNoReserve;

  @NonNull
  public final ChipTextView chipPremium;

  @NonNull
  public final IconButton iconButtonFavorite;

  /**
   * ImageView is the app's ui.core class, not the platform widget, and the lookup in bind is cast
   * to it.
   */
  @NonNull
  public final ImageView imageViewPreview;

  @NonNull
  public final AuctionInfoView info;

  @NonNull
  public final LinearLayout layoutBidsAndComments;

  @NonNull
  public final LinearLayoutCompat layoutCaramel;

  @NonNull
  public final RelativeLayout layoutMainContent;

  @NonNull
  public final LinearLayout linearLayoutBidInfo;

  @NonNull
  public final LinearLayout linearLayoutTags;

  /**
   * Declared as LinearLayout, so the view with id relativeLayoutTitle must be a LinearLayout or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout relativeLayoutTitle;

  @NonNull
  public final RoundedFrameLayout roundedFrameLayoutBidState;

  @NonNull
  public final TextView textViewBidCount;

  @NonNull
  public final TextView textViewBidResult;

  @NonNull
  public final TextView textViewBidState;

  @NonNull
  public final TextView textViewBuyerInformation;

  @NonNull
  public final TextView textViewCaramelDescription;

  @NonNull
  public final TextView textViewCaramelThirdBullet;

  @NonNull
  public final TextView textViewCaramelTitle;

  @NonNull
  public final TextView textViewCommentCount;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewVIN;

  /**
   * Takes the root and then all twenty-nine children in field order. Ten parameters are TextView
   * and four are LinearLayout, so swapping two of the same type at the call in bind would still
   * compile but would bind the wrong views. That call and this list must stay in step.
   */
  private ViewMyListingsAuctionCardBinding(@NonNull RoundedRelativeLayout rootView,
      @NonNull Button buttonBidAgain, @NonNull RoundedLinearLayout buttonBuyerInformation,
      @NonNull Button buttonCheckout,
      @NonNull LinearLayoutCompat buttonLearnMoreVerifiedCheckout,
      @NonNull CaramelValidationError caramelValidationError, @NonNull ChipTextView chipAlumni,
      @NonNull ChipTextView chipCountry, @NonNull ChipTextView chipNoReserve,
      @NonNull ChipTextView chipPremium, @NonNull IconButton iconButtonFavorite,
      @NonNull ImageView imageViewPreview, @NonNull AuctionInfoView info,
      @NonNull LinearLayout layoutBidsAndComments, @NonNull LinearLayoutCompat layoutCaramel,
      @NonNull RelativeLayout layoutMainContent, @NonNull LinearLayout linearLayoutBidInfo,
      @NonNull LinearLayout linearLayoutTags, @NonNull LinearLayout relativeLayoutTitle,
      @NonNull RoundedFrameLayout roundedFrameLayoutBidState,
      @NonNull TextView textViewBidCount, @NonNull TextView textViewBidResult,
      @NonNull TextView textViewBidState, @NonNull TextView textViewBuyerInformation,
      @NonNull TextView textViewCaramelDescription, @NonNull TextView textViewCaramelThirdBullet,
      @NonNull TextView textViewCaramelTitle, @NonNull TextView textViewCommentCount,
      @NonNull TextView textViewTitle, @NonNull TextView textViewVIN) {
    this.rootView = rootView;
    this.buttonBidAgain = buttonBidAgain;
    this.buttonBuyerInformation = buttonBuyerInformation;
    this.buttonCheckout = buttonCheckout;
    this.buttonLearnMoreVerifiedCheckout = buttonLearnMoreVerifiedCheckout;
    this.caramelValidationError = caramelValidationError;
    this.chipAlumni = chipAlumni;
    this.chipCountry = chipCountry;
    this.chipNoReserve = chipNoReserve;
    this.chipPremium = chipPremium;
    this.iconButtonFavorite = iconButtonFavorite;
    this.imageViewPreview = imageViewPreview;
    this.info = info;
    this.layoutBidsAndComments = layoutBidsAndComments;
    this.layoutCaramel = layoutCaramel;
    this.layoutMainContent = layoutMainContent;
    this.linearLayoutBidInfo = linearLayoutBidInfo;
    this.linearLayoutTags = linearLayoutTags;
    this.relativeLayoutTitle = relativeLayoutTitle;
    this.roundedFrameLayoutBidState = roundedFrameLayoutBidState;
    this.textViewBidCount = textViewBidCount;
    this.textViewBidResult = textViewBidResult;
    this.textViewBidState = textViewBidState;
    this.textViewBuyerInformation = textViewBuyerInformation;
    this.textViewCaramelDescription = textViewCaramelDescription;
    this.textViewCaramelThirdBullet = textViewCaramelThirdBullet;
    this.textViewCaramelTitle = textViewCaramelTitle;
    this.textViewCommentCount = textViewCommentCount;
    this.textViewTitle = textViewTitle;
    this.textViewVIN = textViewVIN;
  }

  /**
   * Returns the stored root as RoundedRelativeLayout, narrowing the View type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public RoundedRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching; the caller is then responsible for
   * adding the returned root to a container.
   */
  @NonNull
  public static ViewMyListingsAuctionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyListingsAuctionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. Passing attachToRoot true would make the inflater return
    // the parent instead of the card root. The parent, when given, only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.view_my_listings_auction_card, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check. The root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from view_my_listings_auction_card, whether through the inflate
   * methods here or elsewhere. It inflates nothing and only searches below rootView.
   */
  @NonNull
  public static ViewMyListingsAuctionCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw that follows it. Since id
    // is set before each search, it still names the id that failed at that point.
    missingId: {
      id = R.id.buttonBidAgain;
      // findChildViewById returns null, not an exception, when no view below rootView carries the
      // id, which is why each lookup is followed by a null check.
      Button buttonBidAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonBidAgain == null) {
        break missingId;
      }

      id = R.id.buttonBuyerInformation;
      RoundedLinearLayout buttonBuyerInformation = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyerInformation == null) {
        break missingId;
      }

      id = R.id.buttonCheckout;
      Button buttonCheckout = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckout == null) {
        break missingId;
      }

      id = R.id.buttonLearnMoreVerifiedCheckout;
      LinearLayoutCompat buttonLearnMoreVerifiedCheckout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLearnMoreVerifiedCheckout == null) {
        break missingId;
      }

      id = R.id.caramelValidationError;
      CaramelValidationError caramelValidationError = ViewBindings.findChildViewById(rootView, id);
      if (caramelValidationError == null) {
        break missingId;
      }

      id = R.id.chipAlumni;
      ChipTextView chipAlumni = ViewBindings.findChildViewById(rootView, id);
      if (chipAlumni == null) {
        break missingId;
      }

      id = R.id.chipCountry;
      ChipTextView chipCountry = ViewBindings.findChildViewById(rootView, id);
      if (chipCountry == null) {
        break missingId;
      }

      id = R.id.chipNoReserve;
      ChipTextView chipNoReserve = ViewBindings.findChildViewById(rootView, id);
      if (chipNoReserve == null) {
        break missingId;
      }

      id = R.id.chipPremium;
      ChipTextView chipPremium = ViewBindings.findChildViewById(rootView, id);
      if (chipPremium == null) {
        break missingId;
      }

      id = R.id.iconButtonFavorite;
      IconButton iconButtonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonFavorite == null) {
        break missingId;
      }

      id = R.id.imageViewPreview;
      ImageView imageViewPreview = ViewBindings.findChildViewById(rootView, id);
      // Example: with only imageViewPreview absent, the ten lookups before it succeed and id stays
      // at R.id.imageViewPreview. The break then skips the eighteen lookups after it and the
      // constructor.
      if (imageViewPreview == null) {
        break missingId;
      }

      id = R.id.info;
      AuctionInfoView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layoutBidsAndComments;
      LinearLayout layoutBidsAndComments = ViewBindings.findChildViewById(rootView, id);
      if (layoutBidsAndComments == null) {
        break missingId;
      }

      id = R.id.layoutCaramel;
      LinearLayoutCompat layoutCaramel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaramel == null) {
        break missingId;
      }

      id = R.id.layoutMainContent;
      RelativeLayout layoutMainContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainContent == null) {
        break missingId;
      }

      id = R.id.linearLayoutBidInfo;
      LinearLayout linearLayoutBidInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBidInfo == null) {
        break missingId;
      }

      id = R.id.linearLayoutTags;
      LinearLayout linearLayoutTags = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTags == null) {
        break missingId;
      }

      id = R.id.relativeLayoutTitle;
      LinearLayout relativeLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTitle == null) {
        break missingId;
      }

      id = R.id.roundedFrameLayoutBidState;
      RoundedFrameLayout roundedFrameLayoutBidState = ViewBindings.findChildViewById(rootView, id);
      if (roundedFrameLayoutBidState == null) {
        break missingId;
      }

      id = R.id.textViewBidCount;
      TextView textViewBidCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBidCount == null) {
        break missingId;
      }

      id = R.id.textViewBidResult;
      TextView textViewBidResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewBidResult == null) {
        break missingId;
      }

      id = R.id.textViewBidState;
      TextView textViewBidState = ViewBindings.findChildViewById(rootView, id);
      if (textViewBidState == null) {
        break missingId;
      }

      id = R.id.textViewBuyerInformation;
      TextView textViewBuyerInformation = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuyerInformation == null) {
        break missingId;
      }

      id = R.id.textViewCaramelDescription;
      TextView textViewCaramelDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewCaramelDescription == null) {
        break missingId;
      }

      id = R.id.textViewCaramelThirdBullet;
      TextView textViewCaramelThirdBullet = ViewBindings.findChildViewById(rootView, id);
      if (textViewCaramelThirdBullet == null) {
        break missingId;
      }

      id = R.id.textViewCaramelTitle;
      TextView textViewCaramelTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCaramelTitle == null) {
        break missingId;
      }

      id = R.id.textViewCommentCount;
      TextView textViewCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommentCount == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Last of the twenty-nine lookups; only after it succeeds is the instance built.
      id = R.id.textViewVIN;
      TextView textViewVIN = ViewBindings.findChildViewById(rootView, id);
      if (textViewVIN == null) {
        break missingId;
      }

      // Reached only when no break ran. The unchecked cast of rootView to RoundedRelativeLayout
      // happens here, after every child has been found.
      return new ViewMyListingsAuctionCardBinding((RoundedRelativeLayout) rootView, buttonBidAgain,
          buttonBuyerInformation, buttonCheckout, buttonLearnMoreVerifiedCheckout,
          caramelValidationError, chipAlumni, chipCountry, chipNoReserve, chipPremium,
          iconButtonFavorite, imageViewPreview, info, layoutBidsAndComments, layoutCaramel,
          layoutMainContent, linearLayoutBidInfo, linearLayoutTags, relativeLayoutTitle,
          roundedFrameLayoutBidState, textViewBidCount, textViewBidResult, textViewBidState,
          textViewBuyerInformation, textViewCaramelDescription, textViewCaramelThirdBullet,
          textViewCaramelTitle, textViewCommentCount, textViewTitle, textViewVIN);
    }
    // Converts the failing numeric id into its package:type/entry resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is not caught in this class, so it reaches whoever called bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
