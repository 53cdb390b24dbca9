/*
 * Unpaged list of SimpleUser entries, with no counters alongside it.
 */
package com.sysatra.android.network.models.users;

import java.io.Serializable;
import java.util.List;

public class UsersWatched implements Serializable {

    public List<SimpleUser> users;

}
