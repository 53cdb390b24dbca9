package com.sysatra.android.ui.misc.gallery;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.utilities.Preferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The items of GalleryDialogFragment: the screen that opens it leaves them in the preferences
 * under "gallery_data" and passes only the tapped URL in the arguments.
 */
public class GalleryDialogViewModel extends BaseViewModel {

    /**
     * Shared with the opening screen, which must store a List<GalleryData> as JSON under this key.
     */
    public static final String KEY_GALLERY_DATA = "gallery_data";

    Preferences prefs;

    /**
     * Both are set in onInitState from the state handle and are null before it runs.
     */
    MutableLiveData<List<GalleryData>> galleryData;
    MutableLiveData<Integer> currentIndex;

    @Inject
    public GalleryDialogViewModel(SavedStateModule stateModule, RestClient client, Preferences prefs) {
        super(stateModule, client);
        this.prefs = prefs;
    }

    @Override
    public void onInitState(SavedStateHandle state) {
        galleryData = state.getLiveData("galleryData", new ArrayList<>());
        currentIndex = state.getLiveData("currentIndex", 0);
    }

    /**
     * Reads the items the opening screen stored, and starts at the one whose URL or share URL is
     * currentUrl (the first when none is).
     */
    public void load(String currentUrl) {
        List<GalleryData> data = prefs.get(KEY_GALLERY_DATA, new TypeToken<List<GalleryData>>() {}.getType());
        // A null result is treated as an empty list, so the live data never holds null after load.
        if (data == null) {
            data = new ArrayList<>();
        }
        int index = 0;
        if (currentUrl != null) {
            for (int i = 0; i < data.size(); i++) {
                // The first match wins when a URL appears more than once. With no match, the index
                // stays 0.
                if (currentUrl.equals(data.get(i).url) || currentUrl.equals(data.get(i).shareUrl)) {
                    index = i;
                    break;
                }
            }
        }
        // The list is set before the index, so an observer of the index finds the matching list
        // already in place.
        galleryData.setValue(data);
        currentIndex.setValue(index);
    }

    public MutableLiveData<List<GalleryData>> getGalleryData() {
        return galleryData;
    }

    public MutableLiveData<Integer> getCurrentIndex() {
        return currentIndex;
    }
}
