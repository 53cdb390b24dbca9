/*
 * Binds recycler_item_favorite_info_search: a LinearLayout root holding a search EditText, two
 * IconViews and a searchArea LinearLayout, all found by id. The inflate overloads create the tree
 * unattached and pass it to bind. bind resolves the four children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it builds the immutable
 * holder whose fields the caller reads directly.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconView;

public final class RecyclerItemFavoriteInfoSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final IconView iconViewCancel;

  @NonNull
  public final IconView iconViewClear;

  @NonNull
  public final LinearLayout searchArea;

  private RecyclerItemFavoriteInfoSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextSearch, @NonNull IconView iconViewCancel,
      @NonNull IconView iconViewClear, @NonNull LinearLayout searchArea) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.iconViewCancel = iconViewCancel;
    this.iconViewClear = iconViewClear;
    this.searchArea = searchArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemFavoriteInfoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemFavoriteInfoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. Attaching happens through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_favorite_info_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemFavoriteInfoSearchBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Each failed lookup breaks here with id set to the view it was looking for, so only the first
    // missing view is ever reported.
    missingId: {
      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      // iconViewCancel and iconViewClear share the IconView type but have separate ids. Swapping
      // their ids in the layout would bind each field to the other view without any error.
      id = R.id.iconViewCancel;
      IconView iconViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (iconViewCancel == null) {
        break missingId;
      }

      id = R.id.iconViewClear;
      IconView iconViewClear = ViewBindings.findChildViewById(rootView, id);
      if (iconViewClear == null) {
        break missingId;
      }

      id = R.id.searchArea;
      // The explicit cast is redundant with the generic return type. Either way, a
      // non-LinearLayout under this id throws ClassCastException.
      LinearLayout searchArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new RecyclerItemFavoriteInfoSearchBinding((LinearLayout) rootView, editTextSearch,
          iconViewCancel, iconViewClear, searchArea);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
