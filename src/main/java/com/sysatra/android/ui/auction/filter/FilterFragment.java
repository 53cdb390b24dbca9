/*
 * Runs the main page of an auction filter dialog. It has menu rows that each ask the shared view
 * model to open a sub-page, two tag carousels that each allow one choice (listing type and sale
 * status), and text fields for a year range and exclusions. onCreate reads the option lists and
 * picks or defaults a selection, and onCreateView binds views and listeners. onViewCreated then
 * starts observing the options, and each update refreshes hints, field text and carousel
 * selection. Sections are hidden or shown by the page key tested through plpEquals.
 */
package com.sysatra.android.ui.auction.filter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.filter.FilterOption;
import com.sysatra.android.data.filter.FilterOptions;
import com.sysatra.android.ui.components.BaseCarousel;
import com.sysatra.android.ui.components.MenuItem;
import com.sysatra.android.ui.components.TagCarousel;
import com.sysatra.android.ui.components.TagView;
import com.sysatra.android.ui.core.EditText;
import com.sysatra.android.utilities.ViewUtil;

import java.util.List;

public class FilterFragment extends Fragment {
    MenuItem menuItemSortBy;
    MenuItem menuItemMakesModels;
    MenuItem menuItemCategory;
    MenuItem menuItemEndingWithin;
    MenuItem menuItemCurrentBid;
    MenuItem menuItemEra;
    MenuItem menuItemOrigin;
    MenuItem menuItemLocation;

    /**
     * These lists come from the view model's current FilterOptions under "auction_type" and
     * "sale_status". The carousels render them and the click handlers write them back.
     */
    List<FilterOption> typeOptions;
    List<FilterOption> resultOptions;
    /**
     * Each of these holds the single selected option of its carousel, so a click on another tag
     * can deselect it before selecting the new one.
     */
    FilterOption lastTypeSelected;
    FilterOption lastResultSelected;

    EditText editTextYearMin;
    EditText editTextYearMax;
    EditText editTextExclude;

    TagCarousel<FilterOption> listingTypeCarousel;
    TagCarousel<FilterOption> resultCarousel;

    LinearLayout layoutParameters;
    LinearLayout resultLayout;

    FilterViewModel viewModel;

    Observer<FilterOptions> optionsObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so this page and the dialog's other pages read and write the
        // same filter and options.
        viewModel = new ViewModelProvider(requireActivity()).get(FilterViewModel.class);
        // Observed with the view lifecycle as owner in onViewCreated, so each new view gets the
        // current value. The view fields are assigned in onCreateView, so a value delivered
        // before the view exists would hit null menu items.
        optionsObserver = filterOptions -> {
            if (filterOptions == null) return;
            // Hints and field text come from the filter, so without one the observer leaves every
            // view as it is.
            Filter filter = viewModel.filter.getValue();
            if (filter == null) return;

            // Each hint is the display text that FilterOptions builds for one option key from the
            // current filter.
            menuItemSortBy.setHint(filterOptions.getNameString("sort", filter));
            menuItemMakesModels.setHint(filterOptions.getNameString("make_or_model", filter));
            menuItemCategory.setHint(filterOptions.getNameString("category", filter));
            menuItemEra.setHint(filterOptions.getNameString("era", filter));
            menuItemOrigin.setHint(filterOptions.getNameString("origin", filter));
            menuItemLocation.setHint(filterOptions.getNameString("location_country", filter));
            menuItemCurrentBid.setHint(filterOptions.getNameString("maximum_bid", filter));

            editTextYearMin.setText(filter.getMinimumYear());
            editTextYearMax.setText(filter.getMaximumYear());
            editTextExclude.setText(filter.getExclusions());

            // The lists are read again because an options update may carry a new FilterOptions
            // value, and the selection below is derived from them afresh.
            typeOptions = viewModel.getOptions("auction_type");
            resultOptions = viewModel.getOptions("sale_status");

            // find selected option
            lastTypeSelected = null;
            for (FilterOption option : typeOptions) {
                if (option.isSelected()) {
                    lastTypeSelected = option;
                }
            }
            // set default option
            if (lastTypeSelected == null) {
                for (FilterOption option : typeOptions) {
                    if (option.text.equals("All")) {
                        option.select(true);
                        lastTypeSelected = option;
                    }
                }
            }

            // find selected option
            lastResultSelected = null;
            for (FilterOption option : resultOptions) {
                if (option.isSelected()) {
                    lastResultSelected = option;
                }
            }
            // set default option
            if (lastResultSelected == null) {
                for (FilterOption option : resultOptions) {
                    if (option.text.equals("All")) {
                        option.select(true);
                        lastResultSelected = option;
                    }
                }
            }

            listingTypeCarousel.notifyDataSetChanged();
            resultCarousel.notifyDataSetChanged();
        };
        // The fragment is the owner here, not the view. A fragment reaches STARTED only after
        // onCreateView, so menuItemLocation is assigned before any value arrives.
        viewModel.locationManager.getLocationReadyObservable().observe(this, ready -> {
            menuItemLocation.setVisibility(ready ? View.VISIBLE : View.GONE);
        });
        // The lists are loaded before the view exists so that onCreateView can hand them to the
        // carousels. lastTypeSelected starts null on a new fragment, so the default step runs when
        // nothing is selected.
        typeOptions = viewModel.getOptions("auction_type");
        // find selected option
        for (FilterOption option : typeOptions) {
            if (option.isSelected()) {
                lastTypeSelected = option;
            }
        }
        // set default option
        if (lastTypeSelected == null) {
            for (FilterOption option : typeOptions) {
                if (option.text.equals("All")) {
                    option.select(true);
                    lastTypeSelected = option;
                }
            }
        }

