/*
 * Builds a feed screen of story sections, each filled from its own LiveData in
 * FeaturedStoriesFragmentViewModel. onCreate starts the loads and registers observers tied to the
 * fragment's lifecycle, so each observer outlives any single view. onCreateView then finds and
 * configures the section views those observers write to. Category sections load only after the
 * category list arrives, because the categories observer is what calls loadCategoriesStories.
 * Carousels are capped at a count per section and hidden when empty, single-story sections show
 * only the first post, and onResume refreshes the view model each time the screen returns.
 */
package com.sysatra.android.ui.stories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.network.models.post.PaginablePostsResponse;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.network.models.post.PostCategory;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.stories.categories.StoryCategoryFragment;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

@AndroidEntryPoint
public class FeaturedStoriesFragment extends Hilt_FeaturedStoriesFragment<FeaturedStoriesFragmentViewModel> {

    FeaturedStory featuredStory;

    LinearLayout layoutBatAwardsHeader;

    LinearLayout layoutQuestionOfWeekHeader;

    LinearLayout layoutEventCoverageHeader;

    LinearLayout layoutNoteworthyHeader;

    StoryCarousel storyCarouselMostRecent;

    StoryCarousel storyCarouselBatAwards;

    StoryCarousel storyCarouselQuestionOfTheWeek;

    StoryCarousel storyCarouselEventCoverage;

    StoryCarousel storyCarouselNoteworthyDiscussion;

    PopularStoriesCarousel popularStoriesCarousel;

    SingleStory singleStoryBatPodcast;

    SingleStory singleStorySuccessStories;

    SingleStory singleStorySludgosMileMarkers;

    CollectionsStory collectionsStory;

    LinearLayout layoutAllCategories;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loads start before any view exists. Their results reach the views only through the
        // observers registered below.
        viewModel.loadFeaturedStory();
        viewModel.loadRecentPosts();
        viewModel.loadPopularPosts();
        viewModel.loadCategories();

        // With the fragment as owner, values are delivered only once it is started, which is after
        // onCreateView has assigned featuredStory and the other views.
        viewModel.featuredStory.observe(this, post -> featuredStory.update(post));

        viewModel.recentPosts.observe(this, response -> {
            // A null response or a null results list leaves the carousel as it was.
            if (response == null || response.results == null) return;
            storyCarouselMostRecent.getAdapter().setStories(response.results);
        });

        viewModel.popularPosts.observe(this, response -> {
            if (response == null || response.stories == null) return;
            popularStoriesCarousel.setStories(response.stories);
        });

        // Only a non-null category list triggers the per-category loads that feed the observers
        // below. Those observers later look up their category by name in this list.
        viewModel.categories.observe(this, categoryList -> {
            if (categoryList == null) return;
            viewModel.loadCategoriesStories();
        });

        viewModel.batAwardsStories.observe(this, response -> {
            // The last argument is the most stories the carousel shows, here 4. loadStoryCarousel
            // trims longer lists, for example 6 stories become the first 4.
            loadStoryCarousel(response, storyCarouselBatAwards, 4);
        });

        viewModel.batPodcastStories.observe(this, response -> {
            loadSingleCategory(response, singleStoryBatPodcast);
        });

        viewModel.successStoriesStories.observe(this, response -> {
            loadSingleCategory(response, singleStorySuccessStories);
        });

        viewModel.questionOfTheWeekStories.observe(this, response -> {
            loadStoryCarousel(response, storyCarouselQuestionOfTheWeek, 2);
        });

        viewModel.sludgosMileMarkersStories.observe(this, response -> {
            loadSingleCategory(response, singleStorySludgosMileMarkers);
        });

        viewModel.eventCoverageStories.observe(this, response -> {
            loadStoryCarousel(response, storyCarouselEventCoverage, 4);
        });

        viewModel.noteworthyDiscussionStories.observe(this, response -> {
            loadStoryCarousel(response, storyCarouselNoteworthyDiscussion, 25);
        });

