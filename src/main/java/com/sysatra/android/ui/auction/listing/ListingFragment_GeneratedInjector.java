/*
 * Declares the single method through which a ListingFragment receives its injected dependencies.
 */
package com.sysatra.android.ui.auction.listing;

public interface ListingFragment_GeneratedInjector {
  void injectListingFragment(ListingFragment listingFragment);
}
