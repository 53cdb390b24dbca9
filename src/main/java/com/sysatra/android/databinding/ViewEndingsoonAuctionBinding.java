/*
 * Maps the view_endingsoon_auction layout onto typed fields: an AuctionInfoView, a Button and an
 * IconButton, a CommentRecycler and a FrameLayout, an ImageView, a RoundedTextView, a TextView,
 * and a ShimmerFrameLayout with a LinearLayout placeholder. The inflate overloads create the view
 * tree and hand its root to bind, which looks up all ten children in declaration order and passes
 * them to the private constructor. A missing child stops the lookup and raises a
 * NullPointerException that names its id, so a binding either has every field set or is never
 * created.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedTextView;
import com.sysatra.android.ui.discover.endingsoon.CommentRecycler;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ViewEndingsoonAuctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AuctionInfoView activeInfo;

  @NonNull
  public final Button buttonHide;

  @NonNull
  public final CommentRecycler comments;

  @NonNull
  public final IconButton iconButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout layoutComments;

  /**
   * Resolved from the id shimmer_placeholder. The field name is the camel-case form of that
   * snake_case id, as with shimmerViewContainer below.
   */
  @NonNull
  public final LinearLayout shimmerPlaceholder;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RoundedTextView textViewOver;

  @NonNull
  public final TextView textViewTitle;

  private ViewEndingsoonAuctionBinding(@NonNull LinearLayout rootView,
      @NonNull AuctionInfoView activeInfo, @NonNull Button buttonHide,
      @NonNull CommentRecycler comments, @NonNull IconButton iconButton,
      @NonNull ImageView imageView, @NonNull FrameLayout layoutComments,
      @NonNull LinearLayout shimmerPlaceholder, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RoundedTextView textViewOver, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.activeInfo = activeInfo;
    this.buttonHide = buttonHide;
    this.comments = comments;
    this.iconButton = iconButton;
    this.imageView = imageView;
    this.layoutComments = layoutComments;
    this.shimmerPlaceholder = shimmerPlaceholder;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textViewOver = textViewOver;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEndingsoonAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the result has no parent and gets no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEndingsoonAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps a single attach path. When parent is
    // not null, it still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.view_endingsoon_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEndingsoonAuctionBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching, so after a break id names the first absent view.
    // For example, with activeInfo and buttonHide present but comments missing, the message
    // reports R.id.comments and the seven later lookups never run.
    missingId: {
      id = R.id.activeInfo;
      AuctionInfoView activeInfo = ViewBindings.findChildViewById(rootView, id);
      if (activeInfo == null) {
        break missingId;
      }

      id = R.id.buttonHide;
      Button buttonHide = ViewBindings.findChildViewById(rootView, id);
      if (buttonHide == null) {
        break missingId;
      }

      id = R.id.comments;
      CommentRecycler comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.iconButton;
      IconButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutComments;
      FrameLayout layoutComments = ViewBindings.findChildViewById(rootView, id);
      if (layoutComments == null) {
        break missingId;
      }

      id = R.id.shimmer_placeholder;
      LinearLayout shimmerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.textViewOver;
      RoundedTextView textViewOver = ViewBindings.findChildViewById(rootView, id);
      if (textViewOver == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another class fails here with
      // ClassCastException even when all ten children were found.
      return new ViewEndingsoonAuctionBinding((LinearLayout) rootView, activeInfo, buttonHide,
          comments, iconButton, imageView, layoutComments, shimmerPlaceholder, shimmerViewContainer,
          textViewOver, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException carries the resource name, of the form package:id/entry,
    // instead of the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
