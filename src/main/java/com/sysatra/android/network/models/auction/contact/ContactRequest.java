/*
 * Request body for a contact message, a single text field set at construction.
 */
package com.sysatra.android.network.models.auction.contact;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ContactRequest {

    public String message;

    public ContactRequest(String message) {
        this.message = message;
    }
}
