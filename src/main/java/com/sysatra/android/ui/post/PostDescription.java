/*
 * Holds the text, media URL, chassis, image ratio, video flag and view type of one description
 * entry; the constructor takes imgRatio before chassis, unlike the field order.
 */
package com.sysatra.android.ui.post;

class PostDescription {
    String text;
    String url;
    String chassis;
    int viewType;
    Float imgRatio;
    boolean isVideo;

    public PostDescription(String text, String url, Float imgRatio, String chassis, boolean isVideo, int viewType) {
        this.text = text;
        this.url = url;
        this.imgRatio = imgRatio;
        this.chassis = chassis;
        this.isVideo = isVideo;
        this.viewType = viewType;
    }
}
