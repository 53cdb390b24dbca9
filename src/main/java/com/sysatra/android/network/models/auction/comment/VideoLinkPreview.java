/*
 * Plain holder for a video link preview: URL, provider, identifier, title and thumbnail URL.
 */
package com.sysatra.android.network.models.auction.comment;

@SuppressWarnings("unused")
public class VideoLinkPreview {
    public String url;
    public String provider;
    public String identifier;
    public String title;
    public String thumbnailUrl;
}
