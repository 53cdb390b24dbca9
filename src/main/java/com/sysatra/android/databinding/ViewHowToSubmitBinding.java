package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.LinkTextView;

/** A view binding class for {@code R.layout.view_how_to_submit}. */
@SuppressWarnings("unused")
public final class ViewHowToSubmitBinding implements ViewBinding {
  /**
   * The root plus six required children are held. None of the public fields can be null on a
   * constructed binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderTextView headerTextViewSubmission;

  @NonNull
  public final HeaderTextView headerTextViewTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final LinkTextView linkTextViewIntro;

  @NonNull
  public final LinkTextView linkTextViewSubmissionContent;

  private ViewHowToSubmitBinding(
      @NonNull LinearLayout rootView,
      @NonNull HeaderTextView headerTextViewSubmission,
      @NonNull HeaderTextView headerTextViewTitle,
      @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayoutContent,
      @NonNull LinkTextView linkTextViewIntro,
      @NonNull LinkTextView linkTextViewSubmissionContent) {
    this.rootView = rootView;
    this.headerTextViewSubmission = headerTextViewSubmission;
    this.headerTextViewTitle = headerTextViewTitle;
    this.imageView = imageView;
    this.linearLayoutContent = linearLayoutContent;
    this.linkTextViewIntro = linkTextViewIntro;
    this.linkTextViewSubmissionContent = linkTextViewSubmissionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ViewHowToSubmitBinding} from {@link LayoutInflater}.
   *
   * @param inflater the layout inflater to inflate with
   * @return the binding class for the inflated view
   */
  @NonNull
  public static ViewHowToSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ViewHowToSubmitBinding} from {@link LayoutInflater} and {@code parent}.
   *
   * @param inflater the layout inflater to inflate with
   * @param parent the parent view group for the inflated view
   * @param attachToParent if true, add the inflated view as a child to the parent layout
   * @return the binding class for the inflated view
   */
  @NonNull
  public static ViewHowToSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so that bind() always receives this layout's own
    // root and not the parent.
    View view = inflater.inflate(R.layout.view_how_to_submit, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException on this call.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds a given view to {@link ViewHowToSubmitBinding}.
   *
   * @param rootView  a view from a layout hierarchy
   * @return the binding class for the given view
   */
  @NonNull
  public static ViewHowToSubmitBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order, and the first null stops the rest. With two missing
    // children, only the earlier one is named in the exception.
    missingId: {
      id = R.id.headerTextViewSubmission;
      // Both header fields are typed HeaderTextView, and both link fields are typed LinkTextView.
      // A view of another type under these IDs throws a ClassCastException on assignment.
      HeaderTextView headerTextViewSubmission = ViewBindings.findChildViewById(rootView, id);
      if (headerTextViewSubmission == null) {
        break missingId;
      }

      id = R.id.headerTextViewTitle;
      HeaderTextView headerTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTextViewTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayoutContent;
      LinearLayout linearLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContent == null) {
        break missingId;
      }

      id = R.id.linkTextViewIntro;
      LinkTextView linkTextViewIntro = ViewBindings.findChildViewById(rootView, id);
      if (linkTextViewIntro == null) {
        break missingId;
      }

      id = R.id.linkTextViewSubmissionContent;
      LinkTextView linkTextViewSubmissionContent = ViewBindings.findChildViewById(rootView, id);
      if (linkTextViewSubmissionContent == null) {
        break missingId;
      }

      // This cast assumes a LinearLayout root. A different root element fails here, not in the
      // lookup chain.
      return new ViewHowToSubmitBinding((LinearLayout) rootView, headerTextViewSubmission,
          headerTextViewTitle, imageView, linearLayoutContent, linkTextViewIntro,
          linkTextViewSubmissionContent);
    }
    // Reached only by a break, so id is always the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
