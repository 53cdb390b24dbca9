/*
 * Wraps an inflated view_auction_listing_section_photos hierarchy and exposes two HeaderTextView
 * headers, an ImageCarousel and a VideoPreviewCarousel as final fields. Both inflate methods end
 * in bind, which finds all four views by id and throws, naming the first one it cannot find.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.ImageCarousel;
import com.sysatra.android.ui.components.VideoPreviewCarousel;

public final class ViewAuctionListingSectionPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HeaderTextView headerPhotos;

  @NonNull
  public final HeaderTextView headerVideos;

  @NonNull
  public final ImageCarousel imageCarousel;

  @NonNull
  public final VideoPreviewCarousel videoCarousel;

  private ViewAuctionListingSectionPhotosBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HeaderTextView headerPhotos, @NonNull HeaderTextView headerVideos,
      @NonNull ImageCarousel imageCarousel, @NonNull VideoPreviewCarousel videoCarousel) {
    this.rootView = rootView;
    this.headerPhotos = headerPhotos;
    this.headerVideos = headerVideos;
    this.imageCarousel = imageCarousel;
    this.videoCarousel = videoCarousel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuctionListingSectionPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuctionListingSectionPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false lets a non-null parent supply layout parameters, while the addView
    // below decides attachment. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_auction_listing_section_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuctionListingSectionPhotosBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view, and the code after
    // the block turns that id into the exception message.
    missingId: {
      id = R.id.headerPhotos;
      HeaderTextView headerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (headerPhotos == null) {
        break missingId;
      }

      id = R.id.headerVideos;
      HeaderTextView headerVideos = ViewBindings.findChildViewById(rootView, id);
      if (headerVideos == null) {
        break missingId;
      }

      id = R.id.imageCarousel;
      ImageCarousel imageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (imageCarousel == null) {
        break missingId;
      }

      id = R.id.videoCarousel;
      VideoPreviewCarousel videoCarousel = ViewBindings.findChildViewById(rootView, id);
      if (videoCarousel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ViewAuctionListingSectionPhotosBinding((LinearLayoutCompat) rootView, headerPhotos,
          headerVideos, imageCarousel, videoCarousel);
    }
    // Example: with headerPhotos present and headerVideos absent, id equals R.id.headerVideos, so
    // the message ends in id/headerVideos, and imageCarousel and videoCarousel are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
