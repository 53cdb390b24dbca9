/*
 * Declares the one entry point a component uses to inject a NotificationSettingsCategoryFragment.
 */
package com.sysatra.android.ui.more.settings;

public interface NotificationSettingsCategoryFragment_GeneratedInjector {
  void injectNotificationSettingsCategoryFragment(
      NotificationSettingsCategoryFragment notificationSettingsCategoryFragment);
}
