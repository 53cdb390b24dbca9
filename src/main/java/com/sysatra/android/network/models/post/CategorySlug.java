/*
 * Category id, name, slug and parent; the boxed ids read null when absent.
 */
package com.sysatra.android.network.models.post;

import java.io.Serializable;

public class CategorySlug implements Serializable {

    public Integer id;
    public String name;
    public String slug;
    public Integer parent;
}
