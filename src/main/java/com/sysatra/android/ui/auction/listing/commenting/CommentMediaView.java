/*
 * Shows one comment attachment, a photo or video thumbnail with an optional caption, and keeps its
 * tint overlay, progress indicator and close icon in step with the attachment's upload or removal.
 * update() first fills the image and caption by media type, then registers upload and delete
 * listeners on the media, then draws the state the media is already in. Later listener callbacks
 * change the same views. Busy/idle changes, close taps and finished removals go to the one
 * Listener set through setListener.
 */
package com.sysatra.android.ui.auction.listing.commenting;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.ProgressView;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.utilities.ViewUtil;

public class CommentMediaView extends RelativeLayout {
    ImageView imageView;
    IconView iconViewClose;
    ProgressView progressView;
    TextView textView;
    RoundedLinearLayout normalLayout;
    RoundedLinearLayout backupLayout;

    /**
     * True while no upload or removal is running. It flips only when a listener is attached, and
     * it reports to onIdleChanged once per change, so repeated progress callbacks do not repeat
     * the event.
     */
    boolean idle = true;

    int transparent;
    int loadingColor;
    int errorColor;
    /**
     * Color currently applied to the image filter. setTint animates from this value and does
     * nothing when the requested color already matches. It is updated on every animation frame, so
     * mid-animation it holds the in-between color.
     */
    int tint;

    Listener listener;

    public CommentMediaView(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.view_comment_media, this);

        transparent = ViewUtil.getColor(android.R.color.transparent);
        loadingColor = ViewUtil.getColor(R.color.black);
        loadingColor = ViewUtil.setAlpha(loadingColor, 127);
        errorColor = ViewUtil.getColor(R.color.red);
        errorColor = ViewUtil.setAlpha(errorColor, 127);

