/*
 * Shows one CalendarEvent in detail and lets the user add it to the device calendar. The event
 * arrives in the fragment arguments, and onStart unpacks it with Bundler and posts it to
 * CalendarEventViewModel's LiveData. The observer registered just before that fills in the title,
 * the HTML description, the dates and the image, and wires the add button. The button turns the
 * event's UTC start and end strings into epoch milliseconds and opens a calendar insert screen.
 * onCreateView must have found the views before onStart runs, because the observer writes to them.
 */
package com.sysatra.android.ui.calendar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.network.models.calendar.CalendarEvent;
import com.sysatra.android.utilities.Bundler;
import com.squareup.picasso.Picasso;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CalendarEventFragment extends Hilt_CalendarEventFragment {

    View root;
    TextView textviewDescription;
    TextView textviewHeader;
    TextView textviewDate;
    AppCompatImageView imageView;
    Button buttonAdd;
    CalendarEventViewModel viewModel;

    public static CalendarEventFragment newInstance() {
        return new CalendarEventFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_calendar_event, container, false);
        textviewDescription = root.findViewById(R.id.textviewDescription);
        textviewHeader = root.findViewById(R.id.textviewHeader);
        textviewDate = root.findViewById(R.id.textviewDate);
        imageView = root.findViewById(R.id.imageView);
        buttonAdd = root.findViewById(R.id.buttonAdd);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // ViewModelProvider(this) scopes the view model to this fragment, so the posted event is
        // held by a view model owned by this fragment alone.
        viewModel = new ViewModelProvider(this).get(CalendarEventViewModel.class);
        viewModel.event.observe(this, new Observer<CalendarEvent>() {
            @Override
            public void onChanged(final CalendarEvent event) {
                textviewHeader.setText(event.title);
                textviewDescription.setText(Html.fromHtml(event.description));
                // Equal start and end strings show a single date; otherwise the text is the start,
                // a spaced dash, then the end.
                if (!event.startDate.equals(event.endDate)) textviewDate.setText(event.startDate + " - " + event.endDate);
                else textviewDate.setText(event.startDate);
                buttonAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The UTC strings must match this pattern exactly, with a space between
                        // date and time. withZoneUTC makes parsing read them as UTC, so getMillis
                        // gives the same instant whatever the device zone is. A string in any
                        // other shape makes DateTime.parse throw.
                        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC();
                        DateTime dtStart = DateTime.parse(event.utcStartDate, formatter);
                        DateTime dtEnd = DateTime.parse(event.utcEndDate, formatter);

                        // ACTION_EDIT on Events.CONTENT_URI asks a calendar app to open its
                        // new-event editor filled in from these extras, so the user still confirms
                        // before the event is saved.
                        Intent intent = new Intent(Intent.ACTION_EDIT)
                            .setData(CalendarContract.Events.CONTENT_URI)
                            .putExtra(CalendarContract.Events.TITLE, event.title)
                            .putExtra(CalendarContract.Events.ALL_DAY, event.allDay)
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dtStart.getMillis())
                            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dtEnd.getMillis())
                            .putExtra(CalendarContract.Events.DESCRIPTION, event.description);
                        // With no activity able to handle the intent, startActivity throws
                        // ActivityNotFoundException; a toast is shown instead and the fragment
                        // keeps running.
                        try {
                            startActivity(intent);
                        }
                        catch (ActivityNotFoundException err) {
                            Toast.makeText(getContext(), "There's no calender app!", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // Without an image the view keeps what the layout gave it. Otherwise the full
                // image url is loaded, not a thumbnail size, and the launcher icon shows while it
                // loads.
                if (event.image == null) return;
                Picasso.get().load(event.image.url).placeholder(R.mipmap.ic_launcher).into(imageView);
            }
        });

        // The event is posted only after the observer is attached, so the queued value reaches the
        // observer once postValue delivers it on the main thread.
        CalendarEvent event = Bundler.unbundle(getArguments(), CalendarEvent.class);
        viewModel.event.postValue(event);
    }

}
