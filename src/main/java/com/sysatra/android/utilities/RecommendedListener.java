/*
 * Callback interface with three events: a Keyword click, an Auction item click, and a swipe that
 * carries no argument.
 */
package com.sysatra.android.utilities;

import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.keyword.Keyword;

public interface RecommendedListener {
    void onRecommendedClicked(Keyword keyword);

    void onItemClick(Auction auction);

    void onSwipe();
}
