/*
 * Tells ListAdapter's diff how FAQ pages changed: identity depends only on whether a page is a
 * section or an article, and contents compare a section's title or an article's question text and
 * answer HTML.
 */
package com.sysatra.android.ui.more.faq;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public class FaqPageComparator extends DiffUtil.ItemCallback<FaqPage> {
    @Override
    public boolean areItemsTheSame(@NonNull FaqPage oldItem, @NonNull FaqPage newItem) {
        // Titles and ids play no part here, so any section matches any section and any article
        // matches any article; differing text is then picked up by areContentsTheSame.
        if (oldItem.isSection() && newItem.isSection()) return true;
        if (oldItem.isArticle() && newItem.isArticle()) return true;
        return false;
    }

    @Override
    public boolean areContentsTheSame(@NonNull FaqPage oldItem, @NonNull FaqPage newItem) {
        // A section never has the same contents as an article, and the article's open flag is not
        // compared.
        if (oldItem.isSection() && newItem.isSection()) return oldItem.section.title.equals(newItem.section.title);
        if (oldItem.isArticle() && newItem.isArticle()) {
            if (!oldItem.article.questionText.equals(newItem.article.questionText)) return false;
            if (!oldItem.article.answerHtml.equals(newItem.article.answerHtml)) return false;
            return true;
        }
        return false;
    }
}
