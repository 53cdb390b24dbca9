/*
 * Orders post categories by their position in PostCategorySorter's fixed list, ignoring case;
 * every unlisted name gets the same last position, so unlisted names compare equal.
 */
package com.sysatra.android.utilities;

import com.sysatra.android.network.models.post.PostCategory;

import java.util.Comparator;

public class PostCategoryComparator implements Comparator<PostCategory> {
    @Override
    public int compare(PostCategory comparedOject, PostCategory compareToObject) {
        return Integer.compare(PostCategorySorter.getCategoryPosition(comparedOject.name), PostCategorySorter.getCategoryPosition(compareToObject.name));
    }
}
