/*
 * SMS settings: an enabled flag and a phone number string.
 */
package com.sysatra.android.network.models.more.settings;

import java.io.Serializable;

public class SmsSettings
        implements Serializable {

    public boolean enabled;

    public String phone;
}
