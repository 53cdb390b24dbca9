/*
 * Request body for submitting feedback; the last three fields keep snake_case Java names, so Gson
 * uses those same names as keys.
 */
package com.sysatra.android.network.models.more.feedback;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackRequest {

    public String comment;
    public String email;

    @SerializedName("feedback_topics")
    public List<String> feedbackTopics;

    public String nonce;
    public String app_version;
    public String os_version;
    public String device_model;
}
