/*
 * Holds a date and time as separate string fields, and turns the numeric month into a short month
 * name using Joda-Time formatting.
 */
package com.sysatra.android.network.models.auction;

import java.io.Serializable;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class AuctionDate implements Serializable {
    public String year;
    public String month;
    public String day;
    public String hour;
    public String minute;
    public String second;
    public String ampm;

    public String getMonthAbbr() {
        if (this.month == null)
            return "";

        // The month must be plain integer text from 1 to 12, or parseInt or withMonthOfYear
        // throws. For example, "3" moves today's date into March and prints "Mar" in an English
        // locale.
        int monthInt = Integer.parseInt(this.month);
        // Format a date in the given month to get its short name
        LocalDate date = LocalDate.now();
        date = date.withMonthOfYear(monthInt);
        return DateTimeFormat.forPattern("MMM").print(date);
    }
}
