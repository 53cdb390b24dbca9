/*
 * Declares the entry point that injects dependencies into a WatchlistFragment.
 */
package com.sysatra.android.ui.watchlist;

public interface WatchlistFragment_GeneratedInjector {
  void injectWatchlistFragment(WatchlistFragment watchlistFragment);
}
