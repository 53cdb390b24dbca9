/*
 * Binds the view_exceptional_result layout, whose root is a RoundedLinearLayout, and holds an
 * ImageView and two TextViews for the amount and the description. inflate inflates the layout
 * without attaching it, adds it to the parent only on request, and passes the root to bind. bind
 * looks up each required child, stops at the first one it cannot find, and constructs the binding
 * only when all three exist.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewExceptionalResultBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewDescription;

  private ViewExceptionalResultBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textViewAmount,
      @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewAmount = textViewAmount;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExceptionalResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExceptionalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind must receive
    // for its cast. The parent argument is still used to build layout params.
    View root = inflater.inflate(R.layout.view_exceptional_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExceptionalResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If imageView and textViewAmount resolve but textViewDescription does not, id still holds
    // R.id.textViewDescription when the break lands below, so the message names that view.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // The cast needs the layout's top-level element to be a RoundedLinearLayout; any other type
      // raises ClassCastException.
      return new ViewExceptionalResultBinding((RoundedLinearLayout) rootView, imageView,
          textViewAmount, textViewDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
