/*
 * Looks up every child view of the dialog_listing_details layout once and keeps typed references
 * to them, so callers never call findViewById themselves. Data flows in one direction: inflate
 * turns the layout resource into a view tree and hands its root to bind. bind finds each required
 * child by id and passes them all to the private constructor. If any one is absent, bind throws
 * instead, so a binding object exists only when every reference is present. The object holds no
 * other state; its fields are final and point into the view tree it was built from.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.CaramelValidationError;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

/**
 * Holds one final reference per required view of the layout plus the root. There are no setters,
 * so after construction the references cannot change, though the views themselves stay mutable.
 */
public final class DialogListingDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract. It is
   * the same object bind received, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is marked non-null because the only creation path, bind, refuses to
   * construct the object when any lookup returns null. Callers may therefore dereference these
   * fields without checks.
   */
  @NonNull
  public final TextView bulletPointAffortable;

  @NonNull
  public final TextView bulletPointFinancing;

  @NonNull
  public final TextView bulletPointShipping;

  @NonNull
  public final Button buttonCheckout;

  @NonNull
  public final Button buttonHelp;

  @NonNull
  public final LinearLayoutCompat buttonLearnMoreVerifiedCheckout;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final Button buttonView;

  @NonNull
  public final CaramelValidationError caramelValidationError;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayoutCompat layoutCaramel;

  @NonNull
  public final LinearLayoutCompat layoutCaramelTips;

  @NonNull
  public final LinearLayoutCompat layoutContactInfo;

  @NonNull
  public final RoundedLinearLayout layoutWhatsNext;

  @NonNull
  public final TextView textSuccessfulTransactionTips;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewAuctionTitle;

  @NonNull
  public final TextView textViewBids;

  @NonNull
  public final TextView textViewContactInfoEmail;

  @NonNull
  public final TextView textViewContactInfoName;

  @NonNull
  public final TextView textViewContactInfoPhone;

  @NonNull
  public final TextView textViewContactInfoUsername;

  @NonNull
  public final TextView textViewEnded;

  @NonNull
  public final TextView textViewExtraBody;

  @NonNull
  public final TextView textViewExtraHeader;

  @NonNull
  public final TextView textViewReserveNotMet;

  /**
   * Declared as LinkTextView rather than TextView, so callers get that component's own methods
   * without casting; bind's lookup relies on the view with this id being that type.
   */
  @NonNull
  public final LinkTextView textViewStatus;

  @NonNull
  public final TextView textViewSubStatus;

  @NonNull
  public final TextView textViewSubStatus2;

  @NonNull
  public final TextView textViewViews;

  @NonNull
  public final TextView textViewWatchers;

  @NonNull
  public final TextView textViewWhatsNext;

  @NonNull
  public final TextView textViewWhatsNextSummary;

  /**
   * Private so that bind is the only caller; that is what lets the non-null annotations hold.
   * Parameter order must match the argument list in bind exactly, since many parameters share the
   * TextView type and a swap would compile silently.
   */
  private DialogListingDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bulletPointAffortable, @NonNull TextView bulletPointFinancing,
      @NonNull TextView bulletPointShipping, @NonNull Button buttonCheckout,
      @NonNull Button buttonHelp, @NonNull LinearLayoutCompat buttonLearnMoreVerifiedCheckout,
      @NonNull Button buttonShare, @NonNull Button buttonView,
      @NonNull CaramelValidationError caramelValidationError, @NonNull ImageView imageView,
      @NonNull LinearLayoutCompat layoutCaramel, @NonNull LinearLayoutCompat layoutCaramelTips,
      @NonNull LinearLayoutCompat layoutContactInfo, @NonNull RoundedLinearLayout layoutWhatsNext,
      @NonNull TextView textSuccessfulTransactionTips, @NonNull TextView textViewAmount,
      @NonNull TextView textViewAuctionTitle, @NonNull TextView textViewBids,
      @NonNull TextView textViewContactInfoEmail, @NonNull TextView textViewContactInfoName,
      @NonNull TextView textViewContactInfoPhone, @NonNull TextView textViewContactInfoUsername,
      @NonNull TextView textViewEnded, @NonNull TextView textViewExtraBody,
      @NonNull TextView textViewExtraHeader, @NonNull TextView textViewReserveNotMet,
      @NonNull LinkTextView textViewStatus, @NonNull TextView textViewSubStatus,
      @NonNull TextView textViewSubStatus2, @NonNull TextView textViewViews,
      @NonNull TextView textViewWatchers, @NonNull TextView textViewWhatsNext,
      @NonNull TextView textViewWhatsNextSummary) {
    // Plain assignments with no copying or validation; any null check already happened in bind.
    this.rootView = rootView;
    this.bulletPointAffortable = bulletPointAffortable;
    this.bulletPointFinancing = bulletPointFinancing;
    this.bulletPointShipping = bulletPointShipping;
    this.buttonCheckout = buttonCheckout;
    this.buttonHelp = buttonHelp;
    this.buttonLearnMoreVerifiedCheckout = buttonLearnMoreVerifiedCheckout;
    this.buttonShare = buttonShare;
    this.buttonView = buttonView;
    this.caramelValidationError = caramelValidationError;
    this.imageView = imageView;
    this.layoutCaramel = layoutCaramel;
    this.layoutCaramelTips = layoutCaramelTips;
    this.layoutContactInfo = layoutContactInfo;
    this.layoutWhatsNext = layoutWhatsNext;
    this.textSuccessfulTransactionTips = textSuccessfulTransactionTips;
    this.textViewAmount = textViewAmount;
    this.textViewAuctionTitle = textViewAuctionTitle;
    this.textViewBids = textViewBids;
    this.textViewContactInfoEmail = textViewContactInfoEmail;
    this.textViewContactInfoName = textViewContactInfoName;
    this.textViewContactInfoPhone = textViewContactInfoPhone;
    this.textViewContactInfoUsername = textViewContactInfoUsername;
    this.textViewEnded = textViewEnded;
    this.textViewExtraBody = textViewExtraBody;
    this.textViewExtraHeader = textViewExtraHeader;
    this.textViewReserveNotMet = textViewReserveNotMet;
    this.textViewStatus = textViewStatus;
    this.textViewSubStatus = textViewSubStatus;
    this.textViewSubStatus2 = textViewSubStatus2;
    this.textViewViews = textViewViews;
    this.textViewWatchers = textViewWatchers;
    this.textViewWhatsNext = textViewWhatsNext;
    this.textViewWhatsNextSummary = textViewWhatsNextSummary;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers that need scrolling
   * methods on the root can use them without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for cases with no parent, such as a dialog's content view. Passing a null
   * parent with attach false means the root's own layout parameters from the parent are not
   * generated.
   */
  @NonNull
  public static DialogListingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called directly. A
   * null parent in that case throws a NullPointerException.
   */
  @NonNull
  public static DialogListingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asked to attach. LayoutInflater returns the
    // parent, not the new view, when it attaches itself, and bind needs the new root. A non-null
    // parent is still passed so that the root gets layout parameters suited to that parent type.
    View root = inflater.inflate(R.layout.dialog_listing_details, parent, false);
    // Attaching manually after inflation gives the same end state as letting the inflater attach,
    // while keeping the inflated root in hand.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view failure surfaces here as the exception from bind; by then the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Can also be used on a view tree inflated elsewhere, provided it came from this layout. The
   * root must be a NestedScrollView or the final cast throws ClassCastException. The lookups
   * search the root's descendants for each id. The first id, in the listed order, whose view is
   * not found determines the error.
   */
  @NonNull
  public static DialogListingDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit for every failed lookup. The break skips the return
    // and falls through to the throw, and the variable id still holds the id that failed.
    missingId: {
      // Example: if the layout lacked bulletPointFinancing, this first lookup would succeed. The
      // next would return null with id set to R.id.bulletPointFinancing, and the error would name
      // that id.
      id = R.id.bulletPointAffortable;
      // The target type is inferred from the variable's declared type. If a view with this id
      // exists but has a different class, the assignment throws ClassCastException rather than
      // reaching the missing-view path.
      TextView bulletPointAffortable = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointAffortable == null) {
        break missingId;
      }

      id = R.id.bulletPointFinancing;
      TextView bulletPointFinancing = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointFinancing == null) {
        break missingId;
      }

      id = R.id.bulletPointShipping;
      TextView bulletPointShipping = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointShipping == null) {
        break missingId;
      }

      id = R.id.buttonCheckout;
      Button buttonCheckout = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckout == null) {
        break missingId;
      }

      id = R.id.buttonHelp;
      Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.buttonLearnMoreVerifiedCheckout;
      LinearLayoutCompat buttonLearnMoreVerifiedCheckout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLearnMoreVerifiedCheckout == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      Button buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.buttonView;
      Button buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.caramelValidationError;
      CaramelValidationError caramelValidationError = ViewBindings.findChildViewById(rootView, id);
      if (caramelValidationError == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutCaramel;
      LinearLayoutCompat layoutCaramel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaramel == null) {
        break missingId;
      }

      id = R.id.layoutCaramelTips;
      LinearLayoutCompat layoutCaramelTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaramelTips == null) {
        break missingId;
      }

      id = R.id.layoutContactInfo;
      LinearLayoutCompat layoutContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactInfo == null) {
        break missingId;
      }

      id = R.id.layoutWhatsNext;
      RoundedLinearLayout layoutWhatsNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsNext == null) {
        break missingId;
      }

      id = R.id.textSuccessfulTransactionTips;
      TextView textSuccessfulTransactionTips = ViewBindings.findChildViewById(rootView, id);
      if (textSuccessfulTransactionTips == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewAuctionTitle;
      TextView textViewAuctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuctionTitle == null) {
        break missingId;
      }

      id = R.id.textViewBids;
      TextView textViewBids = ViewBindings.findChildViewById(rootView, id);
      if (textViewBids == null) {
        break missingId;
      }

      id = R.id.textViewContactInfoEmail;
      TextView textViewContactInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactInfoEmail == null) {
        break missingId;
      }

      id = R.id.textViewContactInfoName;
      TextView textViewContactInfoName = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactInfoName == null) {
        break missingId;
      }

      id = R.id.textViewContactInfoPhone;
      TextView textViewContactInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactInfoPhone == null) {
        break missingId;
      }

      id = R.id.textViewContactInfoUsername;
      TextView textViewContactInfoUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactInfoUsername == null) {
        break missingId;
      }

      id = R.id.textViewEnded;
      TextView textViewEnded = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnded == null) {
        break missingId;
      }

      id = R.id.textViewExtraBody;
      TextView textViewExtraBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewExtraBody == null) {
        break missingId;
      }

      id = R.id.textViewExtraHeader;
      TextView textViewExtraHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewExtraHeader == null) {
        break missingId;
      }

      id = R.id.textViewReserveNotMet;
      TextView textViewReserveNotMet = ViewBindings.findChildViewById(rootView, id);
      if (textViewReserveNotMet == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      LinkTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewSubStatus;
      TextView textViewSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubStatus == null) {
        break missingId;
      }

      id = R.id.textViewSubStatus2;
      TextView textViewSubStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubStatus2 == null) {
        break missingId;
      }

      id = R.id.textViewViews;
      TextView textViewViews = ViewBindings.findChildViewById(rootView, id);
      if (textViewViews == null) {
        break missingId;
      }

      id = R.id.textViewWatchers;
      TextView textViewWatchers = ViewBindings.findChildViewById(rootView, id);
      if (textViewWatchers == null) {
        break missingId;
      }

      id = R.id.textViewWhatsNext;
      TextView textViewWhatsNext = ViewBindings.findChildViewById(rootView, id);
      if (textViewWhatsNext == null) {
        break missingId;
      }

      id = R.id.textViewWhatsNextSummary;
      TextView textViewWhatsNextSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewWhatsNextSummary == null) {
        break missingId;
      }

      // Reached only when all 33 child lookups returned non-null. The cast to NestedScrollView is
      // what enforces the root's type.
      return new DialogListingDetailsBinding((NestedScrollView) rootView, bulletPointAffortable,
          bulletPointFinancing, bulletPointShipping, buttonCheckout, buttonHelp,
          buttonLearnMoreVerifiedCheckout, buttonShare, buttonView, caramelValidationError,
          imageView, layoutCaramel, layoutCaramelTips, layoutContactInfo, layoutWhatsNext,
          textSuccessfulTransactionTips, textViewAmount, textViewAuctionTitle, textViewBids,
          textViewContactInfoEmail, textViewContactInfoName, textViewContactInfoPhone,
          textViewContactInfoUsername, textViewEnded, textViewExtraBody, textViewExtraHeader,
          textViewReserveNotMet, textViewStatus, textViewSubStatus, textViewSubStatus2,
          textViewViews, textViewWatchers, textViewWhatsNext, textViewWhatsNextSummary);
    }
    // Only reached through a break, so id names exactly the first view not found. getResourceName
    // turns the integer into the readable form package:id/entryName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a binding with null fields, keeps the field annotations
    // true. The exception type is NullPointerException, so callers catching layout errors should
    // expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
