/*
 * Wraps the view_auction_listing_section_comments layout. Its LinearLayoutCompat root holds a
 * leave-comment button, a header, a stats panel, a progress bar, a comment list and three text
 * views for bids, views and watchers. Either inflate overload leads into bind, which resolves each
 * of the eight children by id under the root. bind builds the binding only after all eight are
 * non-null. On the first missing child, bind stops and throws a NullPointerException carrying that
 * child's resource name.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.auction.listing.CommentRecyclerView;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewAuctionListingSectionCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button buttonLeaveComment;

  @NonNull
  public final HeaderTextView commentHeader;

  @NonNull
  public final RoundedLinearLayout layoutStatsPanel;

  @NonNull
  public final ContentLoadingProgressBar progressBarComment;

  @NonNull
  public final CommentRecyclerView recyclerView;

  @NonNull
  public final TextView textViewBids;

  @NonNull
  public final TextView textViewViews;

  @NonNull
  public final TextView textViewWatchers;

  private ViewAuctionListingSectionCommentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button buttonLeaveComment, @NonNull HeaderTextView commentHeader,
      @NonNull RoundedLinearLayout layoutStatsPanel,
      @NonNull ContentLoadingProgressBar progressBarComment,
      @NonNull CommentRecyclerView recyclerView, @NonNull TextView textViewBids,
      @NonNull TextView textViewViews, @NonNull TextView textViewWatchers) {
    this.rootView = rootView;
    this.buttonLeaveComment = buttonLeaveComment;
    this.commentHeader = commentHeader;
    this.layoutStatsPanel = layoutStatsPanel;
    this.progressBarComment = progressBarComment;
    this.recyclerView = recyclerView;
    this.textViewBids = textViewBids;
    this.textViewViews = textViewViews;
    this.textViewWatchers = textViewWatchers;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuctionListingSectionCommentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller adds the returned root
    // wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuctionListingSectionCommentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root rather than parent, which bind
    // needs as its search root; parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_auction_listing_section_comments, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuctionListingSectionCommentsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks to the code after this block. Because the block ends in a return,
    // that code runs only on failure.
    missingId: {
      id = R.id.buttonLeaveComment;
      Button buttonLeaveComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeaveComment == null) {
        break missingId;
      }

      id = R.id.commentHeader;
      // HeaderTextView, RoundedLinearLayout and CommentRecyclerView are app view classes. The
      // layout must declare those types under these ids, or the assignment fails with
      // ClassCastException.
      HeaderTextView commentHeader = ViewBindings.findChildViewById(rootView, id);
      if (commentHeader == null) {
        break missingId;
      }

      id = R.id.layoutStatsPanel;
      RoundedLinearLayout layoutStatsPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatsPanel == null) {
        break missingId;
      }

      id = R.id.progressBarComment;
      ContentLoadingProgressBar progressBarComment = ViewBindings.findChildViewById(rootView, id);
      if (progressBarComment == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      CommentRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewBids;
      TextView textViewBids = ViewBindings.findChildViewById(rootView, id);
      if (textViewBids == null) {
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

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ViewAuctionListingSectionCommentsBinding((LinearLayoutCompat) rootView,
          buttonLeaveComment, commentHeader, layoutStatsPanel, progressBarComment, recyclerView,
          textViewBids, textViewViews, textViewWatchers);
    }
    // For example, if only textViewWatchers is missing, the seven earlier lookups succeed and id
    // is R.id.textViewWatchers, so the message ends in id/textViewWatchers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
