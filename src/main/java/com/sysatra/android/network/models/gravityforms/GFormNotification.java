/*
 * One notification of a form: sender, recipients, subject and message texts, optional conditional
 * logic and routing rules. to is a GFormId, so a value sent as a number or as a string both parse.
 */
package com.sysatra.android.network.models.gravityforms;

public class GFormNotification {
    public String id;
    public GFormId to;
    public String toType;
    public String name;
    public String event;
    public String subject;
    public String message;
    public String from;
    public String fromName;
    public String bcc;
    public String replyTo;
    public Boolean disableAutoformat;
    public String service;
    public GFormConditionalLogic conditionalLogic;
    public Boolean enableAttachments;
    public Boolean isActive;

    public GFormRoutingRule[] routing;
}
