/*
 * Horizontally scrolling strip of images backed by a RecyclerView, with one row or a grid of
 * several rows. XML attributes and setters set shared fields for corner radii, spacing, aspect
 * ratio, anchor mode and width; the view holder and the item decoration read these fields each
 * time they bind or lay out an item. URLs flow from setImageUrls into the adapter, and each bound
 * item loads its image with Picasso and reports clicks to Listener. Scrolling reports the first
 * and last visible positions to ScrollListener, and setCurrent/getCurrent map between URLs and the
 * first visible position.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedTransformation;
import com.sysatra.android.utilities.ViewUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ImageCarousel extends RelativeLayout {
    float aspectRatio;
    int anchorMode;

    RecyclerView recyclerView;
    ImageCarouselAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * Per-item offsets, applied on every side of each item by ItemDecoration.
     */
    int itemDecorationTop = 0;
    int itemDecorationLeft = 0;
    int itemDecorationRight = 0;
    int itemDecorationBottom = 0;

    /**
     * Extra outer offsets added only to the first and last columns.
     */
    int recyclerDecorationLeft = 0;
    int recyclerDecorationRight = 0;

    int radiusTopLeft = 0;
    int radiusTopRight = 0;
    int radiusBottomLeft = 0;
    int radiusBottomRight = 0;

    /**
     * Fraction of the display width given to each item when its view holder is created.
     */
    float widthPercentage = 1f;

    ScrollListener scrollListener;
    int defaultHeight = 0;
    int defaultWidth = 0;

    /**
     * Row count used by ItemDecoration to find the first and last columns; it must stay nonzero
     * because it is used as a divisor there.
     */
    int rows = 1;
    boolean scrollEnabled = true;
    Listener listener;

    public ImageCarousel(Context context) {
        super(context);
        init(context, null);
    }

    public ImageCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ImageCarousel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_image_carousel, this);
        recyclerView = view.findViewById(R.id.recyclerView);

        adapter = new ImageCarouselAdapter();
        // canScrollHorizontally reads scrollEnabled on each call, so setScrollEnabled takes effect
        // without replacing the layout manager.
        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            public boolean canScrollHorizontally() {
                return scrollEnabled;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ItemDecoration());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Reads the linearLayoutManager field at scroll time, so it follows the manager
                // installed by setRowCount.
                int last = linearLayoutManager.findLastVisibleItemPosition();
                int first = linearLayoutManager.findFirstVisibleItemPosition();
                if (scrollListener != null) scrollListener.onItemVisibilityChange(first, last);
            }
        });

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImageCarousel);
        try {
            aspectRatio = array.getFloat(1, 0f);
            anchorMode = array.getInt(0, 0);
            rows = array.getInt(7, 1);

            // A nonzero overall radius (index 2) overrides all four per-corner values. Dimensions
            // are cast to int, so a fractional pixel value is truncated.
            int radius = (int) array.getDimension(2, 0f);
            int radiusTopLeft = (int) array.getDimension(5, 0f);
            int radiusTopRight = (int) array.getDimension(6, 0f);
            int radiusBottomLeft = (int) array.getDimension(3, 0f);
            int radiusBottomRight = (int) array.getDimension(4, 0f);

            if (radius != 0) {
                this.radiusTopLeft = radius;
                this.radiusTopRight = radius;
                this.radiusBottomLeft = radius;
                this.radiusBottomRight = radius;
            } else {
                this.radiusTopLeft = radiusTopLeft;
                this.radiusTopRight = radiusTopRight;
                this.radiusBottomLeft = radiusBottomLeft;
                this.radiusBottomRight = radiusBottomRight;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            array.recycle();
        }

        // Ten empty placeholders give the strip items to lay out before real URLs arrive. bind
        // skips loading and click handling for empty strings, but still applies radius, anchor
        // mode and aspect ratio.
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < 10; i++) urls.add("");
        setImageUrls(urls);
    }

    public void setImageUrls(List<String> urls) {
        adapter.setUrls(urls);
    }

    public int getItemCount() {
        return adapter.getItemCount();
    }

    public void setItemDecoration(int left, int top, int right, int bottom) {
        this.itemDecorationLeft = ViewUtil.dpToPx(left);
        this.itemDecorationTop = ViewUtil.dpToPx(top);
        this.itemDecorationRight = ViewUtil.dpToPx(right);
        this.itemDecorationBottom = ViewUtil.dpToPx(bottom);
    }

    public void setRecyclerDecoration(int left, int right) {
        this.recyclerDecorationLeft = ViewUtil.dpToPx(left);
        this.recyclerDecorationRight = ViewUtil.dpToPx(right);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void setCurrent(String url) {
        if (url == null) return;
        int index = adapter.urls.indexOf(url);
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        // Scrolls only when the URL is not already the first visible item.
        if (index != position)
            recyclerView.scrollToPosition(index);
    }

    public void setCurrent(String url, boolean animate) {
        int index = adapter.urls.indexOf(url);
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        // A URL not in the list (index -1) or already first visible leaves the scroll position
        // unchanged.
        if (index < 0 || index == position) return;
        if (animate)
            recyclerView.smoothScrollToPosition(index);
        else
            recyclerView.scrollToPosition(index);
    }

    public String getCurrent() {
        // The current item is the first visible one.
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        return adapter.urls.get(position);
    }

    public void setRowCount(int rowCount) {
        // 0 is ignored, which keeps rows nonzero for the column arithmetic in ItemDecoration.
        if (rowCount == 0) return;
        this.rows = rowCount;
        if (rowCount == 1) {
            linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
                public boolean canScrollHorizontally() {
                    return scrollEnabled;
                }
            };
        } else {
            // GridLayoutManager extends LinearLayoutManager, so the same field holds it. In a
            // horizontal grid, items fill each column top to bottom before moving right.
            linearLayoutManager = new GridLayoutManager(getContext(), rowCount, RecyclerView.HORIZONTAL, false) {
                public boolean canScrollHorizontally() {
                    return scrollEnabled;
                }
            };
        }
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void setWidthPercentage(float widthPercentage) {
        this.widthPercentage = widthPercentage;
    }

    public void enableSnap() {
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
    }

    public void setRadius(int radius) {
        this.radiusTopLeft = ViewUtil.dpToPx(radius);
        this.radiusTopRight = ViewUtil.dpToPx(radius);
        this.radiusBottomLeft = ViewUtil.dpToPx(radius);
        this.radiusBottomRight = ViewUtil.dpToPx(radius);
        // Rebinding applies the new radii to existing items. setAnchorMode and setAspectRatio do
        // not rebind, so their values reach only items bound afterwards.
        adapter.notifyDataSetChanged();
    }

    public int getAnchorMode() {
        return anchorMode;
    }

    public void setAnchorMode(int anchorMode) {
        this.anchorMode = anchorMode;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is taken from the spec size whatever its mode, and height from the RecyclerView as
        // measured by super.onMeasure.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = recyclerView.getMeasuredHeight();
        setMeasuredDimension(width, height);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface Listener {
        void onSelected(String url);
    }

    public interface ScrollListener {
        void onItemVisibilityChange(int firstVisible, int lastVisible);
    }

    public class ImageCarouselAdapter extends RecyclerView.Adapter {
        List<String> urls = new ArrayList<>();

        protected ImageCarouselAdapter() {}

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.view_image_carousel_item, viewGroup, false);

            // Uses the display width in portrait and its height otherwise, so items keep the same
            // width after rotation. For a 1080x2340 display and widthPercentage 0.8, items are 864
            // px wide in either orientation.
            int orientation = viewGroup.getContext().getResources().getConfiguration().orientation;
            int height = viewGroup.getContext().getResources().getDisplayMetrics().heightPixels;
            int width = viewGroup.getContext().getResources().getDisplayMetrics().widthPixels;
            width = orientation == Configuration.ORIENTATION_PORTRAIT ? width : height;

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = (int) (width * widthPercentage);

            // Records the layout parameters of the most recently created item.
            defaultHeight = layoutParams.height;
            defaultWidth = layoutParams.width;
            return new ImageCarouselItemViewHolder(view);
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String url = urls.get(position);
            ((ImageCarouselItemViewHolder) holder).bind(url);
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }

    public class ImageCarouselItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageCarouselItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }

        public void bind(final String url) {
            // Shape settings are applied before the early return, so placeholder and edit-mode
            // items keep the same size and corners as loaded ones.
            imageView.setRadiusPx(radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight);
            imageView.setAnchorMode(anchorMode);
            imageView.setAspectRatio(aspectRatio);

            if (url == null || isInEditMode() || url.isEmpty()) return;

            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onSelected(url);
                }
            });
            // The rounded transformation uses the same radii as the ImageView, so the loaded
            // bitmap is cut to match the view's corners.
            Picasso.get().load(url).fit().centerCrop()
                    .transform(RoundedTransformation.fromPx(radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight))
                    .into(imageView);
        }
    }

    public class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = itemDecorationTop;
            outRect.bottom = itemDecorationBottom;
            outRect.left = itemDecorationLeft;
            outRect.right = itemDecorationRight;

            int position = parent.getChildLayoutPosition(view);
            int size = parent.getAdapter().getItemCount();

            // Extra outer spacing for the first and the last column
            int lastColumnCount = size % rows == 0 ? rows : size % rows;
            // Positions below rows fill the first column. For 10 items in 3 rows, 10 % 3 = 1, so
            // only position 9 gets the right offset; for 9 items, 9 % 3 = 0 gives 3, so positions
            // 6 to 8 get it. With rows = 1, only position 0 and the last position get outer
            // offsets.
            if (position < rows) outRect.left += recyclerDecorationLeft;
            if (position >= size - lastColumnCount) outRect.right += recyclerDecorationRight;
        }
    }
}
