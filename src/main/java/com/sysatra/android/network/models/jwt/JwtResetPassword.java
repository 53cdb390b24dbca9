/*
 * Pairs a success flag with a JwtAuth reference that may be null.
 */
package com.sysatra.android.network.models.jwt;

public class JwtResetPassword {
    public boolean success;
    public JwtAuth auth;

}
