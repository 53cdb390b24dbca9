/*
 * Two int origin constants, 0 for a listing and 1 for a post.
 */
package com.sysatra.android.ui.auction.listing.commenting;

public class CommentFrom {
    public static final int FROM_LISTING = 0;
    public static final int FROM_POST = 1;
}
