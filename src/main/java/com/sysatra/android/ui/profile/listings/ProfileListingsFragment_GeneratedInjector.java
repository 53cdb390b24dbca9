/*
 * Declares the one method through which Hilt injects a ProfileListingsFragment's fields.
 */
package com.sysatra.android.ui.profile.listings;

public interface ProfileListingsFragment_GeneratedInjector {

  void injectProfileListingsFragment(ProfileListingsFragment fragment);
}
