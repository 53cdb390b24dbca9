/*
 * Shows a list of keywords as cards, each drawn by a BrowseViewHolder. Before each bind, the
 * adapter hands the holder the current watching flag and watch listener. Every setter forces a
 * full refresh, so changing the list, the listener or the flag redraws all visible rows.
 */
package com.sysatra.android.ui.auction.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.keyword.Keyword;

import java.util.ArrayList;
import java.util.List;

public class BrowseAdapter extends RecyclerView.Adapter {
    /**
     * Never null, because setKeywords swaps a null argument for an empty list. A non-null list is
     * kept by reference, not copied.
     */
    List<Keyword> keywords = new ArrayList<>();
    WatchListener watchListener;
    boolean watchingEnabled = false;

    public BrowseAdapter() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_browse_card, parent, false);
        return new BrowseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The flag and listener are set before bind because bind reads both when it picks the
        // favorite-icon click handler.
        Keyword keyword = keywords.get(position);
        BrowseViewHolder browseViewHolder = (BrowseViewHolder) holder;
        browseViewHolder.setWatchingEnabled(watchingEnabled);
        browseViewHolder.setListener(watchListener);
        browseViewHolder.bind(keyword);
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

    /**
     * With a null argument getItemCount returns 0, and the list shows no rows.
     */
    public void setKeywords(List<Keyword> keywords) {
        if (keywords == null)
            this.keywords = new ArrayList<>();
        else
            this.keywords = keywords;

        // No diff is computed, so every row is rebound.
        notifyDataSetChanged();
    }

    public void setListener(WatchListener watchListener) {
        this.watchListener = watchListener;
        notifyDataSetChanged();
    }

    public void setWatchingEnabled(boolean watchingEnabled) {
        this.watchingEnabled = watchingEnabled;
        notifyDataSetChanged();
    }

    /**
     * The observer receives the watch request's state updates, so the row can redraw its favorite
     * icon.
     */
    public interface WatchListener {
        void onWatchRequested(String type, String slug, String alias, boolean active, Observer<WatchingRepo.STATE> observer);
    }
}
