/*
 * Entry point installed in Hilt's fragment component; casting a fragment's component to this type
 * and calling its one method injects a PlotFragment's fields.
 */
package com.sysatra.android.ui.auction.plot;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlotFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlotFragment_GeneratedInjector {
  void injectPlotFragment(PlotFragment plotFragment);
}
