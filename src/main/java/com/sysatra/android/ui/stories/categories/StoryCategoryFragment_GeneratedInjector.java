/*
 * Entry-point interface installed in the fragment component, through which StoryCategoryFragment
 * instances receive their field injection.
 */
package com.sysatra.android.ui.stories.categories;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StoryCategoryFragment_GeneratedInjector {
  void injectStoryCategoryFragment(StoryCategoryFragment storyCategoryFragment);
}
