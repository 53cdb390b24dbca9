/*
 * Holds one text flag, stored as a String rather than a boolean.
 */
package com.sysatra.android.network.models.gravityforms;

public class GFormSubmission {


    public String enableSubmissionProcessing;

}
