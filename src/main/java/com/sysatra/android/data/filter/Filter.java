/*
 * Holds auction search criteria as string fields, with typed setters and getters that encode
 * enums, booleans, numbers and lists into those strings and decode them back. Reflection over the
 * declared fields drives the bulk operations. toMap builds request parameters, from and set/get
 * rebuild or address fields by name, and clearAll wipes them. apply and populate move values
 * between the filter and a FilterOptions selection tree. Each declared instance field must stay a
 * String, because these loops cast field values to String or assign strings to them.
 */
package com.sysatra.android.data.filter;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Filter implements Serializable {
    public enum Type {
        ALL, PREMIUM, NO_RESERVE, ALUMNI
    }

    public void setLive(boolean value) {
        // Booleans are stored as the text "true" or "false", so getLive returns null until a
        // setter has run.
        this.live = value ? "true" : "false";
    }

    public String getLive() {
        return live;
    }

    public void setClosed(boolean value) {
        this.closed = value ? "true" : "false";
    }

    public String getClosed() {
        return closed;
    }

    public void setQuery(String query) {
        // The free-text query lives in the field s, so toMap sends it under the key "s".
        this.s = query;
    }

    public String getQuery() {
        return s;
    }

    public enum Status {
        ACTIVE, PAST
    }

    public enum SortMetric {
        AUCTION_END, VIEW_COUNT, CURRENT_BID
    }

    public enum SortDirection {
        ASCENDING, DESCENDING
    }

    public enum Range {
        ONE_DAY, SEVEN_DAYS, THIRTY_DAYS, ONE_YEAR, TWO_YEARS, FIVE_YEARS, ALL
    }

    public enum SaleStatus {
        SOLD, UNSOLD
    }


    // Field names double as request parameter names (see toMap/set/get/from).
    String auction_type;
    String auction_status;
    String sale_status;
    String location_country;


    String era;
    String origin;
    String category;

    String minimum_year;
    String maximum_year;
    String s;

    String minimum_bid;
    String minimum_auction_start_timestamp;
    String maximum_bid;
    String maximum_auction_start_timestamp;

    String user_lat;
    String user_lon;
    String maximum_distance;
    String zip_code;

    String make_or_model;
    String exclude;

    String watched;
    String live;
    String closed;

    /**
     * Two-letter code: a metric letter (t, b or v) followed by a direction letter (a or d), for
     * example "bd".
     */
    String sort;
    String per_page;
    /**
     * Holds a period code such as "7D" or "1Y", as written by setRange(Range).
     */
    String range;


    public void setType(String type) {
        // Stores the raw value without checking it; getType maps anything it does not recognise
        // back to ALL.
        auction_type = type;
    }

    public void setType(Type type) {
        switch (type) {
            // ALL clears the field, so toMap leaves the auction_type parameter out entirely.
            case ALL: auction_type = null; break;
            case PREMIUM: auction_type = "premium"; break;
            case NO_RESERVE: auction_type = "no-reserve"; break;
            case ALUMNI: auction_type = "alumni"; break;
        }
    }

    public Type getType() {
        // Null and unrecognised values both decode to ALL; for example "foo" gives ALL.
        if (auction_type == null) return Type.ALL;
        if (auction_type.equals("premium")) return Type.PREMIUM;
        if (auction_type.equals("no-reserve")) return Type.NO_RESERVE;
        if (auction_type.equals("alumni")) return Type.ALUMNI;
        return Type.ALL;
    }

    public void setStatus(String status) {
        auction_status = status;
    }

    public void setStatus(Status status) {
        switch (status) {
            case ACTIVE: auction_status = "active"; break;
            case PAST: auction_status = "past"; break;
        }
    }

    public Status getStatus() {
        // Anything other than "past", including null, reads as ACTIVE.
        if (auction_status == null) return Status.ACTIVE;
        if (auction_status.equals("past")) return Status.PAST;
        return Status.ACTIVE;
    }

    public void setKeywordPages(List<Integer> keywordPages) {
        // Joins the ids with commas, so [12, 40] becomes "12,40"; an empty list leaves an empty
        // string, which toMap drops as blank.
        make_or_model = new String();
        for (int i = 0; i < keywordPages.size(); i++) {
            String val = String.valueOf(keywordPages.get(i));
            make_or_model += val;
            if (i != keywordPages.size() - 1) make_or_model += ",";
        }
    }

    public void setEras(List<String> eras) {
        era = new String();
        for (int i = 0; i < eras.size(); i++) {
            String val = eras.get(i);
            era += val;
            if (i != eras.size() - 1) era += ",";
        }
    }
    public void setOrigins(List<Integer> origins) {
        origin = new String();
        for (int i = 0; i < origins.size(); i++) {
            String val = String.valueOf(origins.get(i));
            origin += val;
            if (i != origins.size() - 1) origin += ",";
        }
    }
    /**
     * Takes an already joined string as is, unlike setCategory, which joins a list.
     */
    public void setCategories(String category) {
        this.category = category;
    }

    public void setCategory(List<Integer> categories) {
        category = new String();
        for (int i = 0; i < categories.size(); i++) {
            String val = String.valueOf(categories.get(i));
            category += val;
            if (i != categories.size() - 1) category += ",";
        }
    }

    public void setExclusions(List<String> exclusions) {
        exclude = new String();
        for (int i = 0; i < exclusions.size(); i++) {
            String val = String.valueOf(exclusions.get(i));
            exclude += val;
            if (i != exclusions.size() - 1) exclude += ",";
        }
    }

    public void setExclusions(String exclude) {
        this.exclude = exclude;
    }

    public String getExclusions() {
        // An unset exclusion reads as an empty string rather than null.
        return exclude == null ? "" : exclude;
    }

    public void setMinimumBid(int minBid) {
        // Values below 1 are ignored rather than clearing the field, so passing 0 keeps any
        // earlier minimum bid.
        if (minBid >= 1) minimum_bid = String.valueOf(minBid);
    }

    public void setMinimumYear(String year) {
        minimum_year = year;
    }

    public void setMinimumYear(int year) {
        // Same rule as the bid setters: a year below 1 leaves the previous value in place.
        if (year >= 1) minimum_year = String.valueOf(year);
    }

    public String getMinimumYear() {
        return minimum_year == null ? "" : minimum_year;
    }

    public void setMaximumBid(int maxBid) {
        if (maxBid >= 1) maximum_bid = String.valueOf(maxBid);
    }

    public void setMaximumYear(String year) {
        maximum_year = year;
    }

    public void setMaximumYear(int year) {
        if (year >= 1) maximum_year = String.valueOf(year);
    }

    public String getMaximumYear() {
        return maximum_year == null ? "" : maximum_year;
    }

    public void setItemsPerPage(int perPage) {
        // No lower bound is applied; any int, including 0, is written.
        per_page = String.valueOf(perPage);
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void resetRange() { range = null; }

    public void setRange(Range newRange) {
        // Range.ALL matches no case and leaves the current value as is; resetRange is the call
        // that sets it to null.
        switch (newRange) {
            case ONE_DAY: this.range = "1D"; break;
            case SEVEN_DAYS: this.range = "7D"; break;
            case THIRTY_DAYS: this.range = "30D"; break;
            case ONE_YEAR: this.range = "1Y"; break;
            case TWO_YEARS: this.range = "2Y"; break;
            case FIVE_YEARS: this.range = "5Y"; break;
        }
    }

    public String getRange() {
        return range;
    }

    public void setSaleStatus(String sale_status) {
        this.sale_status = sale_status;
    }

    public void setSaleStatus(SaleStatus sale_status) {
        // A null argument clears the sale status, so the parameter is omitted from toMap.
        if (sale_status == null) {
            this.sale_status = null;
            return;
        }

        switch (sale_status) {
            case SOLD: this.sale_status = "sold"; break;
            case UNSOLD: this.sale_status = "unsold"; break;
        }
    }

    public SaleStatus getSaleStatus() {
        // Unrecognised strings decode to null, the same as unset.
        if (sale_status == null) return null;
        if (sale_status.equals("sold")) return SaleStatus.SOLD;
        if (sale_status.equals("unsold")) return SaleStatus.UNSOLD;

        return null;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSort(SortMetric metric, SortDirection direction) {
        // Builds the code from a fresh string; for example CURRENT_BID with DESCENDING yields "b"
        // then "d", giving "bd".
        sort = new String();
        switch (metric) {
            case AUCTION_END: sort+="t"; break;
            case CURRENT_BID: sort+="b"; break;
            case VIEW_COUNT: sort+="v"; break;
        }
        switch (direction) {
            case ASCENDING: sort+="a"; break;
            case DESCENDING: sort+="d"; break;
        }
    }

    public void setMinDate(String minTime) {
        minimum_auction_start_timestamp = minTime;
    }

    public void setMaxDate(String maxTime) {
        maximum_auction_start_timestamp = maxTime;
    }

    public SortMetric getSortMetric() {
        // Letters are tested in the order t, b, v; for example "va" has no t or b, so it decodes
        // to VIEW_COUNT.
        if (sort == null) return SortMetric.AUCTION_END;
        if (sort.contains("t")) return SortMetric.AUCTION_END;
        if (sort.contains("b")) return SortMetric.CURRENT_BID;
        if (sort.contains("v")) return SortMetric.VIEW_COUNT;

        return SortMetric.AUCTION_END;
    }

    public SortDirection getSortDirection() {
        // Null or unmatched codes default to DESCENDING; "va" contains "a" and gives ASCENDING.
        if (sort == null) return SortDirection.DESCENDING;
        if (sort.contains("a")) return SortDirection.ASCENDING;
        if (sort.contains("d")) return SortDirection.DESCENDING;

        return SortDirection.DESCENDING;
    }

    public String getSort() { return sort; }


    public void setZipcode(String zipcode) {
        zip_code = zipcode;
    }

    public void setLatLon(String lat, String lon) {
        user_lat = lat;
        user_lon = lon;
    }

    public void setLatLon(float lat, float lon) {
        // Float text form, for example 40.5f becomes "40.5".
        user_lat = String.valueOf(lat);
        user_lon = String.valueOf(lon);
    }

    public void setWatched(boolean value) {
        watched = value ? "true" : "false";
    }

    public Map<String, String> toMap(int page) {
        Map<String, String> map = new HashMap<>();

        // Page 1 and lower are left out, so only later pages add a "page" entry.
        if (page > 1) {
            map.put("page", String.valueOf(page));
        }

        // Every declared field becomes a parameter named after the field. Null or blank values are
        // skipped and the rest are trimmed, so a query of " red " is sent as "s" = "red".
        for (Field f : getClass().getDeclaredFields()) {
            f.setAccessible(true);
            try {
                String val = (String) f.get(this);
                if (val != null && !val.trim().isEmpty()) map.put(f.getName(), val.trim());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return map;
    }

    /**
     * Writes a field by its name. An unknown key only logs a stack trace and changes nothing, and
     * the value is stored without trimming.
     */
    public void set(String key, String value) {
        try {
            Field f = getClass().getDeclaredField(key);
            f.set(this, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the field's current value, which may be null. The empty string comes back only when
     * no field has that name.
     */
    public String get(String key) {
        try {
            Field f = getClass().getDeclaredField(key);
            return (String) f.get(this);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return "";
    }

    public void clearAll() {
        // Sets every declared field to null, including the query, location, status and paging
        // values that clearOptions keeps.
        for (Field f : getClass().getDeclaredFields()) {
            try {
                String val = (String)f.get(this);
                if (val != null) f.set(this, null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the refinement choices but keeps auction_status, sale_status, the query, coordinates,
     * zip code, start-time bounds, the watched, live and closed flags, and per_page.
     */
    public void clearOptions() {
        auction_type = null;
        category = null;
        make_or_model = null;
        era = null;
        origin = null;
        location_country = null;
        exclude = null;
        minimum_bid = null;
        minimum_year = null;
        maximum_bid = null;
        maximum_year = null;
        maximum_distance = null;
        range = null;
        sort = null;
    }


    /**
     * List-style fields count one per comma-separated entry, so category "3,7" plus era "1960s"
     * gives 3. Each of minimum_year, maximum_bid, maximum_year and auction_type adds one. Minimum
     * bid, sort and range are not counted, and an empty exclusion string counts zero.
     */
    public Integer numberOfFilters() {
        int count = 0;

        if (category != null) count += category.split(",").length;
        if (make_or_model != null) count += make_or_model.split(",").length;
        if (era != null) count += era.split(",").length;
        if (origin != null) count += origin.split(",").length;
        if (location_country != null) count += location_country.split(",").length;
        if (exclude != null) count += !exclude.isEmpty() ? exclude.split(",").length : 0;
        if (minimum_year != null) count++;
        if (maximum_bid != null) count++;
        if (maximum_year != null) count++;
        if (auction_type != null) count++;

        return count;
    }

    /**
     * Returns true as soon as any field whose name is not in params holds a non-empty value; the
     * names in params are ignored.
     */
    public boolean hasOptionsSet(List<String> params) {
        for (Field f : getClass().getDeclaredFields()) {
            try {
                if (!params.contains(f.getName())) {
                    String val = (String) f.get(this);
                    if (val != null && !val.isEmpty()) return true;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return false;
    }



    /**
     * Only fields that the options tree has an entry for are touched. An empty value from
     * FilterOptions nulls the field, so the parameter disappears from toMap instead of being sent
     * blank.
     */
    public void apply(FilterOptions options) {
        for (Field f: getClass().getDeclaredFields()) {
            try {
                if (options.hasOptions(f.getName())) {
                    String val = options.getValueString(f.getName());
                    if (val.isEmpty()) f.set(this, null);
                    else f.set(this, val);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The reverse of apply: each stored value is split on commas and every piece is marked
     * selected in the matching option group, so "3,7" selects options "3" and "7".
     */
    public void populate(FilterOptions options) {
        for (Field f: getClass().getDeclaredFields()) {
            try {
                String name = f.getName();
                if (options.hasOptions(name)) {
                    String values = (String) f.get(this);
                    if (values != null) {
                        List<String> splitVals = Arrays.asList(values.split(","));
                        for (String val : splitVals) {
                            options.selectOption(name, val);
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Map keys without a matching field, such as "page", are ignored, so from(toMap(n)) rebuilds
     * the filter's trimmed non-blank values.
     */
    public static Filter from(Map<String, String> map) {
        Filter f = new Filter();
        for (Field field : f.getClass().getDeclaredFields()) {
            try {
                if (map.containsKey(field.getName())) {
                    field.set(f, map.get(field.getName()));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return f;
    }

}
