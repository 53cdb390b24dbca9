/*
 * Plain data holder pairing a nullable enabled flag with a GFormButton.
 */
package com.sysatra.android.network.models.gravityforms;

public class GFormSave {


    public Boolean enabled;
    public GFormButton button;
}
