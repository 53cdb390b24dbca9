/*
 * Binds the view_endingsoon_comment layout, a LinearLayout root, to nine typed descendants: a
 * GridLayout from the androidx gridlayout library, a LinearLayout, a RoundedLinearLayout, a
 * LinkTextView and five plain TextViews. Callers get an instance through either inflate overload,
 * or by passing an existing root to bind. bind resolves the children one at a time in declaration
 * order. It constructs the holder only after all nine are found, and throws a NullPointerException
 * for the first absent one.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewEndingsoonCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is androidx.gridlayout's GridLayout, not android.widget.GridLayout. The layout's element
   * must use the matching class, or assigning the lookup's generic result fails with
   * ClassCastException.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout layoutQuote;

  @NonNull
  public final RoundedLinearLayout layoutUsername;

  /**
   * Typed as LinkTextView, unlike the other text fields, so callers can use that subclass without
   * casting.
   */
  @NonNull
  public final LinkTextView textViewContent;

  @NonNull
  public final TextView textViewQuoteContent;

  @NonNull
  public final TextView textViewQuoteEdited;

  @NonNull
  public final TextView textViewQuoteUsername;

  @NonNull
  public final TextView textViewUserLikes;

  @NonNull
  public final TextView textViewUsername;

  private ViewEndingsoonCommentBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout gridLayout, @NonNull LinearLayout layoutQuote,
      @NonNull RoundedLinearLayout layoutUsername, @NonNull LinkTextView textViewContent,
      @NonNull TextView textViewQuoteContent, @NonNull TextView textViewQuoteEdited,
      @NonNull TextView textViewQuoteUsername, @NonNull TextView textViewUserLikes,
      @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.layoutQuote = layoutQuote;
    this.layoutUsername = layoutUsername;
    this.textViewContent = textViewContent;
    this.textViewQuoteContent = textViewQuoteContent;
    this.textViewQuoteEdited = textViewQuoteEdited;
    this.textViewQuoteUsername = textViewQuoteUsername;
    this.textViewUserLikes = textViewUserLikes;
    this.textViewUsername = textViewUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEndingsoonCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEndingsoonCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed as attachToRoot, so inflate returns the layout root itself rather
    // than the parent, and bind needs that root as its argument.
    View root = inflater.inflate(R.layout.view_endingsoon_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEndingsoonCommentBinding bind(@NonNull View rootView) {
    int id;
    // The break target leaves id at the value of the failing lookup. If, say, the first four
    // children exist and textViewQuoteContent does not, the message names textViewQuoteContent and
    // the four remaining lookups are skipped.
    missingId: {
      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.layoutQuote;
      LinearLayout layoutQuote = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuote == null) {
        break missingId;
      }

      id = R.id.layoutUsername;
      RoundedLinearLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      LinkTextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textViewQuoteContent;
      TextView textViewQuoteContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuoteContent == null) {
        break missingId;
      }

      id = R.id.textViewQuoteEdited;
      TextView textViewQuoteEdited = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuoteEdited == null) {
        break missingId;
      }

      id = R.id.textViewQuoteUsername;
      TextView textViewQuoteUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuoteUsername == null) {
        break missingId;
      }

      id = R.id.textViewUserLikes;
      TextView textViewUserLikes = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserLikes == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      TextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters. Several are TextView,
      // so swapping two would still compile but would bind the wrong views.
      return new ViewEndingsoonCommentBinding((LinearLayout) rootView, gridLayout, layoutQuote,
          layoutUsername, textViewContent, textViewQuoteContent, textViewQuoteEdited,
          textViewQuoteUsername, textViewUserLikes, textViewUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
