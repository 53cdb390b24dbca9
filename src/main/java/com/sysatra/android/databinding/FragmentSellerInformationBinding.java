/*
 * Binds the seller information layout `R.layout.fragment_seller_information` to six typed child
 * views under a `ScrollView` root. Both `inflate` overloads create the tree and pass its root to
 * `bind`. `bind` looks up each child by id in a fixed order and builds the binding only when every
 * one is present. The first id that is not found aborts `bind` with a `NullPointerException` that
 * names it, so a returned binding always has all fields set.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;

/** ViewBinding wrapper for {@code fragment_seller_information.xml}. */
public final class FragmentSellerInformationBinding implements ViewBinding {
  /**
   * The root is the platform `ScrollView` here, not the `NestedScrollView` some layouts use.
   * `getRoot` returns it with that narrowed type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the AppCompat `LinearLayoutCompat`. The layout must declare this id with a view of
   * that class, or the assignment in `bind` throws a `ClassCastException`.
   */
  @NonNull
  public final LinearLayoutCompat layoutContactInfo;

  @NonNull
  public final TextView textSuccessfulTransactionTips;

  @NonNull
  public final TextView textViewContactInfoEmail;

  @NonNull
  public final TextView textViewContactInfoName;

  @NonNull
  public final TextView textViewContactInfoPhone;

  @NonNull
  public final TextView textViewContactInfoUsername;

  /**
   * Reached only from `bind`, once every lookup has succeeded. It only copies the references into
   * final fields.
   */
  private FragmentSellerInformationBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayoutCompat layoutContactInfo,
      @NonNull TextView textSuccessfulTransactionTips, @NonNull TextView textViewContactInfoEmail,
      @NonNull TextView textViewContactInfoName, @NonNull TextView textViewContactInfoPhone,
      @NonNull TextView textViewContactInfoUsername) {
    this.rootView = rootView;
    this.layoutContactInfo = layoutContactInfo;
    this.textSuccessfulTransactionTips = textSuccessfulTransactionTips;
    this.textViewContactInfoEmail = textViewContactInfoEmail;
    this.textViewContactInfoName = textViewContactInfoName;
    this.textViewContactInfoPhone = textViewContactInfoPhone;
    this.textViewContactInfoUsername = textViewContactInfoUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must not be null. Inflating with attach false keeps
   * the returned view as the layout root, which is what `bind` expects; the attach is then done by
   * hand.
   */
  @NonNull
  public static FragmentSellerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_seller_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all six ids. The lookup order decides which id is
   * reported: with both `textViewContactInfoName` and `textViewContactInfoPhone` absent, the
   * message names `textViewContactInfoName`.
   */
  @NonNull
  public static FragmentSellerInformationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.layoutContactInfo;
      // The generic lookup casts to the declared type. A view with this id but a different class
      // fails with a `ClassCastException`, not the missing-view error.
      LinearLayoutCompat layoutContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactInfo == null) {
        break missingId;
      }

      id = R.id.textSuccessfulTransactionTips;
      TextView textSuccessfulTransactionTips = ViewBindings.findChildViewById(rootView, id);
      if (textSuccessfulTransactionTips == null) {
        break missingId;
      }

      id = R.id.textViewContactInfoEmail;
      TextView textViewContactInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactInfoEmail == null) {
        break missingId;
      }

      id = R.id.textViewContactInfoName;
      TextView textViewContactInfoName = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactInfoName == null) {
        break missingId;
      }

      id = R.id.textViewContactInfoPhone;
      TextView textViewContactInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactInfoPhone == null) {
        break missingId;
      }

      id = R.id.textViewContactInfoUsername;
      TextView textViewContactInfoUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactInfoUsername == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a `ScrollView` throws a
      // `ClassCastException`, and only after all six child lookups have passed.
      return new FragmentSellerInformationBinding((ScrollView) rootView, layoutContactInfo,
          textSuccessfulTransactionTips, textViewContactInfoEmail, textViewContactInfoName,
          textViewContactInfoPhone, textViewContactInfoUsername);
    }
    // Control arrives only via a `break`, so `id` holds the first missing view's id.
    // `getResourceName` gives its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
