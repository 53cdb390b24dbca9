/*
 * Shows a listing's photos and videos as two carousels, each with a header, and opens a gallery
 * dialog when an item is tapped. init inflates the layout and configures both carousels once. The
 * update methods then either fill a carousel and show its header, or hide both when there is
 * nothing to show. Photo thumbnails display small URLs, and each call builds a small-to-large URL
 * map so that a tap opens the gallery at the matching large image. updateFeaturedPhoto builds on
 * updatePhotos and falls back to a single featured image only when no image list was shown.
 */
package com.sysatra.android.ui.auction.listing;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionImage;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.ImageCarousel;
import com.sysatra.android.ui.components.VideoPreviewCarousel;
import com.sysatra.android.ui.misc.gallery.GalleryData;
import com.sysatra.android.ui.misc.gallery.NewGalleryDialog;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListingSectionPhotos extends LinearLayoutCompat {
    /**
     * Public, unlike the other views, so code outside this class can reach the photo carousel
     * directly.
     */
    public ImageCarousel imageCarousel;
    FragmentManager fragmentManager;
    VideoPreviewCarousel videoCarousel;
    HeaderTextView headerPhotos;
    HeaderTextView headerVideos;

    /**
     * These pixel sizes are converted once per instance when the fields are initialised; dp4
     * supplies the photo carousel's corner radius.
     */
    int dp12 = ViewUtil.dpToPx(12);
    int dp4 = ViewUtil.dpToPx(4);
    int dp8 = ViewUtil.dpToPx(8);
    int dp24 = ViewUtil.dpToPx(24);

    public ListingSectionPhotos(Context context) {
        super(context);
        init(context, null);
    }

    public ListingSectionPhotos(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ListingSectionPhotos(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this view as root attaches the layout's children to it, so the
        // findViewById lookups below must run afterwards. Every constructor funnels here, so the
        // carousels are configured however the view is created.
        View root = LayoutInflater.from(context).inflate(R.layout.view_auction_listing_section_photos, this);
        headerPhotos = root.findViewById(R.id.headerPhotos);
        headerVideos = root.findViewById(R.id.headerVideos);
        videoCarousel = root.findViewById(R.id.videoCarousel);
        videoCarousel.setWidthPercentage(0.837f);
        videoCarousel.setItemDecoration(4, 0, 4, 0);
        videoCarousel.setRecyclerDecoration(12, 12);
        imageCarousel = root.findViewById(R.id.imageCarousel);
        // The photo carousel gets a 0.36 width fraction, a 1.55 aspect ratio, a 4dp radius
        // converted to pixels and four rows, while the video carousel above uses a 0.837 width
        // fraction.
        imageCarousel.setWidthPercentage(0.36f);
        imageCarousel.setRecyclerDecoration(12, 12);
        imageCarousel.setAspectRatio(1.55f);
        imageCarousel.setRadius(dp4);
        imageCarousel.setItemDecoration(4, 4, 4, 4);
        imageCarousel.setRowCount(4);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Shows the auction's images only when its images list is non-empty; a null or empty list
     * hides both the header and the carousel. photosData is fetched before the branch so that the
     * tap listener can capture it.
     */
    public void updatePhotos(Auction auction, NewGalleryDialog.NewGalleryDialogInterface listener) {
        final List<GalleryData> photosData = auction.getPhotosData();
        int size = 0;
        if (auction.images != null) {
            size = auction.images.size();
        }
        if (size > 0) {
            headerPhotos.setVisibility(View.VISIBLE);
            // Maps each small URL to its large URL; if two images share a small URL, the later one
            // wins, so tapping that thumbnail opens the later large image.
            Map<String, String> map = new HashMap<>();
            List<String> images = new ArrayList<>();
            for (AuctionImage image : auction.getImages()) {
                map.put(image.small.url, image.large.url);
                images.add(image.small.url);
            }
            imageCarousel.setImageUrls(images);
            // A tap runs the tapped small URL through map to get the large URL that launchGallery
            // starts at; a URL missing from map yields null.
            imageCarousel.setListener(url -> {
                NewGalleryDialog.launchGallery(photosData, map.get(url), listener);
            });
            imageCarousel.setVisibility(View.VISIBLE);
        } else {
            headerPhotos.setVisibility(View.GONE);
            imageCarousel.setVisibility(View.GONE);
        }
    }

    /**
     * Variant driven by a bare image list. Only images with a non-empty large URL go into the
     * gallery data, and the carousel is shown only when that gallery data is non-empty. Unlike the
     * Auction overload, a tap here builds and shows a NewGalleryDialog itself instead of calling
     * launchGallery, and prefs is not read.
     */
    public void updatePhotos(List<AuctionImage> images, Preferences prefs) {
        List<String> imgs = new ArrayList<>();
        if (images != null) {
            for (AuctionImage auctionImage : images) {
                if (auctionImage.large.url != null && !auctionImage.large.url.isEmpty()) {
                    imgs.add(auctionImage.large.url);
                }
            }
        }
        final List<GalleryData> galleryData = GalleryData.fromImages(imgs);
        if (galleryData.size() > 0) {
            headerPhotos.setVisibility(View.VISIBLE);
            Map<String, String> map = new HashMap<>();
            List<String> images2 = new ArrayList<>();
            // Thumbnails come from every image in the list, not only the filtered ones, using the
            // same small-to-large mapping as the Auction overload.
            for (AuctionImage image : images) {
                map.put(image.small.url, image.large.url);
                images2.add(image.small.url);
            }
            imageCarousel.setImageUrls(images2);
            imageCarousel.setListener(url -> {
                NewGalleryDialog dialog = new NewGalleryDialog(getContext());
                dialog.setGalleryData(galleryData);
                dialog.setCurrentGalleryData(map.get(url));
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            });
            imageCarousel.setVisibility(View.VISIBLE);
        } else {
            headerPhotos.setVisibility(View.GONE);
            imageCarousel.setVisibility(View.GONE);
        }
    }

    /**
     * updatePhotos runs first, and if it left the carousel visible, the image list takes
     * precedence and the featured image is ignored. Otherwise a non-empty featured image is shown
     * as a one-item carousel, and a null or empty one hides the photo section.
     */
    public void updateFeaturedPhoto(Auction auction, NewGalleryDialog.NewGalleryDialogInterface listener) {
        updatePhotos(auction, listener);
        if (imageCarousel.getVisibility() == View.VISIBLE) {
            return;
        }
        final List<GalleryData> photosData = auction.getPhotosData();
        String image = auction.featuredImage;
        if (image == null || image.isEmpty()) {
            headerPhotos.setVisibility(View.GONE);
            imageCarousel.setVisibility(View.GONE);
            return;
        }
        headerPhotos.setVisibility(View.VISIBLE);
        imageCarousel.setImageUrls(Collections.singletonList(image));
        imageCarousel.setListener(url -> {
            // The tapped URL is passed as is, because the only item is the featured image itself
            // rather than a small thumbnail that needs the large-URL map.
            NewGalleryDialog.launchGallery(photosData, url, listener);
        });
        imageCarousel.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the video carousel and its header when getVideos() is non-empty, and otherwise hides
     * them through hideVideo. A tap looks up the tapped URL among the video gallery data by
     * shareUrl and opens a dialog holding just that one entry; a URL with no match is ignored.
     */
    public void updateVideos(Auction auction, Preferences prefs) {
        final List<GalleryData> videoData = auction.getVideoData();
        int size = 0;
        if (auction.getVideos() != null) {
            size = auction.getVideos().size();
        }
        if (size > 0) {
            videoCarousel.setVideos(auction.videos);
            videoCarousel.setListener(url -> {
                Bundle bundle = new Bundle();
                GalleryData data = fromThumbnail(videoData, url);
                if (data == null) {
                    return;
                }
                List<GalleryData> list = new ArrayList<>();
                if (data != null) {
                    list.add(data);
                }
                NewGalleryDialog dialog = new NewGalleryDialog(getContext());
                dialog.setGalleryData(list);
                // data is non-null here, since an unmatched URL returns early above.
                dialog.setCurrentGalleryData(data.shareUrl);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            });
            videoCarousel.setVisibility(View.VISIBLE);
            headerVideos.setVisibility(View.VISIBLE);
            return;
        }
        hideVideo();
    }

    /**
     * hideVideo and hidePhoto each hide a carousel together with its header, keeping the two in
     * step.
     */
    public void hideVideo() {
        videoCarousel.setVisibility(View.GONE);
        headerVideos.setVisibility(View.GONE);
    }

    public void hidePhoto() {
        imageCarousel.setVisibility(View.GONE);
        headerPhotos.setVisibility(View.GONE);
    }

    /**
     * Linear search that returns the first entry whose shareUrl equals url, or null when url is
     * null or nothing matches; data must be non-null. For example, url "a" checked against entries
     * with shareUrl "b", "a", "a" returns the second entry.
     */
    public GalleryData fromThumbnail(List<GalleryData> data, String url) {
        if (url == null) {
            return null;
        }
        for (GalleryData datum : data) {
            if (url.equals(datum.shareUrl)) {
                return datum;
            }
        }
        return null;
    }
}
