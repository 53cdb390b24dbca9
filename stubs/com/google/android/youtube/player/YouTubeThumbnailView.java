// Stand-in for the YouTube Android Player API's thumbnail view (com.google.android.youtube.player), which
// is not served here: a plain image view in its place.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class YouTubeThumbnailView extends AppCompatImageView {

    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
