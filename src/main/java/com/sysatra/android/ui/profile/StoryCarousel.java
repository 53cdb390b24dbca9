/*
 * Shows a list of account stories as a snapping RecyclerView of cards. init builds the adapter,
 * adds a fixed margin decoration and a LinearSnapHelper, and reads the card type from XML. It then
 * seeds twelve default stories until setStories supplies real ones. The adapter keeps one view
 * type for every row. The large type inflates a card about half the screen wide, whose holder
 * shows title, image and formatted date, and which navigates to the post screen when tapped.
 */
package com.sysatra.android.ui.profile;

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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.stories.AccountStory;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.post.PostFragment;
import com.sysatra.android.utilities.ViewUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StoryCarousel extends RecyclerView {

    StoryCarouselAdapter adapter;
    StoryCarousel.Listener listener;

    public interface Listener {
        void onItemClicked(Auction auction);
        void onWatchRequested(int id, boolean watched, Observer<WatchingRepo.STATE> stateChangedObserver);
    }

    /**
     * Gives every item the same padding, independent of position.
     */
    public class ItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Converted once per decoration instance rather than on every layout pass.
         */
        private final int dp4 = ViewUtil.dpToPx(4);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            // All four sides get 4dp, so two neighbouring cards end up 8dp apart (4dp from each).
            outRect.top = dp4;
            outRect.bottom = dp4;
            outRect.left = dp4;
            outRect.right = dp4;
        }
    }

    public StoryCarousel(Context context) {
        super(context);
        init(context, null);
    }

    public StoryCarousel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StoryCarousel(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Shared by all three constructors; attrs is null when the view is created from code with the
     * one-argument constructor.
     */
    private void init(Context context, AttributeSet attrs) {
        adapter = new StoryCarouselAdapter();
        setAdapter(adapter);
        addItemDecoration(new ItemDecoration());
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(this);

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.StoryCarousel);
        try {
            // Reads index 0 of the StoryCarousel styleable, defaulting to 0, which equals
            // VIEWTYPE_LARGE, so an unset attribute yields large cards.
            int viewTypeInt = styledAttrs.getInt(0, 0);
            // Must be set before any view holder is created, because getItemViewType returns this
            // value for every row.
            adapter.setItemViewType(viewTypeInt);
            // Only the large type installs a horizontal, non-reversed LinearLayoutManager here.
            if (viewTypeInt == StoryCarouselAdapter.VIEWTYPE_LARGE) {
                setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycling in finally returns the TypedArray even when reading it throws.
            styledAttrs.recycle();
        }

        // Placeholder stories shown until real data arrives
        List<AccountStory> stories = new ArrayList<>();
        // Twelve default-constructed stories fill the carousel; setStories later replaces the
        // whole list.
        for (int i = 0; i < 12; i++) {
            stories.add(new AccountStory());
        }
        adapter.setStories(stories);
    }

    @Override
    public StoryCarouselAdapter getAdapter() {
        return adapter;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Raw adapter type, so holders are cast to the shared ViewHolder type when binding.
     */
    public class StoryCarouselAdapter extends RecyclerView.Adapter {

        public static final int VIEWTYPE_LARGE = 0;

        int viewType;
        List<AccountStory> stories = new ArrayList<AccountStory>();
        boolean watchEnabled = false;
        int navRes = 0;
        boolean popLast;

        protected StoryCarouselAdapter() {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Card width is derived from the full display width, not the RecyclerView's own width.
            int width = parent.getContext().getResources().getDisplayMetrics().widthPixels;
            switch (viewType) {
                case VIEWTYPE_LARGE: {
                    View view = inflater.inflate(R.layout.view_story_carousel, parent, false);
                    // The 0.493 factor gives about two cards per screen: a 1080px display gives
                    // (int)(1080 × 0.493) = (int)532.44 = 532px per card, before the decoration
                    // margins.
                    view.getLayoutParams().width = (int) (width * .493f);
                    return new StoryCarouselLargeViewHolder(view);
                }
            }
            return null;
        }

        /**
         * Keeps the caller's list object itself, so later changes to that list show up after the
         * next notify; all rows are redrawn.
         */
        public void setStories(List<AccountStory> stories) {
            this.stories = stories;
            notifyDataSetChanged();
        }

        /**
         * Linear scan by story id that returns the first match, or null when the list is null or
         * no id matches.
         */
        public AccountStory getStories(int id) {
            if (stories == null) {
                return null;
            }

            for (int i = 0; i < stories.size(); i++) {
                AccountStory story = stories.get(i);
                if (story.id == id) {
                    return story;
                }
            }
            return null;
        }

        /**
         * Redraws every row so holders can react to the new flag.
         */
        public void enableWatch(boolean watchEnabled) {
            this.watchEnabled = watchEnabled;
            notifyDataSetChanged();
        }

        /**
         * Does not notify, since it is meant to be set before rows exist.
         */
        public void setItemViewType(int type) {
            this.viewType = type;
        }

        /**
         * The single-argument form always resets popLast to false.
         */
        public void setNavigationResource(int res) {
            navRes = res;
            popLast = false;
        }

        public void setNavigationResource(int res, boolean popLast) {
            navRes = res;
            this.popLast = popLast;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Position indexes straight into the list, so it relies on getItemCount reporting the
            // same list's size.
            AccountStory story = stories.get(position);

            ((com.sysatra.android.ui.core.ViewHolder) holder).bind(story);
        }

        @Override
        public int getItemViewType(int position) {
            // Every position reports the same type, so the carousel never mixes card kinds.
            return viewType;
        }

        @Override
        public int getItemCount() {
            return stories.size();
        }

        public class StoryCarouselLargeViewHolder extends com.sysatra.android.ui.core.ViewHolder<AccountStory> {

            int id = 0;
            ImageView imageView;
            AuctionInfoView info;
            TextView textViewDescription;
            TextView textViewStoryDate;

            public StoryCarouselLargeViewHolder(View itemView) {
                super(itemView);

                imageView = itemView.findViewById(R.id.imageView);
                textViewDescription = itemView.findViewById(R.id.textViewDescription);
                textViewStoryDate = itemView.findViewById(R.id.textViewStoryDate);
                info = itemView.findViewById(R.id.info);
            }

            @Override
            public void bind(final AccountStory story) {
                // Stories without a category are skipped entirely, so a recycled holder keeps
                // showing the previous story's content.
                if (story == null || story.storyCategory == null) {
                    return;
                }

                id = story.id;

                textViewDescription.setText(story.postTitle);

                // An image is loaded only for a non-empty URL; otherwise the image view keeps
                // whatever it showed before.
                if (!story.featuredImage.isEmpty()) {
                    imageView.load(story.featuredImage);
                }

                textViewStoryDate.setText(formatDate(story.postDate));

                // The listener is replaced on each bind so the click always uses the story
                // currently bound, not one from an earlier reuse of this holder.
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle args = new Bundle();
                        // The story id is passed under PostFragment's post-id-or-slug key for the
                        // post destination to read.
                        args.putInt(PostFragment.POST_ID_OR_SLUG, story.id);
                        // Assumes the application's current activity is a MainActivity; any other
                        // activity type would make this cast throw.
                        MainActivity mainActivity = ((MainActivity) Application.getInstance().getActivity());
                        mainActivity.getCurrentController().navigate(R.id.post, args);
                    }
                });
            }

            /**
             * New formatter objects are built on every call rather than shared, and use the
             * default locale for the month abbreviation. Server text in "yyyy-MM-dd HH:mm:ss" form
             * becomes "MMM dd, yyyy", with the time dropped.
             */
            private String formatDate(String date) {
                SimpleDateFormat fromServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                Date parsedDate;
                try {
                    parsedDate = fromServer.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();

                    // On a parse failure the raw server string is shown unchanged instead of an
                    // empty date.
                    return date;
                }
                return formatter.format(parsedDate);
            }
        }
    }
}
