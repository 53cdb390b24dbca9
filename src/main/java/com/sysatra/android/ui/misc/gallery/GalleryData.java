package com.sysatra.android.ui.misc.gallery;

import com.sysatra.android.network.models.auction.AuctionVideo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One photo or video of a gallery. url is what the page shows or plays, thumbnail the picture
 * shown for a video, and shareUrl the link that is shared and that a tap matches to pick the
 * starting item. Plain fields, so a list of them also travels as JSON through the preferences.
 */
public class GalleryData implements Serializable {

    /**
     * Stored lists hold these by constant name, so renaming a constant keeps stored lists from
     * reading back as that type.
     */
    public enum Type {
        IMAGE,
        VIDEO
    }

    public Type type;
    public String url;
    public String thumbnail;
    public String shareUrl;
    public String title;

    public boolean isVideo() {
        return type == Type.VIDEO;
    }

    public static GalleryData fromImage(String url) {
        GalleryData data = new GalleryData();
        data.type = Type.IMAGE;
        data.url = url;
        // An image is its own thumbnail and share link, so the share button shows for every image
        // that has a URL.
        data.thumbnail = url;
        data.shareUrl = url;
        return data;
    }

    /**
     * The video's stored thumbnail only: working one out from the URL may need the network.
     */
    public static GalleryData from(AuctionVideo video) {
        GalleryData data = new GalleryData();
        data.type = Type.VIDEO;
        data.url = video.url;
        // May be null; the pages then show no picture for this video.
        data.thumbnail = video.thumbnailUrl;
        data.shareUrl = video.url;
        data.title = video.title;
        return data;
    }

    /**
     * A null list gives an empty one.
     */
    public static List<GalleryData> fromImages(List<String> urls) {
        // Always a new mutable list, so from(images, media) can append to it.
        List<GalleryData> list = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                list.add(fromImage(url));
            }
        }
        return list;
    }

    public static List<GalleryData> fromVideos(List<AuctionVideo> videos) {
        List<GalleryData> list = new ArrayList<>();
        if (videos != null) {
            for (AuctionVideo video : videos) {
                list.add(from(video));
            }
        }
        return list;
    }

    /**
     * The images first, then the media after them: an AuctionVideo becomes a video and a String
     * another image. Either list may be null.
     */
    public static List<GalleryData> from(List<String> images, List<?> media) {
        List<GalleryData> list = fromImages(images);
        if (media != null) {
            for (Object item : media) {
                if (item instanceof AuctionVideo) {
                    list.add(from((AuctionVideo) item));
                } else if (item instanceof String) {
                    list.add(fromImage((String) item));
                }
            }
        }
        return list;
    }
}
