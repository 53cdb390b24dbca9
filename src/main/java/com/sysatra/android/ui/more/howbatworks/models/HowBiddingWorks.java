/*
 * Holds one section's header link, title, body text and text-only entries as public Serializable
 * fields, each starting as an empty string or list.
 */
package com.sysatra.android.ui.more.howbatworks.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HowBiddingWorks implements Serializable{
    public String headerLink = "";
    public String title = "";
    public String text = "";
    public List<Content> contents = new ArrayList<>();

    public static class Content implements Serializable{
        public String text = "";
    }
}
