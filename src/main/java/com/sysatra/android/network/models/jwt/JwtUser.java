/*
 * User payload with identity fields, a token, confirmation flags and MFA challenge details; two
 * helpers classify challengeName.
 */
package com.sysatra.android.network.models.jwt;

public class JwtUser {

    public int id;
    public String firstName;
    public String lastName;
    public String email;
    public String nicename;
    public String displayName;
    public String token;
    public boolean emailConfirmed;
    public boolean registeredToBid;
    public String challengeName;
    public String session;
    public String emailMask;
    public String phoneMask;

    /**
     * Exact, case-sensitive comparisons; a null challengeName makes both helpers return false.
     */
    public boolean isSoftwareTokenMFA() {
        return "SOFTWARE_TOKEN_MFA".equals(challengeName);
    }

    public boolean isEmailTokenMFA() {
        return "EMAIL_MFA".equals(challengeName);
    }
}
