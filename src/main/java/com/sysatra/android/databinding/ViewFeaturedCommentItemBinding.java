/*
 * Binds the view_featured_comment_item layout, a ConstraintLayout root with comment text, comment
 * details, an image and a like control made of an icon and a count inside a rounded container.
 * inflate inflates the layout, optionally attaches it to a parent, and passes the root to bind.
 * bind resolves all six children in field order and constructs the binding only when none is
 * missing, so every public field is non-null once an instance exists.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewFeaturedCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentDetails;

  @NonNull
  public final ImageView featuredCommentImage;

  @NonNull
  public final IconView iconViewLike;

  @NonNull
  public final RoundedLinearLayout layoutLike;

  @NonNull
  public final TextView textViewLike;

  /**
   * Stores references only. Every argument has already been checked for null by bind, which is the
   * only caller because the constructor is private.
   */
  private ViewFeaturedCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView comment, @NonNull TextView commentDetails,
      @NonNull ImageView featuredCommentImage, @NonNull IconView iconViewLike,
      @NonNull RoundedLinearLayout layoutLike, @NonNull TextView textViewLike) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentDetails = commentDetails;
    this.featuredCommentImage = featuredCommentImage;
    this.iconViewLike = iconViewLike;
    this.layoutLike = layoutLike;
    this.textViewLike = textViewLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeaturedCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeaturedCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated ConstraintLayout as the returned view instead of the parent. The
    // parent, if given, only supplies layout params until the explicit addView.
    View root = inflater.inflate(R.layout.view_featured_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeaturedCommentItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Six lookups share one id variable. For example, if comment, commentDetails and
    // featuredCommentImage resolve but iconViewLike does not, the break leaves id at
    // R.id.iconViewLike, and layoutLike and textViewLike are never searched.
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentDetails;
      TextView commentDetails = ViewBindings.findChildViewById(rootView, id);
      if (commentDetails == null) {
        break missingId;
      }

      id = R.id.featuredCommentImage;
      ImageView featuredCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (featuredCommentImage == null) {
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

      id = R.id.textViewLike;
      TextView textViewLike = ViewBindings.findChildViewById(rootView, id);
      if (textViewLike == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's outermost element must be a
      // ConstraintLayout or this line throws ClassCastException.
      return new ViewFeaturedCommentItemBinding((ConstraintLayout) rootView, comment,
          commentDetails, featuredCommentImage, iconViewLike, layoutLike, textViewLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
