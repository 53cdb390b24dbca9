/*
 * Holds a whole form definition read from JSON: layout settings, scheduling and entry limits, the
 * fields, notifications, confirmations keyed by string, and the buttons. Keys bind by field name,
 * snake_case ones included. The one annotation is needed for the key "gravityforms-sysatra",
 * because a hyphen cannot appear in a Java name.
 */
package com.sysatra.android.network.models.gravityforms;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class GForm {
    public Integer id;
    public String title;
    public String description;
    public String descriptionPlacement;
    public String labelPlacement;
    public String subLabelPlacement;

    public GFormSysatra sysatra;

    @SerializedName("gravityforms-sysatra")
    public GFormSubmission submission;

    public Boolean enableAnimation;
    public String gformEnableLV;
    public String cssClass;
    public String postTitleTemplate;
    public String postContentTemplate;
    public Boolean postTitleTemplateEnabled;
    public Boolean postContentTemplateEnabled;
    public Integer nextFieldId;

    public String date_created;
    /**
     * is_active and is_trash are strings, not Booleans, so whatever text, number or boolean the
     * JSON holds is kept as its text.
     */
    public String is_active;
    public String is_trash;

    public String version;

    public GFormButton button;

    public Boolean limitEntries;

    /**
     * limitEntriesCount is a string, so a numeric count must be parsed before any arithmetic.
     */
    public String limitEntriesCount;

    public String limitEntriesPeriod;

    public String limitEntriesMessage;

    public Boolean requireLogin;
    public String requireLoginMessage;
    public Boolean scheduleForm;
    public String scheduleMessage;
    public String scheduleStart;
    public String scheduleStartHour;
    public String scheduleStartMinute;
    public String scheduleStartAmpm;
    public String scheduleEnd;
    public String scheduleEndHour;
    public String scheduleEndMinute;
    public String scheduleEndAmpm;
    public String schedulePendingMessage;
    public Boolean useCurrentUserAsAuthor;
    public Boolean enableHoneypot;

    public GFormPagination pagination;
    public GFormField[] fields;
    public GFormNotification[] notifications;
    public Map<String, GFormConfirmation> confirmations;
    public GFormSave save;
    public GFormButton[] lastPageButton;
}
