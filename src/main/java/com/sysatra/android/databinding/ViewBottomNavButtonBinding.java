/*
 * Wraps an inflated view_bottom_nav_button hierarchy under a RelativeLayout root and exposes
 * thirteen descendants: an EditText, three LinearLayouts, five IconViews, three UnderlineTextViews
 * and one TextView. Callers either inflate through one of the overloads or call bind on an
 * existing root, and both routes end in bind. bind resolves every id in a fixed order and throws
 * NullPointerException for the first one that is missing. Apart from these final references, the
 * binding keeps no state.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.UnderlineTextView;

public final class ViewBottomNavButtonBinding implements ViewBinding {
  /**
   * getRoot returns this RelativeLayout; it is the view passed to bind, not one of the views bind
   * looks up.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final LinearLayout homeTabArea;

  @NonNull
  public final LinearLayout iconArea;

  @NonNull
  public final IconView iconViewBack;

  @NonNull
  public final IconView iconViewCancel;

  @NonNull
  public final IconView iconViewFavorite;

  @NonNull
  public final IconView iconViewNotifications;

  @NonNull
  public final IconView iconViewShare;

  @NonNull
  public final LinearLayout searchArea;

  @NonNull
  public final UnderlineTextView textButton;

  @NonNull
  public final UnderlineTextView textViewDiscover;

  @NonNull
  public final UnderlineTextView textViewEndingSoon;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Each argument is stored as is; nulls cannot arrive, because bind checks every view before
   * calling this private constructor.
   */
  private ViewBottomNavButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextSearch, @NonNull LinearLayout homeTabArea,
      @NonNull LinearLayout iconArea, @NonNull IconView iconViewBack,
      @NonNull IconView iconViewCancel, @NonNull IconView iconViewFavorite,
      @NonNull IconView iconViewNotifications, @NonNull IconView iconViewShare,
      @NonNull LinearLayout searchArea, @NonNull UnderlineTextView textButton,
      @NonNull UnderlineTextView textViewDiscover, @NonNull UnderlineTextView textViewEndingSoon,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.homeTabArea = homeTabArea;
    this.iconArea = iconArea;
    this.iconViewBack = iconViewBack;
    this.iconViewCancel = iconViewCancel;
    this.iconViewFavorite = iconViewFavorite;
    this.iconViewNotifications = iconViewNotifications;
    this.iconViewShare = iconViewShare;
    this.searchArea = searchArea;
    this.textButton = textButton;
    this.textViewDiscover = textViewDiscover;
    this.textViewEndingSoon = textViewEndingSoon;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the caller must add getRoot to a hierarchy itself for
   * it to be shown.
   */
  @NonNull
  public static ViewBottomNavButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because attach is passed as false, a non-null parent is used only for layout parameters during
   * inflation. addView then attaches the root only if attachToParent is true, and true with a null
   * parent throws NullPointerException.
   */
  @NonNull
  public static ViewBottomNavButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_nav_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomNavButtonBinding bind(@NonNull View rootView) {
    int id;
    // The block labeled missingId ends in return, so the code after it runs only when a break
    // signals that a lookup returned null.
    missingId: {
      id = R.id.editTextSearch;
      // findChildViewById returns null for every id when rootView is not a ViewGroup, so such a
      // root fails on this first lookup and the message names editTextSearch.
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.homeTabArea;
      LinearLayout homeTabArea = ViewBindings.findChildViewById(rootView, id);
      if (homeTabArea == null) {
        break missingId;
      }

      id = R.id.iconArea;
      LinearLayout iconArea = ViewBindings.findChildViewById(rootView, id);
      if (iconArea == null) {
        break missingId;
      }

      id = R.id.iconViewBack;
      IconView iconViewBack = ViewBindings.findChildViewById(rootView, id);
      if (iconViewBack == null) {
        break missingId;
      }

      id = R.id.iconViewCancel;
      IconView iconViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (iconViewCancel == null) {
        break missingId;
      }

      id = R.id.iconViewFavorite;
      IconView iconViewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (iconViewFavorite == null) {
        break missingId;
      }

      id = R.id.iconViewNotifications;
      IconView iconViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (iconViewNotifications == null) {
        break missingId;
      }

      id = R.id.iconViewShare;
      IconView iconViewShare = ViewBindings.findChildViewById(rootView, id);
      if (iconViewShare == null) {
        break missingId;
      }

      id = R.id.searchArea;
      LinearLayout searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.textButton;
      // The declared type sets the class expected: if the view under id textButton is not an
      // UnderlineTextView, this assignment throws ClassCastException instead of reaching the
      // missing-id path.
      UnderlineTextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.textViewDiscover;
      UnderlineTextView textViewDiscover = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscover == null) {
        break missingId;
      }

      id = R.id.textViewEndingSoon;
      UnderlineTextView textViewEndingSoon = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndingSoon == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewBottomNavButtonBinding((RelativeLayout) rootView, editTextSearch, homeTabArea,
          iconArea, iconViewBack, iconViewCancel, iconViewFavorite, iconViewNotifications,
          iconViewShare, searchArea, textButton, textViewDiscover, textViewEndingSoon,
          textViewTitle);
    }
    // Example: if the layout lacked iconViewShare, the first seven lookups succeed and id is left
    // as R.id.iconViewShare. getResourceName then gives a name ending in id/iconViewShare, and the
    // lookups from searchArea onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
