/*
 * One confirmation entry of a form, whose type string is one of the message, page or redirect
 * constants. pageId uses GFormId, so a page id sent as a number or as a string both parse.
 */
package com.sysatra.android.network.models.gravityforms;

public class GFormConfirmation {

    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_PAGE = "page";
    public static final String TYPE_REDIRECT = "redirect";

    public String id;
    public String name;
    public String event;
    public String queryString;
    public String type;

    public Boolean isDefault;
    public Boolean isActive;
    public Boolean disableAutoformat;

    public GFormId pageId;
    public GFormConditionalLogic conditionalLogic;
    public String url;
    public String message;
}
