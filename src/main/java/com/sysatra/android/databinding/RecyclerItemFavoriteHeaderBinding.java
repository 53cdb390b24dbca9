/*
 * Binds recycler_item_favorite_header: a LinearLayout root that is also exposed as
 * linearLayoutMenu, and two UnderlineTextView children found by id. Inflating always goes through
 * bind. bind casts the root first and then resolves the children in order, stopping at the first
 * missing id and reporting it by name through a NullPointerException.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.UnderlineTextView;

public final class RecyclerItemFavoriteHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutMenu;

  @NonNull
  public final UnderlineTextView textViewCategories;

  @NonNull
  public final UnderlineTextView textViewPopularModels;

  private RecyclerItemFavoriteHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutMenu, @NonNull UnderlineTextView textViewCategories,
      @NonNull UnderlineTextView textViewPopularModels) {
    this.rootView = rootView;
    this.linearLayoutMenu = linearLayoutMenu;
    this.textViewCategories = textViewCategories;
    this.textViewPopularModels = textViewPopularModels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemFavoriteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemFavoriteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. With attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recycler_item_favorite_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemFavoriteHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    missingId: {

      // The root cast runs before any lookup, so a root of the wrong type throws
      // ClassCastException even if every child is present.
      LinearLayout linearLayoutMenu = (LinearLayout) rootView;

      // Lookups run in declaration order. If textViewCategories is found but textViewPopularModels
      // is not, id is left at R.id.textViewPopularModels and that name ends up in the message.
      id = R.id.textViewCategories;
      UnderlineTextView textViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategories == null) {
        break missingId;
      }

      // findChildViewById casts to the declared type unchecked, so a view with this id that is not
      // an UnderlineTextView fails here with ClassCastException rather than at use.
      id = R.id.textViewPopularModels;
      UnderlineTextView textViewPopularModels = ViewBindings.findChildViewById(rootView, id);
      if (textViewPopularModels == null) {
        break missingId;
      }

      return new RecyclerItemFavoriteHeaderBinding((LinearLayout) rootView, linearLayoutMenu, textViewCategories, textViewPopularModels);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
