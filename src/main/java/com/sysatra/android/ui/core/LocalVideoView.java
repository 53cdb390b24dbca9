/*
 * Rounded container that plays one local video through an ExoPlayer with no on-screen controls.
 * The view stays invisible until the player reports ready, then fades in. Tapping the video or the
 * play icon toggles playback, fading the icon out on play and back in on pause or when the video
 * ends. setVideoPath must be called after construction to queue a source, and detaching from the
 * window releases the player.
 */
package com.sysatra.android.ui.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.utilities.ViewUtil;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class LocalVideoView extends RoundedRelativeLayout {
    ExoPlayer player;
    StyledPlayerView videoView;
    IconView playIcon;

    public LocalVideoView(Context context) {
        super(context);
        init(context, null);
    }

    public LocalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public LocalVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_video_local_player, this, true);

        // Fully transparent until the player reports STATE_READY.
        setAlpha(0.f);

        // Built on the main looper, so player calls and listener callbacks happen on the UI thread
        // where the view code below runs.
        player = new ExoPlayer.Builder(context)
                .setLooper(Looper.getMainLooper())
                .build();

        videoView = rootView.findViewById(R.id.videoView);
        videoView.setPlayer(player);
        videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        // Built-in controls are hidden; play and pause come only from the click listener below.
        videoView.setUseController(false);
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // playIcon is assigned later in init, but this handler runs only after init has
                // returned.
                if(player.isPlaying()) {
                    player.pause();
                    playIcon.animate()
                            .alpha(1.f)
                            .setDuration(250)
                            .start();
                }
                else {
                    playIcon.animate()
                            .alpha(0.f)
                            .setDuration(250)
                            .start();
                    player.play();
                }
            }
        });

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Other states, such as buffering and idle, are ignored.
                switch (state) {
                    case Player.STATE_READY:
                        // Fades in the whole view, which started at alpha 0.
                        animate()
                                .alpha(1.f)
                                .setDuration(250)
                                .start();
                        break;
                    case Player.STATE_ENDED:
                        // Pauses and rewinds so the next tap replays from the start instead of
                        // staying at the end.
                        player.pause();
                        player.seekTo(0);
                        playIcon.animate()
                                .alpha(1.f)
                                .setDuration(250)
                                .start();
                        break;
                }
            }
        });

        playIcon = rootView.findViewById(R.id.playIcon);
        playIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwarding to the video's handler keeps one toggle path for both taps.
                videoView.callOnClick();
            }
        });

        background.setFillColor(ViewUtil.getColor(context, R.color.grey3));

        setClipToOutline(true);

        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.LocalVideoView);

        try {
            // A non-zero uniform radius overrides the four corner attributes.
            int radiusAll = (int) styles.getDimension(R.styleable.LocalVideoView_radius, 0);
            int radiusTL = (int) styles.getDimension(R.styleable.LocalVideoView_radiusTopLeft, 0);
            int radiusTR = (int) styles.getDimension(R.styleable.LocalVideoView_radiusTopRight, 0);
            int radiusBL = (int) styles.getDimension(R.styleable.LocalVideoView_radiusBottomLeft, 0);
            int radiusBR = (int) styles.getDimension(R.styleable.LocalVideoView_radiusBottomRight, 0);

            if(radiusAll != 0)
                background.setRadius(radiusAll);
            else
                background.setRadius(radiusTL, radiusTR, radiusBL, radiusBR);

        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            styles.recycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinds the view before release; a released ExoPlayer cannot be prepared again, so the
        // view is not reusable once detached.
        videoView.setPlayer(null);
        player.release();
    }

    public void setVideoPath(String path) {
        MediaItem mediaItem = MediaItem.fromUri(path);

        // Replaces any queued item so only the new video is in the playlist; prepare loads it
        // without starting playback, which waits for a tap.
        player.clearMediaItems();
        player.addMediaItem(mediaItem);
        player.prepare();
    }
}
