/*
 * One FAQ list row: a section header when section is set, or an article when article is set.
 */
package com.sysatra.android.ui.more.faq;

import com.sysatra.android.network.models.faq.FaqArticle;
import com.sysatra.android.network.models.faq.FaqSection;

public class FaqPage {
    public FaqSection section;
    public FaqArticle article;

    public boolean isSection() {
        return section != null;
    }

    public boolean isArticle() {
        return article != null;
    }
}
