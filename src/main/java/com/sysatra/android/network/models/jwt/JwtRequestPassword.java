/*
 * Holds only a success flag, which is false unless set.
 */
package com.sysatra.android.network.models.jwt;

public class JwtRequestPassword {
    public boolean success;
}
