/*
 * Shows a list of keywords handed in through the fragment arguments, narrowed by typed filter text
 * and a subscribed-only switch, and lets the user watch a keyword. onCreate loads the arguments
 * into the view model and observes its derived keyword list and the repo's watching-enabled flag.
 * onCreateView wires the filter field and switch to view-model LiveData, builds the adapter and
 * paints the current list once. Each filter change goes to the view model, which recomputes the
 * list, and the keyword observer redraws the adapter and toggles the empty layout.
 */
package com.sysatra.android.ui.misc.search.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.network.models.auction.keyword.Keywords;
import com.sysatra.android.ui.auction.browse.BrowseAdapter;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.core.ButtonLayout;
import com.sysatra.android.ui.core.EditText;
import com.sysatra.android.utilities.Bundler;

import java.util.List;

public class SearchBrowseFragment extends Hilt_SearchBrowseFragment<SearchBrowseViewModel> {

    /**
     * View fields are assigned in onCreateView and replaced each time the view is recreated.
     */
    LinearLayout layoutNone;
    EditText editTextFilter;
    ButtonLayout buttonOverview;
    TextView textViewOverview;
    RecyclerView recyclerView;
    Switch switchShowOnlySubscribed;

    /**
     * Created in onCreateView; the onCreate observers read this field when they fire, so after a
     * view is recreated they reach the new adapter.
     */
    BrowseAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Observers tied to the fragment lifecycle fire only once it is at least started, which
        // comes after onCreateView, so adapter and views exist by then.
        viewModel.watchingRepo.isWatchingEnabled().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isWatchEnabled) {
                adapter.setWatchingEnabled(isWatchEnabled);
            }
        });

        viewModel.keywords.observe(this, new Observer<List<Keyword>>() {
            @Override
            public void onChanged(List<Keyword> keywords) {
                adapter.setKeywords(keywords);
                adapter.notifyDataSetChanged();

                // Relies on the list never being null; the view model seeds an empty list and
                // filterSearch always returns a list. An empty result shows layoutNone and hides
                // the list.
                boolean none = keywords.size() == 0;
                layoutNone.setVisibility(none ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(none ? View.GONE : View.VISIBLE);
            }
        });

        // Without arguments nothing is loaded and the list keeps its earlier or empty value.
        Bundle args = getArguments();
        if (args != null) {
            Keywords keywords = Bundler.unbundle(args, Keywords.class);
            viewModel.load(keywords.keywords);
            // Read here, before onCreateView uses it for the overview label and onStart for the
            // title.
            viewModel.name = args.getString("name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browse, container, false);

        buttonOverview = view.findViewById(R.id.buttonOverview);
        // The overview button is always hidden on this screen.
        buttonOverview.setVisibility(View.GONE);

        textViewOverview = view.findViewById(R.id.textViewOverview);
        textViewOverview.setText(viewModel.name + " Overview");

        layoutNone = view.findViewById(R.id.layoutNone);

        switchShowOnlySubscribed = view.findViewById(R.id.switchShowOnlySubscribed);
        switchShowOnlySubscribed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // postValue delivers on the main thread later, so the list updates asynchronously
                // after the toggle.
                viewModel.watchOnly.postValue(isChecked);
            }
        });

        editTextFilter = view.findViewById(R.id.editTextFilter);
        editTextFilter.setListener(new EditText.Listener() {
            @Override
            public void onTextChanged(String text) {
                // Each keystroke triggers a full refilter in the view model.
                viewModel.searchQuery.postValue(text);
            }

            @Override
            public void onDone() {

            }
        });

        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new BrowseAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Seeds the adapter with the current flag so it is right before the observer above first
        // fires.
        adapter.setWatchingEnabled(viewModel.isWatchingEnabled().getValue());
        // The LiveData from watch is observed with the view's lifecycle, so the callback stops
        // receiving updates once the view is destroyed; imageUrl is not passed on.
        adapter.setListener((id, name, imageUrl, notify, callback) -> {
            viewModel.watch(id, name, notify).observe(getViewLifecycleOwner(), callback);
        });

        // Initial adapter data load from viewmodel
        adapter.setKeywords(viewModel.keywords.getValue());
        // Draws the current list at once instead of waiting for the observer, which only fires
        // after start.
        adapter.notifyDataSetChanged();

        boolean none = viewModel.keywords.getValue().size() == 0;
        layoutNone.setVisibility(none ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(none ? View.GONE : View.VISIBLE);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so bar setup is reapplied whenever the screen returns to the
        // foreground.
        bottomNavBar.expand(true);
        topNavBar.setConfig(new TopNavBar.Config()
                .enableNotification()
                .setTitle(viewModel.name)
                .setCollapsible(1)
                .enableBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finds the nav controller from a view in this fragment's layout and goes
                        // back one destination.
                        NavController navController = Navigation.findNavController(recyclerView);
                        navController.popBackStack();
                    }
                }));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Expands the top bar again, without animation, as this screen may have collapsed it.
        topNavBar.expand(false);
    }
}
