/*
 * Data holder for one page of calendar events plus total and page counts.
 */
package com.sysatra.android.network.models.calendar;

public class Calendar {
    public Integer total;
    public Integer total_pages;
    public String rest_url;
    public CalendarEvent[] events;
}
