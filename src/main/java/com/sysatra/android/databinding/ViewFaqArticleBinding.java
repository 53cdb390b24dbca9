/*
 * Binds the view_faq_article layout: a LinearLayout root holding a question row with an icon and
 * question text, plus an answer shown in a LinkTextView. inflate inflates the layout, optionally
 * attaches it, and forwards the root to bind. bind resolves the four children in a fixed order,
 * and the private constructor only stores references that bind has already checked.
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
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.components.LinkTextView;

public final class ViewFaqArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconView iconViewQuestion;

  @NonNull
  public final LinearLayout linearLayoutQuestion;

  @NonNull
  public final LinkTextView textViewAnswer;

  @NonNull
  public final TextView textViewQuestion;

  private ViewFaqArticleBinding(@NonNull LinearLayout rootView,
      @NonNull IconView iconViewQuestion, @NonNull LinearLayout linearLayoutQuestion,
      @NonNull LinkTextView textViewAnswer, @NonNull TextView textViewQuestion) {
    this.rootView = rootView;
    this.iconViewQuestion = iconViewQuestion;
    this.linearLayoutQuestion = linearLayoutQuestion;
    this.textViewAnswer = textViewAnswer;
    this.textViewQuestion = textViewQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFaqArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFaqArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_faq_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFaqArticleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iconViewQuestion;
      IconView iconViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (iconViewQuestion == null) {
        break missingId;
      }

      id = R.id.linearLayoutQuestion;
      LinearLayout linearLayoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuestion == null) {
        break missingId;
      }

      id = R.id.textViewAnswer;
      LinkTextView textViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnswer == null) {
        break missingId;
      }

      id = R.id.textViewQuestion;
      TextView textViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestion == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayout. A different root type
      // fails here with ClassCastException rather than at the null checks.
      return new ViewFaqArticleBinding((LinearLayout) rootView, iconViewQuestion,
          linearLayoutQuestion, textViewAnswer, textViewQuestion);
    }
    // Only reached through a break, so id is the first of the four lookups that returned null,
    // checked in the order icon, question row, answer, question text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
