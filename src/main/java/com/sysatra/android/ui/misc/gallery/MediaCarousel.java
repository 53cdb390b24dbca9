/*
 * Horizontal RecyclerView of gallery pages that snaps one page at a time and keeps its own copy of
 * the GalleryData list. MediaAdapter builds the pages in code, and MediaViewHolder fills them with
 * Picasso. currentPosition is updated when a swipe settles on a new page and when
 * setCurrentPosition is called; in both cases the Listener is told the new position. setItems
 * replaces the list and redraws every page.
 */
package com.sysatra.android.ui.misc.gallery;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.utilities.IntentBrowserUtil;
import com.sysatra.android.utilities.ViewUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The gallery's pages: one photo or video a page, swiped sideways and snapping to whole pages.
 * A video page shows its thumbnail under a play icon, and a tap opens the video in the browser.
 */
public class MediaCarousel extends RecyclerView {

    /**
     * Receives the position of each page that a swipe newly settles on or that setCurrentPosition
     * sets.
     */
    public interface Listener {
        void onPageChanged(int position);
    }

    /**
     * The carousel's own copy of the items. setItems clears and refills it, and the adapter reads
     * it directly.
     */
    final List<GalleryData> items = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    Listener listener;
    /**
     * The page last reported to the listener. setItems does not reset it, so it may point past the
     * end of a shorter list.
     */
    int currentPosition = 0;

    public MediaCarousel(Context context) {
        super(context);
        init(context);
    }

    public MediaCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MediaCarousel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The manager is kept in a field so the scroll listener can ask which page is fully
        // visible.
        setLayoutManager(linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new MediaAdapter());
        // Snaps each fling or drag so that the scroll ends on one whole page.
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Acts only once scrolling has stopped, after the snap has settled on a page.
                if (newState != SCROLL_STATE_IDLE) {
                    return;
                }
                int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // NO_POSITION means no page is fully visible, and an unchanged position is not
                // reported again. For example, a short drag from page 2 that snaps back to page 2
                // reports nothing.
                if (position != NO_POSITION && position != currentPosition) {
                    currentPosition = position;
                    if (listener != null) {
                        listener.onPageChanged(position);
                    }
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setItems(List<GalleryData> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        // Redraws every page, since the whole list may have changed.
        getAdapter().notifyDataSetChanged();
    }

    public List<GalleryData> getItems() {
        // Returns the internal list, not a copy; changes made to it bypass the adapter.
        return items;
    }

    public void setCurrentPosition(int position) {
        // Out-of-range positions are ignored. For example, 3 with three items does nothing, since
        // the last page is 2.
        if (position < 0 || position >= items.size()) {
            return;
        }
        currentPosition = position;
        // Jumps without smooth scrolling. The listener is then called directly, even when the
        // position has not changed.
        scrollToPosition(position);
        if (listener != null) {
            listener.onPageChanged(position);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public GalleryData getCurrentItem() {
        // Null when currentPosition is past the end of the list, for example after setItems with
        // fewer items.
        return currentPosition < items.size() ? items.get(currentPosition) : null;
    }

    class MediaAdapter extends RecyclerView.Adapter<MediaViewHolder> {

        @NonNull
        @Override
        public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            // Each page fills the carousel, so exactly one page shows at a time.
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ImageView image = new ImageView(parent.getContext());
            // FIT_CENTER keeps the whole picture visible inside the page.
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ImageView play = new ImageView(parent.getContext());
            play.setImageResource(R.drawable.play);
            // 64 dp, converted to pixels, for the centred play icon.
            int size = ViewUtil.dpToPx(64);
            page.addView(play, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            return new MediaViewHolder(page, image, play);
        }

        @Override
        public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
            // The adapter passes a position below getItemCount, so it always indexes into items.
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class MediaViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView play;

        MediaViewHolder(FrameLayout page, ImageView image, ImageView play) {
            super(page);
            this.image = image;
            this.play = play;
        }

        void bind(GalleryData data) {
            // A video shows its thumbnail; an image shows its own URL.
            String picture = data.isVideo() ? data.thumbnail : data.url;
            if (picture != null && !picture.isEmpty()) {
                Picasso.get().load(picture).into(image);
            } else {
                // Without a picture URL the image is cleared instead of loaded.
                image.setImageDrawable(null);
            }

            if (data.isVideo()) {
                play.setVisibility(VISIBLE);
                itemView.setOnClickListener(v -> {
                    // A video with no URL still shows the play icon, but a tap does nothing.
                    if (data.url != null) {
                        IntentBrowserUtil.openInBrowserTab(v.getContext(), Uri.parse(data.url));
                    }
                });
            } else {
                play.setVisibility(GONE);
                // Holders are reused for other items, so an image page must remove any click
                // listener that a video page set.
                itemView.setOnClickListener(null);
            }
        }
    }
}
