/*
 * Holds the category screen's state in LiveData fields taken from a saved-state handle and fills
 * them from the REST service. onInitState creates the three fields, so it must run before
 * loadCategories or refresh. loadCategories posts the current values again, then fetches every
 * category, splits them by the archived flag, sorts only the active ones and posts both lists.
 * refresh only posts what is already held.
 */
package com.sysatra.android.ui.stories.categories;

import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.post.PostCategory;
import com.sysatra.android.utilities.PostCategoryComparator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoryCategoriesFragmentViewHolder extends BaseViewModel {

    MutableLiveData<Boolean> loading;
    MutableLiveData<List<PostCategory>> categories;
    MutableLiveData<List<PostCategory>> archivedCategories;

    RestClient client;

    @Inject
    public StoryCategoriesFragmentViewHolder(SavedStateModule stateModule, RestClient client) {
        super("storyCategories", stateModule, client);
        this.client = client;
    }

    @Override
    public void onInitState(SavedStateHandle state) {
        // Each key ties a value to the state handle; loading starts as true and both lists as
        // null, which the fragment treats as nothing to show yet.
        loading = state.getLiveData("loading", true);
        categories = state.getLiveData("categories", null);
        archivedCategories = state.getLiveData("archivedCategories", null);
    }

    public void loadCategories() {
        // Posting the current values again, with true for loading when it is unset, makes
        // observers receive the held state before the request finishes.
        loading.postValue(loading.getValue() != null ? loading.getValue() : true);
        categories.postValue(categories.getValue() != null ? categories.getValue() : null);
        archivedCategories.postValue(archivedCategories.getValue() != null ? archivedCategories.getValue() : null);
        load(client.getService().getStoryCategories(), new Callback<List<PostCategory>>() {
            @Override
            public void onResponse(Call<List<PostCategory>> call, Response<List<PostCategory>> response) {
                // Loading is cleared before the body check, so a response with no body still ends
                // loading but leaves both lists unchanged.
                loading.postValue(false);
                List<PostCategory> responseCategories = response.body();
                if (responseCategories == null) return;
                List<PostCategory> allCategories = new ArrayList<>();
                List<PostCategory> allArchivedCategories = new ArrayList<>();
                // Example: a response of A (active), B (archived) and C (active) yields active [A,
                // C], sorted next, and archived [B] in server order.
                for (PostCategory category : responseCategories) {
                    if (category.isNotArchived())
                        allCategories.add(category);
                    else
                        allArchivedCategories.add(category);
                }
                Comparator<PostCategory> comparator = new PostCategoryComparator();
                // Only the active list goes through PostCategoryComparator; archived categories
                // keep the response order.
                allCategories.sort(comparator);
                categories.postValue(allCategories);
                archivedCategories.postValue(allArchivedCategories);
            }
            @Override
            public void onFailure(Call<List<PostCategory>> call, Throwable t) {
                // A failed call ends loading and keeps whatever lists are already held.
                loading.postValue(false);
            }
        }, 3);
    }

    /**
     * Unlike loadCategories, no request is made, and loading falls back to false rather than true
     * when it is unset.
     */
    public void refresh() {
        loading.postValue(loading.getValue() != null ? loading.getValue() : false);
        categories.postValue(categories.getValue() != null ? categories.getValue() : null);
        archivedCategories.postValue(archivedCategories.getValue() != null ? archivedCategories.getValue() : null);
    }
}
