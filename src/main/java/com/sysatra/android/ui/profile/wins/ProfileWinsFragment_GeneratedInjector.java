/*
 * Entry point that Hilt installs in the fragment component. Hilt_ProfileWinsFragment casts the
 * component to this interface and calls its one method to inject a ProfileWinsFragment.
 */
package com.sysatra.android.ui.profile.wins;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileWinsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileWinsFragment_GeneratedInjector {
  void injectProfileWinsFragment(ProfileWinsFragment profileWinsFragment);
}
