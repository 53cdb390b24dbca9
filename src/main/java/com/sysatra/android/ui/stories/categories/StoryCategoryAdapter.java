/*
 * Lists a category's stories using StoryListView holders built from the large story layout.
 * setStories refills the one list the adapter owns and redraws every row, and binding passes the
 * post at each position to its holder.
 */
package com.sysatra.android.ui.stories.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.ui.components.StoryListView;

import java.util.ArrayList;
import java.util.List;

public class StoryCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Final and changed only by setStories, so the adapter keeps its own copy of the items; a null
     * argument leaves the current stories shown.
     */
    private final List<Post> stories = new ArrayList<>();

    public void setStories(List<Post> stories) {
        if (stories == null) return;
        this.stories.clear();
        this.stories.addAll(stories);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_story_list_large, parent, false);
        return new StoryListView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Post article = stories.get(position);
        // The cast holds because onCreateViewHolder only ever creates StoryListView.
        StoryListView storyHolder = (StoryListView) holder;
        storyHolder.bind(article);
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }
}
