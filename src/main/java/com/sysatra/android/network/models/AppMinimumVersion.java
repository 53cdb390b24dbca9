/*
 * Serializable holder for a single minimum version string, kept in the android field.
 */
package com.sysatra.android.network.models;

import java.io.Serializable;

public class AppMinimumVersion implements Serializable {
    public String android;
}
