/*
 * Holds an existence flag, false by default, plus a value and username.
 */
package com.sysatra.android.network.models.jwt;

public class JwtAccountExists {
    public boolean exists;
    public String value;

    public String username;
}
