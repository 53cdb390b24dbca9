/*
 * Holds the fetched Calendar in a LiveData that survives configuration changes, so the list
 * fragment's observer gets the last value back.
 */
package com.sysatra.android.ui.calendar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sysatra.android.network.models.calendar.Calendar;

import javax.inject.Inject;

public class CalendarViewModel extends ViewModel {

    MutableLiveData<Calendar> calendar = new MutableLiveData<>();

    @Inject
    public CalendarViewModel() {}

    @Override
    protected void onCleared() {
        super.onCleared();
    }

}
