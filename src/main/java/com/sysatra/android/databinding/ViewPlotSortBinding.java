/*
 * Binds the view_plot_sort layout to six typed child views under a LinearLayout root. Callers
 * either inflate the layout through one of the inflate overloads or pass an already inflated root
 * to bind. Both paths end in bind, which checks the children in field order and builds the binding
 * only when all six exist.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewPlotSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconView iconViewCompact;

  @NonNull
  public final IconView iconViewFull;

  @NonNull
  public final RoundedLinearLayout layoutSort;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewSort;

  private ViewPlotSortBinding(@NonNull LinearLayout rootView,
      @NonNull IconView iconViewCompact, @NonNull IconView iconViewFull,
      @NonNull RoundedLinearLayout layoutSort, @NonNull ProgressBar progressBar,
      @NonNull TextView textView, @NonNull TextView textViewSort) {
    this.rootView = rootView;
    this.iconViewCompact = iconViewCompact;
    this.iconViewFull = iconViewFull;
    this.layoutSort = layoutSort;
    this.progressBar = progressBar;
    this.textView = textView;
    this.textViewSort = textViewSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlotSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlotSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; a non-null
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.view_plot_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlotSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if iconViewCompact, iconViewFull and layoutSort are found but progressBar is
    // not, the break leaves id at R.id.progressBar and the exception names it; textView and
    // textViewSort are not checked.
    missingId: {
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

      id = R.id.layoutSort;
      RoundedLinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // R.id.textView also appears in other bindings; the lookup searches only under rootView, so
      // the same ID in another tree does not interfere.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewSort;
      TextView textViewSort = ViewBindings.findChildViewById(rootView, id);
      if (textViewSort == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type fails with ClassCastException only after
      // all lookups pass.
      return new ViewPlotSortBinding((LinearLayout) rootView, iconViewCompact, iconViewFull,
          layoutSort, progressBar, textView, textViewSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
