/*
 * Holds typed references to the views of the dialog_bidding_confirm layout, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind finds each required child by id and stops at the first
 * one that is absent; otherwise it hands all of them, plus the root, to the private constructor.
 * Every reference is kept in a final field, so the set of views is fixed once bind returns.
 * Callers show getRoot and read the public fields to fill in text or set click handlers.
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

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class DialogBiddingConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is assigned once in the constructor, from what bind found under
   * the id of the same name, and is never reassigned.
   */
  @NonNull
  public final RoundedLinearLayout auctionLayout;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOutbid;

  @NonNull
  public final Button buttonPlaceBid;

  @NonNull
  public final IconView iconAgree;

  @NonNull
  public final RoundedLinearLayout layoutAgree;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayoutCompat layoutConversion;

  @NonNull
  public final LinearLayout layoutDealerFee;

  @NonNull
  public final RoundedLinearLayout layoutOutbid;

  @NonNull
  public final LinearLayout layoutVATServiceFee;

  @NonNull
  public final TextView textViewAgree;

  @NonNull
  public final TextView textViewBid;

  @NonNull
  public final TextView textViewDealerFee;

  @NonNull
  public final HtmlTextView textViewDescription;

  @NonNull
  public final TextView textViewOutbid;

  @NonNull
  public final TextView textViewServiceFee;

  @NonNull
  public final TextView textViewTotal2;

  @NonNull
  public final TextView textViewTotal2US;

  @NonNull
  public final TextView textViewVATServiceFee;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private DialogBiddingConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedLinearLayout auctionLayout, @NonNull Button buttonCancel,
      @NonNull Button buttonOutbid, @NonNull Button buttonPlaceBid, @NonNull IconView iconAgree,
      @NonNull RoundedLinearLayout layoutAgree, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayoutCompat layoutConversion, @NonNull LinearLayout layoutDealerFee,
      @NonNull RoundedLinearLayout layoutOutbid, @NonNull LinearLayout layoutVATServiceFee,
      @NonNull TextView textViewAgree, @NonNull TextView textViewBid,
      @NonNull TextView textViewDealerFee, @NonNull HtmlTextView textViewDescription,
      @NonNull TextView textViewOutbid, @NonNull TextView textViewServiceFee,
      @NonNull TextView textViewTotal2, @NonNull TextView textViewTotal2US,
      @NonNull TextView textViewVATServiceFee) {
    this.rootView = rootView;
    this.auctionLayout = auctionLayout;
    this.buttonCancel = buttonCancel;
    this.buttonOutbid = buttonOutbid;
    this.buttonPlaceBid = buttonPlaceBid;
    this.iconAgree = iconAgree;
    this.layoutAgree = layoutAgree;
    this.layoutButtons = layoutButtons;
    this.layoutConversion = layoutConversion;
    this.layoutDealerFee = layoutDealerFee;
    this.layoutOutbid = layoutOutbid;
    this.layoutVATServiceFee = layoutVATServiceFee;
    this.textViewAgree = textViewAgree;
    this.textViewBid = textViewBid;
    this.textViewDealerFee = textViewDealerFee;
    this.textViewDescription = textViewDescription;
    this.textViewOutbid = textViewOutbid;
    this.textViewServiceFee = textViewServiceFee;
    this.textViewTotal2 = textViewTotal2;
    this.textViewTotal2US = textViewTotal2US;
    this.textViewVATServiceFee = textViewVATServiceFee;
  }

  /**
   * Returns the very view that was passed to bind; it must be shown for the bound child views to
   * appear.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a parent and the caller must add it to a container itself.
   */
  @NonNull
  public static DialogBiddingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach fixed to false so that inflate returns the layout's own root rather than
   * the parent, which bind needs; a non-null parent still supplies layout params. With
   * attachToParent true the root is then added through addView, which requires a non-null parent.
   */
  @NonNull
  public static DialogBiddingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bidding_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order and builds the binding only when all twenty
   * are present, using ViewBindings.findChildViewById to search the views beneath rootView. For
   * example, if both buttonCancel and buttonOutbid were absent, id would hold R.id.buttonCancel
   * when the second check breaks out, so the message names buttonCancel only and the later ids are
   * never checked.
   */
  @NonNull
  public static DialogBiddingConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.auctionLayout;
      // The result is typed by assignment, so a view under this id whose class is not
      // RoundedLinearLayout fails here with a ClassCastException rather than the missing-view
      // error.
      RoundedLinearLayout auctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionLayout == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonOutbid;
      Button buttonOutbid = ViewBindings.findChildViewById(rootView, id);
      if (buttonOutbid == null) {
        break missingId;
      }

      id = R.id.buttonPlaceBid;
      Button buttonPlaceBid = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaceBid == null) {
        break missingId;
      }

      id = R.id.iconAgree;
      IconView iconAgree = ViewBindings.findChildViewById(rootView, id);
      if (iconAgree == null) {
        break missingId;
      }

      id = R.id.layoutAgree;
      RoundedLinearLayout layoutAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgree == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutConversion;
      LinearLayoutCompat layoutConversion = ViewBindings.findChildViewById(rootView, id);
      if (layoutConversion == null) {
        break missingId;
      }

      id = R.id.layoutDealerFee;
      LinearLayout layoutDealerFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutDealerFee == null) {
        break missingId;
      }

      id = R.id.layoutOutbid;
      RoundedLinearLayout layoutOutbid = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutbid == null) {
        break missingId;
      }

      id = R.id.layoutVATServiceFee;
      LinearLayout layoutVATServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutVATServiceFee == null) {
        break missingId;
      }

      id = R.id.textViewAgree;
      TextView textViewAgree = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgree == null) {
        break missingId;
      }

      id = R.id.textViewBid;
      TextView textViewBid = ViewBindings.findChildViewById(rootView, id);
      if (textViewBid == null) {
        break missingId;
      }

      id = R.id.textViewDealerFee;
      TextView textViewDealerFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealerFee == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      HtmlTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewOutbid;
      TextView textViewOutbid = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutbid == null) {
        break missingId;
      }

      id = R.id.textViewServiceFee;
      TextView textViewServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceFee == null) {
        break missingId;
      }

      id = R.id.textViewTotal2;
      TextView textViewTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal2 == null) {
        break missingId;
      }

      id = R.id.textViewTotal2US;
      TextView textViewTotal2US = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal2US == null) {
        break missingId;
      }

      id = R.id.textViewVATServiceFee;
      TextView textViewVATServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewVATServiceFee == null) {
        break missingId;
      }

      // rootView is only cast, not copied, so the binding holds the same view it was given; a root
      // that is not a LinearLayout throws ClassCastException here.
      return new DialogBiddingConfirmBinding((LinearLayout) rootView, auctionLayout, buttonCancel,
          buttonOutbid, buttonPlaceBid, iconAgree, layoutAgree, layoutButtons, layoutConversion,
          layoutDealerFee, layoutOutbid, layoutVATServiceFee, textViewAgree, textViewBid,
          textViewDealerFee, textViewDescription, textViewOutbid, textViewServiceFee, textViewTotal2,
          textViewTotal2US, textViewVATServiceFee);
    }
    // Reached only through a break, with id still holding the first id not found; getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a caller that does not catch it fails at inflation time
    // instead of getting a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
