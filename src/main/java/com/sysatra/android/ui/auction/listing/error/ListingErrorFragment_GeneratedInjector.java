/*
 * Hilt entry point that injects dependencies into a ListingErrorFragment instance.
 */
package com.sysatra.android.ui.auction.listing.error;

public interface ListingErrorFragment_GeneratedInjector {
  void injectListingErrorFragment(ListingErrorFragment listingErrorFragment);
}
