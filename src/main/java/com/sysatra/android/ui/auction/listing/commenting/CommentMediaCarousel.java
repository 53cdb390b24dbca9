/*
 * Carousel of pending comment media built on BaseCarousel, which creates a CommentMediaView per
 * item and binds each one in bindView. Each binding wires three paths back to the single Listener.
 * Tapping an item that has an error opens CommentMediaErrorDialog and requests removal once the
 * dialog is dismissed, the close control requests removal directly, and a finished removal drops
 * the item from the list. Busy reports from the views are collected in busy, so the listener hears
 * onIdleChanged only when the carousel as a whole flips between idle and busy.
 */
package com.sysatra.android.ui.auction.listing.commenting;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sysatra.android.ui.components.BaseCarousel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommentMediaCarousel extends BaseCarousel<CommentMediaView, CommentMedia> {

    public interface Listener {
        void onRemoveRequested(CommentMedia media);

        void onRemoved();

        void onIdleChanged(boolean idle);
    }

    Listener listener;

    /**
     * Last idle value reported to the listener; it starts true because no item is busy yet.
     */
    boolean idle = true;

    /**
     * Items that last reported themselves as busy.
     */
    final Set<CommentMedia> busy = new HashSet<CommentMedia>();

    public CommentMediaCarousel(Context context) {
        super(context);
        init(context, null);
    }

    public CommentMediaCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommentMediaCarousel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Spacing values are handed to BaseCarousel; attrs is not read.
     */
    private void init(Context context, AttributeSet attrs) {
        setRecyclerDecoration(8, 8);
        setItemDecoration(4, 12, 4, 12);
    }

    @Override
    public CommentMediaView createView(ViewGroup parent) {
        return new CommentMediaView(parent.getContext());
    }

    @Override
    public void bindView(final CommentMediaView view, final CommentMedia media) {
        view.update(media);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only items carrying an error respond to taps; closing the dialog by button, back
                // or outside touch fires onDismiss and asks the listener to remove the item.
                if (media.error != null) {
                    CommentMediaErrorDialog dialog = new CommentMediaErrorDialog(getContext(), media);

                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (listener == null) {
                                return;
                            }

                            listener.onRemoveRequested(media);
                        }
                    });

                    dialog.show();
                }
            }
        });

        view.setListener(new CommentMediaView.Listener() {
            @Override
            public void onClose() {
                if (listener == null) {
                    return;
                }

                listener.onRemoveRequested(media);
            }

            @Override
            public void onRemoved() {
                // Runs once the view's removal has finished; the items are reset without this
                // media before the listener is told.
                List<CommentMedia> list = getItems();
                list.remove(media);
                setItems(list);

                if (listener == null) {
                    return;
                }

                listener.onRemoved();
            }

            @Override
            public void onIdleChanged(boolean idle) {
                // busy is kept current even without a listener, but the idle flag changes only
                // while one is set; for example two items going busy report false once, and true
                // is reported only after both are idle again.
                if (idle) {
                    busy.remove(media);
                } else {
                    busy.add(media);
                }

                if (listener == null) {
                    return;
                }

                boolean allIdle = busy.isEmpty();
                if (CommentMediaCarousel.this.idle != allIdle) {
                    CommentMediaCarousel.this.idle = allIdle;
                    listener.onIdleChanged(allIdle);
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
