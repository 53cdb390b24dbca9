/*
 * Binds the onboarding favorites layout to typed fields for its next and skip buttons, header
 * containers, menu, list, underlined tab texts, error text and divider. inflate builds the layout
 * from its resource and passes the root to bind. bind resolves twelve children one after another
 * and then wraps them in an instance. A missing child stops the sequence, and a
 * NullPointerException names that child's resource id, so a returned binding never holds a null
 * field.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.UnderlineTextView;

/**
 * All fields are final references into one inflated tree. A new binding is needed whenever the
 * layout is inflated again.
 */
public final class FragmentOnboardingFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final FrameLayout frameLayoutButton;

  @NonNull
  public final LinearLayout linearLayoutMenu;

  @NonNull
  public final LinearLayout mainHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayoutHeader;

  @NonNull
  public final UnderlineTextView textViewCategories;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final UnderlineTextView textViewPopularModels;

  @NonNull
  public final TextView textViewServerError;

  @NonNull
  public final View viewDivider;

  /**
   * Private, and called from bind only after all twelve lookups have succeeded. This is what lets
   * every field be marked NonNull.
   */
  private FragmentOnboardingFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull Button buttonSkip, @NonNull FrameLayout frameLayoutButton,
      @NonNull LinearLayout linearLayoutMenu, @NonNull LinearLayout mainHeader,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayoutHeader,
      @NonNull UnderlineTextView textViewCategories, @NonNull TextView textViewHeader,
      @NonNull UnderlineTextView textViewPopularModels, @NonNull TextView textViewServerError,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonSkip = buttonSkip;
    this.frameLayoutButton = frameLayoutButton;
    this.linearLayoutMenu = linearLayoutMenu;
    this.mainHeader = mainHeader;
    this.recyclerView = recyclerView;
    this.relativeLayoutHeader = relativeLayoutHeader;
    this.textViewCategories = textViewCategories;
    this.textViewHeader = textViewHeader;
    this.textViewPopularModels = textViewPopularModels;
    this.textViewServerError = textViewServerError;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither gives the root a parent for layout params nor attaches it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent but not attached by the inflater. Attachment happens only
    // through addView below, and when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here. id then holds the failing view's id for the error message
    // after the block.
    missingId: {
      // The order of these lookups sets which missing view is reported. buttonNext is checked
      // first, and viewDivider last.
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.frameLayoutButton;
      FrameLayout frameLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutButton == null) {
        break missingId;
      }

      id = R.id.linearLayoutMenu;
      LinearLayout linearLayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMenu == null) {
        break missingId;
      }

      id = R.id.mainHeader;
      LinearLayout mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayoutHeader;
      RelativeLayout relativeLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHeader == null) {
        break missingId;
      }

      // textViewCategories and textViewPopularModels are looked up as UnderlineTextView. If the
      // view under either id has a different class, assigning it to this type fails at runtime.
      id = R.id.textViewCategories;
      UnderlineTextView textViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategories == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewPopularModels;
      UnderlineTextView textViewPopularModels = ViewBindings.findChildViewById(rootView, id);
      if (textViewPopularModels == null) {
        break missingId;
      }

      id = R.id.textViewServerError;
      TextView textViewServerError = ViewBindings.findChildViewById(rootView, id);
      if (textViewServerError == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, which throws ClassCastException if the layout's root
      // has another type.
      return new FragmentOnboardingFavoriteBinding((ConstraintLayout) rootView, buttonNext,
          buttonSkip, frameLayoutButton, linearLayoutMenu, mainHeader, recyclerView,
          relativeLayoutHeader, textViewCategories, textViewHeader, textViewPopularModels,
          textViewServerError, viewDivider);
    }
    // Runs only after a break. For example, if textViewServerError is absent, every lookup before
    // it has passed, and the message ends with the textViewServerError resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
