/*
 * Holds one section's header link, title, body text and list of text-only entries; all fields are
 * public, Serializable and start non-null.
 */
package com.sysatra.android.ui.more.howbatworks.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HowLiveAuctionsWork implements Serializable{
    public String headerLink = "";
    public String title = "";
    public String text = "";
    public List<Content> contents = new ArrayList<>();

    public static class Content implements Serializable{
        public String text = "";
    }
}
