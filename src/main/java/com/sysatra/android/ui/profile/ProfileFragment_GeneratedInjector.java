/*
 * Declares the entry point that hands a ProfileFragment its dependencies.
 */
package com.sysatra.android.ui.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
