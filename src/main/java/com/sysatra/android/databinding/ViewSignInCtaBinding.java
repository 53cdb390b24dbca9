/*
 * Gives typed access to the view_sign_in_cta layout: a RoundedLinearLayout root with a Button and
 * two TextViews. inflate expands the layout and passes the root to bind, which resolves each child
 * by id and throws on the first one not found. Otherwise bind returns a holder whose fields never
 * change.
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
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewSignInCtaBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final Button buttonCTA;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private ViewSignInCtaBinding(@NonNull RoundedLinearLayout rootView, @NonNull Button buttonCTA,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCTA = buttonCTA;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but not attached, so the root gets LayoutParams fitted to parent. A
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_sign_in_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInCtaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonCTA;
      // Lookups stop at the first miss. With textViewDescription and textViewTitle both absent, id
      // holds R.id.textViewDescription when the block exits, so that name is the one reported.
      Button buttonCTA = ViewBindings.findChildViewById(rootView, id);
      if (buttonCTA == null) {
        break missingId;
      }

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

      return new ViewSignInCtaBinding((RoundedLinearLayout) rootView, buttonCTA,
          textViewDescription, textViewTitle);
    }
    // getResourceName gives the package:type/entry form, so the text shows a name ending in, for
    // example, id/buttonCTA rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
