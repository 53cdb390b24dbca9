package com.sysatra.android.network.models.auction;

import com.sysatra.android.network.models.auction.update.CommentAdded;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A listing comment or bid. The type field tells the two apart.
 */
public class AuctionComment implements Serializable {
    public String username;
    @SerializedName("pending_type")
    public String pendingType;
    public Integer id;
    @SerializedName("listing_id")
    public int listingId;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("is_seller")
    public boolean isSeller;
    public List<String> images;
    @SerializedName("comment_type")
    public String type;
    @SerializedName("bid_amount")
    public int bidAmount;
    @SerializedName("comment_date")
    public long date;
    @SerializedName("was_edited")
    public boolean wasEdited;
    @SerializedName("comment_likes")
    public int likes;
    @SerializedName("comment_dislikes")
    public int dislikes;
    @SerializedName("comment_author_likes")
    public int authorLikes;
    public String content;
    public String markup;
    @SerializedName("comment_approved")
    public boolean approved;
    @SerializedName("comment_highly_rated")
    public boolean highlyRated;
    public boolean rated;
    @SerializedName("comment_karma")
    public int karma;
    @SerializedName("comment_parent")
    public int parent = 0;
    @SerializedName("comment_parent_info")
    public AuctionCommentInfo parentInfo;
    public List<AuctionVideo> videos;

    public boolean isComment() {
        if (type == null) return false;
        return type.equals("comment");
    }

    public boolean isBid() {
        if (type == null) return false;
        return type.equals("bat-bid");
    }

    /**
     * Converts a live update into a comment. A null type returns a blank comment with the other
     * fields unset.
     */
    public static AuctionComment from(CommentAdded.Comment comment) {
        AuctionComment newComment = new AuctionComment();
        if (comment.type == null) return newComment;
        // Bids are always approved. For other comments only the string "1" means approved.
        if (comment.type.equals("bat-bid")) {
            newComment.approved = true;
        } else {
            if (comment.approved != null) {
                newComment.approved = comment.approved.equals("1");
            }
        }

        newComment.userId = comment.authorId;
        newComment.authorLikes = comment.authorLikes;
        newComment.username = comment.authorName;
        newComment.id = comment.id;
        newComment.likes = comment.likes;
        newComment.dislikes = comment.dislikes;
        newComment.date = comment.timestamp;
        newComment.content = comment.content;
        newComment.markup = comment.content;
        newComment.type = comment.type;
        // Comments that are unratable or unflaggable are marked as already rated.
        if (comment.unratable || comment.unflaggable)
            newComment.rated = true;
        newComment.highlyRated = comment.featured;
        newComment.wasEdited = comment.wasEdited;
        newComment.bidAmount = comment.bidAmount;
        // Empty lists, because live updates carry no media.
        newComment.images = new ArrayList<>();
        newComment.videos = new ArrayList<>();
        return newComment;
    }

    /**
     * Copies only id, content, user id and username. wasEdited and dislikes keep their defaults.
     */
    public AuctionCommentInfo toInfo() {
        AuctionCommentInfo auctionCommentInfo = new AuctionCommentInfo();
        auctionCommentInfo.id = this.id;
        auctionCommentInfo.content = this.content;
        auctionCommentInfo.userId = this.userId;
        auctionCommentInfo.username = this.username;
        return auctionCommentInfo;
    }
}
