/*
 * Settings list item that holds a header string along with its row id.
 */
package com.sysatra.android.ui.more.settings.items;

public class FollowedHeaderListItem extends ListItem {

  public String header;

}
