/*
 * Shows stories for either a free-text search query or a keyword, both taken from the fragment
 * arguments. A non-null query takes precedence and sets loadFromSearchResult, so later page loads
 * and the title use the same source. The first page is requested in onCreate and further pages
 * once a downward scroll passes 70% of the list. Results and the selected card style reach the
 * adapter through the view model's LiveData. The header icons write the style into the view model,
 * and the observer then pushes it back to the adapter, so the style lives in the view model.
 */
package com.sysatra.android.ui.stories.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.keyword.KeywordContent;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.utilities.ViewUtil;

import java.util.Locale;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class StorySearchResultFragment extends Hilt_StorySearchResultFragment<StorySearchResultFragmentViewModel> {
    public static final String QUERY = "query";
    public static final String KEYWORD = "keyword";

    private boolean paused = false;
    private boolean loadFromSearchResult = false;

    StorySearchResultAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getQuery returns null when there are no arguments or no query, which routes loading to
        // the keyword instead.
        if (getQuery() != null) {
            viewModel.loadFromSearchResults(getQuery());
            loadFromSearchResult = true;
        } else {
            viewModel.loadStoriesFromKeyword(getKeyword());
        }

        // Registered in onCreate with the fragment as owner; LiveData only delivers once the
        // fragment is started, which is after onCreateView has built the adapter.
        viewModel.paginableStories.observe(this, posts -> {
            // Null or empty results leave the adapter untouched, so no header appears when nothing
            // matches.
            if (posts == null || posts.stories.isEmpty()) return;

            // setStories runs first so the header placeholder exists before setHeaderCount
            // refreshes position 0.
            adapter.setStories(posts.stories);
            adapter.setHeaderCount(posts.found);

        });

        viewModel.adapterViewType.observe(this, viewType -> adapter.setItemViewType(viewType));
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_story_search_result, container, false);

        adapter = new StorySearchResultAdapter();
        // Seeds the adapter with the stored style so the first layout is right before any observer
        // fires; the value is unboxed, and the handle defaults it to VIEWTYPE_LARGE.
        adapter.setItemViewType(viewModel.adapterViewType.getValue());
        // A header icon click only updates the LiveData; the observer registered in onCreate
        // applies it to the adapter.
        adapter.setListener(type -> viewModel.adapterViewType.setValue(type));
        RecyclerView recyclerView = (RecyclerView) v;
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int dp24 = ViewUtil.dpToPx(24);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Large cards, the header included, get 24dp above and below; small cards keep the
                // default offsets.
                if (viewModel.adapterViewType.getValue() == StorySearchResultAdapter.VIEWTYPE_LARGE) {
                    outRect.top = dp24;
                    outRect.bottom = dp24;
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Only downward scrolls can trigger a load.
                if (dy > 0) {
                    int scroll_offset = recyclerView.computeVerticalScrollOffset();
                    int scroll_extent = recyclerView.computeVerticalScrollExtent();
                    int scroll_range = recyclerView.computeVerticalScrollRange();
                    // offset / (range - extent) is the fraction scrolled: offset 800, range 2000
                    // and extent 1000 give 0.8, which is over 0.7, so the next page is requested.
                    // The view model drops repeat calls while one is pending.
                    if ((((float) scroll_offset) / (scroll_range - scroll_extent)) > .7f) {
                        if (loadFromSearchResult)
                            viewModel.loadFromSearchResults(getQuery());
                        else
                            viewModel.loadStoriesFromKeyword(getKeyword());
                    }
                }
            }
        });

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is the query text or the keyword's name followed by " Stories"; a query of
        // "cats" gives "cats Stories".
        String title = String.format(Locale.US,
                "%s Stories",
                loadFromSearchResult == true ? getQuery() : getKeyword().name
        );
        TopNavBar.Config config = new TopNavBar.Config()
                .enableNotification()
                .setTitle(title)
                .setCollapsible(1)
                .enableBack(v -> {
                    NavController controller = Navigation.findNavController(requireView());
                    controller.popBackStack();
                });

        topNavBar.setConfig(config);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks a real pause, so that onResume refreshes only on a return and not on the first
        // resume.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-emits the stored data through refresh when coming back from a pause.
        if (paused) {
            viewModel.refresh();
            paused = false;
        }
    }

    private String getQuery() {
        Bundle args = getArguments();
        if (args == null) return null;
        return args.getString(QUERY, null);

    }

    private KeywordContent getKeyword() {
        Bundle args = getArguments();
        if (args == null) return null;
        // The keyword arrives in the arguments as a Serializable and is cast back here.
        return (KeywordContent) args.getSerializable(KEYWORD);

    }
}
