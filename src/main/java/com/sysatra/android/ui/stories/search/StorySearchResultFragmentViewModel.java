/*
 * Loads paginated stories either from a search query or from a keyword, and keeps them, together
 * with the selected card style, in LiveData taken from the saved-state handle. Both loaders share
 * one set of paging fields. Each builds options for 25 stories per page and returns early while a
 * request is in flight or once the last page has passed. A first page replaces the list, and later
 * pages are appended to the same Posts object. A failure only clears the loading flag, so the next
 * call retries the same page.
 */
package com.sysatra.android.ui.stories.search;

import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.keyword.KeywordContent;
import com.sysatra.android.network.models.post.Posts;
import com.sysatra.android.network.models.search.SearchResponse;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StorySearchResultFragmentViewModel extends BaseViewModel {
    /**
     * Next page to request; set to the response's page number plus one.
     */
    private int currentPage = 1;
    /**
     * Last page reported by the server; starting at 1 lets the first request through.
     */
    private int totalPages = 1;
    /**
     * Guards against overlapping requests from repeated scroll callbacks.
     */
    private boolean isLoading = false;
    private final RestClient client;
    MutableLiveData<Posts> paginableStories;
    MutableLiveData<Integer> adapterViewType;

    @Inject
    public StorySearchResultFragmentViewModel(
            SavedStateModule stateModule,
            RestClient client) {
        super("storySearchResultFragmentViewModel", stateModule, client);
        this.client = client;
    }

    @Override
    public void onInitState(SavedStateHandle handle) {
        currentPage = 1;

        // Both holders come from the handle under fixed keys, with null and VIEWTYPE_LARGE as
        // their defaults.
        paginableStories = handle.getLiveData("paginableStories", null);
        adapterViewType = handle.getLiveData("adapterViewType", StorySearchResultAdapter.VIEWTYPE_LARGE);
    }

    @Override
    protected void onCleared() {
        // Resets both values before the base cleanup runs.
        paginableStories.setValue(null);
        adapterViewType.setValue(StorySearchResultAdapter.VIEWTYPE_LARGE);
        super.onCleared();
    }

    /**
     * Re-posts the existing values so observers are notified again; the style falls back to large
     * when unset.
     */
    public void refresh() {
        paginableStories.postValue(
                paginableStories.getValue() != null
                        ? paginableStories.getValue()
                        : null);

        adapterViewType.postValue(
                adapterViewType.getValue() != null
                        ? adapterViewType.getValue()
                        : StorySearchResultAdapter.VIEWTYPE_LARGE
        );
    }

    public void loadFromSearchResults(String searchQuery) {
        // A null query makes no request.
        if (searchQuery == null || currentPage > totalPages || isLoading)
            return;

        isLoading = true;

        Map<String, String> options = new HashMap<>();
        // "s" carries the search text, and "page" and "per_page" carry the paging.
        options.put("s", searchQuery);
        options.put("page", String.valueOf(currentPage));
        options.put("per_page", String.valueOf(25));

        Call<SearchResponse> call = client.getService().getSearchResults(options);

        load(call, new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                isLoading = false;
                if (response.body() == null)
                    return;

                // The search response wraps its Posts under stories; a first page or an empty
                // holder replaces the value, and any other page is appended.
                if (paginableStories.getValue() == null || currentPage <= 1) {
                    paginableStories.setValue(response.body().stories);
                } else {
                    // for infinite scrolling , add the stories in the next page to the existing stories list
                    final Posts posts = paginableStories.getValue();
                    posts.stories.addAll(response.body().stories.stories);
                    posts.page = response.body().stories.page;

                    paginableStories.setValue(posts);
                }

                // For example, page 1 of 4 sets currentPage to 2 and totalPages to 4; after page
                // 4, currentPage becomes 5 and further requests stop.
                currentPage = response.body().stories.page + 1;
                totalPages = response.body().stories.maxNumPages;

            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                // There is no error LiveData here, so a failure is only visible as no new data.
                isLoading = false;
            }
        }, 3);
    }

    /**
     * Same paging flow as the search loader, but the endpoint is chosen by the keyword's type and
     * id.
     */
    public void loadStoriesFromKeyword(KeywordContent keyword) {
        if (keyword == null || currentPage > totalPages || isLoading)
            return;

        isLoading = true;

        Map<String, String> options = new HashMap<>();
        options.put("page", String.valueOf(currentPage));
        options.put("per_page", String.valueOf(25));

        // "location_continent", in any letter case, is sent as "locations"; any other type is
        // passed through unchanged.
        String type = "location_continent".equalsIgnoreCase(keyword.keywordType) ? "locations" : keyword.keywordType;
        // The type and keywordId select the endpoint, and the options carry only paging.
        Call<KeywordContent> call = client.getService().getKeywordStories(
                type,
                keyword.keywordId,
                options
        );

        load(call, new Callback<KeywordContent>() {
            @Override
            public void onResponse(Call<KeywordContent> call, Response<KeywordContent> response) {
                isLoading = false;
                if (response.body() == null)
                    return;

                if (paginableStories.getValue() == null || currentPage <= 1) {
                    paginableStories.setValue(response.body().stories);
                } else {
                    // for infinite scrolling , add the stories in the next page to the existing stories list
                    final Posts posts = paginableStories.getValue();
                    posts.stories.addAll(response.body().stories.stories);
                    posts.page = response.body().stories.page;

                    paginableStories.setValue(posts);
                }

                currentPage = response.body().stories.page + 1;
                totalPages = response.body().stories.maxNumPages;
            }

            @Override
            public void onFailure(Call<KeywordContent> call, Throwable t) {
                isLoading = false;
            }
        }, 3);
    }


}
