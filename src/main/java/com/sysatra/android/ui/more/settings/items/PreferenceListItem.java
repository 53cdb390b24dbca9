/*
 * Settings list item that holds one notification along with its random row id.
 */
package com.sysatra.android.ui.more.settings.items;

import com.sysatra.android.network.models.more.settings.Notification;

public class PreferenceListItem extends ListItem {

  public Notification notification;

}
