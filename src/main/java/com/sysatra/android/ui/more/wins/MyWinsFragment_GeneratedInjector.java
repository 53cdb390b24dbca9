/*
 * Hilt entry point installed in the fragment component, through which MyWinsFragment receives its
 * injected dependencies.
 */
package com.sysatra.android.ui.more.wins;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyWinsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyWinsFragment_GeneratedInjector {
  void injectMyWinsFragment(MyWinsFragment myWinsFragment);
}
