/*
 * Lists what the user follows for one kind of preference, such as makes, eras or sellers, chosen
 * by a String read from the fragment arguments. onCreate builds the adapter, gets the
 * activity-scoped NotificationSettingsViewModel and registers two observers. The keyword observer
 * handles every key except "sellers", and the users observer handles only "sellers", so just one
 * of them feeds the adapter. onCreateView attaches that adapter to a list, onStart sets the title
 * and back button, and onResume asks the view model to refresh both watched lists.
 */
package com.sysatra.android.ui.more.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.network.models.auction.keyword.KeywordsWatched;
import com.sysatra.android.network.models.users.SimpleUser;
import com.sysatra.android.network.models.users.UsersWatched;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class FollowedFragment extends Hilt_FollowedFragment<NotificationSettingsViewModel> {

    @Inject
    Analytics analytics;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * Created in onCreate rather than onCreateView, so it outlives view recreation and keeps the
     * data the observers pushed into it.
     */
    FollowedAdapter adapter;
    NotificationSettingsViewModel sharedViewModel;
    /**
     * Last list handed to the adapter; for a key the keyword switch does not list, it keeps its
     * previous value, which starts as null.
     */
    List<Keyword> keywords;
    /**
     * Default title, kept when there are no arguments or the key is empty.
     */
    String navTitle = "Followed";
    String preferenceKey;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new FollowedAdapter();
        // Scoped to the activity, so watched-keyword and watched-user data are shared with the
        // other settings fragments of the same activity.
        sharedViewModel = new ViewModelProvider(getActivity()).get(NotificationSettingsViewModel.class);

        Bundle arguments = getArguments();
        if(arguments != null) {
            // Holds the kind being shown, e.g. "makes" or "sellers", and decides both the title
            // and which observer acts.
            preferenceKey = Bundler.unbundle(arguments, String.class);

            if (preferenceKey != null && !preferenceKey.isEmpty()) {
                if ("auction_categories".equalsIgnoreCase(preferenceKey)) {
                    navTitle = "Followed Categories";
                } else {
                    // Capitalizes the first letter and lowercases the rest: "makes" gives
                    // "Followed Makes" and "story_categories" gives "Followed Story_categories".
                    navTitle = "Followed " + Character.toUpperCase(preferenceKey.charAt(0)) + preferenceKey.substring(1).toLowerCase();
                }
            }
        }

        // Observed with the fragment as owner, so updates arrive only while it is started and the
        // observer stays registered across view recreation.
        sharedViewModel.getWatchedKeywords().observe(this, new Observer<KeywordsWatched>() {
            @Override
            public void onChanged(KeywordsWatched keywordsWatched) {

                if(preferenceKey.equals("sellers")) {
                    return;
                }
                switch (preferenceKey) {
                    case "auction_categories":
                    case "story_categories":
                        // Both category keys share the combined list from getAllCategories.
                        keywords = keywordsWatched.getAllCategories();
                        break;
                    case "origins":
                        keywords = keywordsWatched.origins;
                        break;
                    case "makes":
                        keywords = keywordsWatched.makes;
                        break;
                    case "eras":
                        keywords = keywordsWatched.eras;
                        break;
                    case "models":
                        keywords = keywordsWatched.models;
                        break;
                    case "partners":
                        keywords = keywordsWatched.partners;
                        break;
                    case "locations":
                        keywords = keywordsWatched.locations;
                        break;
                    default:
                        break;
                }
                // Reached for every non-seller key, including unlisted ones, which pass the
                // previous list again.
                adapter.setKeywords(sharedViewModel, preferenceKey, keywords);
            }
        });

        sharedViewModel.getWatchedUsers().observe(this, new Observer<UsersWatched>() {
            @Override
            public void onChanged(UsersWatched usersWatched) {
                if(!preferenceKey.equals("sellers")) {
                    return;
                }
                // Sellers reuse the keyword rows: each user becomes a Keyword whose name is the
                // username and whose slug is the id in decimal, so id 42 gives slug "42".
                List<Keyword> keywords = new ArrayList<>();
                for(SimpleUser user: usersWatched.users) {
                    Keyword keyword = new Keyword();
                    keyword.name = user.username;
                    keyword.slug = String.format("%d", user.id);
                    keywords.add(keyword);
                }
                FollowedFragment.this.keywords = keywords;
                adapter.setKeywords(sharedViewModel, preferenceKey, FollowedFragment.this.keywords);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_settings, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        analytics.trackScreen(getClass().getSimpleName());

        // Set in onStart, after onCreate has fixed navTitle from the arguments.
        topNavBar.setConfig(new TopNavBar.Config()
                .setTitle(navTitle)
                .setCollapsible(0)
                .enableBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back pops this screen off the navigation stack of the view's controller.
                        Navigation.findNavController(getView()).popBackStack();
                    }
                }));

        bottomNavBar.expand(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both refreshes run on every resume; each observer above filters by the key, so only the
        // matching one reacts to new values.
        sharedViewModel.refreshWatchedKeywordsIfNeeded();
        sharedViewModel.refreshWatchedUsersIfNeeded();
    }

}
