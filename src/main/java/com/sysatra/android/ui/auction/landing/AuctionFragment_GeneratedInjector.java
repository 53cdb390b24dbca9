/*
 * Interface through which injection fills the dependencies of AuctionFragment.
 */
package com.sysatra.android.ui.auction.landing;

public interface AuctionFragment_GeneratedInjector {
  void injectAuctionFragment(AuctionFragment auctionFragment);
}
