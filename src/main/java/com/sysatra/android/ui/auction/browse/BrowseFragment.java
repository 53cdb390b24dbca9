/*
 * Shows the keywords under one name, type and slug taken from the fragment arguments, and lets the
 * user filter them, watch them or open an overview. onCreate copies the arguments into the view
 * model and subscribes to its watching-enabled, keyword and loading LiveData. LiveData only
 * delivers to these observers once the fragment is started, which is after onCreateView has built
 * the adapter they use. onCreateView feeds the filter text and the switch back into the view model
 * and routes watch taps to viewModel.watch. onStart configures the navigation bars and triggers
 * the load, and onResume refreshes watched flags. If the first load returns nothing and no filter
 * is active, the fragment replaces itself with the overview screen.
 */
package com.sysatra.android.ui.auction.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.core.ButtonLayout;
import com.sysatra.android.ui.core.EditText;
import com.sysatra.android.utilities.Analytics;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class BrowseFragment extends Hilt_BrowseFragment<BrowseViewModel> {

    /**
     * Injected by Hilt through BrowseFragment_MembersInjector.
     */
    @Inject
    Analytics analytics;

    RecyclerView recyclerView;
    BrowseAdapter adapter;
    EditText editTextFilter;
    TextView textViewNoResults;
    View root;

    LinearLayoutCompat headerLayout;
    LinearLayout linearLayoutNoFollowed;
    TextView textViewNoFollowed;
    LinearLayout layoutNone;
    Switch switchShowOnlySubscribed;
    ProgressBar progressBar;
    TextView textViewOverview;
    ButtonLayout buttonOverview;
    boolean isScreenTracked = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            viewModel.name = args.getString("name");
            viewModel.type = args.getString("type");
            viewModel.slug = args.getString("slug");

            // Only browses of type "makes" that have a slug are recorded in history.
            if(viewModel.type != null && viewModel.type.equals("makes") && viewModel.slug != null){
                viewModel.historyRepo.saveBrowseItem(viewModel.type, viewModel.slug);
            }
        }

        viewModel.watchingRepo.isWatchingEnabled().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEnabled) {
                adapter.setWatchingEnabled(isEnabled);
            }
        });

        viewModel.keywords.observe(this, new Observer<List<Keyword>>() {
            @Override
            public void onChanged(List<Keyword> keywords) {
                adapter.setKeywords(keywords);
                adapter.notifyDataSetChanged();

                // An empty list while a filter is active just shows the empty state and never
                // redirects, so the user can change the filter.
                boolean noResults = keywords.size() == 0;
                if (noResults && viewModel.isFilterActive) {
                    updateViews(true, viewModel.isLoading().getValue());
                    return;
                }

                // Clearing the flag first makes the redirect happen at most once. Popping before
                // navigating means Back skips this empty screen.
                if (noResults && viewModel.madeFirstRequest) {
                    viewModel.madeFirstRequest = false;

                    // Nothing to list here: replace this screen with the overview
                    Bundle bundle = new Bundle();
                    bundle.putString("name", viewModel.name);
                    bundle.putString("type", viewModel.type);
                    bundle.putString("slug", viewModel.slug);
                    bundle.putString("destination", viewModel.destination);

                    Navigation.findNavController(root).popBackStack();
                    Navigation.findNavController(root).navigate(R.id.overview, bundle);
                }
                else {
                    // Also reached when the list is empty but the redirect is not taken, for
                    // example on a later empty reload after madeFirstRequest was cleared.
                    updateViews(noResults, viewModel.isLoading().getValue());
                }
            }
        });

        viewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                List<Keyword> keywords = viewModel.keywords.getValue();
                boolean noResults = keywords == null || keywords.size() == 0;

                // Only the start of loading is drawn here. The finished state is drawn by the
                // keywords observer when the new list arrives.
                if (isLoading)
                    updateViews(noResults, isLoading);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_browse, container, false);

        buttonOverview = root.findViewById(R.id.buttonOverview);
        textViewOverview = root.findViewById(R.id.textViewOverview);
        textViewOverview.setText(viewModel.name + " Overview");
        layoutNone = root.findViewById(R.id.layoutNone);
        headerLayout = root.findViewById(R.id.header_layout);
        switchShowOnlySubscribed = root.findViewById(R.id.switchShowOnlySubscribed);
        switchShowOnlySubscribed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // postValue hands the change to the main thread later, so the view model's
                // observers see it asynchronously.
                viewModel.watchOnly.postValue(b);
            }
        });

        editTextFilter = root.findViewById(R.id.editTextFilter);
        editTextFilter.setListener(new EditText.Listener() {
            @Override
            public void onDone() {

            }

            @Override
            public void onTextChanged(String query) {
                // Each keystroke posts the full query text.
                viewModel.searchQuery.postValue(query);
            }
        });

        progressBar = root.findViewById(R.id.progressBar);
        textViewNoResults = root.findViewById(R.id.textViewNoResults);
        linearLayoutNoFollowed = root.findViewById(R.id.linearLayoutNoResults);
        textViewNoFollowed = root.findViewById(R.id.textViewNoFollowed);
        // The custom "No Followed" label is set only when the overview button will be hidden.
        if (!viewModel.shouldShowOverviewButton())
            textViewNoFollowed.setText("No Followed " + viewModel.name);

        recyclerView = root.findViewById(R.id.recyclerView);
        adapter = new BrowseAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter.setWatchingEnabled(viewModel.isWatchingEnabled().getValue());
        // Each tap gets a LiveData from viewModel.watch. This view's old observers on it are
        // removed first, so that if the same LiveData comes back, earlier rows' callbacks stop
        // firing. The second observer reposts true to watchOnly once the request leaves LOADING
        // while the switch is on, so anything observing watchOnly is notified again after a watch
        // change.
        adapter.setListener((type, slug, alias, active, observer) -> {
            LiveData<WatchingRepo.STATE> liveData = viewModel.watch(type, slug, alias, active);
            liveData.removeObservers(getViewLifecycleOwner());
            liveData.observe(getViewLifecycleOwner(), observer);
            liveData.observe(getViewLifecycleOwner(), (state) -> {
                if (state != WatchingRepo.STATE.LOADING && viewModel.watchOnly.getValue()) {
                    viewModel.watchOnly.postValue(true);
                }
            });
        });

        // The initial screen is drawn from the current value, because the LiveData observers are
        // not active yet.
        adapter.setKeywords(viewModel.keywords.getValue());
        adapter.notifyDataSetChanged();

        // Example: an empty list shows layoutNone and hides both the header and the list.
        boolean noResults = viewModel.keywords.getValue().size() == 0;
        layoutNone.setVisibility(noResults ? View.VISIBLE : View.GONE);
        headerLayout.setVisibility(noResults ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(noResults ? View.GONE : View.VISIBLE);

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();

        setOverviewButton(viewModel.shouldShowOverviewButton());

        // Back pops this screen through the nav controller found from the recycler view.
        topNavBar.setConfig(new TopNavBar.Config()
                .enableNotification()
                .setTitle(viewModel.name)
                .setCollapsible(1)
                .enableBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigation.findNavController(recyclerView).popBackStack();
                    }
                })
        );

        bottomNavBar.expand(false);
        // Runs on every start, so returning to this screen reloads the keywords.
        viewModel.load();


    }

    @Override
    public void onStop() {
        super.onStop();

        // The top bar is collapsed whenever the fragment stops.
        topNavBar.expand(false);
    }

    /**
     * Hides everything, then shows one state in this order: loading, then empty, then the list.
     * Example: with no results and query "", the header, layoutNone and the no-followed layout
     * show. With query "abc", the no-results text shows instead.
     */
    private void updateViews(boolean noResults, boolean isLoading) {
        progressBar.setVisibility(View.GONE);
        linearLayoutNoFollowed.setVisibility(View.GONE);
        textViewNoResults.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        layoutNone.setVisibility(View.GONE);

        if (isLoading) {
            layoutNone.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
        }
        else if (noResults) {
            headerLayout.setVisibility(View.VISIBLE);
            layoutNone.setVisibility(View.VISIBLE);

            if (viewModel.searchQuery.getValue().isEmpty()) {
                linearLayoutNoFollowed.setVisibility(View.VISIBLE);
            }
            else {
                textViewNoResults.setVisibility(View.VISIBLE);
            }
        }
        else {
            recyclerView.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The click listener is set only when the button is shown. It opens the overview on top of
     * this screen, unlike the empty-list redirect, which pops first.
     */
    void setOverviewButton(boolean enabled) {
        if (!enabled) {
            buttonOverview.setVisibility(View.GONE);
            return;
        }

        buttonOverview.setVisibility(View.VISIBLE);
        buttonOverview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("name", viewModel.name);
                bundle.putString("type", viewModel.type);
                bundle.putString("slug", viewModel.slug);
                bundle.putString("destination", viewModel.destination);

                Navigation.findNavController(view).navigate(R.id.overview, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume so that watched flags are rechecked after returning from other
        // screens.
        viewModel.checkWatched();
    }
}
