/*
 * Response model carrying one reserve value, held as a long.
 */
package com.sysatra.android.network.models.auction.sellertools;

public class LowerReserveResponse {
    public long reserve;
}
