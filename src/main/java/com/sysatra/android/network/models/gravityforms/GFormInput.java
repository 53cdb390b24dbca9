/*
 * One input entry of a field, with a label and a name; id is a Float, so a decimal id such as 1.3
 * parses.
 */
package com.sysatra.android.network.models.gravityforms;

public class GFormInput {
    public Float id;
    public String label;
    public String name;
}
