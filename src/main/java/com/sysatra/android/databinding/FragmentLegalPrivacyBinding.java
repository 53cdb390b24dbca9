/*
 * Binds the fragment_legal_privacy layout, whose root is a ScrollView, to typed fields for five
 * RippleLinearLayout views and a footer TextView. inflate expands the layout and hands the root to
 * bind. bind looks up each child by ID in field order and throws a NullPointerException naming the
 * first one that is missing. The root has no public field of its own; callers reach it only
 * through getRoot.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.RippleLinearLayout;

public final class FragmentLegalPrivacyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RippleLinearLayout buttonCaliforniaPrivacyRights;

  @NonNull
  public final RippleLinearLayout buttonDoNotSellInfo;

  @NonNull
  public final RippleLinearLayout buttonInterestBasedAds;

  @NonNull
  public final RippleLinearLayout buttonPrivacyNotice;

  @NonNull
  public final RippleLinearLayout buttonTermsOfUse;

  @NonNull
  public final TextView textViewFooter;

  /**
   * Private; bind is the only caller and has already rejected nulls, so each parameter is stored
   * as given.
   */
  private FragmentLegalPrivacyBinding(@NonNull ScrollView rootView,
      @NonNull RippleLinearLayout buttonCaliforniaPrivacyRights,
      @NonNull RippleLinearLayout buttonDoNotSellInfo,
      @NonNull RippleLinearLayout buttonInterestBasedAds,
      @NonNull RippleLinearLayout buttonPrivacyNotice,
      @NonNull RippleLinearLayout buttonTermsOfUse, @NonNull TextView textViewFooter) {
    this.rootView = rootView;
    this.buttonCaliforniaPrivacyRights = buttonCaliforniaPrivacyRights;
    this.buttonDoNotSellInfo = buttonDoNotSellInfo;
    this.buttonInterestBasedAds = buttonInterestBasedAds;
    this.buttonPrivacyNotice = buttonPrivacyNotice;
    this.buttonTermsOfUse = buttonTermsOfUse;
    this.textViewFooter = textViewFooter;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as elsewhere: parent only provides layout params during inflation and the view
    // is attached afterwards, so a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_legal_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that was not found.
    missingId: {
      id = R.id.buttonCaliforniaPrivacyRights;
      RippleLinearLayout buttonCaliforniaPrivacyRights = ViewBindings.findChildViewById(rootView, id);
      if (buttonCaliforniaPrivacyRights == null) {
        break missingId;
      }

      id = R.id.buttonDoNotSellInfo;
      RippleLinearLayout buttonDoNotSellInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoNotSellInfo == null) {
        break missingId;
      }

      id = R.id.buttonInterestBasedAds;
      RippleLinearLayout buttonInterestBasedAds = ViewBindings.findChildViewById(rootView, id);
      if (buttonInterestBasedAds == null) {
        break missingId;
      }

      id = R.id.buttonPrivacyNotice;
      RippleLinearLayout buttonPrivacyNotice = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacyNotice == null) {
        break missingId;
      }

      id = R.id.buttonTermsOfUse;
      RippleLinearLayout buttonTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (buttonTermsOfUse == null) {
        break missingId;
      }

      id = R.id.textViewFooter;
      TextView textViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFooter == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top element to be a ScrollView or a subclass of
      // it; otherwise a ClassCastException is thrown instead of any missing-ID error.
      return new FragmentLegalPrivacyBinding((ScrollView) rootView, buttonCaliforniaPrivacyRights,
          buttonDoNotSellInfo, buttonInterestBasedAds, buttonPrivacyNotice, buttonTermsOfUse,
          textViewFooter);
    }
    // getResourceName gives the readable name for the message. When several views are missing,
    // only the first in lookup order is named; buttonCaliforniaPrivacyRights is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
