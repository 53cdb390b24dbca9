/*
 * Gives typed access to the views of the view_comment layout, so callers do not have to look them
 * up again. Creation runs inflate → bind → private constructor. inflate builds the layout and can
 * add it to a parent. bind then finds each of twenty-one child views by id, and the constructor
 * stores them in public final fields. Every listed child is required, and the first one absent
 * stops binding with a NullPointerException that names its id. Instances hold only these
 * references, and the references never change after construction.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.core.RoundedFrameLayout;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.core.UnderlineTextView;

/**
 * Of the ViewBinding interface, only getRoot() is implemented here; the child fields are public so
 * callers read them directly.
 */
public final class ViewCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); bind casts the root to LinearLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null once built, bound to the same-named id in view_comment.
   */
  @NonNull
  public final Button buttonQuote;

  @NonNull
  public final Button buttonQuoteView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final IconView iconViewFlagged;

  @NonNull
  public final IconView iconViewLike;

  @NonNull
  public final RoundedLinearLayout layoutLike;

  @NonNull
  public final RoundedLinearLayout layoutNotApproved;

  @NonNull
  public final LinearLayout layoutQuote;

  @NonNull
  public final RoundedLinearLayout layoutUsername;

  @NonNull
  public final RoundedFrameLayout roundedLayoutCommentContainer;

  @NonNull
  public final LinkTextView textViewContent;

  @NonNull
  public final UnderlineTextView textViewFlagOrEdit;

  @NonNull
  public final TextView textViewLike;

  @NonNull
  public final TextView textViewNotApproved;

  @NonNull
  public final TextView textViewQuoteContent;

  @NonNull
  public final TextView textViewQuoteEdited;

  @NonNull
  public final TextView textViewQuoteUsername;

  @NonNull
  public final TextView textViewSeller;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewUserLikes;

  @NonNull
  public final TextView textViewUsername;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it only stores the references and does not touch the views.
   */
  private ViewCommentBinding(@NonNull LinearLayout rootView, @NonNull Button buttonQuote,
      @NonNull Button buttonQuoteView, @NonNull GridLayout gridLayout,
      @NonNull IconView iconViewFlagged, @NonNull IconView iconViewLike,
      @NonNull RoundedLinearLayout layoutLike, @NonNull RoundedLinearLayout layoutNotApproved,
      @NonNull LinearLayout layoutQuote, @NonNull RoundedLinearLayout layoutUsername,
      @NonNull RoundedFrameLayout roundedLayoutCommentContainer,
      @NonNull LinkTextView textViewContent, @NonNull UnderlineTextView textViewFlagOrEdit,
      @NonNull TextView textViewLike, @NonNull TextView textViewNotApproved,
      @NonNull TextView textViewQuoteContent, @NonNull TextView textViewQuoteEdited,
      @NonNull TextView textViewQuoteUsername, @NonNull TextView textViewSeller,
      @NonNull TextView textViewTime, @NonNull TextView textViewUserLikes,
      @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.buttonQuote = buttonQuote;
    this.buttonQuoteView = buttonQuoteView;
    this.gridLayout = gridLayout;
    this.iconViewFlagged = iconViewFlagged;
    this.iconViewLike = iconViewLike;
    this.layoutLike = layoutLike;
    this.layoutNotApproved = layoutNotApproved;
    this.layoutQuote = layoutQuote;
    this.layoutUsername = layoutUsername;
    this.roundedLayoutCommentContainer = roundedLayoutCommentContainer;
    this.textViewContent = textViewContent;
    this.textViewFlagOrEdit = textViewFlagOrEdit;
    this.textViewLike = textViewLike;
    this.textViewNotApproved = textViewNotApproved;
    this.textViewQuoteContent = textViewQuoteContent;
    this.textViewQuoteEdited = textViewQuoteEdited;
    this.textViewQuoteUsername = textViewQuoteUsername;
    this.textViewSeller = textViewSeller;
    this.textViewTime = textViewTime;
    this.textViewUserLikes = textViewUserLikes;
    this.textViewUsername = textViewUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, and the
   * root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; with a non-null parent the inflater still
    // builds the root's layout params from it, and addView keeps those.
    View root = inflater.inflate(R.layout.view_comment, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any root that already holds this layout, not only one from inflate; it creates no
   * views and only looks them up beneath rootView.
   */
  @NonNull
  public static ViewCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, and id is set before each one. If both buttonQuote and
    // textViewTime are absent, the loop stops at buttonQuote, and that is the id reported.
    missingId: {
      id = R.id.buttonQuote;
      Button buttonQuote = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuote == null) {
        break missingId;
      }

      id = R.id.buttonQuoteView;
      Button buttonQuoteView = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuoteView == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.iconViewFlagged;
      IconView iconViewFlagged = ViewBindings.findChildViewById(rootView, id);
      if (iconViewFlagged == null) {
        break missingId;
      }

      id = R.id.iconViewLike;
      IconView iconViewLike = ViewBindings.findChildViewById(rootView, id);
      if (iconViewLike == null) {
        break missingId;
      }

      id = R.id.layoutLike;
      RoundedLinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layoutNotApproved;
      RoundedLinearLayout layoutNotApproved = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotApproved == null) {
        break missingId;
      }

      id = R.id.layoutQuote;
      LinearLayout layoutQuote = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuote == null) {
        break missingId;
      }

      id = R.id.layoutUsername;
      RoundedLinearLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.roundedLayoutCommentContainer;
      RoundedFrameLayout roundedLayoutCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (roundedLayoutCommentContainer == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      LinkTextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textViewFlagOrEdit;
      UnderlineTextView textViewFlagOrEdit = ViewBindings.findChildViewById(rootView, id);
      if (textViewFlagOrEdit == null) {
        break missingId;
      }

      id = R.id.textViewLike;
      TextView textViewLike = ViewBindings.findChildViewById(rootView, id);
      if (textViewLike == null) {
        break missingId;
      }

      id = R.id.textViewNotApproved;
      TextView textViewNotApproved = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotApproved == null) {
        break missingId;
      }

      id = R.id.textViewQuoteContent;
      TextView textViewQuoteContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuoteContent == null) {
        break missingId;
      }

      id = R.id.textViewQuoteEdited;
      TextView textViewQuoteEdited = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuoteEdited == null) {
        break missingId;
      }

      id = R.id.textViewQuoteUsername;
      TextView textViewQuoteUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuoteUsername == null) {
        break missingId;
      }

      id = R.id.textViewSeller;
      TextView textViewSeller = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeller == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textViewUserLikes;
      TextView textViewUserLikes = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserLikes == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      TextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view; the cast takes it as given that the
      // root is a LinearLayout.
      return new ViewCommentBinding((LinearLayout) rootView, buttonQuote, buttonQuoteView,
          gridLayout, iconViewFlagged, iconViewLike, layoutLike, layoutNotApproved, layoutQuote,
          layoutUsername, roundedLayoutCommentContainer, textViewContent, textViewFlagOrEdit,
          textViewLike, textViewNotApproved, textViewQuoteContent, textViewQuoteEdited,
          textViewQuoteUsername, textViewSeller, textViewTime, textViewUserLikes, textViewUsername);
    }
    // getResourceName returns the full package:type/entry form, so a missing textViewTime yields a
    // message ending in id/textViewTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning means bind never returns null; callers that want to
    // survive a layout mismatch must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
