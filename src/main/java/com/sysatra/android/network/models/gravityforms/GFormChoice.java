/*
 * One selectable option of a field, with its text, value and a selected flag.
 */
package com.sysatra.android.network.models.gravityforms;

public class GFormChoice {
    public String text;
    public String value;
    public Boolean isSelected;
}
