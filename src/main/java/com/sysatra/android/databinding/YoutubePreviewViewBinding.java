/*
 * Binds the youtube_preview_view layout to typed final fields. The layout is a ConstraintLayout
 * root holding an error container, a platform ImageView play icon, a player container and a
 * YouTubeThumbnailView. Either inflate overload creates the layout and passes its root to bind.
 * bind finds the four children in a fixed order and returns a binding only if all are present and
 * of the declared types; otherwise it throws.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.google.android.youtube.player.YouTubeThumbnailView;

public final class YoutubePreviewViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout errorFrameLayout;

  /**
   * The platform ImageView type, so any ImageView subclass carrying R.id.playIcon satisfies bind.
   */
  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final FrameLayout youtubePlayerFrameLayout;

  @NonNull
  public final YouTubeThumbnailView youtubeThumbnail;

  private YoutubePreviewViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout errorFrameLayout, @NonNull ImageView playIcon,
      @NonNull FrameLayout youtubePlayerFrameLayout,
      @NonNull YouTubeThumbnailView youtubeThumbnail) {
    this.rootView = rootView;
    this.errorFrameLayout = errorFrameLayout;
    this.playIcon = playIcon;
    this.youtubePlayerFrameLayout = youtubePlayerFrameLayout;
    this.youtubeThumbnail = youtubeThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubePreviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubePreviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params for the root. Attaching separately
    // keeps the returned value the inflated ConstraintLayout, and it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.youtube_preview_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubePreviewViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.errorFrameLayout;
      FrameLayout errorFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorFrameLayout == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.youtubePlayerFrameLayout;
      FrameLayout youtubePlayerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerFrameLayout == null) {
        break missingId;
      }

      id = R.id.youtubeThumbnail;
      YouTubeThumbnailView youtubeThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (youtubeThumbnail == null) {
        break missingId;
      }

      // The cast means bind rejects a root other than ConstraintLayout with a ClassCastException,
      // even when all four children were found.
      return new YoutubePreviewViewBinding((ConstraintLayout) rootView, errorFrameLayout, playIcon,
          youtubePlayerFrameLayout, youtubeThumbnail);
    }
    // For example, if errorFrameLayout and playIcon exist but youtubePlayerFrameLayout does not,
    // id was last set to R.id.youtubePlayerFrameLayout and the exception names it. Later children
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
