/*
 * Minimal user reference of id and username, used inside the user list models.
 */
package com.sysatra.android.network.models.users;

import java.io.Serializable;

public class SimpleUser implements Serializable {

    public int id;

    public String username;

}
