package com.sysatra.android.utilities;

/**
 * Builds cache channel names: each constant has a fixed prefix, and the overloads that take
 * arguments add an id to it.
 */
public enum PusherChannels {
    COMMENT_ITEM, COMMENT_USER, GENERAL, LISTING, LISTING_SINGLE, LISTING_STATS, RECENT_BIDS;

    public String getChannelName(int listingId) {
        return getChannelName(String.valueOf(listingId));
    }

    public String getChannelName(String... values) {
        // Only the first value is appended, and calling with no values throws
        // ArrayIndexOutOfBoundsException; LISTING with id 42 gives "cache-post;list;42".
        return getChannelName() + values[0];
    }
    public String getChannelName() {
        switch (this) {
            case COMMENT_ITEM:
                return "cache-comment;item;";
            case COMMENT_USER:
                return "cache-comment;user;";
            case GENERAL:
                return "cache-general";
            case LISTING_SINGLE:
                return "cache-post;single;";
            case LISTING:
                return "cache-post;list;";
            case LISTING_STATS:
                return "cache-post;stats;";
            case RECENT_BIDS:
                return "cache-widget;recentbids";
            default:
                // Every current constant has its own case, so this is reached only by a constant
                // added without a case.
                throw new IllegalArgumentException("Unsupported Channel type");
        }
    }
}
