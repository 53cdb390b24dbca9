/*
 * Serializable wrapper for recommended keywords, each a full KeywordContent entry.
 */
package com.sysatra.android.network.models.auction.keyword;

import java.io.Serializable;
import java.util.List;

public class KeywordsRecommended implements Serializable {
    public List<KeywordContent> keywords;
}
