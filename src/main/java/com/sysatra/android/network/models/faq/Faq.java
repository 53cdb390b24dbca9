/*
 * Holds FAQ page data: display texts, an introduction HTML block and a URL prefix for articles.
 * Sections and articles sit in maps keyed by string, and faqOrder pairs section ids with ordered
 * question ids. Every member is Serializable, so the whole object can be passed through Java
 * serialization.
 */
package com.sysatra.android.network.models.faq;

import java.io.Serializable;
import java.util.Map;

public class Faq implements Serializable {
    public String nonce;
    public String ajaxActionFaqViewEvent;
    public String gaVirtualPageViewSearchPrefix;
    public String textNoSearchResults;
    public String textSearchResultsTitle;
    public String htmlIntroduction;
    public String urlArticlePrefix;

    public String countInitialArticlesPerSection;
    public String textMorePrefix;
    public String textCopiedToClipboard;

    public Map<String, FaqSection> faqSectionMap;
    public FaqOrder[] faqOrder;
    public Map<String, FaqArticle> faqArticleMap;
}
