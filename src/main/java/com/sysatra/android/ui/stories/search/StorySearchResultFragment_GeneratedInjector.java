/*
 * Entry point installed in the fragment component; the Hilt base class casts its component to it
 * to inject StorySearchResultFragment.
 */
package com.sysatra.android.ui.stories.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StorySearchResultFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StorySearchResultFragment_GeneratedInjector {
  /**
   * Called once from the base class inject method.
   */
  void injectStorySearchResultFragment(StorySearchResultFragment storySearchResultFragment);
}
