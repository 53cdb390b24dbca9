/*
 * Gson maps snake_case JSON keys onto a nullable validity flag, two boxed page numbers and a
 * string-to-string message map.
 */
package com.sysatra.android.network.models.gravityforms;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class GSubmissionResult {

    /**
     * Boxed types leave absent keys null rather than false or 0.
     */
    @SerializedName("is_valid")
    public Boolean isValid;

    @SerializedName("source_page_number")
    public Integer sourcePageNumber;


    /**
     * Example
     * <p>
     * "validation_messages": {
     * "19": "Email already exists."
     * }
     */
    @SerializedName("validation_messages")
    public Map<String, String> validationMessages;

    @SerializedName("page_number")
    public Integer pageNumber;

}
