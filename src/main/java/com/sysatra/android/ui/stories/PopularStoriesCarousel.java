/*
 * Builds a horizontal, snapping carousel of posts. The item at the start of the list is drawn at
 * full size, the others are shrunk, and a text view above the list shows that item's title. init
 * inflates the layout, sizes a framing view and wires the RecyclerView to CarouselAdapter,
 * CarouselLinearLayoutManager and CarouselSnapHelper. CarouselLinearLayoutManager rescales
 * children on every scroll and layout pass. When scrolling stops, the snap helper's chosen view is
 * mapped back to an index in the adapter's list to update the title. setStories fills both the
 * adapter and the first title.
 */
package com.sysatra.android.ui.stories;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.ui.components.FrictionAdjustableRecyclerView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedFrameLayout;
import com.sysatra.android.ui.post.PostFragment;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class PopularStoriesCarousel extends LinearLayout {

    /**
     * Fraction of the system display width given to each item and, with a corner allowance added,
     * to the framing view; 0.8 of a 1080 px display is 864 px.
     */
    private static final float SCREEN_WIDTH_PERCENTAGE = 0.8f;

    private CarouselAdapter adapter;
    private TextView textViewTitle;


    public PopularStoriesCarousel(Context context) {
        super(context);
        init(context);
    }

    public PopularStoriesCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PopularStoriesCarousel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_stories_listing_popular_carousel, this, true);

        this.textViewTitle = view.findViewById(R.id.textViewTitle);

        RoundedFrameLayout frameLayout = view.findViewById(R.id.frameSelectedItem);
        int borderRadius = ViewUtil.dpToPx(11);
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // The frame is one item width plus 11 dp, and its height keeps a 3:2 ratio; for example, a
        // 900 px width gives a 600 px height.
        int width = (int) (screenWidth * SCREEN_WIDTH_PERCENTAGE) + borderRadius;
        frameLayout.getLayoutParams().width = width;
        frameLayout.getLayoutParams().height = (int) (width / 1.5);

        adapter = new CarouselAdapter();

        // Offset-start mode measures each child against half its own width instead of the list's
        // centre, so the item aligned at the start is the full-size one; a factor of 0.15 shrinks
        // the others down to 85 percent.
        CarouselLinearLayoutManager layoutManager = new CarouselLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        layoutManager.setOffsetStart(true);
        layoutManager.setScaleOnScroll(true);
        layoutManager.setScalingFactor(0.15f);

        FrictionAdjustableRecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new CarouselItemDecoration(0, 0));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Attached after setLayoutManager because attachToRecyclerView throws when the current
        // manager cannot scroll horizontally.
        CarouselSnapHelper snapHelper = new CarouselSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the idle state is handled, so the title changes once per settled scroll,
                // not while the list moves.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Scroll has just become idle
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                    if(layoutManager != null) {
                        View centerView = snapHelper.findSnapView(layoutManager);
                        // The empty check keeps get from throwing before any stories are set; the
                        // view's position is used directly as an index into the adapter's list.
                        if (centerView != null && !adapter.getStories().isEmpty()) {
                            int centerViewPosition = layoutManager.getPosition(centerView);
                            Post post = adapter.getStories().get(centerViewPosition);
                            textViewTitle.setText(post.postTitle);
                        }
                    }
                }

            }
        });

        int start = 0;
        int top = 0;
        // End padding of one fifth of the display width; on 1080 px that is 216 px, which with an
        // 864 px item adds up to the full width.
        int end = (int) (screenWidth * 0.2);
        int bottom = 0;
        recyclerView.setPaddingRelative(start, top, end, bottom);
    }


    /**
     * Null input, an empty list and a null first post are all ignored, leaving the title and items
     * unchanged. The title comes from the first post because the list starts at position 0, before
     * any scroll has settled.
     */
    public void setStories(List<Post> stories) {
        if(stories == null) return;

        Post post = stories.isEmpty() ? null : stories.get(0);
        if(post == null) return;

        textViewTitle.setText(post.postTitle);
        adapter.setStories(stories);
    }

    public class CarouselAdapter extends RecyclerView.Adapter {

        private List<Post> stories;

        public CarouselAdapter() {
            this.stories = new ArrayList<>();
        }

        /**
         * Returns the adapter's own list, so changes made through it are not reported to the
         * RecyclerView.
         */
        public List<Post> getStories() {
            return stories;
        }

        /**
         * Copies the elements into the existing list, so later changes to the caller's list do not
         * reach the adapter; an empty list clears all items.
         */
        public void setStories(List<Post> stories) {
            if(stories == null) return;

            this.stories.clear();
            this.stories.addAll(stories);
            this.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_story_carousel_image, parent, false);
            view.getLayoutParams().width = (int)(screenWidth*SCREEN_WIDTH_PERCENTAGE);
            return new CarouselViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Post post = stories.get(position);
            CarouselViewHolder viewHolder = (CarouselViewHolder) holder;
            viewHolder.bind(post);
        }

        @Override
        public int getItemCount() {
            return stories.size();
        }
    }

    public class CarouselViewHolder extends RecyclerView.ViewHolder {

        public CarouselViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The layout's root is cast to ImageView, so view_story_carousel_image must have that type
         * at its root. Each bind replaces the click listener, so a recycled holder opens its
         * newest post.
         */
        public void bind(Post post) {
            if(post == null) return;

            ImageView imageView = (ImageView) itemView;
            imageView.load(post.featuredImage);
            imageView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt(PostFragment.POST_ID_OR_SLUG, post.id);
                Navigation.findNavController(v).navigate(R.id.post, bundle);
            });
        }
    }

    /**
     * With a positive item width, the first and last items get outer insets that centre them, and
     * inner items get half the spacing on each side. For example, a 1080 px list and an 864 px
     * width give the first item a 108 px left inset. With a width of zero or less, each item gets
     * the full spacing on its right only, and the edge items get nothing on their outer side.
     */
    public class CarouselItemDecoration extends RecyclerView.ItemDecoration {

        private final int width;
        private final int spacing;

        public CarouselItemDecoration(int width, int spacing) {
            this.width = width;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int itemPosition = parent.getChildLayoutPosition(view);
            outRect.right = this.width > 0 ?spacing / 2 : spacing;
            outRect.left = this.width > 0 ? spacing/2 : 0;

            if (itemPosition == 0)  { // first item
                outRect.left = this.width > 0 ? parent.getMeasuredWidth()/2 - this.width/2 : 0;
            }
            if (state.getItemCount()-1 == itemPosition){ // last item
                outRect.right = this.width > 0 ? parent.getMeasuredWidth()/2 - this.width/2 : 0;
            }
        }
    }

    public class CarouselLinearLayoutManager extends LinearLayoutManager {

        private boolean isOffsetStart = false;
        private boolean scaleOnScroll = false;
        private float scalingFactor = 0;

        public CarouselLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public void setOffsetStart(boolean offsetStart) {
            this.isOffsetStart = offsetStart;
        }

        public void setScaleOnScroll(boolean scaleOnScroll) {
             this.scaleOnScroll = scaleOnScroll;
        }

        public void setScalingFactor(float scalingFactor) {
            this.scalingFactor = scalingFactor;
        }

        @Override
        public void onLayoutChildren(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state) {
            super.onLayoutChildren(recycler, state);

            // Scrolling by zero moves nothing but runs the scaling pass, so items are sized
            // correctly straight after layout.
            this.scrollHorizontallyBy(0, recycler, state);
        }

        @Override
        public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, @NonNull RecyclerView.State state) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);

            if(scaleOnScroll) {
                try {
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (child != null) {
                            float width = child.getRight() - child.getLeft();
                            float distanceToCenter = child.getLeft() + (width / 2);
                            // The reference point is half the child's own width in offset-start
                            // mode, otherwise the centre of the list.
                            float screenMiddle = (isOffsetStart ? width : getWidth()) / 2;
                            float distanceToCenterFactor = Math.min(screenMiddle * 0.75f, Math.abs(screenMiddle - distanceToCenter));

                            float proportion = (distanceToCenterFactor - 0) / (screenMiddle * 0.75f - 0);

                            // This reduces to 1 - scalingFactor * proportion, where the distance
                            // is capped at 0.75 of the reference point. Example with a factor of
                            // 0.15 and an 864 px child: the reference is 432 and the cap is 324. A
                            // child at left 0 gets scale 1. A child at left 200 has its centre at
                            // 632, so the proportion is about 0.62 and the scale about 0.91. A
                            // child at left 864 gets 0.85.
                            float scale = 1 + ((1 - scalingFactor - 1) * proportion);
                            child.setScaleX(scale);
                            child.setScaleY(scale);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return scrolled;
        }
    }

    public class CarouselSnapHelper extends PagerSnapHelper {

        /**
         * Built from the first layout manager it is given and reused afterwards, even if a
         * different manager is passed later.
         */
        private OrientationHelper mHorizontalHelper;

        public CarouselSnapHelper() {
        }

        @Override
        public View findSnapView(RecyclerView.LayoutManager layoutManager) {
            return findFirstView(layoutManager, getHorizontalHelper(layoutManager));
        }

        /**
         * Only the horizontal entry is set, so the target's left edge scrolls to meet the start
         * padding; the vertical entry stays 0.
         */
        @Override
        public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
            int[] out = new int[2];
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
            return out;
        }

        @Override
        public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
            if(recyclerView != null && recyclerView.getLayoutManager() != null && !recyclerView.getLayoutManager().canScrollHorizontally()) {
                throw new IllegalStateException("This only works with linear layout manager with horizontal scroll!");
            }
            super.attachToRecyclerView(recyclerView);
        }

        private int distanceToStart(@NonNull View targetView, @NonNull OrientationHelper helper) {
            return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }

        /**
         * Returns null when no children are laid out. Returns the last item if it is completely
         * visible, so the list can rest at its end. Otherwise returns the first visible item if at
         * least half of it shows, or else the item after it. Other manager types fall back to
         * PagerSnapHelper's choice.
         */
        private View findFirstView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
            if (layoutManager != null && helper != null) {
                if (layoutManager.getChildCount() == 0) {
                    return null;
                } else if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
                    final int completelyVisible = ((LinearLayoutManager)layoutManager).findLastCompletelyVisibleItemPosition();

                    // case : the last item is completely visible, snap to it
                    if (completelyVisible == layoutManager.getItemCount() - 1) {
                        return layoutManager.findViewByPosition(completelyVisible);
                    }

                    final int visible = linearLayoutManager.findFirstVisibleItemPosition();
                    if (visible != RecyclerView.NO_POSITION) {
                        View mostVisibleChild = layoutManager.findViewByPosition(visible);
                        // With an 864 px item, a decorated end at 432 px or more keeps this item,
                        // while an end at 300 px moves the snap to the next one.
                        if (helper.getDecoratedEnd(mostVisibleChild) >= helper.getDecoratedMeasurement(mostVisibleChild) / 2 && helper.getDecoratedEnd(mostVisibleChild) > 0) {
                            return mostVisibleChild;
                        }

                        // case : when the next item after most visible item completely visible select the next item for snapping
                        if (completelyVisible == layoutManager.getItemCount() -1) {
                            return null;
                        }

                        // findViewByPosition gives null when that position has no attached view;
                        // the snap is then skipped and the title left unchanged.
                        return layoutManager.findViewByPosition(visible + 1);
                    }
                    return null;
                } else {
                    return super.findSnapView(layoutManager);
                }
            } else {
                return null;
            }
        }

        private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
            if (mHorizontalHelper == null) {
                mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }

            return mHorizontalHelper;
        }
    }
}
