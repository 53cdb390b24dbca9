/*
 * Renders posts in one of three styles chosen by an XML attribute: large or card items in one
 * horizontal row, or small items in a two-column grid. init reads the style, picks a matching
 * layout manager and starts the adapter with six default-constructed posts; a later non-empty
 * setStories replaces them. The flags isWideAspectRatio and isGridWithOneRow are read by the
 * adapter and view holder, and they only affect items created or bound after they change. Clicking
 * an item's image or text opens that post.
 */
package com.sysatra.android.ui.stories;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.post.PostFragment;
import com.sysatra.android.utilities.ViewUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class StoryCarousel extends RecyclerView {

    public static final int VIEWTYPE_LARGE = 0;
    public static final int VIEWTYPE_SMALL = 1;
    public static final int VIEWTYPE_CARD = 2;

    StoryCarouselAdapter adapter;
    /**
     * Read when items are created and bound; setWideAspectRatio triggers no rebind, so set it
     * before the first layout.
     */
    private boolean isWideAspectRatio = false;
    private boolean isGridWithOneRow = false;

    public StoryCarousel(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public StoryCarousel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StoryCarousel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setWideAspectRatio(boolean wideAspectRatio) {
        this.isWideAspectRatio = wideAspectRatio;
    }

    private void init(Context context, AttributeSet attrs) {
        this.adapter = new StoryCarouselAdapter();
        // Offsets each item 6 dp on every side, so adjacent items sit 12 dp apart.
        this.addItemDecoration(new ItemDecoration());
        this.setAdapter(adapter);

        // Attribute initialization
        final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.StoryCarousel);

        try {
            // The style defaults to 0 (large) when the attribute is absent or attrs is null;
            // values other than 0, 1 and 2 set no layout manager here.
            int itemViewType = styledAttrs.getInt(0, 0);
            this.adapter.setItemViewType(itemViewType);

            switch (itemViewType) {
                case VIEWTYPE_LARGE:
                case VIEWTYPE_CARD:
                    this.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    this.setHasFixedSize(true);
                    this.isGridWithOneRow = true;
                    break;
                case VIEWTYPE_SMALL:
                    this.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    this.setNestedScrollingEnabled(false);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            styledAttrs.recycle();
        }

        // These six posts are what the list shows until setStories is given a non-empty list.
        List<Post> stories = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            stories.add(new Post());
        }

        adapter.setStories(stories);
    }

    @Override
    public StoryCarouselAdapter getAdapter() {
        return adapter;
    }

    /**
     * Replaces the manager chosen in init with a horizontal grid of spanCount rows. Only a span
     * count of 1 counts as one row, which gives items bound afterwards four description lines.
     */
    public void updateGirdSpanCount(int spanCount) {
        this.setLayoutManager(new GridLayoutManager(getContext(), spanCount, LinearLayoutManager.HORIZONTAL, false));
        isGridWithOneRow = spanCount == 1;
    }

    public class ItemDecoration extends RecyclerView.ItemDecoration {

        private final int dp6 = ViewUtil.dpToPx(6);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            outRect.top = dp6;
            outRect.bottom = dp6;
            outRect.left = dp6;
            outRect.right = dp6;
        }
    }

    public class StoryCarouselAdapter extends RecyclerView.Adapter {

        List<Post> stories;
        int viewType;

        public static final int VIEWTYPE_LARGE = 0;
        public static final int VIEWTYPE_SMALL = 1;
        public static final int VIEWTYPE_CARD = 2;

        protected StoryCarouselAdapter() {
            this.stories = new ArrayList<>();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Widths are fractions of the display width: on 1080 px, 0.493 gives 532 px and 0.445
            // gives 480 px. Large items keep their layout width unless the wide ratio is on.
            int screenWidth = parent.getContext().getResources().getDisplayMetrics().widthPixels;

            View view = null;
            switch (viewType) {
                case VIEWTYPE_LARGE:
                    view = inflater.inflate(R.layout.view_story_carousel_large, parent, false);
                    if(isWideAspectRatio) {
                        view.getLayoutParams().width = (int) (screenWidth * 0.493f);
                    }
                    break;
                case VIEWTYPE_SMALL:
                    view = inflater.inflate(R.layout.view_story_carousel_small, parent, false);
                    view.getLayoutParams().width = (int) (screenWidth * 0.445f);
                    break;
                case VIEWTYPE_CARD:
                    view = inflater.inflate(R.layout.view_story_carousel_card, parent, false);
                    view.getLayoutParams().width = (int) (screenWidth * 0.493f);
                    break;
            }

            return new StoryCarouselViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Post stories = this.stories.get(position);
            StoryCarouselViewHolder viewHolder = (StoryCarouselViewHolder) holder;
            viewHolder.bind(stories);
        }

        @Override
        public int getItemViewType(int position) {
            return viewType;
        }

        @Override
        public int getItemCount() {
            return stories.size();
        }

        public void setItemViewType(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Null or empty lists are ignored, so the current items stay; otherwise the list is copied
         * so later changes by the caller do not reach the adapter.
         */
        public void setStories(List<Post> stories) {
            if(stories == null || stories.isEmpty()) return;
            this.stories = new ArrayList<>(stories);
            this.notifyDataSetChanged();
        }

        public class StoryCarouselViewHolder extends ViewHolder {

            ImageView imageView;
            TextView textViewDate;
            TextView textViewDescription;

            public StoryCarouselViewHolder(@NonNull View itemView) {
                super(itemView);

                // textViewDate is null when the inflated layout has no view with that id, and bind
                // checks for that.
                imageView = itemView.findViewById(R.id.imageView);
                textViewDate = itemView.findViewById(R.id.textViewDate);
                textViewDescription = itemView.findViewById(R.id.textViewDescription);
            }

            public void bind(Post story) {
                if(story == null) return;
                imageView.load(story.featuredImage);
                if(isWideAspectRatio) {
                    imageView.setAspectRatio(1.5f);
                }
                textViewDescription.setText(story.postTitle);
                // Four lines in single-row layouts, two otherwise.
                textViewDescription.setMaxLines(isGridWithOneRow ? 4 : 2);

                if(textViewDate != null) {
                    // If parsing fails, the exception is printed and the date view keeps the text
                    // it already had.
                    try {
                        textViewDate.setText(story.getPostDateFormatted(null));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // Each bind replaces the listeners, so a recycled holder opens its current story.
                imageView.setOnClickListener(v -> navigateToPost(v, story.id));
                textViewDescription.setOnClickListener(v -> navigateToPost(v, story.id));
            }

            private void navigateToPost(View v, int postId) {
                Bundle bundle = new Bundle();
                bundle.putInt(PostFragment.POST_ID_OR_SLUG, postId);
                Navigation.findNavController(v).navigate(R.id.post, bundle);
            }
        }
    }
}
