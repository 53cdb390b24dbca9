/*
 * Binds the view_welcome_popup layout to its RoundedLinearLayout root, title and message text
 * views, and a view named viewTimeout. Inflation ends in bind, which fetches the three children in
 * order and constructs the binding only if none is missing. Otherwise it throws, naming the first
 * absent ID.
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
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewWelcomePopupBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Typed as plain View, so bind accepts any view class under this ID; for this child, only its
   * absence can make binding fail.
   */
  @NonNull
  public final View viewTimeout;

  private ViewWelcomePopupBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle,
      @NonNull View viewTimeout) {
    this.rootView = rootView;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
    this.viewTimeout = viewTimeout;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWelcomePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWelcomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it. The
    // binding still wraps the popup root, not the parent.
    View root = inflater.inflate(R.layout.view_welcome_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWelcomePopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewTimeout;
      View viewTimeout = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeout == null) {
        break missingId;
      }

      return new ViewWelcomePopupBinding((RoundedLinearLayout) rootView, textViewMessage,
          textViewTitle, viewTimeout);
    }
    // Reached only through a break, so id is the ID of the first missing child. For example, it is
    // R.id.textViewTitle when the message view exists but the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
