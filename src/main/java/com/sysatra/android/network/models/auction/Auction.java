/*
 * Models one auction listing as Gson reads it, with status, bid, reserve, currency, timing and
 * media fields, plus derived checks for display. Status checks compare postStatus against the
 * STATUS constants. Time checks read meta.auctionEndsTimestamp in Unix seconds against the current
 * UTC clock. Money text goes through ViewUtil.formatCurrency with a currency that defaults to USD.
 * The image helpers build lists with the featured image first and skip any gallery image whose
 * lowercased URL, without its query string, matches the featured one. GalleryData turns those URLs
 * and the videos into gallery entries.
 */
package com.sysatra.android.network.models.auction;

import com.sysatra.android.ui.misc.gallery.GalleryData;
import com.sysatra.android.utilities.ViewUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class Auction implements Serializable {
    /**
     * These are the status values the state checks compare against. Static fields are left out of
     * both Gson and Java serialization.
     */
    public static final transient String STATUS_ACTIVE = "active";
    public static final transient String STATUS_PAID = "paid";
    public static final transient String STATUS_SOLD = "sold";
    public static final transient String STATUS_UNSOLD = "unsold";
    public static final transient String STATUS_WITHDRAWN = "withdrawn";

    @SerializedName("premium")
    public boolean isPremium;
    public String lon;
    public String lat;
    public String lot;
    @SerializedName("caramel_checkout_complete")
    public boolean isCaramelCheckoutComplete;
    @SerializedName("caramel_checkout_available")
    public boolean isCaramelCheckoutAvailable;
    @SerializedName("rnm_offer_accepted")
    public boolean rnmOfferAccepted;
    @SerializedName("rnm_status")
    public String rnmStatus;
    @SerializedName("is_caramel_data_complete")
    public boolean isCaramelDataComplete;
    public AuctionPartyContactInfo buyerContactInfo;
    @SerializedName("rnm_offers_enabled")
    public boolean rnmOffersEnabled;

    @SerializedName("ID")
    public int id;
    public String currency;
    @SerializedName("country_code_alpha3")
    public String countryCodeAlpha3;
    @SerializedName("shipping_enabled")
    public boolean shippingEnabled;
    @SerializedName("has_reserve")
    public boolean hasReserve;
    @SerializedName("bid_max")
    public int maxBid;
    @SerializedName("bid_min")
    public int minBid;
    @SerializedName("bid_count")
    public int bidCount;
    @SerializedName("current_winner")
    public AuctionWinner currentWinner;
    @SerializedName("is_watched")
    public boolean isWatched;
    @SerializedName("is_taxable")
    public Boolean isTaxable;
    @SerializedName("bid_current")
    public int currentBid;
    public String permalink;
    public int reserve;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("carfax_url")
    public String carfaxUrl;
    @SerializedName("post_name")
    public String postName;

    @SerializedName("post_status")
    public String postStatus;
    @SerializedName("post_content")
    public String postContent;
    @SerializedName("comment_count")
    public int commentCount;
    @SerializedName("post_title")
    public String postTitle;
    @SerializedName("post_date")
    public String postDate;
    @SerializedName("listing_sold_text")
    public String listingSoldText;
    @SerializedName("post_author")
    public Integer postAuthor;
    @SerializedName("post_author_username")
    public String postAuthorUsername;
    @SerializedName("alumni")
    public boolean isAlumni;
    @SerializedName("view_count")
    public int viewCount;
    @SerializedName("watcher_count")
    public int watcherCount;
    @SerializedName("featured_image")
    public String featuredImage;
    public String vin;

    @SerializedName("buyer_fee_percentage")
    public Integer buyerFeePercentage;
    @SerializedName("buyer_fee_maximum")
    public Integer buyerFeeMaximum;
    @SerializedName("buyer_fee_minimum")
    public Integer buyerFeeMinimum;


    /**
     * Removes every occurrence of three fixed prefixes, two of which differ only in
     * capitalisation. A title beginning with one of them loses it, and other text is kept.
     */
    public String getCleanPostTitle() {
        if (postTitle == null) return null;
        return postTitle
                .replace("No reserve: ", "")
                .replace("BaT Auction: ", "")
                .replace("No Reserve: ", "");
    }

    public List<AuctionComment> comments;
    public List<AuctionHistory> history;
    public List<AuctionImage> images;
    public List<AuctionVideo> videos;
    public List<AuctionEssential> essentials;
    public List<AuctionGroup> groups;

    public AuctionMeta meta;

    public boolean isLive() {
        if (postStatus == null) return false;
        return postStatus.equals(STATUS_ACTIVE);
    }

    /**
     * Paid, sold and unsold count as closed. Active, withdrawn and any other status do not.
     */
    public boolean isClosed() {
        if (postStatus == null) return false;
        return postStatus.equals(STATUS_PAID) || postStatus.equals(STATUS_SOLD) || postStatus.equals(STATUS_UNSOLD);
    }

    public boolean isSold() {
        if (postStatus == null) return false;
        return postStatus.equals(STATUS_PAID) || postStatus.equals(STATUS_SOLD);
    }

    public boolean isUnsold() {
        if (postStatus == null) return false;
        return postStatus.equals(STATUS_UNSOLD);
    }

    /**
     * A listing without a reserve always counts as met. With a reserve, a null status fails and an
     * unsold listing fails; otherwise the bid must reach the reserve or an offer must have been
     * accepted. Example: a reserve of 10000 and a bid of 9500 gives false unless rnmOfferAccepted
     * is set, while a bid of 10000 gives true.
     */
    public boolean isReserveMet() {
        if (!hasReserve) return true;
        if (postStatus == null) return false;
        if (postStatus.equals(STATUS_UNSOLD)) {
            if (hasReserve) {
                return false;
            }
        }

        return !(currentBid < reserve) || rnmOfferAccepted;
    }

    public boolean isWithdrawn() {
        if (postStatus == null) return false;
        return postStatus.equals(STATUS_WITHDRAWN);
    }

    /**
     * Only the four listed statuses are valid. Null or any other value, including differently
     * cased text, counts as invalid.
     */
    public boolean isInvalidRNMStatus() {
        if (rnmStatus == null) return true;
        return !(rnmStatus.equals("not-started")
            || rnmStatus.equals("open")
            || rnmStatus.equals("closed")
            || rnmStatus.equals("expired"));
    }

    public String getSafeCurrencyCode() {
        if (currency != null) {
            return currency;
        }
        return "USD";
    }

    public String getCurrentBidText() {
        return formatAmount(currentBid);
    }

    public String getReserveText() {
        return formatAmount(reserve);
    }

    /**
     * Takes the English symbol of the currency field and collapses any symbol containing a dollar
     * sign to "$". A null or unknown code makes Currency.getInstance throw, and the catch also
     * answers "$".
     */
    public String getCurrencySymbol() {
        try {
            var currency = Currency.getInstance(this.currency);
            var symbol = currency.getSymbol(Locale.ENGLISH);
            if (symbol.contains("$")) {
                return "$";
            }
            return symbol;
        } catch(Exception e) {
            e.printStackTrace();
            return "$";
        }
    }

    private String formatAmount(int amount) {
        return ViewUtil.formatCurrency(amount, getSafeCurrencyCode());
    }

    /**
     * Finds the currency of a country given as a two-letter code through a Locale built for that
     * country; for example "GB" gives GBP. It then compares that code to the currency field
     * ignoring case, and a null field gives false. A country that Currency cannot map makes
     * getInstance throw, and nothing here catches it.
     */
    public boolean hasSameCurrency(String countryCodeAlpha2) {
        var currency = Currency.getInstance(new Locale("", countryCodeAlpha2));
        return currency.getCurrencyCode().equalsIgnoreCase(this.currency);
    }

    public boolean hasTimeLeft() {
        return getSecondsRemaining() > 0;
    }

    /**
     * Relies on getSecondsRemaining, which returns 0 once the end has passed or is unknown, so an
     * ended listing also reports less than two minutes. hasLessThanADayLeft behaves the same way
     * with 86400 seconds.
     */
    public boolean hasLessThanTwoMinutesLeft() {
        return getSecondsRemaining() < 120;
    }

    public boolean hasLessThanADayLeft() {
        return getSecondsRemaining() < (24 * 60 * 60);
    }

    /**
     * Returns whole seconds left, truncated: the end in seconds is scaled to milliseconds, UTC now
     * is subtracted, and the difference is divided back. Example: an end of 1000 s and a now of
     * 999,500 ms leave 500 ms, which becomes 0. Missing meta, a zero end or a past end all give 0.
     */
    public long getSecondsRemaining() {
        if (meta == null) return 0;
        if (meta.auctionEndsTimestamp == 0) return 0;
        long nowTimeStamp = DateTime.now(DateTimeZone.UTC).getMillis();
        long diff = (meta.auctionEndsTimestamp * 1000L) - nowTimeStamp;
        if (diff < 0) return 0;
        return diff / 1000L;
    }

    /**
     * True only strictly within the two days (172800 seconds) after the end timestamp. A listing
     * at exactly its end, or without meta or an end, is not recently closed.
     */
    public boolean isRecentlyClosed() {
        if (meta == null) return false;
        if (meta.auctionEndsTimestamp == 0) return false;
        long nowTimeStamp = DateTime.now(DateTimeZone.UTC).getMillis() / 1000L;
        long diff = nowTimeStamp - meta.auctionEndsTimestamp;
        return diff > 0 && diff < (2 * 24 * 60 * 60);
    }

    public String getTimeRemainingText() {
        // This early return guards the meta dereference below, because hasTimeLeft is false
        // whenever meta is null.
        if (!hasTimeLeft()) return "0:00";
        return ViewUtil.getTimeRemainingText(DateTime.now(DateTimeZone.UTC), new DateTime(meta.auctionEndsTimestamp * 1000L));
    }

    /**
     * Returns URL strings with the featured image at index 0, even when that field is null. When
     * images is null, that is the only entry.
     */
    public List<String> getGalleryUrls() {
        List<String> galleryUrls = new ArrayList<>();
        if (images == null) {
            galleryUrls.add(featuredImage);
            return galleryUrls;
        }

        // The comparison ignores case and any query string, so "A.jpg?w=1" and "a.jpg" match.
        // Matching images are dropped, and the rest keep their original-case URL.
        var featuredImage = this.featuredImage.toLowerCase(Locale.ROOT);
        if (featuredImage.contains("?"))
            featuredImage = featuredImage.split("\\?")[0];
        for (var image : images) {
            // Images without a large URL are skipped entirely.
            if (image.large.url == null || image.large.url.isEmpty()) continue;
            var url = image.large.url.toLowerCase(Locale.ROOT);
            if (url.contains("?"))
                url = url.split("\\?")[0];
            if (!featuredImage.equals(url)) {
                galleryUrls.add(image.large.url);
            }
        }

        galleryUrls.add(0, this.featuredImage);
        return galleryUrls;
    }

    /**
     * Uses the same filtering as getGalleryUrls but returns AuctionImage objects. The placeholder
     * created here stands for the featured image until an image in the list matches it.
     */
    public List<AuctionImage> getImages() {
        List<AuctionImage> newImages = new ArrayList<>();
        AuctionImage featuredImage = new AuctionImage();
        if (images == null) {
            if (this.featuredImage != null) {
                featuredImage.init(this.featuredImage);
                newImages.add(featuredImage);
            }
            return newImages;
        }

        var featuredImageUrl = this.featuredImage.toLowerCase(Locale.ROOT);
        if (featuredImageUrl.contains("?"))
            featuredImageUrl = featuredImageUrl.split("\\?")[0];

        for (var image : images) {
            if (image.large.url == null || image.large.url.isEmpty()) continue;
            var url = image.large.url.toLowerCase(Locale.ROOT);
            if (url.contains("?"))
                url = url.split("\\?")[0];
            if (!featuredImageUrl.equals(url)) {
                newImages.add(image);
            } else {
                // When several images match, the last match becomes the featured entry and none of
                // them stays elsewhere in the list.
                featuredImage = image;
            }
        }

        // A matched image already has a large entry, so this fills the placeholder from the
        // featured URL only when nothing matched.
        if (featuredImage.large == null) {
            featuredImage.init(this.featuredImage);
        }

        newImages.add(0, featuredImage);
        return newImages;
    }

    /**
     * Works like getGalleryUrls, but the featured slot takes the matching image's own large URL
     * when one exists, keeping its case and query string. The result is wrapped by
     * GalleryData.fromImages.
     */
    public List<GalleryData> getPhotosData() {
        List<String> galleryUrls = new ArrayList<>();
        var featuredImage = this.featuredImage;
        if (images != null) {
            var featuredImageUrl = this.featuredImage.toLowerCase(Locale.ROOT);
            if (featuredImageUrl.contains("?"))
                featuredImageUrl = featuredImageUrl.split("\\?")[0];

            for (var image : images) {
                if (image.large.url == null || image.large.url.isEmpty()) continue;
                var url = image.large.url.toLowerCase(Locale.ROOT);
                if (url.contains("?"))
                    url = url.split("\\?")[0];
                if (!featuredImageUrl.equals(url)) {
                    galleryUrls.add(image.large.url);
                } else {
                    featuredImage = image.large.url;
                }
            }
        }

        galleryUrls.add(0, featuredImage);
        return GalleryData.fromImages(galleryUrls);
    }

    public List<GalleryData> getVideoData() {
        return GalleryData.fromVideos(videos);
    }

    /**
     * Joins the filtered image URLs, with the featured field URL first, and the videos list in one
     * GalleryData.from call. Unlike getPhotosData, the featured slot always holds the field value.
     */
    public List<GalleryData> getGalleryData() {
        List<String> featuredUrls = new ArrayList<>();
        if (images != null) {
            var featuredImageUrl = this.featuredImage.toLowerCase(Locale.ROOT);
            if (featuredImageUrl.contains("?"))
                featuredImageUrl = featuredImageUrl.split("\\?")[0];

            for (var image : images) {
                if (image.large.url == null || image.large.url.isEmpty()) continue;
                var url = image.large.url.toLowerCase(Locale.ROOT);
                if (url.contains("?"))
                    url = url.split("\\?")[0];
                if (!featuredImageUrl.equals(url)) {
                    featuredUrls.add(image.large.url);
                }
            }
        }

        featuredUrls.add(0, featuredImage);
        return GalleryData.from(featuredUrls, videos);
    }

    /**
     * Keeps entries with at least one non-empty shareUrl, thumbnail or url, and drops those where
     * all three are null or empty. A null from getVideoData passes through as null.
     */
    public List<GalleryData> getVideos() {
        var videoData = getVideoData();
        if (videoData == null) return null;

        return videoData
            .stream()
            .filter(x -> x.shareUrl != null && !x.shareUrl.isEmpty() 
                || x.thumbnail != null && !x.thumbnail.isEmpty()
                || x.url != null && !x.url.isEmpty())
            .collect(Collectors.toList());
    }
}
