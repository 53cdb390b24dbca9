/*
 * Inflates a page layout with an image, a title and a description, and binds them into typed final
 * fields. The root LinearLayout is stored twice, as rootView and as linearLayoutContent, because
 * bind takes the content container from the root directly instead of looking it up by id. Every
 * path through inflate ends in bind.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;

public final class FragmentOnboardingWhatsnextViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the one
   * root layout.
   */
  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private FragmentOnboardingWhatsnextViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayoutContent,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayoutContent = linearLayoutContent;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingWhatsnextViewpagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingWhatsnextViewpagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.fragment_onboarding_whatsnext_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingWhatsnextViewpagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // There is no lookup and no id assignment here. The root itself serves as this container,
      // and the cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout linearLayoutContent = (LinearLayout) rootView;

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new FragmentOnboardingWhatsnextViewpagerBinding((LinearLayout) rootView, imageView,
          linearLayoutContent, textViewDescription, textViewTitle);
    }
    // getResourceName gives the full resource name, so a missing title view, for example, yields a
    // message ending in id/textViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
