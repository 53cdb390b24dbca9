/*
 * Declares the method through which Hilt's generated component injects dependencies into a
 * SearchBrowseFragment.
 */
package com.sysatra.android.ui.misc.search.browse;

public interface SearchBrowseFragment_GeneratedInjector {
  void injectSearchBrowseFragment(SearchBrowseFragment searchBrowseFragment);
}
