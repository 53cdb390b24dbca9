/*
 * Shows the sort choices in an OptionRecycler, using a FilterViewModel scoped to the activity so
 * that the other filter screens share the same state. onCreate loads the "sort" options and
 * remembers the option with value "da" or "dd", which gets a zip code footer. It also watches the
 * view model's postal string so that the footer's edit can be saved or cancelled from outside.
 * onCreateView makes sure one option is selected and wires the footer to zip lookups and location
 * saving. onPause writes the list back into the shared FilterOptions under "sort".
 */
package com.sysatra.android.ui.auction.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.filter.FilterOption;
import com.sysatra.android.data.filter.FilterOptions;
import com.sysatra.android.network.models.location.Location;

import java.util.List;

public class SortByFragment extends Fragment {

    FilterViewModel viewModel;
    List<FilterOption> options;
    OptionRecycler optionRecycler;
    /**
     * Stays null when no option has value "da" or "dd", and then no zip footer is added; if both
     * values are present, the one later in the list wins.
     */
    FilterOption zipOption;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(FilterViewModel.class);
        options = viewModel.getOptions("sort");
        // distance sort options need a zipcode footer
        for (FilterOption option : options) {
            if (option.value.equals("da") || option.value.equals("dd")) {
                zipOption = option;
            }
        }
        // "save" commits and "cancel" reverts the footer's edit, and both leave edit mode; other
        // values, such as the "apply" and "postal" this fragment posts itself, are ignored here.
        viewModel.postal.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String postal) {
                if (postal != null && optionRecycler.zip != null) {
                    if (postal.equals("save")) {
                        optionRecycler.zip.save();
                        optionRecycler.zip.enableEditMode(false);
                    } else if (postal.equals("cancel")) {
                        optionRecycler.zip.cancel();
                        optionRecycler.zip.enableEditMode(false);
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_auction_filter_option, container, false);

        optionRecycler = (OptionRecycler) v.findViewById(R.id.optionRecycler);
        optionRecycler.setItems(options);
        // Guarantees a default choice: for options [a, b] with neither selected, a is selected
        // before the list is handed to the recycler again.
        boolean isSelected = false;
        for (FilterOption option : options) {
            if (option.isSelected()) {
                isSelected = true;
                break;
            }
        }
        if (!isSelected && options.size() > 0) {
            options.get(0).select(true);
        }
        // Set a second time so the recycler sees any selection made just above.
        optionRecycler.setItems(options);

        Filter filter = viewModel.filter.getValue();
        optionRecycler.setFilter(filter);
        optionRecycler.addDividerHeader();
        if (zipOption != null) {
            optionRecycler.addZipFooter(zipOption, new OptionRecycler.ZipListener() {
                @Override
                public void onQueryRequested(String query) {
                    // Each query adds a new observer tied to the view lifecycle, so it is removed
                    // when the view is destroyed.
                    LiveData<Location> locationLiveData = viewModel.queryZipcode(query);
                    locationLiveData.observe(getViewLifecycleOwner(), new Observer<Location>() {
                        @Override
                        public void onChanged(Location location) {
                            optionRecycler.setLocation(location);
                        }
                    });
                }

                @Override
                public void onDone(String zipcode) {
                    // postValue delivers asynchronously, so postal observers see "apply" after
                    // this method returns.
                    viewModel.saveLocation(zipcode);
                    viewModel.postal.postValue("apply");
                    viewModel.showBack.postValue(true);
                }

                @Override
                public void onEdit() {
                    // Entering edit mode hides the back button until onDone shows it again.
                    viewModel.showBack.postValue(false);
                    viewModel.postal.postValue("postal");
                }
            });

            // The stored zip code is pushed both into the footer and into the current filter, so
            // the two start out matching.
            String zipcode = viewModel.getZipcode();
            optionRecycler.setZipcode(zipcode);
            viewModel.filter.getValue().setZipcode(zipcode);
        }
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posting the updated FilterOptions lets other filter screens observe the changed
        // selection.
        FilterOptions options = viewModel.options.getValue();
        options.setOptions("sort", this.options);
        viewModel.options.postValue(options);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onResume both set the title; onResume also shows the back button.
        viewModel.title.setValue("Sort By");
        viewModel.showClose.setValue(false);
        viewModel.showClear.setValue(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        viewModel.title.setValue("Sort By");
        viewModel.showBack.setValue(true);
        viewModel.showClose.setValue(false);
    }

}
