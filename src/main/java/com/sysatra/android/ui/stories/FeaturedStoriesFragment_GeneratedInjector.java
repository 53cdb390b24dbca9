/*
 * Declares the injection entry point that fills a FeaturedStoriesFragment's dependencies.
 */
package com.sysatra.android.ui.stories;

public interface FeaturedStoriesFragment_GeneratedInjector {
  void injectFeaturedStoriesFragment(FeaturedStoriesFragment featuredStoriesFragment);
}
