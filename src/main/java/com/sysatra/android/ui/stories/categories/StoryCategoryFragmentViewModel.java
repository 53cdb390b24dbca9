/*
 * Backs a story-category screen: it resolves a category slug to an id, then fetches that
 * category's stories page by page along with its watched flag, and exposes both plus an error flag
 * through LiveData. A successful slug lookup stores slugCategoryId and then starts both the
 * watch-state request and the first stories request, so loadStoriesFromCategoryWithSlug is the
 * entry point when only a name is known. All stories requests share one set of paging fields
 * (currentPage, totalPages, isLoading). The LiveData fields are only created in onInitState, so
 * every other method relies on that call having run first. Watch actions are passed straight to
 * WatchingRepo.
 */
package com.sysatra.android.ui.stories.categories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.post.CategorySlug;
import com.sysatra.android.network.models.post.PaginablePostsResponse;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoryCategoryFragmentViewModel extends BaseViewModel {

    @Inject
    public StoryCategoryFragmentViewModel(
            SavedStateModule stateModule,
            RestClient client,
            WatchingRepo watchingRepo) {
        super("storyCategoryFragment", stateModule, client);
        this.client = client;
        this.watchingRepo = watchingRepo;
    }

    /** The id of the category that the slug lookup found; -1 until it has. */
    public int slugCategoryId = -1;
    /**
     * Next page to request; after each successful response it becomes the server's page number
     * plus one.
     */
    private int currentPage = 1;
    /**
     * Page count from the last response; starting at 1 lets the first request through, because
     * currentPage 1 is not greater than 1.
     */
    private int totalPages = 1;
    /**
     * Set while a stories request is in flight, so repeated calls such as scroll triggers do not
     * fetch and append the same page twice.
     */
    private boolean isLoading = false;
    private static final int STORIES_PER_PAGE = 10;

    MutableLiveData<PaginablePostsResponse> paginableStoriesResponse;
    MutableLiveData<Boolean> error;
    MutableLiveData<Boolean> isWatched;

    private RestClient client;
    private WatchingRepo watchingRepo;

    @Override
    public void onInitState(SavedStateHandle handle) {
        currentPage = 1;
        error = new MutableLiveData<>(false);
        isWatched = new MutableLiveData<>(false);
        paginableStoriesResponse = new MutableLiveData<>(null);
    }

    @Override
    protected void onCleared() {
        resetState();
        super.onCleared();
    }

    public void resetState() {
        error.setValue(false);
        isWatched.setValue(false);
        paginableStoriesResponse.setValue(null);
    }

    /**
     * Re-posts the current response, or null, so active observers are notified again with the same
     * object.
     */
    public void refresh() {
        paginableStoriesResponse.postValue(
                paginableStoriesResponse.getValue() != null
                        ? paginableStoriesResponse.getValue()
                        : null);
    }

    /**
     * Calls the same stories endpoint as loadStoriesFromCategory, with the current page and page
     * size, but keeps only the response's isWatched flag. The stories are discarded, and a failure
     * is ignored, which leaves the flag at its earlier value.
     */
    public void loadWatchState(int categoryId) {
        isWatched.postValue(
                isWatched.getValue() != null
                        ? isWatched.getValue()
                        : false);
        load(client.getService().getStoriesByCategory(categoryId+"", currentPage, STORIES_PER_PAGE), new Callback<PaginablePostsResponse>() {
            @Override
            public void onResponse(Call<PaginablePostsResponse> call, Response<PaginablePostsResponse> response) {
                if (response.body() == null) return;
                isWatched.postValue(response.body().isWatched);
            }

            @Override
            public void onFailure(Call<PaginablePostsResponse> call, Throwable t) {

            }
        }, 3);
    }

    public void loadStoriesFromCategoryWithSlug(String categoryName) {
        load(client.getService().getCategoryBySlug(categoryName), new Callback<List<CategorySlug>>() {
            @Override
            public void onResponse(Call<List<CategorySlug>> call, Response<List<CategorySlug>> response) {
                if (response.body() == null) return;
                List<CategorySlug> categories = response.body();
                if (categories.isEmpty()) return;
                // The id is stored before the two loads start, so anything that reads
                // slugCategoryId afterwards sees the resolved category.
                slugCategoryId = categories.get(0).id;
                loadWatchState(slugCategoryId);
                loadStoriesFromCategory(slugCategoryId);
            }

            @Override
            public void onFailure(Call<List<CategorySlug>> call, Throwable t) {
                error.postValue(true);
            }
        }, 3);

    }

    @SuppressWarnings("ConstantConditions")
    public void loadStoriesFromCategory(final int categoryId) {
        // Returns once the last page has passed or a request is running; for example, after page 3
        // of 3 arrives, currentPage is 4, which is greater than 3, so further calls return here.
        if (currentPage > totalPages || isLoading) return;

        isLoading = true;
        Call<PaginablePostsResponse> call = client.getService().getStoriesByCategory(categoryId+"", currentPage, STORIES_PER_PAGE);
        load(call, new Callback<PaginablePostsResponse>() {
            @Override
            public void onResponse(Call<PaginablePostsResponse> call, Response<PaginablePostsResponse> response) {
                // Cleared before the body check, so a response with no body still lets the next
                // call proceed.
                isLoading = false;
                if (response.body() == null)
                    return;
                // A first page, or an empty holder, replaces the value. Later pages are appended
                // to the list of the existing object, and setting that same instance again still
                // notifies observers.
                if (paginableStoriesResponse.getValue() == null || currentPage <= 1) {
                    paginableStoriesResponse.setValue(response.body());
                } else {
                    // for infinite scrolling , add the stories in the next page to the existing stories list
                    final PaginablePostsResponse postsResponse = paginableStoriesResponse.getValue();

                    postsResponse.stories.addAll(response.body().stories);
                    postsResponse.page = response.body().page;

                    paginableStoriesResponse.setValue(postsResponse);
                }

                // Taken from the server's page rather than a local counter: a page 2 response sets
                // currentPage to 3.
                currentPage = response.body().page + 1;

                // For example, with maxNumPages 5, requests stop once currentPage reaches 6.
                totalPages = response.body().maxNumPages;
            }

            @Override
            public void onFailure(Call<PaginablePostsResponse> call, Throwable t) {
                // currentPage is unchanged on failure, so clearing the flag lets the next call
                // retry the same page.
                isLoading = false;
                error.postValue(true);
            }
        }, 3);
    }

    public LiveData<WatchingRepo.STATE> watch(String action, int categoryId, boolean watch) {
        return watchingRepo.watchStoryCategory(action, categoryId, watch);
    }

    public LiveData<Boolean> isWatchingEnabled() {
        return watchingRepo.isWatchingEnabled();
    }

}
