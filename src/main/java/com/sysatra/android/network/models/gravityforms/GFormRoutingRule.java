/*
 * Holds one routing entry: a field id as GFormId, an operator string from the listed constants, a
 * string value and an email. Its operator constants match GFormRule's one for one.
 */
package com.sysatra.android.network.models.gravityforms;

public class GFormRoutingRule {

    public static final String OPERATOR_IS = "is";
    public static final String OPERATOR_IS_NOT = "isnot";
    public static final String OPERATOR_STARTS_WITH = "starts_with";
    public static final String OPERATOR_ENDS_WITH = "ends_with";
    public static final String OPERATOR_CONTAINS = "contains";
    public static final String OPERATOR_LESS_THAN = "<";
    public static final String OPERATOR_GREATER_THAN = ">";

    public GFormId fieldId;
    public String operator;
    public String value;

    public String email;
}
