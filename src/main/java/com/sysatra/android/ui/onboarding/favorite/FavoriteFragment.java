/*
 * Drives an onboarding screen where the user picks favorites from two tabbed Keyword lists, with a
 * search box, and may go on once at least three are picked. onCreate registers LiveData observers
 * on FavoriteViewModel that re-filter the selected tab's list and push it to
 * FavoriteCategoryAdapter through notifyAdapter. onCreateView builds the two-column grid, the
 * sticky tab-menu decoration and the button handlers that post user input back into the view
 * model. Data therefore loops from the adapter listener to view model LiveData, then to an
 * observer, then back to the adapter. The keyboard listener is active only between onStart and
 * onStop, and back presses are consumed with no action.
 */
package com.sysatra.android.ui.onboarding.favorite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.UnderlineTextView;
import com.sysatra.android.utilities.KeyboardWatcher;
import com.sysatra.android.utilities.NavbarProvider;
import com.sysatra.android.utilities.ViewUtil;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class FavoriteFragment extends Hilt_FavoriteFragment {
    /**
     * Hilt field injection fills both fields. They are used only in onStart and onStop.
     */
    @Inject
    NavbarProvider navbarProvider;
    @Inject
    KeyboardWatcher keyboardWatcher;
    LinearLayout linearLayoutMenu;
    UnderlineTextView textViewPopularModels;
    UnderlineTextView textViewCategories;
    Button buttonNext;
    RecyclerView recyclerView;
    TextView textViewHeader;
    Button buttonSkip;
    View viewDivider;
    FrameLayout frameLayoutButton;
    TextView textViewServerError;


    /**
     * Created in onCreateView but used by observers registered in onCreate. This works because
     * LiveData calls an observer only once the fragment is started, which is after its view
     * exists.
     */
    FavoriteCategoryAdapter adapter;
    HeaderItemDecoration headerItemDecoration;
    FavoriteViewModel viewModel;
    KeyboardWatcher.OnKeyboardToggleListener keyboardToggleListener;

    @Override
    public void onNavigateNext() {
        viewModel.onboardingManager.handleNavigation(true);
    }

    @Override
    public boolean isDialogMode() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the view model and its lists survive configuration changes.
        viewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);

        // Hides the bottom button frame while the soft keyboard is shown and restores it when the
        // keyboard closes. It is registered under the key "favorite" in onStart.
        keyboardToggleListener = new KeyboardWatcher.OnKeyboardToggleListener() {
            @Override
            public void onKeyboardShown(int keyboardSize) {
                frameLayoutButton.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardClosed() {
                frameLayoutButton.setVisibility(View.VISIBLE);
            }
        };

        // Tab changes swap the list. The list currently shown is passed as the old list so that
        // extra rows get removed.
        viewModel.position.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer pos) {
                // Tab changes are ignored while isWaitingAPI is true, leaving both tab bars on the
                // previous tab.
                if (viewModel.isWaitingAPI())
                    return;
                switch (pos) {
                    case 0:
                        textViewCategories.hideUnderline();
                        textViewCategories.setTextAppearance(R.style.Body2);

                        textViewPopularModels.showUnderline();
                        textViewPopularModels.setTextAppearance(R.style.Callout);
                        notifyAdapter(viewModel.filterSearch(viewModel.favoritePopularModels.getValue(), viewModel.searchQuery.getValue()),
                                adapter.getList());
                        break;
                    case 1:
                        textViewPopularModels.hideUnderline();
                        textViewPopularModels.setTextAppearance(R.style.Body2);

                        textViewCategories.showUnderline();
                        textViewCategories.setTextAppearance(R.style.Callout);
                        notifyAdapter(viewModel.filterSearch(viewModel.favoriteCategories.getValue(), viewModel.searchQuery.getValue()),
                                adapter.getList());
                        break;
                }

                // The in-list header row is rebound too, so it shows the same tab as the menu bar.
                adapter.setCategoryPosition(pos);
                adapter.notifyItemChanged(1);
            }
        });

        viewModel.isStickyHeaderShow.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                // Follows the decoration's sticky-header state. While it is shown, the title and
                // divider replace the Skip button and the soft keyboard is hidden from the search
                // row.
                if (isShow) {
                    textViewHeader.setVisibility(View.VISIBLE);
                    buttonSkip.setVisibility(View.INVISIBLE);
                    viewDivider.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                } else {
                    textViewHeader.setVisibility(View.INVISIBLE);
                    buttonSkip.setVisibility(View.VISIBLE);
                    viewDivider.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewModel.favoritePopularModels.observe(this, new Observer<List<Keyword>>() {
            @Override
            public void onChanged(List<Keyword> categoryList) {
                // Updates to this list apply only while tab 0 is selected. Tab 1 picks up its data
                // when the position observer switches to it.
                if (viewModel.getPosition() != 0)
                    return;

                List<Keyword> tempList = viewModel.filterSearch(viewModel.getPositionList(), viewModel.searchQuery.getValue());
                notifyAdapter(tempList, adapter.getList());

            }
        });

        viewModel.favoriteCategories.observe(this, new Observer<List<Keyword>>() {
            @Override
            public void onChanged(List<Keyword> categoryList) {
                // Same rule for tab 1: updates apply only while it is selected.
                if (viewModel.getPosition() != 1)
                    return;
                List<Keyword> tempList = viewModel.filterSearch(viewModel.getPositionList(), viewModel.searchQuery.getValue());
                notifyAdapter(tempList, adapter.getList());
            }
        });

        viewModel.searchQuery.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Re-filters whichever tab is selected, since getPositionList picks the list for
                // the current position.
                List<Keyword> tempList = viewModel.filterSearch(viewModel.getPositionList(), viewModel.searchQuery.getValue());
                notifyAdapter(tempList, adapter.getList());
            }
        });

        viewModel.favoriteCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {

                // Next is enabled from three favorites up. A count of 2 disables it, and 3 enables
                // it.
                if (count >= 3) {
                    buttonNext.setEnabled(true);
                } else {
                    buttonNext.setEnabled(false);
                }
            }
        });

        viewModel.favoriteCountSubmit.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // Moves on only when the emitted count equals getFavoriteCount() and that count is
                // at least three. For example, 3 picked but 2 emitted leaves the screen in place.
                if (count == viewModel.getFavoriteCount() && viewModel.getFavoriteCount() >= 3)
                    onNavigateNext();
            }
        });

        viewModel.serverError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                textViewServerError.setText(error);
            }
        });

        // Loading starts only after every observer is registered.
        viewModel.loadLists();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_favorite, container, false);

        // Two columns. The span lookup gives positions 0 and 1 (search and header) both columns
        // and each category one column, so categories lay out two per line.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return i > 1 ? 1 : 2;
            }
        });

        adapter = new FavoriteCategoryAdapter();
        // Tab and query changes are posted to LiveData and come back through the observers above,
        // rather than touching the adapter directly.
        adapter.setCategoryPositionListener(new FavoriteCategoryAdapter.FavoriteListener() {
            @Override
            public void onPositionChange(int pos) {
                viewModel.position.postValue(pos);
            }

            @Override
            public void onToggleCategoryFavorite(Keyword category, int position) {
                // Toggling is ignored while isWaitingAPI is true.
                if (viewModel.isWaitingAPI())
                    return;

                // The Keyword is flipped in place and only its row is rebound. The position is a
                // list index, hence the added ITEM_OFFSET.
                category.isWatched = !category.isWatched;
                adapter.notifyItemChanged(position + FavoriteCategoryAdapter.ITEM_OFFSET);


                // The count is adjusted from the view model's current value. For example, 2 plus a
                // new watch posts 3, which enables Next.
                int count = viewModel.getFavoriteCount();
                if (category.isWatched) {
                    count++;
                } else {
                    count--;
                }

                viewModel.favoriteCount.postValue(count);
            }

            @Override
            public void onQueryChange(String query) {
                viewModel.searchQuery.postValue(query);
            }

        });
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);


        // Returning true lets change notifications rebind the existing holder instead of
        // cross-fading a second copy, so toggled tiles and the header update in place.
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator() {
            @Override
            public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
                return true;
            }
        };

        recyclerView.setItemAnimator(itemAnimator);


        linearLayoutMenu = view.findViewById(R.id.linearLayoutMenu);
        textViewPopularModels = view.findViewById(R.id.textViewPopularModels);
        // These menu labels mirror the header row's tabs and post the same positions, 0 and 1.
        textViewPopularModels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.position.postValue(0);
            }
        });

        textViewCategories = view.findViewById(R.id.textViewCategories);
        textViewCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.position.postValue(1);
            }
        });


        // The decoration receives the menu layout and reports, through the listener, when its
        // sticky header appears or disappears. That report drives isStickyHeaderShow.
        headerItemDecoration = new HeaderItemDecoration(recyclerView, linearLayoutMenu, ViewUtil.isNightMode(), new HeaderItemDecoration.StickyHeaderListener() {
            @Override
            public void onChange(boolean isShow) {
                viewModel.isStickyHeaderShow.postValue(isShow);
            }

        });

        recyclerView.addItemDecoration(headerItemDecoration);

        textViewHeader = view.findViewById(R.id.textViewHeader);
        buttonSkip = view.findViewById(R.id.buttonSkip);
        buttonSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip is ignored while isWaitingAPI is true. Otherwise it navigates on without
                // submitting the watch list.
                if (viewModel.isWaitingAPI())
                    return;
                onNavigateNext();
            }
        });
        viewDivider = view.findViewById(R.id.viewDivider);

        frameLayoutButton = view.findViewById(R.id.frameLayoutButton);
        buttonNext = view.findViewById(R.id.buttonNext);
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next is disabled right after submitting. Within this fragment, only a later
                // favoriteCount of three or more enables it again.
                viewModel.submitWatchList();
                buttonNext.setEnabled(false);
            }
        });

        textViewServerError = view.findViewById(R.id.textViewServerError);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (isDialogMode()) return;

        // An enabled callback with an empty handler consumes back presses while this fragment is
        // at least started. The dialog-mode check above skips it, but isDialogMode here returns
        // false.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

            }

        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The keyboard listener is registered in both modes, while the nav bar is hidden only
        // outside dialog mode.
        keyboardWatcher.addListener("favorite", keyboardToggleListener);
        if (isDialogMode()) return;
        navbarProvider.hideNavBar();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Removed by the same key it was added under, so once the fragment is stopped the watcher
        // no longer calls into its views.
        keyboardWatcher.removeListener("favorite");
    }

    /**
     * Hand-rolled diff: rows past the new size are removed, extra new rows are inserted, and all
     * list rows are rebound. Example: 10 old and 4 new removes positions 6 to 15 and then changes from position
     * 2.
     */
    private void notifyAdapter(List<Keyword> submitedList, List<Keyword> oldList) {
        // The new list is stored first. oldList is the adapter's earlier list, read by the caller
        // before this call, so its size gives the row count RecyclerView still holds.
        adapter.submitList(submitedList);
        // A null on either side falls back to a full refresh of every row, including the search
        // and header rows.
        if (submitedList != null && oldList != null) {
            int size = submitedList.size();
            int oldSize = oldList.size();
            if (size < oldSize)
                adapter.notifyItemRangeRemoved(size + FavoriteCategoryAdapter.ITEM_OFFSET, oldSize - size);
            else if (size > oldSize)
                adapter.notifyItemRangeInserted(oldSize + FavoriteCategoryAdapter.ITEM_OFFSET, size - oldSize);

            adapter.notifyItemRangeChanged(FavoriteCategoryAdapter.ITEM_OFFSET, size + FavoriteCategoryAdapter.ITEM_OFFSET);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
