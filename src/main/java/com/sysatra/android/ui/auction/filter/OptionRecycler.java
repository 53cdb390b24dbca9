package com.sysatra.android.ui.auction.filter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysatra.android.R;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.filter.FilterOption;
import com.sysatra.android.data.filter.FilterOptions;
import com.sysatra.android.databinding.ViewAuctionFilterSwitchBinding;
import com.sysatra.android.databinding.ViewAuctionFilterZipcodeBinding;
import com.sysatra.android.network.models.location.Location;
import com.sysatra.android.ui.components.BaseRecycler;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.components.MenuItem;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The list of one filter's options. A row's icon is a radio button where its option allows a
 * single choice and a checkbox where it allows several; a row with sub options shows an arrow and
 * hands them to the SelectListener when tapped. Headers can add a select-all switch and a divider,
 * and a footer the postal code that a distance sort measures from.
 */
public class OptionRecycler extends BaseRecycler<MenuItem, FilterOption> {

    /**
     * Told when a row with sub options is tapped outside its icon. With no listener set, such a
     * row toggles like any other.
     */
    public interface SelectListener {
        void onSubSelected(FilterOption option);
    }

    /**
     * Callbacks of the postal code footer. onQueryRequested gets the trimmed text after every
     * change while editing, onDone gets the saved code, and onEdit fires when the change button is
     * tapped.
     */
    public interface ZipListener {
        void onQueryRequested(String query);

        void onDone(String zipcode);

        void onEdit();
    }

    /**
     * Icon states of a row. STATE_PARTIAL gets a drawable only on multiple-choice rows.
     */
    static final int STATE_UNSELECTED = 0;
    static final int STATE_SELECTED = 1;
    static final int STATE_PARTIAL = 2;

    SelectListener selectListener;
    /**
     * Every option, including those displayOn hides. toggle, the select-all switch and allSelected
     * act on this list, not only on the rows shown.
     */
    List<FilterOption> allItems = new ArrayList<>();
    Filter filter;
    ViewAuctionFilterSwitchBinding switchHeader;
    Zip zip;

    public OptionRecycler(Context context) {
        super(context);
    }

    public OptionRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps every option, and lists those the filter shows: an option with displayOn only while
     * one of the filter's values is among those it names.
     */
    @Override
    public void setItems(List<FilterOption> items) {
        // A null list becomes an empty one, so the loops below never meet null. The list passed in
        // is kept as it is, not copied.
        allItems = items == null ? new ArrayList<>() : items;
        super.setItems(visibleItems());
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
        // Which options show depends on the filter's values, so a new filter lists them again.
        super.setItems(visibleItems());
    }

