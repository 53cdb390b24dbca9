/*
 * Binds view_activity_feed_item: a LinearLayout root, exposed again as linearLayout, that holds a
 * constraint layout, four images, two icons, a rounded tag container and four text views. The
 * inflate overloads create the tree unattached and pass it to bind. bind looks up twelve children
 * by id in a fixed order and casts the root partway through. The first missing id stops the walk
 * and is reported by name through a NullPointerException. Once constructed, the holder's fields
 * never change, and callers read the views straight from them.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ViewActivityFeedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutImages;

  @NonNull
  public final IconView iconViewTag;

  @NonNull
  public final IconView iconViewUnseen;

  /**
   * ImageView here is the project's class from com.sysatra.android.ui.core, not
   * android.widget.ImageView. A plain framework ImageView under this id would fail the cast in
   * bind.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * imageView1 to imageView3 are separate ids. Each must exist in the layout, otherwise bind
   * throws before any of the later views are checked.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * Set by casting rootView in bind, so it holds the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RoundedLinearLayout roundedLinearLayoutTag;

  @NonNull
  public final TextView textViewAgo;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewTag;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The constructor does no checks. The non-null guarantee for every field comes only from bind
   * returning after all lookups succeed.
   */
  private ViewActivityFeedItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutImages, @NonNull IconView iconViewTag,
      @NonNull IconView iconViewUnseen, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayout linearLayout,
      @NonNull RoundedLinearLayout roundedLinearLayoutTag, @NonNull TextView textViewAgo,
      @NonNull TextView textViewBody, @NonNull TextView textViewTag,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.constraintLayoutImages = constraintLayoutImages;
    this.iconViewTag = iconViewTag;
    this.iconViewUnseen = iconViewUnseen;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout = linearLayout;
    this.roundedLinearLayoutTag = roundedLinearLayoutTag;
    this.textViewAgo = textViewAgo;
    this.textViewBody = textViewBody;
    this.textViewTag = textViewTag;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivityFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root has no layout params until something
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivityFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so any attaching is done by addView below. That call throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_activity_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivityFeedItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Each failed lookup breaks here with id set to the view it was searching for. Only the first
    // gap in the order below is ever reported.
    missingId: {
      id = R.id.constraintLayoutImages;
      ConstraintLayout constraintLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutImages == null) {
        break missingId;
      }

      id = R.id.iconViewTag;
      IconView iconViewTag = ViewBindings.findChildViewById(rootView, id);
      if (iconViewTag == null) {
        break missingId;
      }

      id = R.id.iconViewUnseen;
      IconView iconViewUnseen = ViewBindings.findChildViewById(rootView, id);
      if (iconViewUnseen == null) {
        break missingId;
      }

      // The four image lookups run in numeric order. If imageView2 and imageView3 are both
      // missing, the message names imageView2.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The root cast sits between the image and tag lookups. A root of the wrong type throws
      // ClassCastException only after the seven earlier children are found, and before the
      // remaining five are searched.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.roundedLinearLayoutTag;
      RoundedLinearLayout roundedLinearLayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (roundedLinearLayoutTag == null) {
        break missingId;
      }

      // If textViewAgo and textViewTitle are both missing, id is left at R.id.textViewAgo and the
      // message names only that view.
      id = R.id.textViewAgo;
      TextView textViewAgo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgo == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewTag;
      TextView textViewTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewTag == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The constructor takes fourteen arguments matched by position. Several share a type, such
      // as the four text views and the four images, so reordering them would bind the wrong views
      // without any compile error.
      return new ViewActivityFeedItemBinding((LinearLayout) rootView, constraintLayoutImages,
          iconViewTag, iconViewUnseen, imageView, imageView1, imageView2, imageView3, linearLayout,
          roundedLinearLayoutTag, textViewAgo, textViewBody, textViewTag, textViewTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the exception
    // shows which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
