/*
 * Shows the notification settings of one category, picked by the KEY_CATEGORY argument, from the
 * activity-scoped NotificationSettingsViewModel. Observers on settings, SMS settings, watched
 * keywords and watched users each push their data into one NotificationSettingsAdapter, and
 * settings and SMS updates are ignored until the view model flags them loaded. For the watchlist
 * category, an optional KEY_JUMP_SECTION names a section to scroll to. The request moves from
 * jumpToSection to jumpToActive when the category first binds, and the next completed layout
 * consumes it and smooth-scrolls there. onStart triggers load and sets the nav bar, whose title
 * changes to the category label once it arrives.
 */
package com.sysatra.android.ui.more.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.keyword.KeywordsWatched;
import com.sysatra.android.network.models.more.settings.Category;
import com.sysatra.android.network.models.more.settings.NotificationSettings;
import com.sysatra.android.network.models.more.settings.SmsSettings;
import com.sysatra.android.network.models.users.UsersWatched;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.utilities.Analytics;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NotificationSettingsCategoryFragment extends Hilt_NotificationSettingsCategoryFragment<NotificationSettingsViewModel> {

    /**
     * Keys compared with each Category.key in the settings; CATEGORY_WATCHLIST is the only one
     * this class checks on its own.
     */
    public static final String CATEGORY_BAT_UPDATES = "bat-updates";
    public static final String CATEGORY_YOUR_LISTINGS = "your-listings";
    public static final String CATEGORY_WATCHLIST = "watchlist";
    public static final String CATEGORY_YOUR_BIDS = "your-bids";
    public static final String CATEGORY_COMMUNITY = "community";

    /**
     * Values meant for KEY_JUMP_SECTION, resolved to a list position by
     * adapter.getSectionPosition.
     */
    public static final String JUMP_TO_ORIGINS = "followed-origins";
    public static final String JUMP_TO_MAKES = "followed-makes";
    public static final String JUMP_TO_ERAS = "followed-eras";
    public static final String JUMP_TO_MODELS = "followed-models";
    public static final String JUMP_TO_CATEGORIES = "followed-categories";
    public static final String JUMP_TO_LOCATIONS = "followed-locations";

    // argument constants
    public static final String KEY_CATEGORY = "KEY_CATEGORY";
    /**
     * Read only when the category is CATEGORY_WATCHLIST and ignored otherwise.
     */
    public static final String KEY_JUMP_SECTION = "KEY_JUMP_SECTION";

    @Inject
    Analytics analytics;

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    NotificationSettingsAdapter adapter;
    NotificationSettingsViewModel sharedViewModel;
    String categoryString;
    String sectionToJump;
    /**
     * Placeholder title until the selected category's label arrives.
     */
    String navTitle = "Watchlist Settings";
    /**
     * Two-stage jump flag: jumpToSection means a jump was requested, and jumpToActive means the
     * category is bound and the next layout pass should scroll. Each flag is cleared when
     * consumed, so the jump happens at most once.
     */
    boolean jumpToSection = false;
    boolean jumpToActive = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new NotificationSettingsAdapter();

        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey(KEY_CATEGORY)) {
                categoryString = arguments.getString(KEY_CATEGORY);
                if(categoryString.equals(CATEGORY_WATCHLIST)) {
                    if (arguments.containsKey(KEY_JUMP_SECTION)) {
                        sectionToJump = arguments.getString(KEY_JUMP_SECTION);
                        jumpToSection = true;
                    }
                }
            }
        }

        sharedViewModel = new ViewModelProvider(getActivity()).get(NotificationSettingsViewModel.class);

        sharedViewModel.settings.observe(this, new Observer<NotificationSettings>() {
            @Override
            public void onChanged(NotificationSettings settings) {
                // Skips values posted before the view model marks the data loaded.
                if(!sharedViewModel.isDataLoaded) {
                    return;
                }

                Category selectedCategory = null;
                // Linear search for the category whose key equals the argument; with no match
                // nothing is bound and the title stays as it was.
                for(Category category: settings.categories) {
                    if(category.key.equals(categoryString)) {
                        selectedCategory = category;
                        break;
                    }
                }

                if(selectedCategory != null) {
                    // Takes the SMS settings as they stand at this moment; later SMS changes reach
                    // the adapter through the SMS observer below.
                    adapter.setCategory(sharedViewModel, settings, sharedViewModel.smsSettings.getValue(), selectedCategory);
                    navTitle = selectedCategory.label + " Settings";
                    // Reapplies the nav bar so the new title shows.
                    setupNavBar();
                    if(jumpToSection){
                        // Promoted only after binding, so the scroll waits until the adapter holds
                        // this category's rows and can resolve the section position.
                        jumpToSection = false;
                        jumpToActive = true;
                    }
                }
            }
        });

        sharedViewModel.smsSettings.observe(this, new Observer<SmsSettings>() {
            @Override
            public void onChanged(SmsSettings smsSettings) {
                if(!sharedViewModel.isSmsDataLoaded) {
                    return;
                }
                adapter.setSmsSettings(smsSettings);
            }
        });

        sharedViewModel.getWatchedKeywords().observe(this, new Observer<KeywordsWatched>() {
            @Override
            public void onChanged(KeywordsWatched keywordsWatched) {
                adapter.setKeywords(keywordsWatched);
            }
        });

        sharedViewModel.getWatchedUsers().observe(this, new Observer<UsersWatched>() {
            @Override
            public void onChanged(UsersWatched usersWatched) {
                adapter.setUsers(usersWatched);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_settings, container, false);

        // Brings the target to the top of the list, then stops 100 px short so the section sits
        // just below the top edge.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Add an offset to the calculated scroll distance
                int offset = super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) ;
                // With SNAP_TO_START the base value is boxStart minus viewStart, the negated
                // scroll distance, so adding 100 shortens the scroll. For example, a target at 800
                // with the box top at 0 gives -800, then -700: the list scrolls 700 and the
                // section rests 100 px down.
                return offset + 100;
            }
        };

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        // Overrides onLayoutCompleted so the jump runs only after the adapter's rows have been
        // laid out.
        layoutManager = new LinearLayoutManager(requireContext()) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                if(jumpToActive){
                    jumpToActive = false;
                    // -1 means the adapter has no such section, and no scroll is tried.
                    int targetPos = adapter.getSectionPosition(sectionToJump);
                    if(targetPos != -1) {
                        // Posted so the scroll starts after the current layout pass instead of
                        // inside it.
                        recyclerView.post(() -> {
                            smoothScroller.setTargetPosition(targetPos);

                            layoutManager.startSmoothScroll(smoothScroller);
                        });
                    }
                }
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        analytics.trackScreen(getClass().getSimpleName());

        // Requests the settings; the observers above apply the result once it is flagged loaded.
        sharedViewModel.load();
        // Uses whatever navTitle holds now: the placeholder on first start, or the category title
        // after a bind.
        setupNavBar();
    }

    private void setupNavBar() {
        topNavBar.setConfig(new TopNavBar.Config()
                .setTitle(navTitle)
                .setCollapsible(0)
                .enableNotification()
                .enableBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavController controller = Navigation.findNavController(getView());
                        controller.popBackStack();
                    }
                }));

        if(navTitle.equalsIgnoreCase("your bids")) {
            topNavBar.getNotificationsView().setVisibility(View.GONE);
        }

        bottomNavBar.expand(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        sharedViewModel.refreshWatchedKeywordsIfNeeded();
        sharedViewModel.refreshWatchedUsersIfNeeded();
        // Rebinds every row after the refresh requests, so rows can show data that changed while
        // the screen was paused.
        adapter.notifyDataSetChanged();
    }

}
