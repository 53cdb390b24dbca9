/*
 * Describes a group of auctions and derives two values from it: a type keyword mapped from the
 * display label, and a slug taken from the last path segment of url.
 */
package com.sysatra.android.network.models.auction;

import java.io.Serializable;

public class AuctionGroup implements Serializable {
    public String title;
    public String type;
    public String slug;
    public String url;
    public String label;
    public boolean watched;
    public Integer id;

    public AuctionGroup() {
    }

    /**
     * Sets label to the title so that getType maps from it. The url of one space makes getSlug
     * return " ".
     */
    public AuctionGroup(String title) {
        this.title = title;
        watched = false;
        label = title;
        url = " ";
    }

    /**
     * Reads label, not the stored type field. Matching is exact and case-sensitive, so "make" or
     * any unlisted label gives null.
     */
    public String getType() {
        if (label == null) return null;

        if (label.equals("Make")) {
            return "makes";
        } else if (label.equals("Origin")) {
            return "origins";
        } else if (label.equals("Era")) {
            return "eras";
        } else if (label.equals("Category")) {
            return "auction-categories";
        } else if(label.equals("Model")) {
            return "models";
        } else if(label.equals("Partner")) {
            return "partners";
        } else if(label.equals("Premium")) {
            return "premium";
        } else if(label.equals("No Reserve")) {
            return "no-reserve";
        } else if(label.equals("Alumni")) {
            return "alumni";
        } else if(label.equals("Location")) {
            return "location_country";
        }

        return null;
    }

    public String getSlug() {
        if (url == null) return null;

        // split drops trailing empty strings, so "a/b/" gives "b". A url of only slashes, such as
        // "/", gives an empty array and therefore null.
        String[] urlParts  = url.split("/");
        if (urlParts.length < 1) return null;

        return urlParts[urlParts.length - 1];
    }
}
