/*
 * Top-level notification settings list, fed by the activity-scoped NotificationSettingsViewModel,
 * which can also forward straight to one category screen. The settings observer binds the adapter
 * once the data is loaded. If a KEY_CATEGORY argument named an existing category, it then
 * navigates once to the category fragment. Until watched users are present, an overlay covers the
 * list and a shimmer plays; a Handler runnable started in onCreate polls every 500 ms and removes
 * both. onResume makes the same check directly, onDestroy stops the polling, and onStart sets the
 * nav bar and calls load.
 */
package com.sysatra.android.ui.more.settings;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.network.models.more.settings.Category;
import com.sysatra.android.network.models.more.settings.NotificationSettings;
import com.sysatra.android.network.models.users.UsersWatched;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.utilities.ViewUtil;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NotificationSettingsFragment extends Hilt_NotificationSettingsFragment<NotificationSettingsViewModel> {

    // fragment args
    public static String KEY_CATEGORY = "KEY_CATEGORY";

    RecyclerView recyclerView;
    View overlay;
    LinearLayoutManager layoutManager;
    NotificationSettingsAdapter adapter;
    NotificationSettingsViewModel sharedViewModel;
    ShimmerFrameLayout shimmerNotificationSettings;

    /**
     * Bound to the looper of the thread that constructs the fragment, so posted checks run on that
     * thread.
     */
    private final Handler checkHandler = new Handler();
    private Runnable checkRunnable;

    /**
     * Empty means no forwarding; it is set from the arguments and cleared before navigating, so
     * the forward fires only once even if settings arrive again.
     */
    String jumpToCategory = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            String categoryKey = arguments.getString(KEY_CATEGORY, "");
            if (!categoryKey.isEmpty()) {
                jumpToCategory = categoryKey;
            }
        }

        sharedViewModel = new ViewModelProvider(requireActivity()).get(NotificationSettingsViewModel.class);
        sharedViewModel.settings.observe(this, new Observer<NotificationSettings>() {
            @Override
            public void onChanged(NotificationSettings notificationSettings) {
                // Ignores values posted before the data is flagged loaded.
                if(!sharedViewModel.isDataLoaded) {
                    return;
                }
                adapter.setNotificationSettings(notificationSettings);

                if(!jumpToCategory.isEmpty()) {
                    // A key with no matching category leaves jumpToCategory set, so a later
                    // settings value can still trigger the forward.
                    Category category = notificationSettings.getCategoryForKey(jumpToCategory);

                    if(category != null) {

                        Bundle bundle = new Bundle();
                        bundle.putString(NotificationSettingsCategoryFragment.KEY_CATEGORY, jumpToCategory);

                        jumpToCategory = "";
                        // Navigates with the controller from the current MainActivity rather than
                        // one found from this fragment's view.
                        NavController controller = ((MainActivity)Application.getInstance().getActivity()).getCurrentController();
                        controller.navigate(R.id.action_notification_settings_to_notification_settings_category, bundle);
                    }
                }
            }
        });

        checkRunnable = new Runnable() {
            @Override
            public void run() {
                // Ready once both the watched-users value and its user list are non-null.
                if (sharedViewModel.getWatchedUsers().getValue() != null && sharedViewModel.getWatchedUsers().getValue().users != null) {

                    sharedViewModel.getWatchedKeywords();
                    sharedViewModel.getWatchedUsers();
                    if(shimmerNotificationSettings != null) {
                        shimmerNotificationSettings.hideShimmer();
                    }
                    overlay.setVisibility(View.GONE);
                    // Not reposted on this branch, so polling ends; removeCallbacks also drops any
                    // pending copy.
                    checkHandler.removeCallbacks(this); // Stop the Runnable
                } else {
                    // Schedule the Runnable to run again after 500 ms
                    checkHandler.postDelayed(this, 500);
                }
            }
        };

        // The first check runs on a later turn of the handler's looper, and it reschedules itself
        // every 500 ms until ready.
        checkHandler.post(checkRunnable);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_settings, container, false);

        shimmerNotificationSettings = view.findViewById(R.id.shimmer_notification_settings);
        Shimmer shimmer = new Shimmer.AlphaHighlightBuilder()
                .setBaseAlpha(0.3f) // Initial alpha value for the shiny effect
                .build();
        shimmerNotificationSettings.setShimmer(shimmer);

        recyclerView = view.findViewById(R.id.recyclerView);

        overlay = view.findViewById(R.id.overlay);
        // Shown each time the view is created; the polling runnable or onResume hides it.
        overlay.setVisibility(View.VISIBLE);

        // A new adapter is made for each view and wired to the shared view model.
        adapter = new NotificationSettingsAdapter();
        adapter.setViewModel(sharedViewModel);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        topNavBar.setConfig(new TopNavBar.Config()
                .setTitle(ViewUtil.getString(R.string.more_settings_navigation_title))
                .setCollapsible(0)
                .enableNotification()
                .enableBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavController controller = Navigation.findNavController(requireView());
                        controller.popBackStack();
                    }
                }));

        bottomNavBar.expand(false);

        // Called on every start; the settings observer and the polling runnable pick up the
        // result.
        sharedViewModel.load();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same readiness test as the polling runnable, so returning here with users already loaded
        // hides the shimmer and overlay at once.
        if (sharedViewModel.getWatchedUsers().getValue() != null && sharedViewModel.getWatchedUsers().getValue().users != null) {
            shimmerNotificationSettings.hideShimmer();
            recyclerView.setOnTouchListener(null);
            overlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the polling so it does not keep rescheduling after the fragment is destroyed.
        checkHandler.removeCallbacks(checkRunnable); // Stop the Runnable
    }
}
