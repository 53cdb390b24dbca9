/*
 * Entry point installed in the fragment component; Hilt uses injectStoryCategoriesFragment to fill
 * the dependencies of a StoryCategoriesFragment.
 */
package com.sysatra.android.ui.stories.categories;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StoryCategoriesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StoryCategoriesFragment_GeneratedInjector {
  void injectStoryCategoriesFragment(StoryCategoriesFragment storyCategoriesFragment);
}
