/*
 * Holds a map from filter group key to a tree of FilterOption entries and answers queries on it.
 * It looks up options by group key or by a parent option's value, selects an option by value, and
 * renders the current selection as a comma-joined value string or display-name string. Groups are
 * found first by top-level key, and several methods fall back to one level of nesting where the
 * key matches an option's value. Selection state lives on the FilterOption objects themselves, so
 * selectOption and clear change what getValueString, getNameString and hasSelections report
 * afterwards.
 */
package com.sysatra.android.data.filter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterOptions {
    /**
     * Maps each group key to its top-level options; it is filled once in the constructor and then
     * changed in place through the option objects and setOptions.
     */
    Map<String, List<FilterOption>> map;
    /**
     * Compared against each option's selectionType in selectOption: single options are set by
     * exact match and not descended into, while any other type is searched recursively.
     */
    public static final int FILTER_SELECT_SINGLE = 0;
    public static final int FILTER_SELECT_MULTI = 1;
    public static final String FILTER_OPTION_SORT = "sort";
    public static final String FILTER_OPTION_TYPE = "auction_type";
    public static final String FILTER_OPTION_ERA = "era";
    public static final String FILTER_OPTION_BID_MIN = "minimum_bid";
    public static final String FILTER_OPTION_BID_MAX = "maximum_bid";
    public static final String FILTER_OPTION_YEAR_MIN = "minimum_year";
    public static final String FILTER_OPTION_YEAR_MAX = "maximum_year";
    public static final String FILTER_OPTION_ORIGIN = "origin";
    public static final String FILTER_OPTION_CATEGORY = "category";
    public static final String FILTER_OPTION_STATE = "sale_status";
    public static final String FILTER_OPTION_LOCATION = "location_country";
    public static final String FILTER_OPTION_MAKE_MODEL = "make_or_model";

    public FilterOptions(Map<String, List<FilterOption>> options) {
        // Serialising to JSON and parsing back builds new FilterOption objects and a new HashMap,
        // so selecting or clearing here does not change the lists the caller passed in; fields
        // Gson skips, such as transient ones, do not survive the copy.
        Type type = new TypeToken<HashMap<String, List<FilterOption>>>(){}.getType();
        Gson gson = new Gson();
        this.map = gson.fromJson(gson.toJson(options), type);
    }

    public List<String> getKeys() {
        // Copied into a new list so the caller can reorder or change it without touching the map's
        // key set; the order is the HashMap's and is not fixed.
        Set<String> keys = this.map.keySet();
        return new ArrayList<>(keys);
    }

    /**
     * Does a field have options
     */
    public boolean hasOptions(String key) {
        // A missing key and a key mapped to an empty list both give false.
        if (!this.map.containsKey(key)) return false;
        return this.map.get(key).size() > 0;
    }

    /**
     * Check if there are any selected values
     * @return true if there at least one selected value
     */
    public boolean hasSelections(List<String> except) {
        // Groups whose key is in except are skipped entirely; inside the other groups, except is
        // matched against option text by the overload below.
        for (Map.Entry<String, List<FilterOption>> entry : this.map.entrySet()) {
            if (!except.contains(entry.getKey())) {
                if (hasSelections(except, entry.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }
    public boolean hasSelections(List<String> except, List<FilterOption> options) {
        // Depth-first: an option counts if it or any of its descendants is selected, and an
        // excluded option's whole subtree is ignored. For example, with except holding "Any", a
        // group with "Any" selected and another option with a selected child gives true only
        // through that child.
        for (FilterOption option : options) {
            if (!except.contains(option.text)) {
                if (option.isSelected()) return true;
                if (option.hasOptions()) {
                    if (hasSelections(except, option.options)) return true;
                }
            }
        }
        return false;
    }
    /**
     * Get the options for a filter
     * @param key key of the filter
     * @return a list of options
     */
    public List<FilterOption> getOptions(String key) {
        // Top-level keys win; otherwise the first option in any group whose value equals key
        // supplies its child list, so nested groups can be addressed by a parent option's value.
        // The returned list is the stored one, so changing it changes the filter, except for the
        // fresh empty list at the end, which is not kept anywhere.
        if (this.map.containsKey(key)) return this.map.get(key);
        for (List<FilterOption> options : this.map.values()) {
            for (FilterOption option : options) {
                if (key.equals(option.value)) return option.options;
            }
        }
        return new ArrayList<>();
    }
    /**
     * Set the options of a filter
     * @param key key of the filter
     * @param options new options
     */
    public void setOptions(String key, List<FilterOption> options) {
        // Unlike getOptions, the fallback does not stop at the first match: every option in every
        // group whose value equals key gets the same list instance, and an unknown key changes
        // nothing.
        if (this.map.containsKey(key)) this.map.put(key, options);
        else {
            for (List<FilterOption> o : this.map.values()) {
                for (FilterOption option : o) {
                    if (key.equals(option.value)) option.options = options;
                }
            }
        }
    }
    /**
     * Get the option by name of a filter
     * @param key key of the filter
     * @param name name of the option
     * @return filter Option or null
     */
    public FilterOption getOptionByName(String key, String name) {
        // Only top-level group keys are accepted here, because hasOptions checks the map keys
        // alone, so the nested lookup in getOptions is never reached.
        if (!this.hasOptions(key)) return null;
        for(FilterOption option : this.getOptions(key)) {
            // Returns the first option whose text matches exactly; only the group's direct options
            // are searched, not their children.
            if (name.equals(option.text)) {
                return option;
            }
        }
        return null;
    }

    /**
     * Get the option by value of a filter
     * @param key key of the filter
     * @param value value of the option
     * @return filter Option or null
     */
    public FilterOption getOptionByValue(String key, String value) {
        if (!this.hasOptions(key)) return null;
        for(FilterOption option : this.getOptions(key)) {
            // Matches against the group's direct options only, and the first match wins.
            if (value.equals(option.value)) {
                return option;
            }
        }
        return null;
    }

    public void selectOption(String key, String value) {
        // Unknown or empty groups are ignored without error.
        if (!this.hasOptions(key)) return;
        this.selectOption(this.getOptions(key), value);
    }
    private void selectOption(List<FilterOption> options, String value) {
        for (FilterOption option : options) {
            // Single-select options are set true or false by exact match, so selecting one value
            // clears the others at that level and leaves their children unvisited.
            if (option.selectionType == FILTER_SELECT_SINGLE) {
                option.select(option.value.equals(value));
            } else {
                // Multi-select options are only ever turned on here; a non-matching one with
                // children is searched further, so the value can reach a nested option.
                if (option.value.equals(value)) {
                    option.select(true);
                } else if (option.hasOptions()) {
                    selectOption(option.options, value);
                }
            }
        }
    }

    public String getValueString(String key) {
        // Joins the contribution of each top-level option with commas, skipping options that give
        // nothing, and trims the trailing comma; an unknown key or no selection gives an empty
        // string.
        if (!this.hasOptions(key)) return "";
        String value = "";
        for (FilterOption option : this.getOptions(key)) {
            String str = getValueString(option);
            if (!str.isEmpty()) { // we should check empty selections
                value += str + ",";
            }
        }
        if (value.endsWith(",")) value = value.substring(0, value.length() - 1);
        return value;
    }
    private String getValueString(FilterOption option) {
        String value = "";
        // A selected leaf contributes its own value, while a selected parent contributes only its
        // selected descendants' values and never its own. For example, parent P selected with
        // child A selected and child B not yields "A", and with both children selected yields
        // "A,B".
        if (option.isSelected()) {
            if (option.hasOptions()) {
                for (FilterOption o : option.options) {
                    String str = getValueString(o);
                    if (!str.isEmpty()) { // we should check empty selections
                        value += str + ",";
                    }
                }
            } else {
                value += option.value + ",";
            }
        } else if (option.isPartiallySelected()) {
            // Selection without parent selected String
            for (FilterOption o : option.options) {
                String str = getValueString(o);
                if (!str.isEmpty()) { // we should check empty selections
                    value += str + ",";
                }
            }

        }
        if (value.endsWith(",")) value = value.substring(0, value.length() - 1);
        return value;
    }

    public String getNameString(String key, Filter filter) {
        if (!this.hasOptions(key)) return "";
        String value = "";
        for (FilterOption option : this.getOptions(key)) {
            boolean display = true;

            // options with displayOn are only shown when a filter value matches
            if (option.displayOn != null) {
                display = false;
                // One matching entry is enough: for each filter key in displayOn, the filter's
                // current value is looked up and the option is kept if that value is in the
                // allowed list. For example, displayOn {"a": ["1","2"]} keeps the option when the
                // filter's "a" is "2" and drops it when it is "3".
                for (Map.Entry<String, List<String>> from : option.displayOn.entrySet()) {
                    String filterValue = filter.get(from.getKey());
                    if (from.getValue().contains(filterValue)) {
                        display = true;
                    }
                }
            }
            if (!display) {
                continue;
            }

            // A selected option with value "da" in the sort group replaces the whole result with a
            // label built from the filter's zip code, returned at once and skipping the comma
            // handling below.
            if(option.selected && option.value.equals("da") && key.equals("sort"))
                return "Closest to "+filter.zip_code;

            String str = getNameString(option);
            if (!str.isEmpty()) { // we should check empty selections
                value += str + ",";
            }
        }
        if (value.endsWith(",")) value = value.substring(0, value.length() - 1);
        // For make or model, more than three names are cut to the first three plus a count of the
        // rest, so five names show three of them and "2 More Models"; three or fewer are left as
        // they are.
        if(key.equals(FILTER_OPTION_MAKE_MODEL)){
            String[]mangerie = value.split(",");
            if(mangerie.length>3)
                value = mangerie[0]+", "+mangerie[1]+", "+mangerie[2]+" and "+(mangerie.length-3) +" More Models ";

        }
        // Adds a space after every comma for display.
        return value.replace(",",", ");
    }
    private String getNameString(FilterOption option) {
        String value = "";
        // Same walk as the value-string overload, but it collects each leaf's text instead of its
        // value.
        if (option.isSelected()) {
            if (option.hasOptions()) {
                for (FilterOption o : option.options) {
                    String str = getNameString(o);
                    if (!str.isEmpty()) { // we should check empty selections
                        value += str + ",";
                    }
                }
            } else {
                value += option.text + ",";
            }
        } else if (option.isPartiallySelected()) {
            // Selection without parent selected String
            for (FilterOption o : option.options) {
                String str = getNameString(o);
                if (!str.isEmpty()) { // we should check empty selections
                    value += str + ",";
                }
            }
        }
        if (value.endsWith(",")) value = value.substring(0, value.length() - 1);
        return value;
    }

    public void clear(List<String> except) {
        for (Map.Entry<String, List<FilterOption>> entry : this.map.entrySet()) {
            // except is checked twice: against group keys, which skips a whole group, and against
            // option text, which keeps single top-level options selected. Only top-level options
            // receive select(false), and what that does to their children depends on
            // FilterOption.select.
            if (!except.contains(entry.getKey())) {
                List<FilterOption> options = entry.getValue();
                for (FilterOption option : options) {
                    if (!except.contains(option.text)) {
                        option.select(false);
                    }
                }
            }
        }
    }
    public void clear() {
        // Deselects the top-level options of every group, with no exceptions.
        for (Map.Entry<String, List<FilterOption>> entry : this.map.entrySet()) {
            List<FilterOption> options = entry.getValue();
            for (FilterOption option : options) {
                option.select(false);
            }
        }
    }
}
