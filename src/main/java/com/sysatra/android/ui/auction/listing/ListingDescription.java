/*
 * Holds one block of a listing description: the text, a media URL, an optional image aspect ratio,
 * a report URL and whether the media is a video. The four-argument constructor leaves isVideo
 * false.
 */
package com.sysatra.android.ui.auction.listing;

class ListingDescription {
    boolean isVideo = false;
    String text;
    String url;
    String carfaxUrl;
    Float imgRatio;

    public ListingDescription(String text, String url, Float imgRatio, String carfaxUrl) {
        this.text = text;
        this.url = url;
        this.imgRatio = imgRatio;
        this.carfaxUrl = carfaxUrl;
    }

    public ListingDescription(String text, String url, Float imgRatio, String carfaxUrl, boolean video) {
        this.text = text;
        this.url = url;
        this.imgRatio = imgRatio;
        this.carfaxUrl = carfaxUrl;
        this.isVideo = video;
    }
}
