/*
 * Entry point in the fragment component that Hilt_StripeFragment casts its component to when
 * injecting.
 */
package com.sysatra.android.ui.stripe;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StripeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StripeFragment_GeneratedInjector {
  /**
   * Fills StripeFragment's injected fields.
   */
  void injectStripeFragment(StripeFragment stripeFragment);
}
