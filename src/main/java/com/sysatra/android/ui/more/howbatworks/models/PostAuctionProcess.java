/*
 * Holds one section's header link, title and text, all starting as empty strings.
 */
package com.sysatra.android.ui.more.howbatworks.models;

import java.io.Serializable;

public class PostAuctionProcess implements Serializable{
    public String headerLink = "";
    public String title = "";
    public String text = "";

}
