/*
 * Wraps a single token string, the class's only field.
 */
package com.sysatra.android.network.models.iterable;

public class Token {
    public String token;
}
