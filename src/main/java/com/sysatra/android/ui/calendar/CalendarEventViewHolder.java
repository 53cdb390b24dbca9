/*
 * Binds one CalendarEvent to a list row: title, an HTML-rendered excerpt, a single date or a date
 * range, and a thumbnail. Tapping the row navigates with the event packed into a Bundle by
 * Bundler. Holders are reused across positions, so bind replaces the click listener and clears any
 * earlier image on every call.
 */
package com.sysatra.android.ui.calendar;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.calendar.CalendarEvent;
import com.sysatra.android.network.models.calendar.CalendarEventImage;
import com.sysatra.android.utilities.Bundler;
import com.squareup.picasso.Picasso;

public class CalendarEventViewHolder extends RecyclerView.ViewHolder {

    TextView textviewExcerpt;
    TextView textviewHeader;
    TextView textviewDate;
    AppCompatImageView imageView;
    View itemView;

    public CalendarEventViewHolder(View itemView) {
        super(itemView);
        textviewExcerpt = itemView.findViewById(R.id.textviewExcerpt);
        textviewHeader = itemView.findViewById(R.id.textviewHeader);
        textviewDate = itemView.findViewById(R.id.textviewDate);
        imageView = itemView.findViewById(R.id.imageView);
        this.itemView = itemView;
    }

    public void bind(final CalendarEvent event) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever destination this action reaches must unbundle the same CalendarEvent
                // class for the arguments to be read back.
                Bundle bundle = Bundler.bundle(event);
                Navigation.findNavController(itemView).navigate(R.id.action_calendar_to_event, bundle);
            }
        });

        textviewHeader.setText(event.title);
        // excerpt must be non-null; an empty excerpt falls back to the full description, and
        // either one is rendered as HTML.
        String text = event.excerpt.isEmpty() ? event.description : event.excerpt;
        textviewExcerpt.setText(Html.fromHtml(text));
        if (!event.startDate.equals(event.endDate)) textviewDate.setText(event.startDate + " - " + event.endDate);
        else textviewDate.setText(event.startDate);
        // Only the "thumbnail" size is loaded; when there is no image or no thumbnail the row
        // shows no picture.
        Picasso.get().cancelRequest(imageView);
        // Cancelling the pending load and clearing the drawable stop a recycled row from showing
        // the previous event's picture, or receiving it late.
        imageView.setImageDrawable(null);
        if (event.image == null) return;
        if (!event.image.sizes.containsKey("thumbnail")) return;
        CalendarEventImage.Size size = event.image.sizes.get("thumbnail");
        Picasso.get().load(size.url).placeholder(R.mipmap.ic_launcher).into(imageView);
    }

}
