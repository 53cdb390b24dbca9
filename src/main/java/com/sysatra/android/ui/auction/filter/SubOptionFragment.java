/*
 * A generic option list for one filter group, whose key, title and flags come from the fragment
 * arguments. The options come from the activity-scoped FilterViewModel and are shown in an
 * OptionRecycler. Tapping an option that has sub-options posts it to nextSub for the host to act
 * on. onPause stores the possibly edited list back under the same key, and onStart and onResume
 * set the shared title and toolbar flags.
 */
package com.sysatra.android.ui.auction.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.data.filter.FilterOption;
import com.sysatra.android.data.filter.FilterOptions;

import java.util.List;

public class SubOptionFragment extends Fragment {

    FilterViewModel viewModel;
    OptionRecycler optionRecycler;
    String key;
    List<FilterOption> options;
    String title;
    /**
     * Defaults to 1 when the "select" argument is absent.
     */
    int select = 1;
    boolean showToggle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(FilterViewModel.class);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("option")) {
                key = args.getString("option");
                options = viewModel.getOptions(key);
            }
            // Checked after "option", so if both arguments are present the "options" key wins.
            if (args.containsKey("options")) {
                key = args.getString("options");
                options = viewModel.getOptions(key);
            }
            if (args.containsKey("title")) {
                title = args.getString("title");
            }
            if (args.containsKey("select")) {
                select = args.getInt("select");
            }
            if (args.containsKey("show_toggle")) {
                showToggle = args.getBoolean("show_toggle");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_auction_filter_option, container, false);

        optionRecycler = (OptionRecycler) v.findViewById(R.id.optionRecycler);
        optionRecycler.setItems(options);
        optionRecycler.setSelectListener(new OptionRecycler.SelectListener() {
            @Override
            public void onSubSelected(FilterOption option) {
                // Posted asynchronously, and the host observing nextSub decides where to go.
                viewModel.nextSub.postValue(option);
            }
        });
        // The switch header appears only when show_toggle is true; the divider header is always
        // added after it.
        if (showToggle) {
            optionRecycler.addSwitchHeader();
        }
        optionRecycler.addDividerHeader();

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        FilterOptions options = viewModel.options.getValue();
        // Writes back under the same key the list was loaded from, so edits reach the shared
        // FilterOptions.
        options.setOptions(key, this.options);
        viewModel.options.postValue(options);
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.title.setValue(title);
        viewModel.showClear.setValue(false);
        viewModel.showClose.setValue(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.title.setValue(title);
        viewModel.showBack.setValue(true);
        viewModel.showClose.setValue(false);
    }
}
