/*
 * Declares the single call a component uses to inject a SplashScreen.
 */
package com.sysatra.android.core;

public interface SplashScreen_GeneratedInjector {
  void injectSplashScreen(SplashScreen splashScreen);
}
