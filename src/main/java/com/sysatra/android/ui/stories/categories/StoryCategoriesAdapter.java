/*
 * Shows a list of post categories as cards and, when one is tapped, navigates to the category
 * destination with that category's id and name as arguments. setCategories swaps in a copy of the
 * given list and redraws every row. onCreateViewHolder inflates a card, and onBindViewHolder
 * passes the category at that position to its holder, which sets the label and the click handler.
 */
package com.sysatra.android.ui.stories.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.post.PostCategory;

import java.util.ArrayList;
import java.util.List;

public class StoryCategoriesAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 until data arrives, and it is replaced as a whole by
     * setCategories rather than edited.
     */
    List<PostCategory> categories = new ArrayList<>();

    public void setCategories(List<PostCategory> categories) {
        // A null list is ignored and the current cards stay; the copy means later edits to the
        // caller's list do not change what is shown.
        if (categories == null) return;
        this.categories = new ArrayList<>(categories);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_category_card, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PostCategory category = categories.get(position);
        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        categoryHolder.bind(category);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.textView);
        }

        public void bind(PostCategory category) {
            if (category == null) return;
            this.textView.setText(category.name);
            // The listener is set again on each bind, so a recycled card navigates with the
            // category it shows now; StoryCategoryFragment reads back the id with getInt and the
            // name with getString.
            this.itemView.setOnClickListener(view -> {
                Bundle args = new Bundle();
                args.putInt(StoryCategoryFragment.CATEGORY_ID, category.id);
                args.putString(StoryCategoryFragment.CATEGORY_NAME, category.name);
                NavController navController = Navigation.findNavController(view);
                navController.navigate(R.id.category, args);
            });
        }
    }
}
