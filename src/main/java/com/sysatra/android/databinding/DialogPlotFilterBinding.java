/*
 * Wraps the inflated dialog_plot_filter layout and keeps typed references to seven of its views,
 * so callers reach them without doing their own id lookups. Either inflate overload inflates the
 * layout and passes the root to bind. bind finds each view under that root in a fixed order and
 * builds the instance through the private constructor, and it can also be called directly on a
 * root that is already inflated. All references are final and set once, so an instance always
 * reflects a single view tree.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.TagCarousel;
import com.sysatra.android.ui.core.EditText;
import com.sysatra.android.ui.core.UnderlineTextView;

/**
 * Instances come only from bind, which checks that all seven views exist before it calls the
 * private constructor, so the NonNull fields never hold null.
 */
public final class DialogPlotFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final EditText editTextExclude;

  @NonNull
  public final EditText editTextYearMax;

  @NonNull
  public final EditText editTextYearMin;

  @NonNull
  public final TagCarousel tagCarousel;

  @NonNull
  public final UnderlineTextView textViewClear;

  @NonNull
  public final TextView textViewTitle;

  private DialogPlotFilterBinding(@NonNull LinearLayout rootView, @NonNull Button buttonApply,
      @NonNull EditText editTextExclude, @NonNull EditText editTextYearMax,
      @NonNull EditText editTextYearMin, @NonNull TagCarousel tagCarousel,
      @NonNull UnderlineTextView textViewClear, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.editTextExclude = editTextExclude;
    this.editTextYearMax = editTextYearMax;
    this.editTextYearMin = editTextYearMin;
    this.tagCarousel = tagCarousel;
    this.textViewClear = textViewClear;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlotFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlotFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent, while attaching is left to the next step. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_plot_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlotFilterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so only the first missing
    // view in the listed order is reported. With both textViewClear and textViewTitle absent, the
    // message names textViewClear.
    missingId: {
      id = R.id.buttonApply;
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.editTextExclude;
      EditText editTextExclude = ViewBindings.findChildViewById(rootView, id);
      if (editTextExclude == null) {
        break missingId;
      }

      id = R.id.editTextYearMax;
      EditText editTextYearMax = ViewBindings.findChildViewById(rootView, id);
      if (editTextYearMax == null) {
        break missingId;
      }

      id = R.id.editTextYearMin;
      EditText editTextYearMin = ViewBindings.findChildViewById(rootView, id);
      if (editTextYearMin == null) {
        break missingId;
      }

      id = R.id.tagCarousel;
      TagCarousel tagCarousel = ViewBindings.findChildViewById(rootView, id);
      if (tagCarousel == null) {
        break missingId;
      }

      id = R.id.textViewClear;
      UnderlineTextView textViewClear = ViewBindings.findChildViewById(rootView, id);
      if (textViewClear == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even though every lookup succeeded.
      return new DialogPlotFilterBinding((LinearLayout) rootView, buttonApply, editTextExclude,
          editTextYearMax, editTextYearMin, tagCarousel, textViewClear, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
