/*
 * Wraps an inflated view_bid_bar hierarchy whose root is a RoundedLinearLayout, and exposes eleven
 * of its descendants: two Buttons, a nested RoundedLinearLayout, two LinearLayouts, a
 * CountdownBar, two TextSwitchers and three TextViews. The inflate overloads create the root and
 * pass it to bind. bind finds every view by id in the order the fields are declared, and either
 * constructs the binding or throws for the first id with no match.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.CountdownBar;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewBidBarBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final Button buttonLeft;

  @NonNull
  public final Button buttonRight;

  /**
   * bind finds this view below the root, so it is a different object from the RoundedLinearLayout
   * returned by getRoot, even though both have the same class.
   */
  @NonNull
  public final RoundedLinearLayout layout;

  @NonNull
  public final LinearLayout layoutConnectionIssue;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * bind assigns whatever view carries the id progressBar; if that view is not a CountdownBar, the
   * assignment throws ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public final CountdownBar progressBar;

  @NonNull
  public final TextSwitcher textViewByYou;

  @NonNull
  public final TextSwitcher textViewContent;

  @NonNull
  public final TextView textViewNotSignedIn;

  @NonNull
  public final TextView textViewSold;

  @NonNull
  public final TextView textViewTime;

  /**
   * Assigns the references without further checks; bind is the only caller and has already
   * rejected nulls.
   */
  private ViewBidBarBinding(@NonNull RoundedLinearLayout rootView, @NonNull Button buttonLeft,
      @NonNull Button buttonRight, @NonNull RoundedLinearLayout layout,
      @NonNull LinearLayout layoutConnectionIssue, @NonNull LinearLayout layoutContent,
      @NonNull CountdownBar progressBar, @NonNull TextSwitcher textViewByYou,
      @NonNull TextSwitcher textViewContent, @NonNull TextView textViewNotSignedIn,
      @NonNull TextView textViewSold, @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.layout = layout;
    this.layoutConnectionIssue = layoutConnectionIssue;
    this.layoutContent = layoutContent;
    this.progressBar = progressBar;
    this.textViewByYou = textViewByYou;
    this.textViewContent = textViewContent;
    this.textViewNotSignedIn = textViewNotSignedIn;
    this.textViewSold = textViewSold;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBidBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates view_bid_bar with attach set to false, so a non-null parent only provides layout
   * parameters. The root is then added through addView only when attachToParent is true; true with
   * a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ViewBidBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bid_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBidBarBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break out of the labeled block it names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.buttonLeft;
      Button buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.buttonRight;
      Button buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      // This lookup searches only below rootView, so a root that itself carries the id layout does
      // not satisfy it.
      id = R.id.layout;
      RoundedLinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutConnectionIssue;
      LinearLayout layoutConnectionIssue = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectionIssue == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CountdownBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewByYou;
      TextSwitcher textViewByYou = ViewBindings.findChildViewById(rootView, id);
      if (textViewByYou == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      TextSwitcher textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textViewNotSignedIn;
      TextView textViewNotSignedIn = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotSignedIn == null) {
        break missingId;
      }

      id = R.id.textViewSold;
      TextView textViewSold = ViewBindings.findChildViewById(rootView, id);
      if (textViewSold == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast then requires the
      // inflated root to be a RoundedLinearLayout.
      return new ViewBidBarBinding((RoundedLinearLayout) rootView, buttonLeft, buttonRight, layout,
          layoutConnectionIssue, layoutContent, progressBar, textViewByYou, textViewContent,
          textViewNotSignedIn, textViewSold, textViewTime);
    }
    // Example: if every view up to textViewNotSignedIn is found but textViewSold is not, id is
    // R.id.textViewSold, the message ends in id/textViewSold, and textViewTime is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
