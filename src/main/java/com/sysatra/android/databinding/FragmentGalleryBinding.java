/*
 * Holds typed references to the gallery layout's buttons, photo indicator, media carousel and
 * scrolling gallery for a fragment. Both inflate methods load the layout and pass its root to
 * bind, which looks up six child views in a fixed order. bind throws on the first view it cannot
 * find, so any returned binding has every field set. The root must be a FrameLayout.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.misc.gallery.MediaCarousel;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

/**
 * Instances come only from bind, through the private constructor, and every field is final.
 */
public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconButton buttonClose;

  @NonNull
  public final IconButton buttonCloseVideo;

  @NonNull
  public final IconButton buttonShare;

  @NonNull
  public final TextView currentPhotoIndicator;

  @NonNull
  public final MediaCarousel mediaCarousel;

  /**
   * Holds a view class from the scrollgalleryview library; bind requires it like any other child.
   */
  @NonNull
  public final ScrollGalleryView scrollGallery;

  private FragmentGalleryBinding(@NonNull FrameLayout rootView, @NonNull IconButton buttonClose,
      @NonNull IconButton buttonCloseVideo, @NonNull IconButton buttonShare,
      @NonNull TextView currentPhotoIndicator, @NonNull MediaCarousel mediaCarousel,
      @NonNull ScrollGalleryView scrollGallery) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonCloseVideo = buttonCloseVideo;
    this.buttonShare = buttonShare;
    this.currentPhotoIndicator = currentPhotoIndicator;
    this.mediaCarousel = mediaCarousel;
    this.scrollGallery = scrollGallery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused here so the inflater returns the layout root itself; it is added to the
    // parent below only when asked, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of this block, id
    // names the view that was missing.
    missingId: {
      id = R.id.buttonClose;
      // Searches only the views beneath rootView; a view of another class under this id causes a
      // ClassCastException.
      IconButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonCloseVideo;
      IconButton buttonCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseVideo == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      IconButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.currentPhotoIndicator;
      TextView currentPhotoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (currentPhotoIndicator == null) {
        break missingId;
      }

      id = R.id.mediaCarousel;
      MediaCarousel mediaCarousel = ViewBindings.findChildViewById(rootView, id);
      if (mediaCarousel == null) {
        break missingId;
      }

      id = R.id.scrollGallery;
      ScrollGalleryView scrollGallery = ViewBindings.findChildViewById(rootView, id);
      if (scrollGallery == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all six lookups
      // have succeeded.
      return new FragmentGalleryBinding((FrameLayout) rootView, buttonClose, buttonCloseVideo,
          buttonShare, currentPhotoIndicator, mediaCarousel, scrollGallery);
    }
    // Only reached through a break; the failing id is turned into its resource name and reported
    // in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
