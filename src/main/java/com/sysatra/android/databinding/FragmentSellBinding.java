/*
 * Binds the sell screen layout `R.layout.fragment_sell`, whose root must be a `NestedScrollView`,
 * to four typed child views. `inflate` builds the tree and calls `bind`. `bind` finds each child
 * by id in a fixed order and builds the binding only if all four exist. Otherwise it throws a
 * `NullPointerException` that names the first id it could not find.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;

/** ViewBinding wrapper for {@code fragment_sell.xml}. */
public final class FragmentSellBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button startNewListingButton;

  @NonNull
  public final TextView submitNewListeningText;

  @NonNull
  public final TextView viewMyListeningText;

  @NonNull
  public final Button viewMyListingButton;

  /**
   * Called only from `bind`, after each of the four views was found, so no field is ever null.
   */
  private FragmentSellBinding(@NonNull NestedScrollView rootView,
      @NonNull Button startNewListingButton, @NonNull TextView submitNewListeningText,
      @NonNull TextView viewMyListeningText, @NonNull Button viewMyListingButton) {
    this.rootView = rootView;
    this.startNewListingButton = startNewListingButton;
    this.submitNewListeningText = submitNewListeningText;
    this.viewMyListeningText = viewMyListeningText;
    this.viewMyListingButton = viewMyListingButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * `attachToParent` true needs a non-null `parent`. The inflater is always told not to attach, so
   * that it returns the root `bind` must search rather than the parent.
   */
  @NonNull
  public static FragmentSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order. If several ids are missing, the error names the earliest one;
   * for example, it names `submitNewListeningText` before `viewMyListingButton`.
   */
  @NonNull
  public static FragmentSellBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.startNewListingButton;
      Button startNewListingButton = ViewBindings.findChildViewById(rootView, id);
      if (startNewListingButton == null) {
        break missingId;
      }

      id = R.id.submitNewListeningText;
      TextView submitNewListeningText = ViewBindings.findChildViewById(rootView, id);
      if (submitNewListeningText == null) {
        break missingId;
      }

      id = R.id.viewMyListeningText;
      TextView viewMyListeningText = ViewBindings.findChildViewById(rootView, id);
      if (viewMyListeningText == null) {
        break missingId;
      }

      id = R.id.viewMyListingButton;
      Button viewMyListingButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMyListingButton == null) {
        break missingId;
      }

      // This root cast is the only type check on the root. If the root is not a
      // `NestedScrollView`, a `ClassCastException` is thrown, and only after all four lookups have
      // succeeded.
      return new FragmentSellBinding((NestedScrollView) rootView, startNewListingButton,
          submitNewListeningText, viewMyListeningText, viewMyListingButton);
    }
    // `id` still holds the value from the failed lookup, and `getResourceName` turns it into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
