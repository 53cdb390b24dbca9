/*
 * Keyword record used in watch lists and searches, either read from JSON or built by three from
 * factories that copy fields from a KeywordModel, a Model or a KeywordContent. Fields a factory
 * does not set keep Java defaults: null strings, false flags and zero counts.
 */
package com.sysatra.android.network.models.auction.keyword;

import com.sysatra.android.network.models.models.Model;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Keyword implements Serializable {

    public String name;
    public String slug;
    public String description;
    public String image;
    @SerializedName("is_watched")
    public boolean isWatched;
    public String make;
    @SerializedName("keyword_type")
    public String type;

    @SerializedName("results_count")
    public int resultsCount;
    @SerializedName("active_count")
    public int activeCount;

    @SerializedName("keyword_id")
    public String keywordId;

    @SerializedName("ID")
    public int categoryID;

    /**
     * Fixes type to "models" and turns the int post ID into keywordId, so ID 42 gives "42"; make,
     * the counts and categoryID stay unset.
     */
    public static Keyword from(KeywordModel model) {
        Keyword keyword = new Keyword();
        keyword.name = model.postTitle;
        keyword.slug = model.postName;
        keyword.description = model.postExcerpt;
        keyword.image = model.image;
        keyword.isWatched = model.isWatched;
        keyword.type = "models";
        keyword.keywordId = String.valueOf(model.id);
        return keyword;
    }

    /**
     * Same copy as the KeywordModel form, but keywordId stays null because no id is read from the
     * Model.
     */
    public static Keyword from(Model model) {
        Keyword keyword = new Keyword();
        keyword.name = model.postTitle;
        keyword.slug = model.postName;
        keyword.description = model.postExcerpt;
        keyword.image = model.image;
        keyword.isWatched = model.isWatched;
        keyword.type = "models";
        return keyword;
    }

    /**
     * Copies type, keywordId and make straight from the content, so type is whatever the server
     * sent rather than "models".
     */
    public static Keyword from(KeywordContent keywordContent) {
        Keyword keyword = new Keyword();
        keyword.name = keywordContent.name;
        keyword.slug = keywordContent.slug;
        keyword.description = keywordContent.description;
        keyword.image = keywordContent.image;
        keyword.isWatched = keywordContent.isWatched;
        keyword.type = keywordContent.keywordType;
        keyword.keywordId = keywordContent.keywordId;
        keyword.make = keywordContent.make;
        return keyword;
    }
}
