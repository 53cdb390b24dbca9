/*
 * Wraps a list of posts read from the results key.
 */
package com.sysatra.android.network.models.post;

import java.io.Serializable;
import java.util.List;

public class RecentPosts implements Serializable {

    public List<Post> results;
}
