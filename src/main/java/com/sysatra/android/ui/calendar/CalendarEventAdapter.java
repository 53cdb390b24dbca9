/*
 * Shows CalendarEvent rows in a RecyclerView and hands CalendarEventComparator to ListAdapter so
 * it can work out which rows changed when a new list is submitted. Every position reports the
 * single event view type. Each row therefore inflates view_calendar_event into a
 * CalendarEventViewHolder, and binding passes the item at that position to the holder's bind
 * method.
 */
package com.sysatra.android.ui.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.calendar.CalendarEvent;

public class CalendarEventAdapter extends ListAdapter<CalendarEvent, RecyclerView.ViewHolder> {

    public static final int VIEWTYPE_EVENT = 0;

    protected CalendarEventAdapter() {
        super(new CalendarEventComparator());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case VIEWTYPE_EVENT:
                View eventView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_calendar_event, viewGroup, false);
                return new CalendarEventViewHolder(eventView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CalendarEvent event = getItem(position);
        switch (getItemViewType(position)) {
            // The cast holds because onCreateViewHolder returns a CalendarEventViewHolder for this
            // view type.
            case VIEWTYPE_EVENT:
                ((CalendarEventViewHolder) holder).bind(event);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return VIEWTYPE_EVENT;
    }

}
