/*
 * Holds one calendar event as Gson reads it from JSON. Each snake_case key here is mapped to a
 * camelCase field through @SerializedName, while single-word keys bind by field name. Dates arrive
 * as strings in both local and UTC forms, and each is also given split into parts by
 * CalendarEventDate. The image and cost details are nested objects, and organizer, tags and
 * categories are string arrays.
 */
package com.sysatra.android.network.models.calendar;

import com.google.gson.annotations.SerializedName;

public class CalendarEvent {
    /**
     * Boxed types such as Integer and Boolean stay null when the key is absent, so callers must
     * null-check before unboxing.
     */
    public Integer id;
    @SerializedName("global_id")
    public String globalId;
    @SerializedName("global_id_lineage")
    public String[] globalIdLineage;
    public String author;
    public String status;
    public String date;
    @SerializedName("date_utc")
    public String dateUtc;
    public String modified;
    @SerializedName("modified_utc")
    public String modifiedUtc;
    public String url;
    @SerializedName("rest_url")
    public String restUrl;
    public String timezone;
    @SerializedName("timezone_abbr")
    public String timezoneAbbr;
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("end_date")
    public String endDate;
    @SerializedName("utc_start_date")
    public String utcStartDate;
    @SerializedName("utc_end_date")
    public String utcEndDate;
    @SerializedName("all_day")
    public Boolean allDay;
    public Boolean featured;
    @SerializedName("start_date_details")
    public CalendarEventDate startDateDetails;
    @SerializedName("end_date_details")
    public CalendarEventDate endDateDetails;
    @SerializedName("utc_start_date_details")
    public CalendarEventDate utcStartDateDetails;
    @SerializedName("utc_end_date_details")
    public CalendarEventDate utcEndDateDetails;
    public CalendarEventImage image;
    public String title;
    public String description;
    public String excerpt;
    public String slug;
    @SerializedName("hide_from_listings")
    public Boolean hideFromListings;
    public String cost;
    @SerializedName("cost_details")
    public CostDetails costDetails;
    public String website;
    public String[] organizer;
    public String[] tags;
    public String[] categories;
    @SerializedName("show_map")
    public Boolean showMap;
    @SerializedName("show_map_link")
    public Boolean showMapLink;
    public Boolean sticky;
}
