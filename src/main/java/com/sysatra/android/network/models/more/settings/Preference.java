package com.sysatra.android.network.models.more.settings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One setting of a Notification: its key in the user's preferences, its label, and how it is
 * shown and changed.
 */
public class Preference
        implements Serializable {

    public String key;
    public String label;
    public Type type;

    /**
     * Gson maps the lowercase JSON names to these constants. An unknown name leaves type null.
     */
    public enum Type {
        @SerializedName("toggle") TOGGLE,
        @SerializedName("email") EMAIL,
        @SerializedName("push") PUSH,
        @SerializedName("sms") SMS,
        @SerializedName("static") STATIC,
        @SerializedName("subscription_list") SUBSCRIPTION_LIST
    }
}
