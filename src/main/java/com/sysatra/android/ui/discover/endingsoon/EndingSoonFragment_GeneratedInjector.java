/*
 * Entry point on FragmentComponent whose single method fills an EndingSoonFragment's @Inject
 * fields. The fragment's component is cast to this interface to call it.
 */
package com.sysatra.android.ui.discover.endingsoon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EndingSoonFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EndingSoonFragment_GeneratedInjector {
  void injectEndingSoonFragment(EndingSoonFragment endingSoonFragment);
}
