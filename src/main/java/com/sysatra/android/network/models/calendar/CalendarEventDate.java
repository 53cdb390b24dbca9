/*
 * Date and time split into parts from year to seconds, each kept as a string.
 */
package com.sysatra.android.network.models.calendar;

public class CalendarEventDate {
    public String year;
    public String month;
    public String day;
    public String hour;
    public String minutes;
    public String seconds;
}
