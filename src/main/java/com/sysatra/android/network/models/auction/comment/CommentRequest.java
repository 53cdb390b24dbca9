/*
 * Request body for posting a comment, written to JSON by Gson under the annotated names; the image
 * and video id lists stay null unless a caller assigns them.
 */
package com.sysatra.android.network.models.auction.comment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class CommentRequest {

    public String comment;
    public String nonce;
    @SerializedName("comment_parent")
    public Integer parentId;
    @SerializedName("images")
    public List<String> imageIds;
    @SerializedName("external_videos")
    public List<String> videoIds;

    public CommentRequest(String comment, String nonce) {
        this.comment = comment;
        this.nonce = nonce;
    }

    // Reply form: the int is boxed into parentId, which the two-argument constructor leaves null.
    public CommentRequest(String comment, String nonce, int parentId) {
        this.comment = comment;
        this.nonce = nonce;
        this.parentId = parentId;
    }
}
