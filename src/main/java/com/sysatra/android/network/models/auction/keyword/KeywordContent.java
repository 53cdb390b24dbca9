/*
 * Full keyword page payload: the keyword's own fields, its related models, auction results, active
 * auctions and stories. getModelKeywords turns each model into a Keyword through
 * Keyword.from(KeywordModel), keeping list order.
 */
package com.sysatra.android.network.models.auction.keyword;

import com.sysatra.android.network.models.auction.Auctions;
import com.sysatra.android.network.models.post.Posts;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class KeywordContent implements Serializable {

    public String name;
    public String slug;
    public String description;
    public String image;
    @SerializedName("keyword_type")
    public String keywordType;
    @SerializedName("is_watched")
    public boolean isWatched;
    @SerializedName("keyword_id")
    public String keywordId;
    public String make;

    public List<KeywordModel> models;
    public Auctions results;
    public Auctions active;
    public Posts stories;

    /**
     * Throws NullPointerException if models was absent from the JSON and so left null; an empty
     * list gives an empty result.
     */
    public List<Keyword> getModelKeywords() {
        List<Keyword> keywords = new ArrayList<>();

        for (KeywordModel model : models) {
            keywords.add(Keyword.from(model));
        }

        return keywords;
    }
}
