/*
 * Binds the view_plp_card_header layout to nine typed child views under a LinearLayout root. The
 * inflate overloads inflate that layout, optionally attach it to a parent, and pass the root to
 * bind. bind finds each child by ID in field order, stops at the first one absent, and otherwise
 * builds the binding. The Button, EditText and ImageView fields use the project's own classes
 * rather than the platform widgets of the same simple name.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.EditText;
import com.sysatra.android.ui.core.ImageView;

public final class ViewPlpCardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonFilter;

  /**
   * Typed as com.sysatra.android.ui.core.EditText; the layout must declare that class or a
   * subclass under editTextFilter, otherwise bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final EditText editTextFilter;

  /**
   * headerPlp is a child found by ID, separate from the root, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout headerPlp;

  @NonNull
  public final IconView iconViewCompact;

  @NonNull
  public final IconView iconViewFull;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final Switch switchWatchOnly;

  @NonNull
  public final TextView textViewAuctions;

  private ViewPlpCardHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button buttonFilter,
      @NonNull EditText editTextFilter, @NonNull LinearLayout headerPlp,
      @NonNull IconView iconViewCompact, @NonNull IconView iconViewFull,
      @NonNull ImageView imageViewBanner, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull Switch switchWatchOnly, @NonNull TextView textViewAuctions) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.editTextFilter = editTextFilter;
    this.headerPlp = headerPlp;
    this.iconViewCompact = iconViewCompact;
    this.iconViewFull = iconViewFull;
    this.imageViewBanner = imageViewBanner;
    this.progressBar = progressBar;
    this.switchWatchOnly = switchWatchOnly;
    this.textViewAuctions = textViewAuctions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlpCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlpCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root instead of parent; attaching is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_plp_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlpCardHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If, say, buttonFilter through iconViewFull are all present but imageViewBanner is absent,
    // the lookups stop there with id set to R.id.imageViewBanner, and progressBar, switchWatchOnly
    // and textViewAuctions are never looked up.
    missingId: {
      id = R.id.buttonFilter;
      Button buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.editTextFilter;
      EditText editTextFilter = ViewBindings.findChildViewById(rootView, id);
      if (editTextFilter == null) {
        break missingId;
      }

      id = R.id.headerPlp;
      LinearLayout headerPlp = ViewBindings.findChildViewById(rootView, id);
      if (headerPlp == null) {
        break missingId;
      }

      id = R.id.iconViewCompact;
      IconView iconViewCompact = ViewBindings.findChildViewById(rootView, id);
      if (iconViewCompact == null) {
        break missingId;
      }

      id = R.id.iconViewFull;
      IconView iconViewFull = ViewBindings.findChildViewById(rootView, id);
      if (iconViewFull == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.switchWatchOnly;
      Switch switchWatchOnly = ViewBindings.findChildViewById(rootView, id);
      if (switchWatchOnly == null) {
        break missingId;
      }

      id = R.id.textViewAuctions;
      TextView textViewAuctions = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuctions == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all nine children were found.
      return new ViewPlpCardHeaderBinding((LinearLayout) rootView, buttonFilter, editTextFilter,
          headerPlp, iconViewCompact, iconViewFull, imageViewBanner, progressBar, switchWatchOnly,
          textViewAuctions);
    }
    // Reachable only through a break; getResourceName converts the failing numeric id into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
