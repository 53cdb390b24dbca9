/*
 * Lists the calendar's events. onCreateView sets up the RecyclerView with a CalendarEventAdapter.
 * onStart observes CalendarViewModel's LiveData, then asks the injected RestClient for the
 * calendar and posts any non-null response body to that LiveData, and the observer then submits
 * its events to the adapter. A failed request is only logged, and the list stays as it was.
 */
package com.sysatra.android.ui.calendar;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.calendar.Calendar;

import java.util.Arrays;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarFragment extends Hilt_CalendarFragment {

    View root;
    /**
     * CalendarFragment_MembersInjector sets this field during injection; onStart uses it, so it
     * must be set by then.
     */
    @Inject RestClient client;
    RecyclerView recyclerView;
    CalendarEventAdapter adapter;
    CalendarViewModel viewModel;

    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_calendar, container, false);
        adapter = new CalendarEventAdapter();
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel = new ViewModelProvider(this).get(CalendarViewModel.class);
        viewModel.calendar.observe(this, new Observer<Calendar>() {
            @Override
            public void onChanged(Calendar calendar) {
                // A calendar whose events array is null leaves the current list unchanged.
                if (calendar.events != null) {
                    adapter.submitList(Arrays.asList(calendar.events));
                    adapter.notifyDataSetChanged();
                }
            }
        });

        client.getService().getCalendar().enqueue(new Callback<Calendar>() {
            public void onResponse(Call<Calendar> call, Response<Calendar> response) {
                // A response with no body, such as an error status, is ignored.
                if (response.body() == null) return;
                viewModel.calendar.postValue(response.body());
            }
            public void onFailure(Call<Calendar> call, Throwable t) {
                Log.v("CalendarFragment", t.getLocalizedMessage(), t);
            }
        });
    }

}
