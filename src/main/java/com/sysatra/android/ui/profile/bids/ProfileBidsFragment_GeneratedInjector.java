package com.sysatra.android.ui.profile.bids;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import javax.annotation.processing.Generated;

@GeneratedEntryPoint
@InstallIn(value = FragmentComponent.class)
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.InjectorEntryPointGenerator")
@OriginatingElement(topLevelClass = ProfileBidsFragment.class)
public interface ProfileBidsFragment_GeneratedInjector {
  void injectProfileBidsFragment(ProfileBidsFragment profileBidsFragment);
}
