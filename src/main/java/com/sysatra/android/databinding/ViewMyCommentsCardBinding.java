/*
 * Wraps the view_my_comments_card layout in an object whose public fields point at its child
 * views, so callers reach them without their own id lookups. Both inflate methods end in bind, and
 * callers may also pass a root they inflated themselves straight to bind. bind resolves the
 * thirteen required ids one by one, in alphabetical order of their names. It builds the object
 * only once every lookup has returned a view, so a returned instance never has a null field. The
 * first id that cannot be found stops the work and is reported by its resource name in a
 * NullPointerException.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedFrameLayout;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewMyCommentsCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the view it is given to
   * RoundedLinearLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final IconView iconViewCommentLike;

  /**
   * ImageView is the app's own ui.core class, not android.widget.ImageView, so the view under
   * imageViewPreview must be an instance of it or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView imageViewPreview;

  @NonNull
  public final LinearLayout linearLayoutImageViewPreview;

  @NonNull
  public final RelativeLayout relativeLayoutCommentLike;

  @NonNull
  public final RoundedFrameLayout roundedFrameLayoutCommentContainer;

  @NonNull
  public final RoundedFrameLayout roundedFrameLayoutSeller;

  @NonNull
  public final RoundedLinearLayout roundedLinearLayoutCommentLike;

  /**
   * Typed as plain View, so any view class under the spacer_view id passes the lookup.
   */
  @NonNull
  public final View spacerView;

  @NonNull
  public final LinkTextView textViewComment;

  @NonNull
  public final TextView textViewCommentCount;

  @NonNull
  public final TextView textViewCommentTime;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null; the constructor just stores them.
   */
  private ViewMyCommentsCardBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull GridLayout gridLayout, @NonNull IconView iconViewCommentLike,
      @NonNull ImageView imageViewPreview, @NonNull LinearLayout linearLayoutImageViewPreview,
      @NonNull RelativeLayout relativeLayoutCommentLike,
      @NonNull RoundedFrameLayout roundedFrameLayoutCommentContainer,
      @NonNull RoundedFrameLayout roundedFrameLayoutSeller,
      @NonNull RoundedLinearLayout roundedLinearLayoutCommentLike, @NonNull View spacerView,
      @NonNull LinkTextView textViewComment, @NonNull TextView textViewCommentCount,
      @NonNull TextView textViewCommentTime, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.iconViewCommentLike = iconViewCommentLike;
    this.imageViewPreview = imageViewPreview;
    this.linearLayoutImageViewPreview = linearLayoutImageViewPreview;
    this.relativeLayoutCommentLike = relativeLayoutCommentLike;
    this.roundedFrameLayoutCommentContainer = roundedFrameLayoutCommentContainer;
    this.roundedFrameLayoutSeller = roundedFrameLayoutSeller;
    this.roundedLinearLayoutCommentLike = roundedLinearLayoutCommentLike;
    this.spacerView = spacerView;
    this.textViewComment = textViewComment;
    this.textViewCommentCount = textViewCommentCount;
    this.textViewCommentTime = textViewCommentTime;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RoundedLinearLayout, so callers get
   * the concrete root type without casting.
   */
  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to build params from and the caller must add the view itself.
   */
  @NonNull
  public static ViewMyCommentsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyCommentsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params of the parent's type for
    // the root; attaching is done by hand below, so this call returns the card root and not the
    // parent.
    View root = inflater.inflate(R.layout.view_my_comments_card, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating itself; it needs the RoundedLinearLayout root of view_my_comments_card and
   * searches for every child below that root.
   */
  @NonNull
  public static ViewMyCommentsCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block straight to the throw after it, skipping
    // the remaining lookups and the constructor. id is assigned before each lookup, so at the jump
    // it still holds the id that was not found.
    missingId: {
      id = R.id.gridLayout;
      // findChildViewById returns null when no view below rootView has the id, and each null check
      // below relies on that instead of an exception.
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.iconViewCommentLike;
      IconView iconViewCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (iconViewCommentLike == null) {
        break missingId;
      }

      id = R.id.imageViewPreview;
      ImageView imageViewPreview = ViewBindings.findChildViewById(rootView, id);
      // Example: if only imageViewPreview is absent, gridLayout and iconViewCommentLike are found,
      // id stays at R.id.imageViewPreview, and the break skips the ten lookups after it. The
      // exception message then ends with that id's resource name.
      if (imageViewPreview == null) {
        break missingId;
      }

      id = R.id.linearLayoutImageViewPreview;
      LinearLayout linearLayoutImageViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImageViewPreview == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCommentLike;
      RelativeLayout relativeLayoutCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCommentLike == null) {
        break missingId;
      }

      id = R.id.roundedFrameLayoutCommentContainer;
      RoundedFrameLayout roundedFrameLayoutCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (roundedFrameLayoutCommentContainer == null) {
        break missingId;
      }

      id = R.id.roundedFrameLayoutSeller;
      RoundedFrameLayout roundedFrameLayoutSeller = ViewBindings.findChildViewById(rootView, id);
      if (roundedFrameLayoutSeller == null) {
        break missingId;
      }

      id = R.id.roundedLinearLayoutCommentLike;
      RoundedLinearLayout roundedLinearLayoutCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (roundedLinearLayoutCommentLike == null) {
        break missingId;
      }

      // The resource id is spacer_view while the field is spacerView, so the id name cannot be
      // read off the field name when either is renamed.
      id = R.id.spacer_view;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.textViewComment;
      LinkTextView textViewComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewComment == null) {
        break missingId;
      }

      id = R.id.textViewCommentCount;
      TextView textViewCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommentCount == null) {
        break missingId;
      }

      id = R.id.textViewCommentTime;
      TextView textViewCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommentTime == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when no break ran, meaning all thirteen views exist. The rootView cast runs
      // last, so a wrong root type shows up as a ClassCastException only after every child has
      // been found.
      return new ViewMyCommentsCardBinding((RoundedLinearLayout) rootView, gridLayout,
          iconViewCommentLike, imageViewPreview, linearLayoutImageViewPreview,
          relativeLayoutCommentLike, roundedFrameLayoutCommentContainer, roundedFrameLayoutSeller,
          roundedLinearLayoutCommentLike, spacerView, textViewComment, textViewCommentCount,
          textViewCommentTime, textViewTitle);
    }
    // Turns the numeric id into its package:type/entry name so the message tells which layout id
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches the caller of bind, or of inflate when the
    // binding came from there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
