/*
 * Settings list item that pairs a random row id with a category.
 */
package com.sysatra.android.ui.more.settings.items;

import com.sysatra.android.network.models.more.settings.Category;

public class BrowseListItem extends ListItem {

  public Category category;

}
