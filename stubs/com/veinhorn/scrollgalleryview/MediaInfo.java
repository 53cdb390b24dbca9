// Stand-in for ScrollGalleryView (com.veinhorn.scrollgalleryview), which is not served here: one item of
// the gallery.
package com.veinhorn.scrollgalleryview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veinhorn.scrollgalleryview.loader.MediaLoader;

public class MediaInfo {

    private final MediaLoader loader;
    private final String description;

    private MediaInfo(MediaLoader loader, String description) {
        this.loader = loader;
        this.description = description;
    }

    public static MediaInfo mediaLoader(@NonNull MediaLoader loader) {
        return new MediaInfo(loader, null);
    }

    public static MediaInfo mediaLoader(@NonNull MediaLoader loader, @Nullable String description) {
        return new MediaInfo(loader, description);
    }

    @NonNull
    public MediaLoader getLoader() {
        return loader;
    }

    @Nullable
    public String getDescription() {
        return description;
    }
}
