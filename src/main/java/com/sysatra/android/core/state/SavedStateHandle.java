/*
 * Key-value store in which regular holds the plain values and liveDatas holds at most one
 * SavingStateLiveData per key, created lazily on first request. Writes through set, or through a
 * live data's setValue, land in regular. regular is the map SavedStateModule persists, so it is
 * the source of truth. remove drops a key from both maps and detaches its live data, so later
 * setValue calls on that object no longer write back.
 */
package com.sysatra.android.core.state;

import androidx.lifecycle.MutableLiveData;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SavedStateHandle {

    /**
     * Caches one live data per key, so repeated getLiveData calls return the same object and its
     * observers.
     */
    private final Map<String, SavingStateLiveData> liveDatas = new LinkedHashMap<>();
    /**
     * Package-visible so SavingStateLiveData and SavedStateModule can read and write the stored
     * values directly.
     */
    final Map<String, Object> regular = new LinkedHashMap<>();

    /**
     * Creates handle with default state. It is the same as passing an empty map of arguments.
     */
    public SavedStateHandle() {

    }

    /**
     * Creates handle with initial arguments.
     *
     * @param initialState initial arguments for the handle.
     */
    @SuppressWarnings("WeakerAccess")
    public SavedStateHandle(Map<String, Object> initialState) {
        // Copies the entries of initialState; a null map makes putAll throw.
        regular.putAll(initialState);
    }

    @SuppressWarnings("WeakerAccess")
    public boolean contains(String key) {
        return regular.containsKey(key);
    }

    @SuppressWarnings("WeakerAccess")
    public <T> MutableLiveData<T> getLiveData(String key) {
        if (key == null) {
            return null;
        }

        return (MutableLiveData<T>) getLiveDataInternal(key, false, null);
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> getLiveData(String key, T initialValue) {
        return getLiveDataInternal(key, true, initialValue);
    }

    @SuppressWarnings("unchecked")
    private <T> MutableLiveData<T> getLiveDataInternal(String key,
                                                       boolean hasInitialValue,
                                                       T initialValue) {
        if (key == null) {
            return null;
        }

        // An existing live data wins, and initialValue is then ignored even if it differs.
        SavingStateLiveData<T> savingStateLiveData = liveDatas.get(key);
        if (savingStateLiveData != null) {
            return savingStateLiveData;
        }

        // A stored value beats initialValue. An initialValue is also put into regular so that get
        // and persistence see it. Without one, the live data starts unset and contains stays
        // false.
        if (regular.containsKey(key)) {
            savingStateLiveData = new SavingStateLiveData<>(this, key,
                    (T) regular.get(key));
        } else if (hasInitialValue) {
            regular.put(key, initialValue);
            savingStateLiveData = new SavingStateLiveData<>(this, key,
                    initialValue);
        } else {
            savingStateLiveData = new SavingStateLiveData<>(this, key);
        }
        liveDatas.put(key, savingStateLiveData);
        return savingStateLiveData;
    }

    /**
     * Returns a fresh union of both key sets, so changing it does not affect the handle; the
     * insertion order of the maps is lost.
     */
    public Set<String> keys() {
        Set<String> keys = new HashSet<>();
        keys.addAll(regular.keySet());
        keys.addAll(liveDatas.keySet());
        return keys;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        if (key == null) {
            return null;
        }
        return (T) regular.get(key);
    }

    /**
     * Going through the live data notifies its observers and, through the setValue override,
     * updates regular. LiveData requires this path to run on the main thread.
     */
    public <T> void set(String key, T value) {
        MutableLiveData liveData = liveDatas.get(key);
        if (liveData != null) {
            liveData.setValue(value);
        } else {
            regular.put(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T remove(String key) {
        if (key == null) {
            return null;
        }

        // The returned value comes from regular only; a key that had a live data but never a value
        // returns null.
        Object latest = regular.remove(key);
        SavingStateLiveData<?> livedata = liveDatas.remove(key);
        if (livedata != null) {
            livedata.detach();
        }
        return (T) latest;
    }
}
