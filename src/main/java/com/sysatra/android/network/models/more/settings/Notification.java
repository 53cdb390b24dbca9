/*
 * One notification entry in a sub-category, together with the preference options listed for it.
 */
package com.sysatra.android.network.models.more.settings;

import java.io.Serializable;
import java.util.List;

public class Notification
        implements Serializable {

    public String key;
    public String label;
    public String description;

    public List<Preference> preferences;
}
