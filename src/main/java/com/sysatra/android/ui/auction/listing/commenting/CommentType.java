/*
 * Integer codes for the kind of comment: buyer, seller or edit.
 */
package com.sysatra.android.ui.auction.listing.commenting;

public class CommentType {

    public static final int TYPE_BUYER = 0;
    public static final int TYPE_SELLER = 1;
    public static final int TYPE_EDIT = 2;

}
