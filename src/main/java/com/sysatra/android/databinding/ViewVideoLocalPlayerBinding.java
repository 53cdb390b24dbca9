/*
 * Binds the view_video_local_player layout to typed fields: its RoundedRelativeLayout root, a play
 * icon and a StyledPlayerView. Both inflate overloads create the layout and pass the new root to
 * bind. bind looks up each required child by ID and builds the binding only when all of them are
 * found; it can also be used on a view inflated elsewhere.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.RoundedRelativeLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ViewVideoLocalPlayerBinding implements ViewBinding {
  @NonNull
  private final RoundedRelativeLayout rootView;

  @NonNull
  public final IconView playIcon;

  @NonNull
  public final StyledPlayerView videoView;

  private ViewVideoLocalPlayerBinding(@NonNull RoundedRelativeLayout rootView,
      @NonNull IconView playIcon, @NonNull StyledPlayerView videoView) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RoundedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoLocalPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoLocalPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can derive the root's layout params from it
    // without attaching it. Calling with attachToParent true and a null parent makes addView throw
    // a NullPointerException.
    View root = inflater.inflate(R.layout.view_video_local_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoLocalPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the first missing
      // child's ID, which the error message then names.
      id = R.id.playIcon;
      IconView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.videoView;
      StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ViewVideoLocalPlayerBinding((RoundedRelativeLayout) rootView, playIcon, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
