package com.sysatra.android.data.auction;

/**
 * Error body of the comment endpoints, e.g. {"code": "comment_flag", "message": "..."}.
 */
public class CommentErrorResponse {
    /**
     * Either field stays null when the body lacks it. The getters give no default.
     */
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
