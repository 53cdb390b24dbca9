/*
 * Entry point through which the component injects a MoreFragment's fields.
 */
package com.sysatra.android.ui.more;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
