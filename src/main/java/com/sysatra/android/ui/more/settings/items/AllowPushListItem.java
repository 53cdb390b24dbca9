/*
 * Marker list item for the allow-push settings row; it carries only its id.
 */
package com.sysatra.android.ui.more.settings.items;

public class AllowPushListItem extends ListItem {
}
