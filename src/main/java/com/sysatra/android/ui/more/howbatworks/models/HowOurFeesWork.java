/*
 * Holds one section's header link, title and text-only entries, with no body text; fields start as
 * empty strings or list.
 */
package com.sysatra.android.ui.more.howbatworks.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HowOurFeesWork implements Serializable{
    public String headerLink = "";
    public String title = "";
    public List<Content> contents = new ArrayList<>();

    public static class Content implements Serializable{
        public String text = "";
    }
}
