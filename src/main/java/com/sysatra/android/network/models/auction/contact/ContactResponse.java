/*
 * Parsed reply to a contact request: a success flag and a message text.
 */
package com.sysatra.android.network.models.auction.contact;

@SuppressWarnings("unused")
public class ContactResponse {

    public boolean success;
    public String message;
}
