/*
 * One entry in a user's bid list: the listing, its high bid and the user's own bids as comment
 * objects, seller details, a fee-paid flag and service fee amounts.
 */
package com.sysatra.android.network.models.bids;

import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Bid implements Serializable {
    public Auction listing;
    @SerializedName("high_bid")
    public AuctionComment highBid;
    @SerializedName("users_bids")
    public List<AuctionComment> usersBids;
    /**
     * Typed as Object, so Gson fills it with whatever generic map, list or primitive structure the
     * JSON holds.
     */
    @SerializedName("shipping")
    public Object shipping;
    /**
     * The fee fields are boxed types, so a key absent from the JSON leaves them null rather than
     * false or zero.
     */
    @SerializedName("is_fee_paid")
    public Boolean isFeePaid;
    public SellerInfo seller;
    @SerializedName("service_fee")
    public Float serviceFee;
    @SerializedName("service_fee_tax")
    public Double serviceFeeTax;
    @SerializedName("service_fee_with_tax")
    public Double serviceFeeWithTax;
}