        imageView = view.findViewById(R.id.imageView);
        textView = view.findViewById(R.id.textView);
        iconViewClose = view.findViewById(R.id.iconViewClose);
        // A close tap is ignored when no listener is set.
        iconViewClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null)
                    return;

                listener.onClose();
            }
        });
        progressView = view.findViewById(R.id.progressView);
        normalLayout = view.findViewById(R.id.normalLayout);
        backupLayout = view.findViewById(R.id.backupLayout);
    }

    public void update(final CommentMedia media) {
        switch (media.type) {
            case CommentMedia.TYPE_PHOTO:
                setupPhoto(media);
                break;
            case CommentMedia.TYPE_VIDEO:
                setupVideo(media);
                break;
        }

        //listens for upload and delete progress of the media
        media.setUploadListener("view", new CommentMedia.Listener() {
            @Override
            public void onProgress(float percent) {
                // Any progress hides the close icon, so onClose cannot fire mid-upload. A value of
                // exactly 1 also hides the progress indicator, while onFinished later restores the
                // close icon and clears the tint.
                iconViewClose.setVisibility(GONE);
                progressView.setProgress(percent);
                if (percent == 1)
                    progressView.setVisibility(GONE);

                if (listener != null && idle) {
                    idle = false;
                    listener.onIdleChanged(idle);
                }
            }

            @Override
            public void onFinished(CommentMedia media) {
                setTint(transparent, true);
                progressView.setVisibility(GONE);
                iconViewClose.setVisibility(VISIBLE);

                if (listener != null && !idle) {
                    idle = true;
                    listener.onIdleChanged(idle);
                }
            }

            @Override
            public void onFailed(CommentMedia media) {
                // A failed upload gets the error tint and a failed progress indicator, and the
                // close icon returns so the item can still be removed.
                setTint(errorColor, true);
                progressView.setVisibility(VISIBLE);
                progressView.setFailed(true);
                iconViewClose.setVisibility(VISIBLE);

                if (listener != null && !idle) {
                    idle = true;
                    listener.onIdleChanged(idle);
                }
            }
        });

        media.setDeleteListener("view", new CommentMedia.Listener() {
            @Override
            public void onProgress(float progress) {
                // Removal dims the image with the loading tint and hides both controls until the
                // delete listener reports an outcome.
                setTint(loadingColor, true);
                progressView.setVisibility(GONE);
                iconViewClose.setVisibility(GONE);

                if (listener != null && idle) {
                    idle = false;
                    listener.onIdleChanged(idle);
                }
            }

            @Override
            public void onFinished(CommentMedia media) {
                // onRemoved fires only when a listener is attached, and after the idle notice, so
                // the owner sees the view go idle before it is told to drop it.
                if (listener != null) {
                    if (!idle) {
                        idle = true;
                        listener.onIdleChanged(idle);
                    }

                    listener.onRemoved();
                }
            }

            @Override
            public void onFailed(CommentMedia media) {
                // A failed removal only returns to idle; the tint and hidden controls stay as
                // onProgress left them.
                if (listener != null && !idle) {
                    idle = true;
                    listener.onIdleChanged(idle);
                }
            }
        });

        // Draws the media's current state, since the listeners only report later changes.
        // STATE_REMOVED hides the whole view instead.
        switch (media.state) {
            case CommentMedia.STATE_INIT: {
                setVisibility(VISIBLE);
                setTint(transparent);
                progressView.setProgress(0);
                progressView.setFailed(false);
                progressView.setVisibility(VISIBLE);
                iconViewClose.setVisibility(GONE);
            }
            break;
            case CommentMedia.STATE_UPLOADING: {
                setVisibility(VISIBLE);
                setTint(loadingColor);

                progressView.setFailed(false);
                progressView.setVisibility(VISIBLE);
                // Resumes the indicator at the media's stored progress rather than at zero.
                progressView.setProgress(media.progress);
                iconViewClose.setVisibility(GONE);
            }
            break;
            case CommentMedia.STATE_UPLOAD_FAILED: {
                setVisibility(VISIBLE);
                setTint(errorColor);

                progressView.setFailed(true);
                progressView.setVisibility(VISIBLE);
                iconViewClose.setVisibility(VISIBLE);
            }
            break;
            case CommentMedia.STATE_UPLOADED: {
                setVisibility(VISIBLE);
                setTint(transparent);

                progressView.setVisibility(GONE);
                iconViewClose.setVisibility(VISIBLE);
            }
            break;
            case CommentMedia.STATE_REMOVING: {
                setVisibility(VISIBLE);
                setTint(loadingColor);

                progressView.setVisibility(GONE);
                iconViewClose.setVisibility(GONE);
            }
            break;
            case CommentMedia.STATE_REMOVAL_FAILED: {
                setVisibility(VISIBLE);
                setTint(errorColor);

                progressView.setVisibility(GONE);
                iconViewClose.setVisibility(GONE);
            }
            break;
            case CommentMedia.STATE_REMOVED: {
                setVisibility(GONE);
            }
            break;
        }
    }

    /**
     * A photo has all corners rounded, is loaded from its local uri string and shows no caption.
     */
    public void setupPhoto(CommentMedia media) {
        normalLayout.setRadius(8);
        backupLayout.setRadius(8);
        imageView.setRadius(8);

        imageView.loadLocal(media.uri.toString());

        textView.setVisibility(GONE);
    }

    public void setupVideo(CommentMedia media) {
        textView.setVisibility(VISIBLE);

        normalLayout.setRadius(8);
        backupLayout.setRadius(8);
        // For video, the image gets radius 8 on only two corners while both layouts keep full
        // rounding. A linked video takes its thumbnail and title from the link; a local one has a
        // thumbnail cut from the file and its description as the caption. A null title or
        // description leaves the text the view already shows.
        imageView.setRadius(8, 0, 8, 0);

        if (media.videoLink != null) {
            imageView.load(media.videoLink.thumbnailUrl);

            if (media.videoLink.title != null) {
                textView.setText(media.videoLink.title);
            }
        } else {
            Bitmap bitmap = createThumbnail(media.uri);
            imageView.setImageBitmap(bitmap);
            if (media.description != null) {
                textView.setText(media.description);
            }
        }
    }

    private void setTint(int color) {
        setTint(color, false);
    }

    /**
     * Animates the image's color filter from the current tint to color over 300 ms through
     * ArgbEvaluator, which blends each ARGB channel. It returns early when the color is already
     * applied, so calls that repeat the same state start no animation.
     */
    private void setTint(int color, boolean animated) {
        if (tint == color) {
            return;
        }

        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), this.tint, color);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                tint = (int) valueAnimator.getAnimatedValue();
                imageView.setColorFilter(tint);
            }
        });
        animator.start();
    }

    // crops the video thumbnail to the image view's aspect ratio
    private Bitmap createThumbnail(String localUri) {
        float ar = imageView.getAspectRatio();
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(localUri, MediaStore.Images.Thumbnails.MINI_KIND);
        // Null means no thumbnail could be made, and the caller then sets a null bitmap.
        if (bitmap == null)
            return null;
        int y = 0;
        int h = bitmap.getHeight();
        int x = 0;
        int w = bitmap.getWidth();

        // Example with a 512x384 frame: for ratio 1.0, 512/384≈1.33 is not below 1, so only the
        // width is cut, to 384 with x=(512-384)/2=64. For ratio 2.0, the height becomes 256 with
        // y=64, and 512/256=2 needs no width cut.
        if ((float) w / h < ar) {
            h = (int) (w / ar);
            y = (bitmap.getHeight() - h) / 2;
        }

        // Runs after the first branch as well, so a crop that is still wider than the view's
        // ratio is then trimmed in width too.
        if ((float) w / h > ar) {
            w = (int) (h * ar);
            x = (bitmap.getWidth() - w) / 2;
        }

        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    /**
     * Replaces any earlier listener. A null listener stops all callbacks and also freezes the idle
     * flag.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks to the owner for a close tap, a busy/idle change and a completed removal.
     */
    public interface Listener {

        void onClose();

        void onIdleChanged(boolean idle);

        void onRemoved();
    }
}
