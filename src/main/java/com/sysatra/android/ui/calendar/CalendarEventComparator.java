/*
 * Lets DiffUtil match CalendarEvent items: two items are the same event when their id fields
 * compare equal with ==. Their contents count as unchanged when the modifiedUtc values are equal,
 * so an edit that keeps modifiedUtc does not rebind the row, and oldItem.modifiedUtc must not be
 * null.
 */
package com.sysatra.android.ui.calendar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sysatra.android.network.models.calendar.CalendarEvent;

public class CalendarEventComparator extends DiffUtil.ItemCallback<CalendarEvent> {

    @Override
    public boolean areItemsTheSame(@NonNull CalendarEvent oldItem, @NonNull CalendarEvent newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(@NonNull CalendarEvent oldItem, @NonNull CalendarEvent newItem) {
        return oldItem.modifiedUtc.equals(newItem.modifiedUtc);
    }

}
