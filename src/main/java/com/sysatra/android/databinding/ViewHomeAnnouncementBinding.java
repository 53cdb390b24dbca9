/*
 * Binds the view_home_announcement layout: a LinearLayout root with an image, a title, a
 * description and a details TextView. inflate inflates the layout, optionally attaches it to a
 * parent, and passes the root to bind. bind resolves the four children in field order and
 * constructs the binding only when all are present, so no public field is null on a live instance.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;

public final class ViewHomeAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Spelled textview with a lower-case v, unlike textViewTitle. The name matches the
   * R.id.textviewDescription lookup in bind and has to stay in step with it.
   */
  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewDetails;

  private ViewHomeAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull TextView textViewTitle,
      @NonNull TextView textviewDescription, @NonNull TextView textviewDetails) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewTitle = textViewTitle;
    this.textviewDescription = textviewDescription;
    this.textviewDetails = textviewDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated LinearLayout rather than the parent, so bind can cast it.
    // The explicit addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeAnnouncementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if imageView and textViewTitle resolve but textviewDescription does not, id is
    // left at R.id.textviewDescription, textviewDetails is never searched, and the message names
    // the description view.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textviewDescription;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textviewDetails;
      TextView textviewDetails = ViewBindings.findChildViewById(rootView, id);
      if (textviewDetails == null) {
        break missingId;
      }

      return new ViewHomeAnnouncementBinding((LinearLayout) rootView, imageView, textViewTitle,
          textviewDescription, textviewDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
