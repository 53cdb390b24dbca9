/*
 * Declares the one entry point a component uses to inject a NotificationSettingsFragment.
 */
package com.sysatra.android.ui.more.settings;

public interface NotificationSettingsFragment_GeneratedInjector {
  void injectNotificationSettingsFragment(
      NotificationSettingsFragment notificationSettingsFragment);
}
