/*
 * Inflates the onboarding what's-next layout and wraps its root ScrollView, a button, a plain
 * spacer view, a header LinearLayout and a ViewPager2 as typed final fields. inflate always
 * finishes in bind. bind resolves all four child views before it builds the object and fails on
 * the first one that is missing.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;

public final class FragmentOnboardingWhatsnextBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonDone;

  /**
   * Typed as plain View, so callers get only base View methods on it without a cast.
   */
  @NonNull
  public final View heightSpacer;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentOnboardingWhatsnextBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonDone, @NonNull View heightSpacer,
      @NonNull LinearLayout linearLayoutHeader, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.heightSpacer = heightSpacer;
    this.linearLayoutHeader = linearLayoutHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingWhatsnextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingWhatsnextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards means the view passed to
    // bind is always the inflated layout itself, not the parent. A true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_whatsnext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingWhatsnextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a null result breaks to the error path with id set to that
    // lookup, so only the first missing view is named in the exception.
    missingId: {
      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.heightSpacer;
      View heightSpacer = ViewBindings.findChildViewById(rootView, id);
      if (heightSpacer == null) {
        break missingId;
      }

      id = R.id.linearLayoutHeader;
      LinearLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentOnboardingWhatsnextBinding((ScrollView) rootView, buttonDone, heightSpacer,
          linearLayoutHeader, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
