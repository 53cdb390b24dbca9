/*
 * Lists the keywords a user follows for one preference key. setKeywords rebuilds listItems as one
 * header followed by one row per keyword, then redraws. getItemViewType picks the row type from
 * each item's class, and onCreateViewHolder and the two holders inflate and fill matching layouts.
 * A keyword row's heart toggles the follow through the view model and records unfollowed slugs, so
 * the state survives rebinding. Tapping the row navigates. setKeywords must run before any
 * binding, because click handlers read viewModel and preferenceKey.
 */
package com.sysatra.android.ui.more.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.more.settings.items.FollowedHeaderListItem;
import com.sysatra.android.ui.more.settings.items.FollowedListItem;
import com.sysatra.android.ui.more.settings.items.ListItem;
import com.sysatra.android.utilities.Shortcut;
import com.sysatra.android.utilities.ViewUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FollowedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_KEYWORD = 1;

    /**
     * Flattened rows. After setKeywords, index 0 is the header and the rest follow the keyword
     * order.
     */
    List<ListItem> listItems = new ArrayList<>();
    /**
     * Slugs unfollowed on this screen. setKeywords does not clear this list, so toggled states
     * persist across reloads of the same adapter.
     */
    List<String> unfollowedSlugs = new ArrayList<>();
    /**
     * The caller's list reference is stored as is. listItems reflects its contents only as of the
     * last setKeywords call.
     */
    List<Keyword> keywords;
    String preferenceKey;
    NotificationSettingsViewModel viewModel;

    public FollowedAdapter() {
        super();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        // View types map one-to-one to layouts: the header text row, or a browse card reused for
        // keyword rows.
        switch (viewType) {
            case TYPE_HEADER:
                view = inflater.inflate(R.layout.view_more_settings_followed_header, parent, false);
                return new FollowedHeaderViewHolder(view);
            case TYPE_KEYWORD:
                view = inflater.inflate(R.layout.view_browse_card, parent, false);
                return new FollowedViewHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on getItemViewType having derived the type from this same item's
        // class.
        ListItem listItem = listItems.get(position);
        int type = getItemViewType(position);

        switch (type) {
            case TYPE_HEADER:
                ((FollowedHeaderViewHolder) holder).bind(((FollowedHeaderListItem) listItem).header);
                break;
            case TYPE_KEYWORD:
                ((FollowedViewHolder) holder).bind(((FollowedListItem) listItem).keyword);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public int getItemViewType(int position) {

        ListItem item = listItems.get(position);

        // Only header items get TYPE_HEADER. Any other ListItem is treated as a keyword and later
        // cast to FollowedListItem.
        if (item instanceof FollowedHeaderListItem) {
            return TYPE_HEADER;
        }

        return TYPE_KEYWORD;
    }

    public void setKeywords(NotificationSettingsViewModel viewModel, String preferenceKey, List<Keyword> keywords) {
        this.viewModel = viewModel;
        this.preferenceKey = preferenceKey;
        this.keywords = keywords;
        this.listItems.clear();

        FollowedHeaderListItem followedHeaderListItem = new FollowedHeaderListItem();
        // Drop the plural "s" from the preference key to get the singular keyword type
        String keywordType = preferenceKey.substring(0, preferenceKey.length() - 1);
        // Example: preferenceKey "makes" becomes "make", which replaces "[KEYWORD_TYPE]" in the
        // header. preferenceKey must be non-empty, or substring throws.
        String header = ViewUtil.getString(R.string.more_settings_followed_header).replace("[KEYWORD_TYPE]", keywordType);

        // Dropping the "s" from "auction_categories" or "story_categories" leaves "…categorie", so
        // these keys use a fixed phrase instead.
        if (keywordType.equals("auction_categorie") || keywordType.equals("story_categorie")) {
            header = ViewUtil.getString(R.string.more_settings_followed_header).replace("[KEYWORD_TYPE]", "auction or story category");
        }

        // Changes the wording only when the header actually contains "unfollow it".
        if (preferenceKey.equals("sellers")) {
            header = header.replace("unfollow it", "unfollow them");
        }

        followedHeaderListItem.header = header;
        listItems.add(followedHeaderListItem);

        for (Keyword keyword : keywords) {
            FollowedListItem followedListItem = new FollowedListItem();
            followedListItem.keyword = keyword;
            listItems.add(followedListItem);
        }

        // A full refresh, since every row may have changed.
        notifyDataSetChanged();
    }

    public class FollowedHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        String header;

        public FollowedHeaderViewHolder(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.textView);
        }

        public void bind(String header) {
            this.header = header;

            textView.setText(header);
        }
    }

    public class FollowedViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        TextView textView;

        IconButton iconViewFavorite;

        IconView iconViewArrow;

        Keyword keyword;

        public FollowedViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            textView = (TextView) itemView.findViewById(R.id.textView);
            iconViewFavorite = (IconButton) itemView.findViewById(R.id.iconViewFavorite);
            iconViewArrow = (IconView) itemView.findViewById(R.id.iconViewArrow);
        }

        public void bind(Keyword keyword) {
            this.keyword = keyword;

            // Hiding the image first keeps a recycled row from showing the previous keyword's
            // picture. It is shown again only for a non-empty URL.
            imageView.setVisibility(View.GONE);
            if (keyword.image != null && !keyword.image.isEmpty()) {
                imageView.setVisibility(View.VISIBLE);
                Picasso.get().load(keyword.image).fit().centerCrop().into(imageView);
            }

            textView.setText(keyword.name);

            // A one-element array lets the inner click listener flip the flag, because captured
            // locals must be effectively final.
            boolean[] followed = {true};
            // Recycled rows are reset on every bind: state 1 marks followed and state 0
            // unfollowed, based on unfollowedSlugs.
            iconViewFavorite.setState(1);
            if (unfollowedSlugs.contains(keyword.slug)) {
                followed[0] = false;
                iconViewFavorite.setState(0);
            }

            iconViewFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The local list and icon update before the view model call, so the row's look
                    // does not wait on the request.
                    followed[0] = !followed[0];

                    if (followed[0] == true) {
                        unfollowedSlugs.remove(keyword.slug);
                        iconViewFavorite.setState(1);
                    } else {
                        unfollowedSlugs.add(keyword.slug);
                        iconViewFavorite.setState(0);
                    }

                    // Routing order: sellers call watchUser with the slug. Type "features" calls
                    // watchStoryCategory with keywordId parsed as an int, and a non-numeric id
                    // throws NumberFormatException. "location_country" uses the "locations" type
                    // with keywordId. Anything else sends the slug under preferenceKey with
                    // underscores turned to hyphens, so "auction_categories" becomes
                    // "auction-categories".
                    if (preferenceKey.equals("sellers")) {
                        viewModel.watchUser(keyword.slug, followed[0]);
                    } else if ("features".equals(keyword.type)) {
                        viewModel.watchStoryCategory(keyword.slug, Integer.parseInt(keyword.keywordId), followed[0]);
                    } else if ("location_country".equals(keyword.type)) {
                        viewModel.watchKeyword("locations", keyword.keywordId, followed[0]);
                    } else {
                        String type = preferenceKey.replace("_", "-");
                        viewModel.watchKeyword(type, keyword.slug, followed[0]);
                    }
                }
            });

            itemView.setOnClickListener((view) -> {
                Bundle bundle = new Bundle();
                // Casts the current activity to MainActivity to reach its active nav controller.
                NavController navController = ((MainActivity) Application.getInstance().getActivity()).getCurrentController();

                // A seller opens its profile. Another keyword with no type opens the category
                // screen, which needs keywordId to parse as an integer.
                if (preferenceKey.equals("sellers")) {
                    // Sellers open their profile by display name, not by slug.
                    Shortcut.toUser(keyword.name);
                } else if (keyword.type == null) {
                    bundle.putInt("categoryId", Integer.parseInt(keyword.keywordId));
                    navController.navigate(R.id.category, bundle);
                } else {
                    // An all-digit slug is replaced by keywordId; otherwise the slug itself is
                    // passed.
                    bundle.putString("slug", TextUtils.isDigitsOnly(keyword.slug) ? keyword.keywordId : keyword.slug);
                    bundle.putString("type", keyword.type);
                    bundle.putString("name", keyword.name);
                    bundle.putString("type", keyword.type);
                    bundle.putString("keywordId", keyword.keywordId);
                    bundle.putString("destination", keyword.keywordId);

                    // Only type "makes" goes to the browse screen; every other typed keyword opens
                    // the overview screen with the same bundle.
                    if (keyword.type.equals("makes")) {
                        navController.navigate(R.id.browse, bundle);
                    } else {
                        navController.navigate(R.id.overview, bundle);
                    }
                }
            });
        }
    }
}
