/*
 * Base settings list item that gives each new instance its own random UUID string id.
 */
package com.sysatra.android.ui.more.settings.items;

import java.util.UUID;

public class ListItem {

  public String id;

  public ListItem() {
    this.id = UUID.randomUUID().toString();
  }

}
