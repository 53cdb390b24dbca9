/*
 * Describes a form button: its text or image, width, location, grid column span and optional
 * conditional logic.
 */
package com.sysatra.android.network.models.gravityforms;

public class GFormButton {
    /**
     * Each constant group names int or string values for the matching field below; those fields
     * are plain types, so any other value still parses and just matches no constant.
     */
    public static final int LAYOUT_SPAN_3 = 3;
    public static final int LAYOUT_SPAN_6 = 6;
    public static final int LAYOUT_SPAN_9 = 9;
    public static final int LAYOUT_SPAN_12 = 12;

    public static final String LOCATION_INLINE = "inline";
    public static final String LOCATION_BOTTOM = "bottom";

    public static final String WIDTH_FULL = "full";
    public static final String WIDTH_AUTO = "auto";

    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "image";


    public Integer layoutGridColumnSpan;
    public String location;
    public String type;
    public String text;
    public String width;
    public String imageUrl;
    public GFormConditionalLogic conditionalLogic;
}
