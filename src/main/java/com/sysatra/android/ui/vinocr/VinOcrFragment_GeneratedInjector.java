/*
 * Hilt installs this into the fragment component, whose implementation fills VinOcrFragment's
 * injected members when injectVinOcrFragment is called.
 */
package com.sysatra.android.ui.vinocr;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VinOcrFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VinOcrFragment_GeneratedInjector {
  void injectVinOcrFragment(VinOcrFragment vinOcrFragment);
}
