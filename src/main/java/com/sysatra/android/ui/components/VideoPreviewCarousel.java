/*
 * Horizontal RecyclerView that shows AuctionVideo items, each with a thumbnail and a title.
 * Attributes and setters store values in fields that are read later: the adapter reads
 * widthPercentage when it creates an item view, the holder reads aspectRatio and anchorMode on
 * every bind, and the item decoration reads the spacing on every offset query. setVideos replaces
 * the list the adapter reads from. A tap on an item passes that video's url to the listener, if
 * one is set.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.databinding.ViewVideoPreviewCarouselItemBinding;
import com.sysatra.android.network.models.auction.AuctionVideo;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal row of video thumbnails with their titles; a tap hands the video's address to the
 * listener.
 */
public class VideoPreviewCarousel extends RecyclerView {
    float aspectRatio;
    int anchorMode;
    /**
     * The default of 1 makes each item as wide as the display.
     */
    float widthPercentage = 1f;

    int itemDecorationLeft, itemDecorationTop, itemDecorationRight, itemDecorationBottom;
    int recyclerDecorationLeft, recyclerDecorationRight;

    final List<AuctionVideo> videos = new ArrayList<>();
    Listener listener;

    public interface Listener {
        void onSelected(String url);
    }

    public VideoPreviewCarousel(Context context) {
        super(context);
        init(context, null);
    }

    public VideoPreviewCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VideoPreviewCarousel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VideoPreviewCarousel);
        // Without these attributes the thumbnails use a 16:9 ratio and anchorMode is 0.
        aspectRatio = a.getFloat(R.styleable.VideoPreviewCarousel_aspectRatio, 16f / 9f);
        anchorMode = a.getInt(R.styleable.VideoPreviewCarousel_anchorMode, 0);
        a.recycle();

        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        setAdapter(new VideoAdapter());
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                // Every item gets the same base spacing. The first item also gets
                // recyclerDecorationLeft and the last gets recyclerDecorationRight, so a single
                // item gets both.
                outRect.set(itemDecorationLeft, itemDecorationTop, itemDecorationRight, itemDecorationBottom);
                int position = parent.getChildLayoutPosition(view);
                if (position == 0)
                    outRect.left += recyclerDecorationLeft;
                if (position == videos.size() - 1)
                    outRect.right += recyclerDecorationRight;
            }
        });
    }

    public void setVideos(List<AuctionVideo> videos) {
        // The items are copied into the view's own list, so later changes to the caller's list are
        // not seen. Passing null leaves the carousel empty.
        this.videos.clear();
        if (videos != null)
            this.videos.addAll(videos);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * The share of the screen width that one item takes.
     */
    public void setWidthPercentage(float widthPercentage) {
        // Read only in onCreateViewHolder, so item views already created keep their old width. For
        // example, 0.8 on a display 1080 px wide gives items 864 px wide.
        this.widthPercentage = widthPercentage;
    }

    /**
     * In dp.
     */
    public void setItemDecoration(int left, int top, int right, int bottom) {
        // Converted to pixels once here. getItemOffsets reads these fields each time it is asked
        // for offsets.
        itemDecorationLeft = ViewUtil.dpToPx(left);
        itemDecorationTop = ViewUtil.dpToPx(top);
        itemDecorationRight = ViewUtil.dpToPx(right);
        itemDecorationBottom = ViewUtil.dpToPx(bottom);
    }

    /**
     * Extra space in dp before the first item and after the last.
     */
    public void setRecyclerDecoration(int left, int right) {
        recyclerDecorationLeft = ViewUtil.dpToPx(left);
        recyclerDecorationRight = ViewUtil.dpToPx(right);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {
        @NonNull
        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewVideoPreviewCarouselItemBinding binding = ViewVideoPreviewCarouselItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The width is a share of the whole display width, not of the carousel's own width.
            int width = parent.getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
            params.width = (int) (width * widthPercentage);
            binding.getRoot().setLayoutParams(params);
            return new VideoHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
            holder.bind(videos.get(position));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        final ViewVideoPreviewCarouselItemBinding binding;

        VideoHolder(ViewVideoPreviewCarouselItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(AuctionVideo video) {
            binding.imageView.setAnchorMode(anchorMode);
            binding.imageView.setAspectRatio(aspectRatio);
            binding.imageView.load(video.getThumbnailUrl());
            binding.textView.setText(video.title == null ? "" : video.title);
            // The listener is set again on each bind, so a recycled view reports the video it now
            // shows. The carousel's listener field is read only at tap time, so a listener set
            // later still applies.
            itemView.setOnClickListener(v -> {
                if (listener != null)
                    listener.onSelected(video.url);
            });
        }
    }
}