        viewModel.collectionsStories.observe(this, response -> {
            if (response == null) return;
            // Without a featured post the whole collection block is hidden. Otherwise the post and
            // its category link are applied through the two CollectionsStory.update overloads.
            if (response.featuredPost == null) {
                collectionsStory.setVisibility(View.GONE);
            } else {
                collectionsStory.setVisibility(View.VISIBLE);
                collectionsStory.update(response.featuredPost);
                // If getCategoryByName returns null, update(PostCategory) ignores it and the
                // header keeps whatever listener it had.
                collectionsStory.update(viewModel.getCategoryByName(response.categoryName));
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_featured_stories, container, false);

        featuredStory = view.findViewById(R.id.featuredStory);
        // LiveData does not hand an observer a value it has already received, so when the view is
        // recreated the current featured story is applied here directly, without the delayed
        // animation.
        if (viewModel.featuredStory.getValue() != null) {
            featuredStory.setDelayedAnimation(false);
            featuredStory.update(viewModel.featuredStory.getValue());
        }

        layoutBatAwardsHeader = view.findViewById(R.id.layoutBatAwardsHeader);
        layoutBatAwardsHeader.setOnClickListener(v -> {
            // The lookup uses a fixed lower-case name. When it returns null, the tap does nothing.
            PostCategory postCategory = viewModel.getCategoryByName("bat awards");
            if (postCategory == null) return;
            navigateToCategory(v, postCategory);
        });

        layoutQuestionOfWeekHeader = view.findViewById(R.id.layoutQuestionOfWeekHeader);
        layoutQuestionOfWeekHeader.setOnClickListener(v -> {
            PostCategory postCategory = viewModel.getCategoryByName("question of the week");
            if (postCategory == null) return;
            navigateToCategory(v, postCategory);
        });

        layoutEventCoverageHeader = view.findViewById(R.id.layoutEventCoverageHeader);
        layoutEventCoverageHeader.setOnClickListener(v -> {
            PostCategory postCategory = viewModel.getCategoryByName("event coverage");
            if (postCategory == null) return;
            navigateToCategory(v, postCategory);
        });

        layoutNoteworthyHeader = view.findViewById(R.id.layoutNoteworthyHeader);
        layoutNoteworthyHeader.setOnClickListener(v -> {
            PostCategory postCategory = viewModel.getCategoryByName("noteworthy discussion");
            if (postCategory == null) return;
            navigateToCategory(v, postCategory);
        });

        storyCarouselMostRecent = view.findViewById(R.id.storyCarouselMostRecent);
        // Every carousel on this screen is set to the wide aspect ratio right after it is found.
        storyCarouselMostRecent.setWideAspectRatio(true);

        storyCarouselBatAwards = view.findViewById(R.id.storyCarouselBatAwards);
        storyCarouselBatAwards.setWideAspectRatio(true);

        storyCarouselQuestionOfTheWeek = view.findViewById(R.id.storyCarouselQuestionOfTheWeek);
        storyCarouselQuestionOfTheWeek.setWideAspectRatio(true);

        storyCarouselEventCoverage = view.findViewById(R.id.storyCarouselEventCoverage);
        storyCarouselEventCoverage.setWideAspectRatio(true);

        storyCarouselNoteworthyDiscussion = view.findViewById(R.id.storyCarouselNoteworthyDiscussion);
        storyCarouselNoteworthyDiscussion.setWideAspectRatio(true);

        singleStoryBatPodcast = view.findViewById(R.id.singleStoryBatPodcast);

        singleStorySuccessStories = view.findViewById(R.id.singleStorySuccessStory);

        singleStorySludgosMileMarkers = view.findViewById(R.id.singleStorySludgosMileMarkers);

        collectionsStory = view.findViewById(R.id.collectionStory);

        popularStoriesCarousel = view.findViewById(R.id.popularStories);

        layoutAllCategories = view.findViewById(R.id.layoutHeaderAllCategories);
        layoutAllCategories.setOnClickListener(v -> {
            Navigation.findNavController(requireView()).navigate(R.id.action_featured_stories_to_categories);
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        String title = getString(R.string.featured_stories);
        // Rebuilt on every start because topNavBar and bottomNavBar, inherited from the parent
        // class, are shared with other screens. setCollapsible(3) and the search hooks apply only
        // while this screen is shown.
        TopNavBar.Config config = new TopNavBar.Config()
                .enableNotification()
                .setTitle(title)
                .setCollapsible(3)
                .enableSearch(new TopNavBar.SearchListener() {

                    @Override
                    public void onQueryRequested(String query) {

                    }

                    @Override
                    public void onQueryChanged(String query) {

                    }

                    @Override
                    public void onQueryCleared() {

                    }

                    @Override
                    public void onQueryCanceled() {

                    }

                    @Override
                    public void onQueryStarted() {
                        // Starting a query leaves this screen for the search screen. It passes
                        // this screen's title under topNavTitleKey.
                        Bundle bundle = new Bundle();
                        bundle.putString("topNavTitleKey", title);
                        Navigation.findNavController(requireView()).navigate(R.id.action_featured_stories_to_search, bundle);
                    }
                });
        topNavBar.setConfig(config);
        bottomNavBar.expand(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, which comes just after the loads started
        // in onCreate.
        viewModel.refresh();
    }

    /**
     * Uses the same bundle keys as the CollectionsStory header link, so the category screen
     * receives the id and name the same way from both places.
     */
    private void navigateToCategory(View view, PostCategory postCategory) {

        Bundle bundle = new Bundle();
        bundle.putInt(StoryCategoryFragment.CATEGORY_ID, postCategory.id);
        bundle.putString(StoryCategoryFragment.CATEGORY_NAME, postCategory.name);
        Navigation.findNavController(view).navigate(R.id.category, bundle);
    }

    /**
     * Shows only the first story of the response. An empty or null list, or a null first entry,
     * hides the section, while a null response changes nothing.
     */
    private void loadSingleCategory(PaginablePostsResponse postsResponse, SingleStory singleStory) {
        if (postsResponse == null) return;
        if (postsResponse.stories == null || postsResponse.stories.isEmpty()) {
            singleStory.setVisibility(View.GONE);
        } else {
            Post post = postsResponse.stories.get(0);
            if (post == null) {
                singleStory.setVisibility(View.GONE);
            } else {
                singleStory.setVisibility(View.VISIBLE);
                singleStory.update(post);
                // The category name comes from the response itself, so the section links to the
                // category it was loaded for.
                singleStory.update(viewModel.getCategoryByName(postsResponse.categoryName));
            }
        }
    }

    /**
     * Trims the list to limit with subList, which is a view of the response's list rather than a
     * copy. Visibility is set on the carousel's parent so the section's header hides and shows
     * with it.
     */
    private void loadStoryCarousel(PaginablePostsResponse postsResponse, StoryCarousel storyCarousel, int limit) {
        if (postsResponse == null) return;
        List<Post> stories = postsResponse.stories;
        if (stories == null) return;
        if (stories.size() > limit) {
            stories = postsResponse.stories.subList(0, limit);
        }
        // A null list returned earlier and kept the current state, but an empty list hides the
        // section.
        if (stories.isEmpty()) {
            ((View) storyCarousel.getParent()).setVisibility(View.GONE);
        } else {
            ((View) storyCarousel.getParent()).setVisibility(View.VISIBLE);
            storyCarousel.getAdapter().setStories(stories);
            // With two or fewer stories, for example 2 stories against a limit of 4, the grid is
            // set to a single span.
            if (stories.size() <= 2) {
                storyCarousel.updateGirdSpanCount(1);
            }
        }
    }
}
