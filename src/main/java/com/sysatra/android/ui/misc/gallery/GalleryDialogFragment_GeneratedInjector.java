/*
 * Entry point Hilt installs in the fragment component. Hilt_GalleryDialogFragment casts its
 * generated component to this interface and calls injectGalleryDialogFragment to fill the
 * fragment's injected fields.
 */
package com.sysatra.android.ui.misc.gallery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GalleryDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GalleryDialogFragment_GeneratedInjector {
  void injectGalleryDialogFragment(GalleryDialogFragment galleryDialogFragment);
}
