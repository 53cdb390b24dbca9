/*
 * Holds either a success value or an error message, built only through the two static factories.
 */
package com.sysatra.android.data.auction;

public class CommentResult<T> {
    private T success;
    private String error;

    private CommentResult(T success, String error) {
        this.success = success;
        this.error = error;
    }

    public static <T> CommentResult<T> success(T value) {
        return new CommentResult<>(value, null);
    }

    public static <T> CommentResult<T> error(String error) {
        return new CommentResult<>(null, error);
    }

    public T getSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    /**
     * Judged by a non-null value, so success(null) counts as failure.
     */
    public boolean isSuccess() {
        return success != null;
    }
}
