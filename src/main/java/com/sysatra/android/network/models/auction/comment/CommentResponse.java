/*
 * Result of a comment call as read by Gson. On success, comment holds the saved comment; on
 * failure, message and data carry the error. data.details maps a key to a per-field error whose
 * text can be read or replaced.
 */
package com.sysatra.android.network.models.auction.comment;

import com.sysatra.android.network.models.auction.AuctionComment;

import java.util.Map;

@SuppressWarnings("unused,CanBeFinal")
public class CommentResponse {

    public AuctionComment comment;
    private String code;
    private String message;
    private AuctionCommentErrorData data;

    public String getMessage() {
        return message;
    }

    public AuctionCommentErrorData getData() {
        return data;
    }

    public static class AuctionCommentErrorData {

        private int status;
        private Map<String, AuctionCommentErrorDetail> details;
        private Map<String, String> params;

        public Map<String, AuctionCommentErrorDetail> getDetails() {
            return details;
        }
    }

    /**
     * One entry in the details map; setMessage lets a caller replace the parsed text before
     * showing it.
     */
    public static class AuctionCommentErrorDetail {
        private String code;
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
