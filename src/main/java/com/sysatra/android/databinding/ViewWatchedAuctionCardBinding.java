/*
 * Binds the view_watched_auction_card layout, rooted in an UnderlineRelativeLayout, to seventeen
 * public final fields: a bid-again button, four chips, a favorite icon button, a preview image, an
 * AuctionInfoView, three LinearLayouts, a RoundedFrameLayout and five text views. Callers either
 * inflate through one of the inflate overloads or wrap an existing view with bind; both paths end
 * in bind, which resolves every child by ID before the private constructor runs. Because bind
 * throws on the first absent child, an existing binding has no null fields, and the fields never
 * change after construction.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.core.ChipTextView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedFrameLayout;
import com.sysatra.android.ui.core.UnderlineRelativeLayout;

public final class ViewWatchedAuctionCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to
   * UnderlineRelativeLayout so callers need no cast.
   */
  @NonNull
  private final UnderlineRelativeLayout rootView;

  @NonNull
  public final Button buttonBidAgain;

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

  @NonNull
  public final ImageView imageViewPreview;

  @NonNull
  public final AuctionInfoView info;

  @NonNull
  public final LinearLayout linearLayoutBidInfo;

  @NonNull
  public final LinearLayout linearLayoutTags;

  /**
   * bind requires the view with ID relativeLayoutTitle to be a LinearLayout. If the layout gives
   * that ID to a view of another class, bind fails with a ClassCastException instead of breaking
   * out.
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
  public final TextView textViewCommentCount;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Parameters arrive in the same alphabetical-by-field order as the lookups in bind, and each is
   * stored unchanged. The constructor is private, so bind is the only way to obtain an instance.
   */
  private ViewWatchedAuctionCardBinding(@NonNull UnderlineRelativeLayout rootView,
      @NonNull Button buttonBidAgain, @NonNull ChipTextView chipAlumni,
      @NonNull ChipTextView chipCountry, @NonNull ChipTextView chipNoReserve,
      @NonNull ChipTextView chipPremium, @NonNull IconButton iconButtonFavorite,
      @NonNull ImageView imageViewPreview, @NonNull AuctionInfoView info,
      @NonNull LinearLayout linearLayoutBidInfo, @NonNull LinearLayout linearLayoutTags,
      @NonNull LinearLayout relativeLayoutTitle,
      @NonNull RoundedFrameLayout roundedFrameLayoutBidState, @NonNull TextView textViewBidCount,
      @NonNull TextView textViewBidResult, @NonNull TextView textViewBidState,
      @NonNull TextView textViewCommentCount, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBidAgain = buttonBidAgain;
    this.chipAlumni = chipAlumni;
    this.chipCountry = chipCountry;
    this.chipNoReserve = chipNoReserve;
    this.chipPremium = chipPremium;
    this.iconButtonFavorite = iconButtonFavorite;
    this.imageViewPreview = imageViewPreview;
    this.info = info;
    this.linearLayoutBidInfo = linearLayoutBidInfo;
    this.linearLayoutTags = linearLayoutTags;
    this.relativeLayoutTitle = relativeLayoutTitle;
    this.roundedFrameLayoutBidState = roundedFrameLayoutBidState;
    this.textViewBidCount = textViewBidCount;
    this.textViewBidResult = textViewBidResult;
    this.textViewBidState = textViewBidState;
    this.textViewCommentCount = textViewCommentCount;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public UnderlineRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWatchedAuctionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached card with no parent, so the caller must add getRoot() to a container
    // itself. With a null parent, the inflater does not apply the layout params declared on the
    // XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWatchedAuctionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params, and adding happens on the next
    // line. This keeps the return value the card's own root even when attachToParent is true,
    // rather than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_watched_auction_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWatchedAuctionCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if both chipCountry
      // and textViewTitle were missing, only chipCountry is reported.
      id = R.id.buttonBidAgain;
      Button buttonBidAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonBidAgain == null) {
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
      if (imageViewPreview == null) {
        break missingId;
      }

      id = R.id.info;
      // findChildViewById is generic, so a view with this ID that is not an AuctionInfoView fails
      // the assignment with a ClassCastException instead of taking the break.
      AuctionInfoView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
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

      // The cast requires the root passed to bind to be an UnderlineRelativeLayout; any other root
      // fails here even when all seventeen children are present.
      return new ViewWatchedAuctionCardBinding((UnderlineRelativeLayout) rootView, buttonBidAgain,
          chipAlumni, chipCountry, chipNoReserve, chipPremium, iconButtonFavorite, imageViewPreview,
          info, linearLayoutBidInfo, linearLayoutTags, relativeLayoutTitle,
          roundedFrameLayoutBidState, textViewBidCount, textViewBidResult, textViewBidState,
          textViewCommentCount, textViewTitle);
    }
    // id still holds the ID set just before the failed lookup. getResourceName turns it into a
    // name of the form package:id/chipCountry, for that example. The exception message is then
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
