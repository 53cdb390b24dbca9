/*
 * Top-level profile payload holding the user plus seven paged sections. The two bid sections share
 * UserProfileBid, the two listing sections share UserProfileListing and the two comment sections
 * share UserProfileComment. Each section carries its own page counters, so each pages on its own
 * through its own canLoadMore.
 */
package com.sysatra.android.network.models.profile;

import com.google.gson.annotations.SerializedName;

public class UserProfileResponse {

    public UserProfile user;

    @SerializedName("winning_bids")
    public UserProfileBid winningBids;
    
    @SerializedName("all_bids")
    public UserProfileBid allBids;

    @SerializedName("active_listings")
    public UserProfileListing activeListings;

    @SerializedName("past_listings")
    public UserProfileListing pastListings;

    @SerializedName("featured_comments")
    public UserProfileComment featuredComments;    

    @SerializedName("all_comments")
    public UserProfileComment allComments;
    
    @SerializedName("stories")
    public UserProfileStory userStories;
}
