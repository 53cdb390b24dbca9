/*
 * Conditional logic used by buttons, fields, confirmations and notifications: an action type, a
 * logic type and rules, with their known string values as constants.
 */
package com.sysatra.android.network.models.gravityforms;

public class GFormConditionalLogic {
    public static final String ACTION_SHOW = "show";
    public static final String ACTION_HIDE = "hide";
    public static final String LOGIC_ANY = "any";
    public static final String LOGIC_ALL = "all";


    public String actionType;
    public String logicType;
    public GFormRule[] rules;
}
