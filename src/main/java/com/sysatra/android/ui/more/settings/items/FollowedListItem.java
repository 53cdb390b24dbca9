/*
 * Settings list item that holds one followed keyword along with its row id.
 */
package com.sysatra.android.ui.more.settings.items;

import com.sysatra.android.network.models.auction.keyword.Keyword;

public class FollowedListItem extends ListItem {

  public Keyword keyword;

}
