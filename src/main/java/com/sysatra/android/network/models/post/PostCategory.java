package com.sysatra.android.network.models.post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The archived check is done by category name.
 */
public class PostCategory implements Serializable {

    @SerializedName("ID")
    public Integer id;

    public String name;

    public Integer parent;

    /*categories treated as not archived:
        * question of the week
        * success stories
        * bat podcast
        * sludgo's mile markers
        * video inspiration
        * collections
        * event coverage
        * 10 questions
        * partnerships
        * bat pro tips and site updates
        * bat awards
        * period road tests
        * noteworthy discussion
        * museum spotlight
        * promotional
    * */
    public boolean isNotArchived() {
        // Throws NullPointerException when name is null; toLowerCase uses the default locale.
        String category = name.toLowerCase();

        // Exact full-name match after lowercasing, so the names must match the list above exactly.
        return category.equals("question of the week") ||
                category.equals("success stories") ||
                category.equals("bat podcast") ||
                category.equals("sludgo's mile markers") ||
                category.equals("video inspiration") ||
                category.equals("collections") ||
                category.equals("event coverage") ||
                category.equals("10 questions") ||
                category.equals("partnerships") ||
                category.equals("bat pro tips and site updates") ||
                category.equals("bat awards") ||
                category.equals("period road tests") ||
                category.equals("noteworthy discussion") ||
                category.equals("museum spotlight") ||
                category.equals("promotional");
    }
}
