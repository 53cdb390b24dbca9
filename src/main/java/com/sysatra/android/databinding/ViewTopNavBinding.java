/*
 * Turns view_top_nav into a binding with twenty-six typed public fields: icon buttons, icon views,
 * text and underline text views, an EditText, an image view and several containers. inflate builds
 * the tree and passes its root to bind. bind finds twenty-five children by id in a fixed order and
 * throws on the first one missing. The root is a RoundedLinearLayout and is stored twice, as the
 * private rootView and as the public field layout. It is cast from the plain View partway through
 * the lookups, which affects which error a broken layout produces.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.core.UnderlineTextView;

public final class ViewTopNavBinding implements ViewBinding {
  /**
   * Same object as the field layout; getRoot returns it with its RoundedLinearLayout type.
   */
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final LinearLayout activityFeedArea;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final LinearLayout focusDummy;

  @NonNull
  public final LinearLayout iconArea;

  @NonNull
  public final IconButton iconViewBack;

  @NonNull
  public final IconView iconViewCancel;

  @NonNull
  public final IconView iconViewClear;

  @NonNull
  public final IconButton iconViewFollow;

  @NonNull
  public final IconButton iconViewNotifications;

  @NonNull
  public final IconButton iconViewSearch;

  @NonNull
  public final IconView iconViewSearchInner;

  @NonNull
  public final IconButton iconViewSettings;

  @NonNull
  public final IconButton iconViewShare;

  @NonNull
  public final IconButton iconViewWatch;

  /**
   * An AppCompatImageView, so the logo id in the layout must name that class or a subclass for the
   * typed lookup to succeed.
   */
  @NonNull
  public final AppCompatImageView imageViewLogo;

  /**
   * Not a child lookup: bind assigns the root itself here, so layout and getRoot() always refer to
   * the same object.
   */
  @NonNull
  public final RoundedLinearLayout layout;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final LinearLayout searchArea;

  /**
   * A second RoundedLinearLayout, separate from the root, found by id lookup like the other
   * children.
   */
  @NonNull
  public final RoundedLinearLayout searchOutline;

  @NonNull
  public final UnderlineTextView textButton;

  @NonNull
  public final TextView textClearAll;

  @NonNull
  public final TextView textMarkAsRead;

  @NonNull
  public final UnderlineTextView textViewCancel;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewUsername;

  @NonNull
  public final RelativeLayout topNavContainer;

  /**
   * Takes twenty-seven parameters in field order. Several share a type, such as the seven
   * IconButtons, so swapping two of them still compiles, and bind's call must keep this exact
   * order.
   */
  private ViewTopNavBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull LinearLayout activityFeedArea, @NonNull EditText editTextSearch,
      @NonNull LinearLayout focusDummy, @NonNull LinearLayout iconArea,
      @NonNull IconButton iconViewBack, @NonNull IconView iconViewCancel,
      @NonNull IconView iconViewClear, @NonNull IconButton iconViewFollow,
      @NonNull IconButton iconViewNotifications, @NonNull IconButton iconViewSearch,
      @NonNull IconView iconViewSearchInner, @NonNull IconButton iconViewSettings,
      @NonNull IconButton iconViewShare, @NonNull IconButton iconViewWatch,
      @NonNull AppCompatImageView imageViewLogo, @NonNull RoundedLinearLayout layout,
      @NonNull LinearLayout linearLayoutHeader, @NonNull LinearLayout searchArea,
      @NonNull RoundedLinearLayout searchOutline, @NonNull UnderlineTextView textButton,
      @NonNull TextView textClearAll, @NonNull TextView textMarkAsRead,
      @NonNull UnderlineTextView textViewCancel, @NonNull TextView textViewTitle,
      @NonNull TextView textViewUsername, @NonNull RelativeLayout topNavContainer) {
    // Assigns without checks. Since the constructor is private and called only from bind, each
    // looked-up argument has already passed a null check.
    this.rootView = rootView;
    this.activityFeedArea = activityFeedArea;
    this.editTextSearch = editTextSearch;
    this.focusDummy = focusDummy;
    this.iconArea = iconArea;
    this.iconViewBack = iconViewBack;
    this.iconViewCancel = iconViewCancel;
    this.iconViewClear = iconViewClear;
    this.iconViewFollow = iconViewFollow;
    this.iconViewNotifications = iconViewNotifications;
    this.iconViewSearch = iconViewSearch;
    this.iconViewSearchInner = iconViewSearchInner;
    this.iconViewSettings = iconViewSettings;
    this.iconViewShare = iconViewShare;
    this.iconViewWatch = iconViewWatch;
    this.imageViewLogo = imageViewLogo;
    this.layout = layout;
    this.linearLayoutHeader = linearLayoutHeader;
    this.searchArea = searchArea;
    this.searchOutline = searchOutline;
    this.textButton = textButton;
    this.textClearAll = textClearAll;
    this.textMarkAsRead = textMarkAsRead;
    this.textViewCancel = textViewCancel;
    this.textViewTitle = textViewTitle;
    this.textViewUsername = textViewUsername;
    this.topNavContainer = topNavContainer;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that leaves the bar detached with no parent; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so layout params fit it, but attached only by addView below when
    // asked. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_top_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, skipping layout. The first absent id ends the block, so a
      // layout missing both iconViewBack and textViewTitle reports only iconViewBack.
      id = R.id.activityFeedArea;
      LinearLayout activityFeedArea = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedArea == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.focusDummy;
      LinearLayout focusDummy = ViewBindings.findChildViewById(rootView, id);
      if (focusDummy == null) {
        break missingId;
      }

      id = R.id.iconArea;
      LinearLayout iconArea = ViewBindings.findChildViewById(rootView, id);
      if (iconArea == null) {
        break missingId;
      }

      id = R.id.iconViewBack;
      IconButton iconViewBack = ViewBindings.findChildViewById(rootView, id);
      if (iconViewBack == null) {
        break missingId;
      }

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

      id = R.id.iconViewFollow;
      IconButton iconViewFollow = ViewBindings.findChildViewById(rootView, id);
      if (iconViewFollow == null) {
        break missingId;
      }

      id = R.id.iconViewNotifications;
      IconButton iconViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (iconViewNotifications == null) {
        break missingId;
      }

      id = R.id.iconViewSearch;
      IconButton iconViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconViewSearch == null) {
        break missingId;
      }

      // iconViewSearchInner is an IconView while iconViewSearch is an IconButton. They are
      // separate ids, and both must exist for bind to succeed.
      id = R.id.iconViewSearchInner;
      IconView iconViewSearchInner = ViewBindings.findChildViewById(rootView, id);
      if (iconViewSearchInner == null) {
        break missingId;
      }

      id = R.id.iconViewSettings;
      IconButton iconViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconViewSettings == null) {
        break missingId;
      }

      id = R.id.iconViewShare;
      IconButton iconViewShare = ViewBindings.findChildViewById(rootView, id);
      if (iconViewShare == null) {
        break missingId;
      }

      id = R.id.iconViewWatch;
      IconButton iconViewWatch = ViewBindings.findChildViewById(rootView, id);
      if (iconViewWatch == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      AppCompatImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      // The root is cast here, after the first fifteen lookups and before the other ten. If those
      // fifteen are present, a root that is not a RoundedLinearLayout throws ClassCastException
      // now, before any missing later child could be reported.
      RoundedLinearLayout layout = (RoundedLinearLayout) rootView;

      id = R.id.linearLayoutHeader;
      LinearLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.searchArea;
      LinearLayout searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.searchOutline;
      // Generic lookup: the declared type decides the cast, so a view with this id but another
      // class throws ClassCastException instead of taking the missing-id path.
      RoundedLinearLayout searchOutline = ViewBindings.findChildViewById(rootView, id);
      if (searchOutline == null) {
        break missingId;
      }

      id = R.id.textButton;
      UnderlineTextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.textClearAll;
      TextView textClearAll = ViewBindings.findChildViewById(rootView, id);
      if (textClearAll == null) {
        break missingId;
      }

      id = R.id.textMarkAsRead;
      TextView textMarkAsRead = ViewBindings.findChildViewById(rootView, id);
      if (textMarkAsRead == null) {
        break missingId;
      }

      // textViewCancel, like textButton, is an UnderlineTextView. A plain TextView under this id
      // would fail the typed lookup.
      id = R.id.textViewCancel;
      UnderlineTextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      TextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every field is known non-null, matching the
      // @NonNull annotations.
      id = R.id.topNavContainer;
      RelativeLayout topNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (topNavContainer == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. This succeeds because the same cast
      // already passed when layout was assigned.
      return new ViewTopNavBinding((RoundedLinearLayout) rootView, activityFeedArea, editTextSearch,
          focusDummy, iconArea, iconViewBack, iconViewCancel, iconViewClear, iconViewFollow,
          iconViewNotifications, iconViewSearch, iconViewSearchInner, iconViewSettings,
          iconViewShare, iconViewWatch, imageViewLogo, layout, linearLayoutHeader, searchArea,
          searchOutline, textButton, textClearAll, textMarkAsRead, textViewCancel, textViewTitle,
          textViewUsername, topNavContainer);
    }
    // Reached only through a break, with id holding the child that was not found. getResourceName
    // converts it into the resource name shown after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
