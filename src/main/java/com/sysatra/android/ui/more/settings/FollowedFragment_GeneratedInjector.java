/*
 * Declares the one entry point a component uses to inject a FollowedFragment.
 */
package com.sysatra.android.ui.more.settings;

public interface FollowedFragment_GeneratedInjector {
  void injectFollowedFragment(FollowedFragment followedFragment);
}
