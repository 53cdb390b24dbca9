/*
 * Declares the method through which Hilt's component injects a ResultsLandingFragment's fields.
 */
package com.sysatra.android.ui.auction.results_landing;

public interface ResultsLandingFragment_GeneratedInjector {
  void injectResultsLandingFragment(ResultsLandingFragment resultsLandingFragment);
}
