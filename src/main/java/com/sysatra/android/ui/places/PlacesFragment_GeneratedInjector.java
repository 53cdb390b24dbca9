/*
 * Declares the method Hilt's generated component uses to inject a PlacesFragment.
 */
package com.sysatra.android.ui.places;

public interface PlacesFragment_GeneratedInjector {
  void injectPlacesFragment(PlacesFragment placesFragment);
}
