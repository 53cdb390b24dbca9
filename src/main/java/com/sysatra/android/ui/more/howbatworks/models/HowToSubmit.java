/*
 * Holds one section's header link, title, body text and entries with image URL, title and text,
 * plus a separate submission header and text; every field starts as an empty string or list.
 */
package com.sysatra.android.ui.more.howbatworks.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HowToSubmit implements Serializable{
    public String headerLink = "";
    public String title = "";
    public String text = "";
    public List<Content> contents = new ArrayList<>();
    public String submissionHeader = "";
    public String submissionText = "";

    public static class Content implements Serializable{
        public String imageUrl = "";
        public String title = "";
        public String text = "";
    }
}
