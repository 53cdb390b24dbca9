/*
 * Middle level of the settings tree, between Category and the notifications it lists.
 */
package com.sysatra.android.network.models.more.settings;

import java.io.Serializable;
import java.util.List;

public class SubCategory
        implements Serializable {

    public String key;
    public String label;
    public String description;

    public List<Notification> notifications;
}
