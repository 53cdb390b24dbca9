/*
 * Binds the dialog_bidding_failed_busy layout to typed fields for a RoundedLinearLayout, a Button
 * and a TextView under a NestedScrollView root. The inflate overloads build the tree from that
 * layout and pass its root to bind. bind finds the three children in order and either constructs
 * the binding or throws, naming the first id not found. The result keeps all four references for
 * its lifetime.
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
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class DialogBiddingFailedBusyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RoundedLinearLayout auctionLayout;

  @NonNull
  public final Button buttonEdit;

  @NonNull
  public final TextView textViewDescription;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogBiddingFailedBusyBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundedLinearLayout auctionLayout, @NonNull Button buttonEdit,
      @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.auctionLayout = auctionLayout;
    this.buttonEdit = buttonEdit;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiddingFailedBusyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiddingFailedBusyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the returned view is the layout root; the later addView
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bidding_failed_busy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiddingFailedBusyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.auctionLayout;
      RoundedLinearLayout auctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionLayout == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      Button buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      // Here textViewDescription is typed as a plain TextView, so any TextView subclass under this
      // id passes the typed assignment.
      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      return new DialogBiddingFailedBusyBinding((NestedScrollView) rootView, auctionLayout,
          buttonEdit, textViewDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
