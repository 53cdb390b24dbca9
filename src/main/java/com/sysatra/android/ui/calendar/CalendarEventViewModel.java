/*
 * Keeps the event shown on the detail screen in a LiveData that outlives the fragment's views
 * across configuration changes; onCleared has nothing extra to release.
 */
package com.sysatra.android.ui.calendar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sysatra.android.network.models.calendar.CalendarEvent;

import javax.inject.Inject;

public class CalendarEventViewModel extends ViewModel {

    MutableLiveData<CalendarEvent> event = new MutableLiveData<>();

    @Inject
    public CalendarEventViewModel() {}

    @Override
    protected void onCleared() {
        super.onCleared();
    }

}
