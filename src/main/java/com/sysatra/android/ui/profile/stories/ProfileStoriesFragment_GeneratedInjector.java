package com.sysatra.android.ui.profile.stories;

/**
 * Hilt entry point for injecting ProfileStoriesFragment.
 */
public interface ProfileStoriesFragment_GeneratedInjector {

  void injectProfileStoriesFragment(ProfileStoriesFragment fragment);
}
