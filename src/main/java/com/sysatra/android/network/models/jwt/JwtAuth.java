/*
 * Carries a success flag, status, code, message and a JwtUser payload; Error has the same shape
 * but with a list as its payload.
 */
package com.sysatra.android.network.models.jwt;

import java.util.List;

public class JwtAuth {

    public boolean success;
    public int statusCode;
    public String code;
    public String message;
    public JwtUser data;

    /**
     * Exact, null-safe match, so a null code returns false.
     */
    public boolean isMFAVerificationRequired() {
        return "jwt_auth_require_mfa_verification".equals(this.code);
    }

    public static class Error {
        public boolean success;
        public int statusCode;
        public String code;
        public String message;
        public List<Object> data;
    }
}
