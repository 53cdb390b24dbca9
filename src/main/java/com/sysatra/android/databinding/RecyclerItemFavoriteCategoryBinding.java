/*
 * Binds recycler_item_favorite_category and exposes its RoundedLinearLayout root, an IconView and
 * a TextView. The inflate overloads build the tree without attaching it and pass it to bind. bind
 * looks up each child in a fixed order and stops at the first one that is missing. It then throws
 * a NullPointerException naming that resource, so dropping or renaming an id in the layout fails
 * as soon as bind runs.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class RecyclerItemFavoriteCategoryBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final IconView iconViewFavorite;

  @NonNull
  public final RoundedLinearLayout roundedLinearLayoutCategory;

  @NonNull
  public final TextView textViewTitle;

  private RecyclerItemFavoriteCategoryBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull IconView iconViewFavorite,
      @NonNull RoundedLinearLayout roundedLinearLayoutCategory, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.iconViewFavorite = iconViewFavorite;
    this.roundedLinearLayoutCategory = roundedLinearLayoutCategory;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemFavoriteCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemFavoriteCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params. Attaching is done
    // by addView afterwards, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.recycler_item_favorite_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemFavoriteCategoryBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.iconViewFavorite;
      IconView iconViewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (iconViewFavorite == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own view is taken by a
      // direct cast. This cast comes after the icon lookup, so a missing icon is reported before a
      // wrong root type.
      RoundedLinearLayout roundedLinearLayoutCategory = (RoundedLinearLayout) rootView;

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new RecyclerItemFavoriteCategoryBinding((RoundedLinearLayout) rootView, iconViewFavorite, roundedLinearLayoutCategory, textViewTitle);
    }
    // getResources().getResourceName turns the numeric id into its package:type/entry name, so the
    // message shows a readable id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
