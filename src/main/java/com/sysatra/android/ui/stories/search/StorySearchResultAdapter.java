/*
 * Feeds a RecyclerView of search-result stories, with a header row at position 0 that shows the
 * result count and two icons for switching between large and small story cards. setStories puts a
 * blank Post at index 0 as a placeholder for the header, so list positions match adapter positions
 * and getItemCount includes the header. The selected card style is a static field shared by all
 * instances. Clicking a header icon only reports the choice to the listener; the fragment applies
 * it by writing to its view model, whose observer then calls setItemViewType.
 */
package com.sysatra.android.ui.stories.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.components.StoryListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StorySearchResultAdapter extends RecyclerView.Adapter {

    public static final int VIEWTYPE_LARGE = 0;
    public static final int VIEWTYPE_SMALL = 1;
    public static final int VIEWTYPE_HEADER = 2;

 /*
  used for toggling between large and small view type for story list view
 */
    static int viewType = VIEWTYPE_LARGE;

    private List<Post> stories = new ArrayList<>();
    /**
     * Result count shown in the header; it is set separately from the stories.
     */
    private int headerTextCount = 0;
    private StorySearchResultAdapterListener listener;

    public void setHeaderCount(int count) {
        headerTextCount = count;
        // Only position 0 is rebound, since the count appears only in the header.
        notifyItemChanged(0);
    }

    public void setListener(StorySearchResultAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a new list with the placeholder first; with 5 stories the item count is 6, and story
     * i sits at position i+1.
     */
    public void setStories(List<Post> stories) {
        this.stories = new ArrayList<>();
        this.stories.add(new Post());
        this.stories.addAll(stories);
        notifyDataSetChanged();
    }

    /**
     * Rebinds everything, because every non-header position changes its view type.
     */
    public void setItemViewType(int type) {
        viewType = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEWTYPE_LARGE: {
                StoryListView view = new StoryListView(inflater.inflate(R.layout.view_story_list_large, parent, false));
                return view;
            }
            case VIEWTYPE_SMALL: {
                StoryListView view = new StoryListView(inflater.inflate(R.layout.view_story_list_small, parent, false));
                return view;
            }
            case VIEWTYPE_HEADER: {
                StorySearchCardHeaderViewHolder holder =
                        new StorySearchCardHeaderViewHolder(inflater.inflate(R.layout.view_story_search_card_header, parent,false));
                return holder;
            }
        }
        // Reached only for a view type outside the three constants.
        return null;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the per-position type rather than the static field, so position 0 always binds as
        // the header.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEWTYPE_LARGE:
                // The complete card view
                StoryListView view = (StoryListView) holder;
                view.bind(stories.get(position));
                // Only large cards get the extra results setup.
                view.setupForResults();
                break;
            case VIEWTYPE_SMALL:
                view = (StoryListView) holder;
                view.bind(stories.get(position));
                break;
            case VIEWTYPE_HEADER:
                ((StorySearchCardHeaderViewHolder) holder).bind(headerTextCount);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whatever style is selected.
        if (position == 0) return VIEWTYPE_HEADER;
        else
            return viewType;
    }


    @Override
    public int getItemCount() {
        // Includes the header placeholder; before setStories runs the list is empty, so not even
        // the header is shown.
        return stories.size();
    }

    public interface StorySearchResultAdapterListener {
        void onViewTypeSelected(int type);
    }

    public class StorySearchCardHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView textViewStories;
        IconView iconViewFull, iconViewCompact;
        /**
         * True only between an icon click and the next bind, so the state change caused by a click
         * animates while ordinary rebinds do not.
         */
        boolean animateViewTypeIcons = false;

        public StorySearchCardHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewStories = itemView.findViewById(R.id.textViewStories);
            iconViewFull = itemView.findViewById(R.id.iconViewFull);
            iconViewCompact = itemView.findViewById(R.id.iconViewCompact);
        }

        public void bind(int text_count) {
            // Counts above 1 use "Stories" and all others use "Story": 2 gives "2 Stories", while
            // 1 and 0 give "1 Story" and "0 Story".
            textViewStories.setText(String.format(
                    Locale.US,
                    text_count > 1 ? "%d Stories" : "%d Story",
                    text_count
            ));

            // The icon for the current style gets state 1 and the other gets 0.
            if (viewType == VIEWTYPE_LARGE) {
                iconViewFull.setState(1, animateViewTypeIcons);
                iconViewCompact.setState(0, animateViewTypeIcons);
            } else if (viewType == VIEWTYPE_SMALL) {
                iconViewCompact.setState(1, animateViewTypeIcons);
                iconViewFull.setState(0, animateViewTypeIcons);
            }

            // Listeners are replaced on every bind. The flag is set after the listener call; the
            // rebind that call leads to happens through notifyDataSetChanged, which takes effect
            // on a later layout, so that rebind sees the flag as true.
            iconViewFull.setOnClickListener(it -> {
                if(listener != null)
                    listener.onViewTypeSelected(VIEWTYPE_LARGE);
                animateViewTypeIcons = true;
            });

            iconViewCompact.setOnClickListener(it -> {
                if(listener != null)
                    listener.onViewTypeSelected(VIEWTYPE_SMALL);
                animateViewTypeIcons = true;
            });

            // Reset at the end of bind, so later rebinds without a click do not animate.
            animateViewTypeIcons = false;
        }
    }
}
