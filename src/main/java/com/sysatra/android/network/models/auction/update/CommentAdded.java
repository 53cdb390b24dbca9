/*
 * Live update announcing a new comment on a post: the post id read from post_id and the full
 * comment, whose fields carry no renaming, so their JSON keys match the Java names.
 */
package com.sysatra.android.network.models.auction.update;

import com.google.gson.annotations.SerializedName;

public class CommentAdded {
    @SerializedName("post_id")
    public int id;
    public Comment comment;

    /**
     * Non-static inner class, so code outside needs an enclosing CommentAdded instance to
     * construct one directly.
     */
    public class Comment {
        public int authorId;
        public String authorName;
        public int id;
        public int bidAmount;
        public String type;
        public String content;
        public String approved;
        public int likes;
        public int dislikes;
        public int authorLikes;
        public long timestamp;
        public boolean wasEdited;
        public boolean unratable;
        public boolean featured;
        public boolean unflaggable;
        public String imagesUrl;
        public String videosUrl;
    }
}
