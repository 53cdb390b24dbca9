/*
 * Screen listing active and archived story categories in two lists, each fed by its own
 * StoryCategoriesAdapter from the view model's categories and archivedCategories data. onCreate
 * starts the load and subscribes to both streams. onCreateView builds the adapters and lists and
 * seeds them with any values already held, so a recreated view shows data without waiting for a
 * new emission. onStart configures the top bar with back navigation, and onResume asks the view
 * model to post its current values again.
 */
package com.sysatra.android.ui.stories.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.ItemDecorator;
import com.sysatra.android.ui.components.TopNavBar;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class StoryCategoriesFragment extends Hilt_StoryCategoriesFragment<StoryCategoriesFragmentViewHolder> {

    RecyclerView storyCategoriesRecyclerView;
    StoryCategoriesAdapter storyCategoryAdapter;

    RecyclerView archivedStoryCategoryRecyclerView;
    StoryCategoriesAdapter archivedStoryCategoryAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observers read the adapter fields when a value arrives, so each emission goes to the
        // adapters made by the latest onCreateView; with the fragment as owner they only receive
        // values once it is started.
        viewModel.loadCategories();
        viewModel.categories.observe(this, storyCategories -> storyCategoryAdapter.setCategories(storyCategories));
        viewModel.archivedCategories.observe(this, storyCategories -> archivedStoryCategoryAdapter.setCategories(storyCategories));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story_categories, container, false);
        storyCategoryAdapter = new StoryCategoriesAdapter();
        archivedStoryCategoryAdapter = new StoryCategoriesAdapter();
        storyCategoriesRecyclerView = view.findViewById(R.id.recyclerViewPostCategories);
        storyCategoriesRecyclerView.addItemDecoration(new ItemDecorator(8));
        storyCategoriesRecyclerView.setAdapter(storyCategoryAdapter);
        // Fills the list straight away from a value the view model already holds, for example
        // after the view is recreated while the fragment lives on.
        if (viewModel.categories.getValue() != null)
            storyCategoryAdapter.setCategories(viewModel.categories.getValue());
        archivedStoryCategoryRecyclerView = view.findViewById(R.id.recyclerViewArchivedPostCategories);
        archivedStoryCategoryRecyclerView.addItemDecoration(new ItemDecorator(8));
        archivedStoryCategoryRecyclerView.setAdapter(archivedStoryCategoryAdapter);
        if (viewModel.archivedCategories.getValue() != null)
            archivedStoryCategoryAdapter.setCategories(viewModel.archivedCategories.getValue());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        TopNavBar.Config config = new TopNavBar.Config()
                .enableNotification()
                .setTitle(getString(R.string.story_categories))
                .setCollapsible(1)
                .enableBack(view -> Navigation.findNavController(requireView()).popBackStack());
        topNavBar.setConfig(config);
        bottomNavBar.setCollapseLocked(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first included, so both lists are posted again and the
        // adapters redraw.
        viewModel.refresh();
    }
}
