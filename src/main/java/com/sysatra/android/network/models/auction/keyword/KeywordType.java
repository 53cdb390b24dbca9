/*
 * Wraps one keyword type string, read from the JSON key "type".
 */
package com.sysatra.android.network.models.auction.keyword;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeywordType implements Serializable {
    @SerializedName("type")
    public String type;
}
