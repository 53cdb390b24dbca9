/*
 * Shows a user's stories in a list headed by a count and a large/compact toggle, using the
 * ProfileViewModel scoped to the profile navigation graph. onCreate observes the story results and
 * the chosen card size and pushes both into the adapter. The header's toggle writes back to the
 * view model's adapterViewType, and the observer then feeds that value to the adapter.
 * onCreateView builds the list and asks for more data past 90% scroll. onStart configures the
 * bars, logs the screen and refreshes, and onResume reapplies the last stories it kept.
 */
package com.sysatra.android.ui.profile.stories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.network.models.profile.UserProfile;
import com.sysatra.android.network.models.profile.UserProfileStory;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.profile.ProfileViewModel;
import com.sysatra.android.utilities.Analytics;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ProfileStoriesFragment extends Hilt_ProfileStoriesFragment<ProfileViewModel> {

    /**
     * Last non-empty story result, kept so onResume can refill an adapter that was recreated along
     * with the view.
     */
    UserProfileStory userStories;
    RecyclerView recyclerView;
    StoriesAdapter adapter;

    @Inject
    Analytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null or empty results leave both the adapter and the cached result as they were.
        viewModel.userStory.observe(this, userProfileStories -> {
            if (userProfileStories != null && userProfileStories.stories != null && userProfileStories.stories.size() != 0) {
                userStories = userProfileStories;
                adapter.setStories(userProfileStories.stories);
                // The count text comes from the result's found total; for example, found 12 gives
                // "12 Stories".
                adapter.setCountText(userProfileStories.found + " Stories");
            }
        });

        // Completes the selection loop: the header icon sets adapterViewType, this observer
        // forwards it, and the adapter rebinds with the new card layout.
        viewModel.adapterViewType.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                adapter.setItemViewType(integer);
            }
        });
    }

    @Override
    protected void onViewModelCreate() {
        // Uses the same shared owner as the other profile screens, so the loaded stories and the
        // chosen view type carry over between them.
        ViewModelStoreOwner parent = ((MainActivity)Application.getInstance().getActivity()).getCurrentController().getViewModelStoreOwner(R.id.nav_profile);
        viewModel = new ViewModelProvider(parent, getDefaultViewModelProviderFactory()).get(ProfileViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_view_all, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        adapter =  new StoriesAdapter();
        adapter.setListener(new StoriesAdapter.HeaderListener() {
            @Override
            public void onViewTypeSelected(int viewType) {
                // Routed through the view model instead of straight to the adapter, so the choice
                // is kept in shared state and reaches the adapter through the observer.
                viewModel.adapterViewType.setValue(viewType);
            }
        });
        recyclerView.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(llm);

        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                int scrollY = recyclerView.computeVerticalScrollOffset();
                int scrollH = recyclerView.computeVerticalScrollExtent();
                int scrollRange = recyclerView.computeVerticalScrollRange();
                // Same 90% rule as the listings screen: offset 450 in a range of 1500 with extent
                // 1000 gives 450 / 500 = 0.9, which is not above the threshold, so nothing loads
                // yet.
                float perc = ((float)scrollY / (float)(scrollRange-scrollH));

                // load the next page once scrolled past 90%
                if (perc > 0.9f) {
                    viewModel.loadMoreAllBids();
                }
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        topNavBar.expand(false);
        bottomNavBar.expand(false);
        // The title falls back to plain "Stories" until the shared profile has loaded.
        TopNavBar.Config config = new TopNavBar.Config()
                .setTitle(viewModel.userProfile.getValue() != null ? viewModel.userProfile.getValue().username + "'s Stories" : "Stories")
                .setCollapsible(0)
                .enableNotification()
                .enableBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigation.findNavController(getView()).popBackStack();
                    }
                });
        UserProfile userProfile = viewModel.userProfile.getValue();
        if (userProfile != null) {
            analytics.trackScreen("User Stories " + userProfile.username, getClass().getSimpleName());
        }
        topNavBar.setConfig(config);
        // Refreshed on every start, including when coming back from a post.
        viewModel.refreshAllBids();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh adapter starts empty, and the story observer does not redeliver a value it has
        // already seen, so the cached result is applied again here.
        if (userStories != null) {
            adapter.setStories(userStories.stories);
            adapter.setCountText(userStories.found + " Stories");

        }
    }
}
