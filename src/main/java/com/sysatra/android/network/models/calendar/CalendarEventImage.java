/*
 * Describes an event image and its other renditions, which the sizes map holds keyed by a string
 * name.
 */
package com.sysatra.android.network.models.calendar;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class CalendarEventImage {
    public Integer id;
    public String url;
    public String extension;
    public Integer width;
    public Integer height;
    public Map<String, Size> sizes;

    public class Size {
        public String url;
        /**
         * The JSON key "mime-type" contains a hyphen and cannot be a Java identifier, so the
         * annotation maps it to mime.
         */
        @SerializedName("mime-type")
        public String mime;
        public Integer width;
        public Integer height;
    }
}
