/*
 * Inflates dialog_seller_tools and binds eighteen of its views to final public fields: five
 * buttons, three LinearLayout containers, a CountdownBar and nine text views, all under a
 * ScrollView root. Callers get an instance in one of two ways. They can call inflate, which
 * inflates without attaching, adds the root to the given parent when asked and then calls bind. Or
 * they can call bind on a root they inflated themselves. bind resolves the views one by one in a
 * fixed order and throws on the first one absent from the tree, so a returned instance always has
 * every field set.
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
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.CountdownBar;

/**
 * The root is a ScrollView, so getRoot and the constructor are typed to it, and bind casts the
 * passed view to ScrollView.
 */
public final class DialogSellerToolsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonLowerReserve;

  @NonNull
  public final Button buttonSellerHelp;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final Button buttonViewGraph;

  @NonNull
  public final Button buttonViewInListings;

  /**
   * layoutEnd, layoutReserve and layoutSecretReserve are bound as LinearLayout containers, so
   * callers can handle each group as a whole rather than through its children.
   */
  @NonNull
  public final LinearLayout layoutEnd;

  @NonNull
  public final LinearLayout layoutReserve;

  @NonNull
  public final LinearLayout layoutSecretReserve;

  /**
   * Named progressBar but typed CountdownBar; the lookup in bind fails with ClassCastException if
   * the layout puts another view type under this id.
   */
  @NonNull
  public final CountdownBar progressBar;

  @NonNull
  public final TextView textViewBids;

  @NonNull
  public final TextView textViewCurrentBid;

  @NonNull
  public final TextView textViewEndDate;

  @NonNull
  public final TextView textViewLowerReserve;

  @NonNull
  public final TextView textViewReserveStatus;

  @NonNull
  public final TextView textViewSecretReserve;

  @NonNull
  public final TextView textViewTimeLeft;

  @NonNull
  public final TextView textViewViews;

  @NonNull
  public final TextView textViewWatchers;

  /**
   * Takes the root plus eighteen views in the same order bind looks them up. bind is the only
   * caller, so the argument order only has to match that one call.
   */
  private DialogSellerToolsBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonLowerReserve, @NonNull Button buttonSellerHelp,
      @NonNull Button buttonShare, @NonNull Button buttonViewGraph,
      @NonNull Button buttonViewInListings, @NonNull LinearLayout layoutEnd,
      @NonNull LinearLayout layoutReserve, @NonNull LinearLayout layoutSecretReserve,
      @NonNull CountdownBar progressBar, @NonNull TextView textViewBids,
      @NonNull TextView textViewCurrentBid, @NonNull TextView textViewEndDate,
      @NonNull TextView textViewLowerReserve, @NonNull TextView textViewReserveStatus,
      @NonNull TextView textViewSecretReserve, @NonNull TextView textViewTimeLeft,
      @NonNull TextView textViewViews, @NonNull TextView textViewWatchers) {
    this.rootView = rootView;
    this.buttonLowerReserve = buttonLowerReserve;
    this.buttonSellerHelp = buttonSellerHelp;
    this.buttonShare = buttonShare;
    this.buttonViewGraph = buttonViewGraph;
    this.buttonViewInListings = buttonViewInListings;
    this.layoutEnd = layoutEnd;
    this.layoutReserve = layoutReserve;
    this.layoutSecretReserve = layoutSecretReserve;
    this.progressBar = progressBar;
    this.textViewBids = textViewBids;
    this.textViewCurrentBid = textViewCurrentBid;
    this.textViewEndDate = textViewEndDate;
    this.textViewLowerReserve = textViewLowerReserve;
    this.textViewReserveStatus = textViewReserveStatus;
    this.textViewSecretReserve = textViewSecretReserve;
    this.textViewTimeLeft = textViewTimeLeft;
    this.textViewViews = textViewViews;
    this.textViewWatchers = textViewWatchers;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that was passed to bind, not a new view, so repeated calls give the
    // same root.
    return rootView;
  }

  @NonNull
  public static DialogSellerToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSellerToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it only to build the root's layout params;
    // attaching happens in the next step. A true attachToParent with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_seller_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSellerToolsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // With eighteen lookups, a layout missing several ids reports only the earliest in this order.
    // For example, a layout lacking both layoutReserve and textViewWatchers fails naming
    // layoutReserve, and the second gap shows up only after the first is fixed.
    missingId: {
      id = R.id.buttonLowerReserve;
      Button buttonLowerReserve = ViewBindings.findChildViewById(rootView, id);
      if (buttonLowerReserve == null) {
        break missingId;
      }

      id = R.id.buttonSellerHelp;
      Button buttonSellerHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSellerHelp == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      Button buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.buttonViewGraph;
      Button buttonViewGraph = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewGraph == null) {
        break missingId;
      }

      id = R.id.buttonViewInListings;
      Button buttonViewInListings = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewInListings == null) {
        break missingId;
      }

      id = R.id.layoutEnd;
      LinearLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.layoutReserve;
      LinearLayout layoutReserve = ViewBindings.findChildViewById(rootView, id);
      if (layoutReserve == null) {
        break missingId;
      }

      id = R.id.layoutSecretReserve;
      LinearLayout layoutSecretReserve = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecretReserve == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CountdownBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewBids;
      TextView textViewBids = ViewBindings.findChildViewById(rootView, id);
      if (textViewBids == null) {
        break missingId;
      }

      id = R.id.textViewCurrentBid;
      TextView textViewCurrentBid = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentBid == null) {
        break missingId;
      }

      id = R.id.textViewEndDate;
      TextView textViewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDate == null) {
        break missingId;
      }

      id = R.id.textViewLowerReserve;
      TextView textViewLowerReserve = ViewBindings.findChildViewById(rootView, id);
      if (textViewLowerReserve == null) {
        break missingId;
      }

      id = R.id.textViewReserveStatus;
      TextView textViewReserveStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewReserveStatus == null) {
        break missingId;
      }

      id = R.id.textViewSecretReserve;
      TextView textViewSecretReserve = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecretReserve == null) {
        break missingId;
      }

      id = R.id.textViewTimeLeft;
      TextView textViewTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeLeft == null) {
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

      // Every lookup has succeeded when control reaches here. The root must still be a ScrollView,
      // since a layout whose root is another type throws ClassCastException on this cast.
      return new DialogSellerToolsBinding((ScrollView) rootView, buttonLowerReserve, buttonSellerHelp,
          buttonShare, buttonViewGraph, buttonViewInListings, layoutEnd, layoutReserve,
          layoutSecretReserve, progressBar, textViewBids, textViewCurrentBid, textViewEndDate,
          textViewLowerReserve, textViewReserveStatus, textViewSecretReserve, textViewTimeLeft,
          textViewViews, textViewWatchers);
    }
    // getResourceName turns the stored id into a full name such as package:id/textViewViews, which
    // is then appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
