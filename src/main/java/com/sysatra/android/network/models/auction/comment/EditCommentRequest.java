/*
 * Request body for editing a comment; Gson writes the comment text under the JSON key "text",
 * together with the nonce.
 */
package com.sysatra.android.network.models.auction.comment;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess, unused")
public class EditCommentRequest {

    @SerializedName("text")
    public String comment;
    public String nonce;

    public EditCommentRequest(String comment, String nonce) {
        this.comment = comment;
        this.nonce = nonce;
    }
}
