// Stand-in for ScrollGalleryView (com.veinhorn.scrollgalleryview), which is not served here: a pager of
// the items' pictures over a scrolling strip of their thumbnails; a tap on a thumbnail shows its item.
// Each item's MediaLoader puts the picture in place.
package com.veinhorn.scrollgalleryview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ScrollGalleryView extends LinearLayout {

    private final List<MediaInfo> media = new ArrayList<>();
    private final ViewPager viewPager;
    private final HorizontalScrollView thumbnailScroll;
    private final LinearLayout thumbnails;
    private int thumbnailSize;

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        thumbnailSize = Math.round(64 * getResources().getDisplayMetrics().density);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return media.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                media.get(position).getLoader().loadMedia(container.getContext(), image, () -> { });
                return image;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // pages are made again after the items change
                return POSITION_NONE;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        thumbnailScroll = new HorizontalScrollView(context);
        thumbnails = new LinearLayout(context);
        thumbnailScroll.addView(thumbnails);
        addView(thumbnailScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The pages are plain views here, so no fragment manager is needed; kept for the callers' chain. */
    public ScrollGalleryView setFragmentManager(FragmentManager fragmentManager) {
        // The argument is ignored in this stub, unlike ScrollGalleryView, which shows each page as
        // a fragment through this manager.
        return this;
    }

    public ScrollGalleryView setThumbnailSize(int size) {
        thumbnailSize = size;
        for (int i = 0; i < thumbnails.getChildCount(); i++) {
            thumbnails.getChildAt(i).setLayoutParams(new LayoutParams(size, size));
        }
        return this;
    }

    /** Pinch zoom: the pictures here are shown whole and don't zoom. */
    public ScrollGalleryView setZoom(boolean zoom) {
        // The flag is ignored in this stub, unlike ScrollGalleryView, where true turns on pinch
        // zoom for the pictures.
        return this;
    }

    public ScrollGalleryView hideThumbnails(boolean hide) {
        thumbnailScroll.setVisibility(hide ? GONE : VISIBLE);
        return this;
    }

    public ScrollGalleryView addMedia(MediaInfo item) {
        media.add(item);
        int position = media.size() - 1;
        ImageView thumbnail = new ImageView(getContext());
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setOnClickListener(v -> viewPager.setCurrentItem(position, true));
        thumbnails.addView(thumbnail, new LayoutParams(thumbnailSize, thumbnailSize));
        item.getLoader().loadThumbnail(getContext(), thumbnail, () -> { });
        viewPager.getAdapter().notifyDataSetChanged();
        return this;
    }

    public ScrollGalleryView addMedia(List<MediaInfo> items) {
        for (MediaInfo item : items) addMedia(item);
        return this;
    }

    public ScrollGalleryView clearGallery() {
        media.clear();
        thumbnails.removeAllViews();
        viewPager.getAdapter().notifyDataSetChanged();
        return this;
    }

    public ScrollGalleryView setCurrentItem(int position) {
        viewPager.setCurrentItem(position, false);
        return this;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public ScrollGalleryView addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
        return this;
    }
}
