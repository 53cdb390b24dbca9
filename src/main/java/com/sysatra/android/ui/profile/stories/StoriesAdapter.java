/*
 * Lists account stories under a header row at position 0 that shows a count and two icons for
 * choosing large or compact cards. setStories prepends a blank placeholder story so that positions
 * line up with the header. getItemViewType returns the header type for position 0 and the static
 * viewType for every other row. Header icon clicks go to the HeaderListener, and in the stories
 * fragment the choice comes back through setItemViewType, which rebinds every row and lets the
 * header animate its icons once. Story cards open the post screen through the main activity's
 * current navigation controller.
 */
package com.sysatra.android.ui.profile.stories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.network.models.stories.AccountStory;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.ViewHolder;
import com.sysatra.android.ui.post.PostFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StoriesAdapter extends RecyclerView.Adapter {

    /**
     * Values 0 and 1 are also the choices sent to HeaderListener and stored by setItemViewType.
     */
    final private static int VIEWTYPE_LARGE = 0;
    final private static int VIEWTYPE_SMALL = 1;
    final private static int VIEWTYPE_HEADER = 2;

    List<AccountStory> stories = new ArrayList<>();
    StoriesCardHeaderViewHolder header;
    /**
     * Set by an icon click and cleared at the end of the header's next bind, so only the rebind
     * that follows a click animates.
     */
    boolean animateViewTypeIcons = false;
    /**
     * Static, so all StoriesAdapter instances share one card type and it survives the adapter
     * being recreated; it starts at 0, the large type.
     */
    static int viewType;

    public interface HeaderListener {
        public void onViewTypeSelected(int viewType);
    }

    HeaderListener headerListener;
    /**
     * Shown by the header. setCountText replaces it without a refresh, so the change appears at
     * the header's next bind.
     */
    String countOfStoriesText = "Stories";
    /**
     * Passed to each header holder; nothing in this class changes it from true.
     */
    boolean headerEnabled = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater i = LayoutInflater.from(parent.getContext());
        View v;
        switch (viewType) {
            case VIEWTYPE_LARGE:
                v = i.inflate(R.layout.view_story_card_large, parent, false);
                return new StoryCarouselLargeViewHolder(v);
            case VIEWTYPE_SMALL:
                v = i.inflate(R.layout.view_story_card_small, parent, false);
                // The small layout is bound by the same holder class as the large one.
                return new StoryCarouselLargeViewHolder(v);
            case VIEWTYPE_HEADER:
                v = i.inflate(R.layout.view_stories_card_header, parent, false);
                header = new StoriesCardHeaderViewHolder(v, headerEnabled);
                return header;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against positions outside the list; with no stories set the count is 0, so no
        // rows are bound at all.
        if (position < 0 || position >= stories.size()) {
            return;
        }

        // Position 0 holds the placeholder added by setStories, which the header bind receives but
        // does not read.
        AccountStory story = stories.get(position);
        int i = getItemViewType(position);
        if (i != VIEWTYPE_HEADER) {
            ViewHolder temp = (ViewHolder) holder;
            temp.bind(story);
        } else {
            StoriesCardHeaderViewHolder temp = (StoriesCardHeaderViewHolder) holder;
            temp.bind(story);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEWTYPE_HEADER;
        } else {
            return viewType;
        }
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    public void setStories(List<AccountStory> stories) {
        // A new list is built each time, so the caller's list is not modified; n stories give n +
        // 1 rows.
        this.stories =  new ArrayList<AccountStory>();
        this.stories.add(new AccountStory()); // add a false story for header
        this.stories.addAll(stories);
        notifyDataSetChanged();
    }


    public void setCountText(String text) {
        this.countOfStoriesText = text;
    }

    public void setListener(HeaderListener headerListener) {
        this.headerListener = headerListener;
    }

    public void setItemViewType(int viewType) {
        // Writes the static field, so the change applies to every instance, then rebinds all rows
        // so the cards and header icons switch.
        StoriesAdapter.viewType = viewType;
        notifyDataSetChanged();
    }

    public static class StoryCarouselLargeViewHolder extends ViewHolder<AccountStory> {

        ImageView imageView;
        AuctionInfoView info;
        TextView textViewDescription, textViewStoryDate;

        /**
         * Id of the last story bound; the click handler reads the captured story instead.
         */
        int id = 0;
        public StoryCarouselLargeViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageViewPreview);
            textViewDescription = itemView.findViewById(R.id.textViewDescription);
            textViewStoryDate = itemView.findViewById(R.id.textViewStoryDate);
            info = itemView.findViewById(R.id.info);
        }

        @Override
        public void bind(AccountStory story) {

            // Nothing is set unless both the story and its category are present.
            if (story != null && story.storyCategory != null) {
                id = story.id;
                textViewDescription.setText(story.postTitle);
                // An empty image address leaves the image view unloaded.
                if (!story.featuredImage.isEmpty()) {
                    imageView.load(story.featuredImage);
                }

                textViewStoryDate.setText(formatDate(story.postDate));

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The post screen receives the numeric id under its id-or-slug key.
                        bundle.putInt(PostFragment.POST_ID_OR_SLUG, story.id);
                        MainActivity mainActivity = ((MainActivity) Application.getInstance().getActivity());
                        mainActivity.getCurrentController().navigate(R.id.post, bundle);
                    }
                });
            }
        }

        /**
         * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into "MMM dd, yyyy" (short month name, two-digit
         * day, year) in the device's default locale. Text that does not parse is returned
         * unchanged.
         */
        private String formatDate(String date) {
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat out = new SimpleDateFormat("MMM dd, yyyy");
            Date d = null;
            try {
                d = input.parse(date);
            } catch (ParseException parseException) {
                parseException.printStackTrace();
                return date;
            }
            return out.format(d);
        }
    }

    /**
     * Inner rather than static because it reads the adapter's count text, listener, animation flag
     * and view type.
     */
    public class StoriesCardHeaderViewHolder extends ViewHolder<AccountStory> {
        IconView iconViewFull, iconViewCompact;
        TextView textViewStories;
        ContentLoadingProgressBar progressBar;

        boolean initialized = false;
        boolean enabled = true;

        public StoriesCardHeaderViewHolder(View itemView, boolean enabled) {
            super(itemView);
            iconViewFull = itemView.findViewById(R.id.iconViewFull);
            iconViewCompact = itemView.findViewById(R.id.iconViewCompact);
            textViewStories = itemView.findViewById(R.id.textViewStories);
            progressBar = itemView.findViewById(R.id.progressBar);

            this.enabled = enabled;
        }

        @Override
        public void bind(AccountStory story) {
            textViewStories.setText(countOfStoriesText);

            // Listeners are reattached on every bind, and each click sets the animation flag
            // before it reports the chosen type.
            iconViewFull.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateViewTypeIcons = true;
                    if (headerListener != null)
                        headerListener.onViewTypeSelected(VIEWTYPE_LARGE);
                }
            });

            iconViewCompact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateViewTypeIcons = true;
                    if (headerListener != null) {
                        headerListener.onViewTypeSelected(VIEWTYPE_SMALL);
                    }
                }
            });

            // state 1 marks the selected icon, 0 the other
            if (viewType == VIEWTYPE_LARGE) {
                iconViewFull.setState(1, animateViewTypeIcons);
                iconViewCompact.setState(0, animateViewTypeIcons);
            } else if (viewType == VIEWTYPE_SMALL){
                iconViewCompact.setState(1, animateViewTypeIcons);
                iconViewFull.setState(0, animateViewTypeIcons);
            }

            // Cleared after use, so later rebinds such as those from setStories switch the icons
            // without animation.
            animateViewTypeIcons = false;
        }
    }
}
