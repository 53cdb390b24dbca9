/*
 * Settings list item that holds one preference along with its random row id.
 */
package com.sysatra.android.ui.more.settings.items;

import com.sysatra.android.network.models.more.settings.Preference;

public class SwitchListItem extends ListItem {

  public Preference preference;

}
