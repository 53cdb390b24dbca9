/*
 * MutableLiveData that copies each setValue into its handle's regular map under its key, so
 * updates are persisted. postValue also reaches the overridden setValue on the main thread. detach
 * cuts the link once the key is removed.
 */
package com.sysatra.android.core.state;

import androidx.lifecycle.MutableLiveData;

public class SavingStateLiveData<T> extends MutableLiveData<T> {
    private String key;
    private SavedStateHandle handle;

    public SavingStateLiveData(SavedStateHandle handle, String key, T value) {
        super(value);
        this.key = key;
        this.handle = handle;
    }

    public SavingStateLiveData(SavedStateHandle handle, String key) {
        super();
        this.key = key;
        this.handle = handle;
    }

    @Override
    public void setValue(T value) {
        if(handle != null){
            handle.regular.put(key, value);
        }
        super.setValue(value);
    }

    public void detach(){
        handle = null;
    }
}