    private List<FilterOption> visibleItems() {
        List<FilterOption> visible = new ArrayList<>();
        for (FilterOption option : allItems) {
            // An option without displayOn, or any option before a filter is set, is always shown.
            if (option.displayOn == null || filter == null) {
                visible.add(option);
                continue;
            }
            // One matching key is enough. For example, displayOn {"a": ["x", "y"]} shows the
            // option while the filter's "a" is "x" or "y". An empty displayOn map never matches,
            // so its option stays hidden.
            for (Map.Entry<String, List<String>> entry : option.displayOn.entrySet()) {
                if (entry.getValue().contains(filter.get(entry.getKey()))) {
                    visible.add(option);
                    break;
                }
            }
        }
        return visible;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public MenuItem createView(ViewGroup parent) {
        MenuItem item = new MenuItem(getContext());
        item.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only the start padding is set; the other three are kept.
        item.setPadding(ViewUtil.dpToPx(16), item.getPaddingTop(), item.getPaddingRight(), item.getPaddingBottom());
        item.getIconButton().setVisibility(VISIBLE);
        return item;
    }

    @Override
    public void bindView(MenuItem view, FilterOption option) {
        view.setText(option.text);
        IconButton icon = view.getIconButton();
        // The states are set on every bind because a recycled view may last have shown a row of
        // the other selection type.
        if (option.selectionType == FilterOptions.FILTER_SELECT_SINGLE) {
            icon.addState(STATE_UNSELECTED, R.drawable.radio_false_small);
            icon.addState(STATE_SELECTED, R.drawable.radio_true_small);
        } else {
            icon.addState(STATE_UNSELECTED, R.drawable.checkbox_unchecked);
            icon.addState(STATE_SELECTED, R.drawable.checkbox_checked);
            icon.addState(STATE_PARTIAL, R.drawable.checkbox_partial);
        }
        // Selected wins over partial, so a fully picked option never shows the partial icon.
        icon.setState(option.isSelected() ? STATE_SELECTED : option.isPartiallySelected() ? STATE_PARTIAL : STATE_UNSELECTED);
        view.setArrowVisibility(option.hasOptions() ? VISIBLE : GONE);

        // The icon always picks the option itself; the rest of a row with sub options opens them.
        icon.setOnClickListener(v -> toggle(option));
        view.setOnClickListener(v -> {
            if (option.hasOptions() && selectListener != null) {
                selectListener.onSubSelected(option);
            } else {
                toggle(option);
            }
        });
    }

    /**
     * A single-choice option is picked in place of the others, and stays picked when tapped
     * again; a multiple-choice option turns on or off with all its sub options.
     */
    void toggle(FilterOption option) {
        // This runs over allItems, so picking one option also clears options that are hidden.
        // Tapping the picked option keeps it picked.
        if (option.selectionType == FilterOptions.FILTER_SELECT_SINGLE) {
            for (FilterOption other : allItems) {
                other.select(other == option);
            }
        } else {
            // A partially selected option is not isSelected, so a tap picks it with all its sub
            // options.
            option.select(!option.isSelected());
        }
        onSelectionChanged();
    }

    private void onSelectionChanged() {
        // All rows are redrawn because a single choice can change rows other than the one tapped.
        notifyDataSetChanged();
        if (switchHeader != null) {
            // setChecked does not fire the switch's click listener, so this cannot loop back into
            // select-all.
            switchHeader.switchSelectAll.setChecked(allSelected());
        }
        if (zip != null) {
            zip.binding.getRoot().setVisibility(zip.option.isSelected() ? VISIBLE : GONE);
        }
    }

    private boolean allSelected() {
        // An empty list counts as not all selected, so the switch shows off.
        if (allItems.isEmpty()) return false;
        for (FilterOption option : allItems) {
            if (!option.isSelected()) return false;
        }
        return true;
    }

    /**
     * A switch above the options that picks all of them or none.
     */
    public void addSwitchHeader() {
        // Inflated unattached; addHeader places it.
        switchHeader = ViewAuctionFilterSwitchBinding.inflate(LayoutInflater.from(getContext()), this, false);
        switchHeader.switchSelectAll.setChecked(allSelected());
        switchHeader.switchSelectAll.setOnClickListener(v -> {
            // The tap has already flipped the switch, so isChecked is the state the user chose.
            boolean select = switchHeader.switchSelectAll.isChecked();
            for (FilterOption option : allItems) {
                option.select(select);
            }
            onSelectionChanged();
        });
        addHeader(switchHeader.getRoot());
    }

    public void addDividerHeader() {
        View divider = new View(getContext());
        divider.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dpToPx(1)));
        divider.setBackgroundColor(ViewUtil.getColor(getContext(), R.color.grey5));
        addHeader(divider);
    }

    /**
     * The postal code footer, shown while zipOption is picked.
     */
    public void addZipFooter(FilterOption zipOption, ZipListener listener) {
        // The footer's visibility follows zipOption from here on, through onSelectionChanged.
        zip = new Zip(zipOption, listener);
        zip.binding.getRoot().setVisibility(zipOption.isSelected() ? VISIBLE : GONE);
        addFooter(zip.binding.getRoot());
    }

    public void setZipcode(String zipcode) {
        if (zip != null) zip.setZipcode(zipcode);
    }

    /**
     * The place found for the postal code being typed, or null when none was.
     */
    public void setLocation(Location location) {
        if (zip != null) zip.setLocation(location);
    }

    /**
     * The postal code footer: the saved code with a button to change it, or, while it is being
     * changed, the field for the new one. The dialog's Save and Cancel end the change.
     */
    public class Zip {
        final ViewAuctionFilterZipcodeBinding binding;
        final FilterOption option;
        final ZipListener listener;
        /**
         * Never null; setZipcode maps null to "".
         */
        String zipcode = "";
        boolean editing = false;

        Zip(FilterOption option, ZipListener listener) {
            this.option = option;
            this.listener = listener;
            binding = ViewAuctionFilterZipcodeBinding.inflate(LayoutInflater.from(getContext()), OptionRecycler.this, false);
            binding.iconButton.addState(0, R.drawable.location);
            binding.iconButton.setState(0);
            binding.buttonChangePostalCode.setOnClickListener(v -> {
                enableEditMode(true);
                listener.onEdit();
            });
            binding.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Edits made while not editing send no query, such as the reset in cancel.
                    if (editing) listener.onQueryRequested(s.toString().trim());
                }
            });
            // The footer opens showing the saved code, not the field.
            enableEditMode(false);
        }

        void setZipcode(String zipcode) {
            this.zipcode = zipcode == null ? "" : zipcode;
            binding.textViewZip.setText(this.zipcode.isEmpty() ? "No postal code set" : this.zipcode);
        }

        void setLocation(Location location) {
            // A lookup that returns after editing has ended is ignored, so it cannot overwrite the
            // saved code on screen.
            if (!editing) return;
            // The result is only shown. The code is kept only by save.
            binding.textViewZip.setText(location != null && location.isValid() ? location.zipCode : "Postal code not found");
        }

        public void enableEditMode(boolean enable) {
            // editing is set before the setText below, so opening the field sends a query for the
            // saved code.
            editing = enable;
            binding.layoutEdit.setVisibility(enable ? VISIBLE : GONE);
            binding.editText.setVisibility(enable ? VISIBLE : GONE);
            binding.buttonChangePostalCode.setVisibility(enable ? GONE : VISIBLE);
            if (enable) {
                binding.editText.setText(zipcode);
                binding.editText.requestFocus();
            } else {
                binding.textViewZip.setText(zipcode.isEmpty() ? "No postal code set" : zipcode);
            }
        }

        /** Keeps the postal code typed and hands it on. */
        public void save() {
            // The code is stored before editing ends, so the display shows the new code. onDone
            // then gets the stored, trimmed value.
            setZipcode(binding.editText.getText().toString().trim());
            enableEditMode(false);
            listener.onDone(zipcode);
        }

        /** Drops the postal code typed; the saved one stays. */
        public void cancel() {
            enableEditMode(false);
            // Runs after editing is false, so the reset sends no query.
            binding.editText.setText(zipcode);
        }
    }
}
