/*
 * Shows a flat list of FAQ entries in a RecyclerView, where each FaqPage holds either a section
 * header or an article. getItemViewType picks the view type from which of the two the page holds.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back and
 * binds the section or the article. ListAdapter swaps in new lists using FaqPageComparator for the
 * diff. openArticle and findPositionByArticleId each scan the current list from the start for the
 * first article with a given id.
 */
package com.sysatra.android.ui.more.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;

public class FaqPageAdapter extends ListAdapter<FaqPage, RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns these values, and both onCreateViewHolder and onBindViewHolder
     * switch on them, so they must stay distinct.
     */
    public static final int VIEWTYPE_SECTION = 0;
    public static final int VIEWTYPE_ARTICLE = 1;

    protected FaqPageAdapter() {
        super(new FaqPageComparator());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch(viewType) {
            case VIEWTYPE_SECTION: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_faq_section, parent, false);
                return new FaqSectionViewHolder(view);
            }
            case VIEWTYPE_ARTICLE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_faq_article, parent, false);
                return new FaqArticleViewHolder(view);
            }
            default: return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FaqPage item = getItem(position);
        // The view type is worked out again from the same item, so each cast below matches the
        // holder that onCreateViewHolder built for that type.
        switch(getItemViewType(position)) {
            case VIEWTYPE_SECTION: {
                ((FaqSectionViewHolder) holder).bind(item.section);
                break;
            }
            case VIEWTYPE_ARTICLE: {
                ((FaqArticleViewHolder) holder).bind(item.article);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        FaqPage item = getItem(position);
        if (item.isSection()) {
            return VIEWTYPE_SECTION;
        } else if (item.isArticle()) {
            return VIEWTYPE_ARTICLE;
        }
        return -1;
    }

    /**
     * Sets the open flag on the first article whose id equals the argument and redraws only that
     * row. If no article matches, nothing changes and no row is redrawn.
     */
    public void openArticle(Integer id) {
        for(int i=0; i<getCurrentList().size(); i++) {
            FaqPage page = getItem(i);
            if (page.isArticle() && page.article.id.equals(id)) {
                page.article.open = true;
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Returns the index of the first matching article, or -1 when no article in the current,
     * possibly filtered, list has that id.
     */
    public int findPositionByArticleId(Integer id) {
        for(int i=0; i<getCurrentList().size(); i++) {
            FaqPage page = getItem(i);
            if (page.isArticle() && page.article.id.equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
