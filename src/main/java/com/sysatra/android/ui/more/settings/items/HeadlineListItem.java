/*
 * Settings list item that holds one subcategory along with its random row id.
 */
package com.sysatra.android.ui.more.settings.items;

import com.sysatra.android.network.models.more.settings.SubCategory;

public class HeadlineListItem extends ListItem {

  public SubCategory subCategory;

}
