/*
 * One conditional logic rule: a field id as GFormId, an operator string and a value. Unlike
 * GFormRoutingRule, whose value is a plain string, the value here uses the GFormValue type.
 */
package com.sysatra.android.network.models.gravityforms;

public class GFormRule {

    public static final String OPERATOR_IS = "is";
    public static final String OPERATOR_IS_NOT = "isnot";
    public static final String OPERATOR_STARTS_WITH = "starts_with";
    public static final String OPERATOR_ENDS_WITH = "ends_with";
    public static final String OPERATOR_CONTAINS = "contains";
    public static final String OPERATOR_LESS_THAN = "<";
    public static final String OPERATOR_GREATER_THAN = ">";
    public GFormId fieldId;
    public String operator;
    public GFormValue value;
}
