/*
 * Shows one category's stories: a featured header, a list of further stories, an empty-state view
 * and a watch toggle, all driven by StoryCategoryFragmentViewModel. The category comes from the
 * arguments, as an id and name or as a slug. onCreate loads by slug when one is given and by id
 * otherwise, and subscribes to the error, watch state and paged response streams. onCreateView
 * builds the views, seeds them from values already held, and loads more when the user scrolls far
 * down. onStart configures the top bar and loads the watch state, and a resume after a pause
 * refreshes the data.
 */
package com.sysatra.android.ui.stories.categories;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.ui.components.EmptySectionView;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.stories.FeaturedStory;
import com.sysatra.android.utilities.ViewUtil;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class StoryCategoryFragment extends Hilt_StoryCategoryFragment<StoryCategoryFragmentViewModel> {

    /**
     * Argument keys; StoryCategoriesAdapter supplies the id and the name, and a slug can take the
     * place of the id.
     */
    public static String CATEGORY_ID = "categoryId";
    public static String CATEGORY_NAME = "categoryName";
    public static String CATEGORY_SLUG = "categorySlug";

    private EmptySectionView emptySectionView;

    private FeaturedStory featuredStoryView;
    private StoryCategoryAdapter adapter;

    /**
     * Set in onPause so that onResume refreshes only on a return to the screen, not on the first
     * resume.
     */
    private boolean paused = false;

    @Override
    protected void onViewModelCreate() {
        // The view model is scoped to this fragment and built with the default factory.
        viewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory())
                .get(StoryCategoryFragmentViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String categorySlug = getCategorySlug();
        // An empty slug, which is also what missing arguments give, selects loading by id.
        if (categorySlug.isEmpty()) {
            viewModel.loadStoriesFromCategory(getCategoryId());
        }
        else viewModel.loadStoriesFromCategoryWithSlug(categorySlug);

        // These observers touch views made in onCreateView; they receive values only once the
        // fragment is started, and by then the view exists.
        viewModel.error.observe(this, error -> {
            // Error true shows the empty section instead of the featured story, and false does the
            // reverse.
            emptySectionView.setVisibility(error ? View.VISIBLE : View.GONE);
            featuredStoryView.setVisibility(error ? View.GONE : View.VISIBLE);
        });

        viewModel.isWatched.observe(this, isWatched -> featuredStoryView.setIsWatched(isWatched));

        viewModel.paginableStoriesResponse.observe(this, response -> {
            if (response == null) return;
            // The header is updated even for an empty page, but the title and list change only
            // when there are stories, so an empty result leaves the adapter's previous stories in
            // place.
            featuredStoryView.update(response);
            List<Post> stories = response.stories;
            if (stories == null || stories.isEmpty()) {
                emptySectionView.setVisibility(View.VISIBLE);
                featuredStoryView.setVisibility(View.GONE);
            }
            else {
                emptySectionView.setVisibility(View.GONE);
                featuredStoryView.setVisibility(View.VISIBLE);
                topNavBar.setTitle(response.categoryName);
                adapter.setStories(stories);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story_category, container, false);
        emptySectionView = view.findViewById(R.id.emptySectionView);
        emptySectionView.setSectionTitle(getCategoryName());
        featuredStoryView = view.findViewById(R.id.featuredStory);
        // Each toggle asks the view model for a watch-state stream, drops this view's earlier
        // observers on it, then attaches the observer the featured view passed in plus one that
        // does nothing.
        featuredStoryView.setListener((watching, observer) -> {
            LiveData<WatchingRepo.STATE> data = viewModel.watch(getCategoryName(), getCategoryId(), watching);
            data.removeObservers(getViewLifecycleOwner());
            data.observe(getViewLifecycleOwner(), observer);
            data.observe(getViewLifecycleOwner(), (Observer<? super WatchingRepo.STATE>) state -> {
            });
        });

        Boolean value = viewModel.isWatchingEnabled().getValue();
        // Read once when the view is created, and a missing value counts as disabled.
        featuredStoryView.setWatchingEnabled(Boolean.TRUE.equals(value));

        adapter = new StoryCategoryAdapter();
        if (viewModel.isWatched.getValue() != null) featuredStoryView.setIsWatched(viewModel.isWatched.getValue());
        // When a response is already held, the header skips its delayed animation and the list
        // fills at once.
        if (viewModel.paginableStoriesResponse.getValue() != null) {
            featuredStoryView.setDelayedAnimation(false);
            featuredStoryView.update(viewModel.paginableStoriesResponse.getValue());
            adapter.setStories(viewModel.paginableStoriesResponse.getValue().stories);
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Converted once per decoration, not on every layout pass.
            final int dp32 = ViewUtil.dpToPx(32);
            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the top offset is set, so every item, the first included, gets a 32 dp gap
                // above it.
                rect.top = dp32;
            }
        });

        NestedScrollView scrollView = view.findViewById(R.id.scrollView);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY <= oldScrollY) return; // avoid cases where user is scrolling up
            int contentSize = nestedScrollView.getChildAt(0).getHeight();
            int height = nestedScrollView.getHeight();

            // Example: scrollY 800, content height 2000 and view height 1000 give 800 * 100 / 1000
            // = 80, which is above 70; integer division drops any fraction.
            int percentage = scrollY * 100 / (contentSize - height);
            // Past 70 percent every further downward scroll event calls the loader again, by id
            // once it is known and by slug otherwise.
            if (percentage > 70) {
                String categorySlug = getCategorySlug();
                // The slug is used only when it is set and the id is still -1.
                if (categorySlug.isEmpty() || getCategoryId() != -1) viewModel.loadStoriesFromCategory(getCategoryId());
                else viewModel.loadStoriesFromCategoryWithSlug(categorySlug);
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The same name is the bar title and the title handed to search.
        String title = getCategoryName();
        TopNavBar.Config config = new TopNavBar.Config()
                .enableNotification()
                .setTitle(title)
                .setCollapsible(3)
                .enableSearch(new TopNavBar.SearchListener() {
                    @Override
                    public void onQueryStarted() {
                        Bundle bundle = new Bundle();
                        bundle.putString("topNavTitleKey", title);
                        // Starting a query leaves for the search destination with this category
                        // name as the bar title; the other search callbacks do nothing here.
                        Navigation.findNavController(requireView()).navigate(R.id.action_story_category_to_search, bundle);
                    }
                    @Override
                    public void onQueryRequested(String query) {}
                    @Override
                    public void onQueryChanged(String endPointQuery) {}
                    @Override
                    public void onQueryCanceled() {}
                    @Override
                    public void onQueryCleared() {}
                })
                .enableBack(view -> Navigation.findNavController(requireView()).popBackStack());
        topNavBar.setConfig(config);
        bottomNavBar.expand(false);
        // Runs on every start, so the watch state is loaded again each time the screen becomes
        // visible.
        viewModel.loadWatchState(getCategoryId());
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            viewModel.refresh();
            paused = false;
        }
    }

    /**
     * Any value other than -1 in the arguments, 0 included, is returned as it is.
     */
    private int getCategoryId() {
        Bundle args = getArguments();
        // Without an id in the arguments the id that the slug lookup found stands, -1 until then.
        if (args == null || args.getInt(CATEGORY_ID, -1) == -1) return viewModel.slugCategoryId;
        return args.getInt(CATEGORY_ID);
    }

    private String getCategorySlug() {
        Bundle args = getArguments();
        // Missing arguments or a missing key give an empty string, which callers read as no slug.
        if (args == null) return "";
        return args.getString(CATEGORY_SLUG, "");
    }

    private String getCategoryName() {
        Bundle args = getArguments();
        // An empty name becomes both the bar title and the empty-section title.
        if (args == null) return "";
        return args.getString(CATEGORY_NAME, "");
    }
}