        resultOptions = viewModel.getOptions("sale_status");
        // find selected option
        for (FilterOption option : resultOptions) {
            if (option.isSelected()) {
                lastResultSelected = option;
            }
        }
        // set default option
        if (lastResultSelected == null) {
            for (FilterOption option : resultOptions) {
                if (option.text.equals("All")) {
                    option.select(true);
                    lastResultSelected = option;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        LayoutInflater li = LayoutInflater.from(getContext());
        View view = li.inflate(R.layout.dialog_auction_filter_main, container, false);

        // Sort By
        menuItemSortBy = view.findViewById(R.id.menuItemSortBy);
        // Posts the sort page code to next. Each menu row below follows the same pattern with its
        // own FilterViewModel mode code.
        menuItemSortBy.setOnClickListener(v -> viewModel.next.postValue(FilterViewModel.MODE_SORT));

        // Listing type and results
        resultLayout = view.findViewById(R.id.layoutResults);
        listingTypeCarousel = view.findViewById(R.id.listingTypeCarousel);
        // The carousel is given the list object read in onCreate. Selection changes are made on
        // those same FilterOption objects.
        listingTypeCarousel.setItems(typeOptions);
        listingTypeCarousel.setItemDecoration(4, 4, 4, 32);
        listingTypeCarousel.setRecyclerDecoration(8, 8);
        listingTypeCarousel.setListener(new BaseCarousel.BindListener<TagView, FilterOption>() {
            @Override
            public void onBind(TagView view, FilterOption item) {
                // A selected tag is filled primary1 with no stroke. An unselected tag is filled
                // grey1 with a stroke width of 1.
                if (item.isSelected()) {
                    view.setTextColor(ViewUtil.getColor(R.color.primary2));
                    view.setFillColor(R.color.primary1);
                    view.setStrokeWidth(0);
                } else {
                    view.setTextColor(ViewUtil.getColor(R.color.primary1));
                    view.setFillColor(R.color.grey1);
                    view.setStrokeWidth(1);
                }
                view.setStrokeColor(R.color.grey5);
                view.setText(item.text);
                // A click on the tag that is already selected does nothing, which keeps exactly
                // one choice active.
                view.setOnClickListener(v -> {
                    if (item.equals(lastTypeSelected)) return;
                    if (lastTypeSelected != null) {
                        lastTypeSelected.select(false);
                    }
                    item.select(true);
                    lastTypeSelected = item;

                    FilterOptions options = viewModel.options.getValue();
                    if (options != null) {
                        // The edited list is stored back under "auction_type". setValue then
                        // notifies every options observer, including this fragment's
                        // optionsObserver, which re-derives the selection and refreshes the hints.
                        options.setOptions("auction_type", typeOptions);
                    }
                    viewModel.options.setValue(options);
                    listingTypeCarousel.notifyDataSetChanged();
                });
            }
        });
        resultCarousel = view.findViewById(R.id.resultCarousel);
        resultCarousel.setItems(resultOptions);
        resultCarousel.setItemDecoration(4, 4, 4, 32);
        resultCarousel.setRecyclerDecoration(8, 8);
        resultCarousel.setListener(new BaseCarousel.BindListener<TagView, FilterOption>() {
            @Override
            public void onBind(TagView view, FilterOption item) {
                if (item.isSelected()) {
                    view.setTextColor(ViewUtil.getColor(R.color.primary2));
                    view.setFillColor(R.color.primary1);
                    view.setStrokeWidth(0);
                } else {
                    view.setTextColor(ViewUtil.getColor(R.color.primary1));
                    view.setFillColor(R.color.grey1);
                    view.setStrokeWidth(1);
                }
                view.setStrokeColor(R.color.grey5);
                view.setText(item.text);
                // Same single-choice rule as the listing-type tags, applied to the sale status
                // list.
                view.setOnClickListener(v -> {
                    if (item.equals(lastResultSelected)) return;
                    if (lastResultSelected != null) {
                        lastResultSelected.select(false);
                    }
                    item.select(true);
                    lastResultSelected = item;

                    FilterOptions options = viewModel.options.getValue();
                    if (options != null) {
                        // The edited list is stored back under "sale_status" before options
                        // observers are notified.
                        options.setOptions("sale_status", resultOptions);
                    }
                    viewModel.options.setValue(options);
                    resultCarousel.notifyDataSetChanged();
                });
            }
        });

        // Make/Model
        menuItemMakesModels = view.findViewById(R.id.menuItemMakesModels);
        menuItemMakesModels.setOnClickListener(v -> viewModel.next.postValue(FilterViewModel.MODE_MAKE));

        // Category
        menuItemCategory = view.findViewById(R.id.menuItemCategory);
        menuItemCategory.setOnClickListener(v -> viewModel.next.postValue(FilterViewModel.MODE_CATEGORIES));

        // Era
        menuItemEra = view.findViewById(R.id.menuItemEra);
        menuItemEra.setOnClickListener(v -> viewModel.next.postValue(FilterViewModel.MODE_ERAS));

        // Origin
        menuItemOrigin = view.findViewById(R.id.menuItemOrigin);
        menuItemOrigin.setOnClickListener(v -> viewModel.next.postValue(FilterViewModel.MODE_ORIGINS));

        // Location
        menuItemLocation = view.findViewById(R.id.menuItemLocation);
        // Sets the starting visibility from the location manager's current state. The observer
        // registered in onCreate changes it when readiness changes later.
        menuItemLocation.setVisibility(viewModel.locationManager.isLocationReady() ? View.VISIBLE : View.GONE);
        menuItemLocation.setOnClickListener(v -> viewModel.next.postValue(FilterViewModel.MODE_LOCATION));

        // Min year
        editTextYearMin = view.findViewById(R.id.editTextYearMin);
        editTextYearMin.setStrokeWidth(1);
        editTextYearMin.setListener(new EditText.Listener() {
            @Override
            public void onTextChanged(String text) {
                // An empty year field counts as valid, and clearing the field clears the year in
                // the filter.
                if (text.isEmpty()) {
                    viewModel.setMinYear(text);
                    setValid(editTextYearMin, true);
                    return;
                }
                // setMinYear returns false for any text that is not exactly four characters, so
                // partial input such as "19" shows a red stroke until a fourth digit is typed.
                boolean valid = viewModel.setMinYear(text);
                setValid(editTextYearMin, valid);
            }

            @Override
            public void onDone() {

            }
        });

        // Max year
        editTextYearMax = view.findViewById(R.id.editTextYearMax);
        editTextYearMax.setStrokeWidth(1);
        editTextYearMax.setListener(new EditText.Listener() {
            @Override
            public void onTextChanged(String text) {
                // Follows the same empty and four-character rules as the minimum year field, using
                // setMaxYear.
                if (text.isEmpty()) {
                    viewModel.setMaxYear(text);
                    setValid(editTextYearMax, true);
                    return;
                }
                boolean valid = viewModel.setMaxYear(text);
                setValid(editTextYearMax, valid);
            }

            @Override
            public void onDone() {

            }
        });

        // Ending Within
        menuItemEndingWithin = view.findViewById(R.id.menuItemEndingWithin);
        // Hidden from the start. No code shown here makes it visible again.
        menuItemEndingWithin.setVisibility(View.GONE); // default gone
        menuItemEndingWithin.setOnClickListener(v -> viewModel.next.postValue(FilterViewModel.MODE_ENDING_WITHIN));

        layoutParameters = view.findViewById(R.id.layoutParameters);
        menuItemCurrentBid = view.findViewById(R.id.menuItemCurrentBid);
        menuItemCurrentBid.setOnClickListener(v -> viewModel.next.postValue(FilterViewModel.MODE_CURRENT_BID));

        editTextExclude = view.findViewById(R.id.editTextExclude);
        editTextExclude.setStrokeWidth(1);
        editTextExclude.setListener(new EditText.Listener() {
            @Override
            public void onTextChanged(String text) {
                // Each keystroke writes the whole field text to the filter's exclusions.
                viewModel.setExclusions(text);
            }

            @Override
            public void onDone() {

            }
        });

        // hide fields the current page already filters by
        if (viewModel.plpEquals("no-reserve") || viewModel.plpEquals("premium")) {
            final LinearLayout layoutListingType = view.findViewById(R.id.layoutListingType);
            layoutListingType.setVisibility(View.GONE);
        }
        // On pages that already browse by make, model, origin, era or category, the make/model,
        // category, era, origin and location rows are all hidden.
        if (viewModel.plpEquals("makes") || viewModel.plpEquals("models") || viewModel.plpEquals("origins") || viewModel.plpEquals("eras") || viewModel.plpEquals("auction-categories")) {
            menuItemCategory.setVisibility(View.GONE);
            menuItemMakesModels.setVisibility(View.GONE);
            menuItemEra.setVisibility(View.GONE);
            menuItemOrigin.setVisibility(View.GONE);
            menuItemLocation.setVisibility(View.GONE);
        }
        // The sale status carousel is only shown on the "results" page.
        if (!viewModel.plpEquals("results")) {
            resultLayout.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view lifecycle, so the observer detaches when this view is destroyed and is
        // re-added with the next view.
        viewModel.options.observe(getViewLifecycleOwner(), optionsObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is set again in onResume, which also turns on the close and clear controls
        // whenever this page returns to the front.
        viewModel.title.setValue("Filter");
    }

    @Override
    public void onResume() {
        super.onResume();

        viewModel.title.setValue("Filter");
        viewModel.showClose.setValue(true);
        viewModel.showClear.setValue(true);
    }

    /**
     * Shows a grey7 stroke for valid input and a red stroke for invalid input.
     */
    private void setValid(EditText view, boolean valid) {
        if (valid) {
            view.setStrokeColor(R.color.grey7);
        } else {
            view.setStrokeColor(R.color.red);
        }
    }

    /**
     * Fades the view's alpha from its current value to the target over 500 ms. The view is
     * disabled while the fade runs, and re-enabled at the end only when the target is exactly 1.
     * For example, animate(v, 0.4f) leaves v disabled.
     */
    protected void animate(final View v, final float alpha) {
        ValueAnimator a = ValueAnimator.ofObject(new FloatEvaluator(), v.getAlpha(), alpha);
        a.setDuration(500);
        a.addUpdateListener(animation -> v.setAlpha((Float) animation.getAnimatedValue()));
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                v.setEnabled((alpha == 1f));
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                v.setEnabled(false);
            }
        });
        a.start();
    }
}
