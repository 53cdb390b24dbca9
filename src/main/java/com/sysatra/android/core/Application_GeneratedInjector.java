package com.sysatra.android.core;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Exposes injectApplication on the singleton component. Hilt_Application casts its component to
 * this type to call it.
 */
@OriginatingElement(
    topLevelClass = Application.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface Application_GeneratedInjector {
  /**
   * Called by Hilt's generated base class in onCreate to inject the application's fields from
   * the singleton component.
   */
  void injectApplication(Application application);
}
