/*
 * Inflates one layout holding a YouTube thumbnail, a play icon, an error panel and a player
 * container, and switches which of them are visible. Callers load content through the two getters
 * and then choose a presentation with toggleState. A sticky error flag is the only state carried
 * between calls.
 */
package com.sysatra.android.ui.more.howbatworks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.sysatra.android.R;
import com.google.android.youtube.player.YouTubeThumbnailView;

public class YouTubePreview extends RelativeLayout{
    YouTubeThumbnailView youtubeThumbnail;
    ImageView playIcon;
    FrameLayout youtubePlayerFrameLayout;
    FrameLayout errorFrameLayout;

    /**
     * Only STATE_ERROR sets this flag and nothing in this class clears it, so an error lasts for
     * the life of the view.
     */
    private boolean errorState = false;

    /**
     * These are the values toggleState accepts. Any other int matches no case and leaves
     * visibility as it was.
     */
    public static final int STATE_ERROR = 0, STATE_THUMBNAIL = 1, STATE_PLAYER = 2;

    public YouTubePreview(Context context) {
        super(context);
        init(context);
    }

    public YouTubePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YouTubePreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public YouTubePreview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.youtube_preview_view, this);
        youtubeThumbnail = view.findViewById(R.id.youtubeThumbnail);
        playIcon = view.findViewById(R.id.playIcon);
        errorFrameLayout = view.findViewById(R.id.errorFrameLayout);
        youtubePlayerFrameLayout = view.findViewById(R.id.youtubePlayerFrameLayout);
        // Every preview inflates the same layout, so each one starts with the same XML id on this
        // frame. A generated id makes it distinct per instance, so an id-based lookup finds this
        // preview's frame and not another preview's.
        int id = ViewCompat.generateViewId();
        youtubePlayerFrameLayout.setId(id);
    }

    public YouTubeThumbnailView getYoutubeThumbnail() {
        return youtubeThumbnail;
    }

    public FrameLayout getYoutubePlayerFrameLayout() {
        return youtubePlayerFrameLayout;
    }

    /**
     * Each case sets all four children, so the result does not depend on the previous state.
     * STATE_PLAYER ignores errorState and shows the player even after an error:
     * toggleState(STATE_ERROR) followed by toggleState(STATE_PLAYER) leaves only the player
     * visible.
     */
    public void toggleState(int state) {
        switch (state) {
            case STATE_ERROR:
                errorState = true;
                youtubeThumbnail.setVisibility(GONE);
                playIcon.setVisibility(GONE);
                errorFrameLayout.setVisibility(VISIBLE);
                youtubePlayerFrameLayout.setVisibility(GONE);
                break;
            case STATE_THUMBNAIL:
                // once an error has occurred, the thumbnail state keeps showing the error
                if(errorState) {
                    youtubeThumbnail.setVisibility(GONE);
                    playIcon.setVisibility(GONE);
                    errorFrameLayout.setVisibility(VISIBLE);
                    youtubePlayerFrameLayout.setVisibility(GONE);
                } else {
                    youtubeThumbnail.setVisibility(VISIBLE);
                    playIcon.setVisibility(VISIBLE);
                    errorFrameLayout.setVisibility(GONE);
                    youtubePlayerFrameLayout.setVisibility(GONE);
                }
                break;
            case STATE_PLAYER:
                youtubeThumbnail.setVisibility(GONE);
                playIcon.setVisibility(GONE);
                errorFrameLayout.setVisibility(GONE);
                youtubePlayerFrameLayout.setVisibility(VISIBLE);
                break;
        }
    }
}
