/*
 * Reply to a feedback submission; success reads false if the key is absent.
 */
package com.sysatra.android.network.models.more.feedback;

public class FeedbackResponse {

    public boolean success;
}
