/*
 * Holds one section's header link, title and list of entries with image URL, title and text as
 * public Serializable fields; every field starts non-null.
 */
package com.sysatra.android.ui.more.howbatworks.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BATIsDifferent implements Serializable{
    public String headerLink = "";
    public String title = "";
    public List<Content> contents = new ArrayList<>();

    public static class Content implements Serializable{
        public String imageUrl = "";
        public String title = "";
        public String text = "";
    }
}
