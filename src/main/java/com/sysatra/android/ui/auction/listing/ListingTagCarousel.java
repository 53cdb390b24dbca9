/*
 * Renders an auction's tags as a horizontal carousel of TagView chips and opens a TagDialog when a
 * chip is tapped. setTags assembles the list in a fixed order (country tag, then the Premium, No
 * Reserve and Alumni flags, then the server's tags) and passes it to setItems unless it serialises
 * the same as the current list. bindView styles each chip: country names become ISO3 codes with
 * flags, the three flag tags have fixed colours, and other tags follow the Theme. Watched tags get
 * a notification icon tinted to the text colour, which updateTagViewUI can refresh in place
 * without rebinding.
 */
package com.sysatra.android.ui.auction.listing;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.blongho.country_data.World;
import com.google.gson.Gson;
import com.sysatra.android.R;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.AuctionGroup;
import com.sysatra.android.ui.components.BaseCarousel;
import com.sysatra.android.ui.components.TagView;
import com.sysatra.android.utilities.CountryUtils;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListingTagCarousel extends BaseCarousel<TagView, AuctionGroup> {
    /**
     * Starts true; each setTags call sets it true when the server tags are null or number fewer
     * than two, and false otherwise.
     */
    MutableLiveData<Boolean> isTagsLoading = new MutableLiveData<>(true);
    // repos
    WatchingRepo repo;

    // data
    List<AuctionGroup> tags = new ArrayList<>();

    // listeners
    TagDialog.Listener listener;

    // theme
    Theme theme = Theme.DEFAULT;

    /**
     * Rebuilt from scratch on each setTags call and keyed by slug, so a later tag with the same
     * slug replaces an earlier one.
     */
    private Map<String, AuctionGroup> groupMap = new HashMap<>();

    /**
     * Set only inside setTags, when a server location_country tag matched a non-international
     * country. Nothing here clears it, so once true it stays true for later calls on the same
     * view.
     */
    private boolean hasCountryTag = false;

    public ListingTagCarousel(Context context) {
        super(context);
        init(context, null);
    }

    public ListingTagCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ListingTagCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setRecyclerDecoration(8, 8);
        setItemDecoration(4, 12, 4, 12);
    }

    @Override
    public TagView createView(ViewGroup parent) {
        return new TagView(parent.getContext());
    }

    @Override
    public void bindView(TagView view, AuctionGroup item) {
        // Fades the chip in over 250 ms when its current text differs from the incoming raw title,
        // so a recycled chip that showed another tag animates in.
        if (!view.getText().equals(item.title)) {
            view.setAlpha(0.0f);
            view.animate()
                    .alpha(1.0f)
                    .setDuration(250)
                    .start();
        }
        // Titles are HTML-decoded (for example, "&amp;" becomes "&"), and a null title becomes
        // empty text.
        String title = item.title == null ? "" : Html.fromHtml(item.title).toString();
        view.setText(title);

        // This check ignores case, so "International" and "INTERNATIONAL" both match. Such a chip
        // shows fixed text, has no icon and takes no taps.
        boolean isInternational = "international".equalsIgnoreCase(title);
        if ((CountryUtils.isValidCountryName(title) || isInternational)) {
            String text = CountryUtils.isValidCountryName(title) ? CountryUtils.getCountryIso3Code(title) : "International";
            view.setText(text);
            if (!isInternational) {
                // If getDrawable returns null, setCompoundDrawables is skipped and a recycled chip
                // keeps whatever compound drawable it had before.
                Drawable flag = ContextCompat.getDrawable(getContext(), World.getFlagOf(title));
                if (flag != null) {
                    // Bounds must be set here because setCompoundDrawables draws each drawable
                    // with its own bounds; the flag is sized to 16 by 12 dp.
                    flag.setBounds(0, 0, ViewUtil.dpToPx(16), ViewUtil.dpToPx(12));
                    view.setCompoundDrawables(flag, null, null, null);
                }
            } else {
                view.setFixedRadius(true);
                view.setCompoundDrawables(null, null, null, null);
            }
            view.setStrokeWidth(1);
            view.setStrokeColor(R.color.tag_carousel_country_stroke);
            view.setFillColor(R.color.tag_carousel_country_background);
            view.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
            if (isInternational) {
                view.setOnClickListener(null);
                return;
            }
        } else {
            // These exact, case-sensitive titles match the flag tags that setTags adds itself.
            if (title.equals("Premium")) {
                view.setStrokeWidth(0);
                view.setFillColor(R.color.text_black);
                view.setTextColor(ViewUtil.getColor(getContext(), R.color.text_white));
            } else if (title.equals("No Reserve")) {
                view.setStrokeWidth(0);
                view.setFillColor(R.color.no_reserve_yellow);
                view.setTextColor(ViewUtil.getColor(getContext(), R.color.text_black));
            } else if (title.equals("Alumni")) {
                view.setStrokeWidth(0);
                view.setFillColor(R.color.seafoam);
                view.setTextColor(ViewUtil.getColor(getContext(), R.color.text_white));
            } else {
                // For ordinary tags, DEFAULT gives a 1-width stroke, the standard background and
                // primary text, while POST gives no stroke, a red fill and white text.
                view.setStrokeWidth(theme == Theme.DEFAULT ? 1 : 0);
                if (theme == Theme.DEFAULT) {
                    view.setStrokeColor(R.color.tag_carousel_stroke);
                }
                view.setFillColor(theme == Theme.DEFAULT ? R.color.tag_carousel_background : R.color.red);
                view.setTextColor(ViewUtil.getColor(getContext(), theme == Theme.DEFAULT ? R.color.text_primary : R.color.text_white));
            }
            // The text colour is set before this point because the watched icon is tinted with
            // getCurrentTextColor using SRC_IN, so the icon matches the chip's text. Country tags
            // take the branch above and get no watched icon in bindView.
            if (item.watched) {
                int iconSize = ViewUtil.dpToPx(12);
                Drawable watchedIcon = ViewUtil.getDrawable(R.drawable.notification_filled);
                watchedIcon.setColorFilter(view.getCurrentTextColor(), PorterDuff.Mode.SRC_IN);
                watchedIcon.setBounds(0, 0, iconSize, iconSize);
                view.setCompoundDrawables(watchedIcon, null, null, null);
            } else {
                view.setCompoundDrawables(null, null, null, null);
            }
        }
        view.setOnClickListener(v -> {
            // Taps on tags with neither a url nor an id do nothing. Cancelling the dialog calls
            // notifyDataSetChanged, so every chip is rebound afterwards.
            if (item.url == null && item.id == null) {
                return;
            }
            TagDialog dialog = new TagDialog(getContext(), repo, item);
            dialog.setOnCancelListener(dlg -> notifyDataSetChanged());
            dialog.setListener(listener);
            dialog.show();
        });
    }

    /**
     * Builds the list to show in this order: the country tag (only when both country and
     * serverTags are non-null), Premium, No Reserve, Alumni, then the server tags.
     */
    public void setTags(String country,
                        boolean hasPremiumSet,
                        boolean hasNoReserve,
                        boolean isAlumniVehicle,
                        List<AuctionGroup>
                                serverTags) {
        List<AuctionGroup> toShow = new ArrayList<>();

        isTagsLoading.setValue(serverTags == null || serverTags.size() < 2);

        // The country tag starts as AuctionGroup(country). If a server tag of type
        // location_country exists, the first one found supplies its fields. For a
        // non-international country, the title comes from that tag's slug with hyphens turned into
        // spaces and passed through capitalizeText. The international test here is an exact,
        // lower-case match.
        if (country != null && serverTags != null) {
            AuctionGroup serverCountryTag = new AuctionGroup(country);
            for (AuctionGroup server : serverTags) {
                if ("location_country".equals(server.type)) {
                    boolean isInternational = "international".equals(country);
                    serverCountryTag.title = !isInternational ? ViewUtil.capitalizeText(server.slug.replaceAll("-", " ")) : country;
                    serverCountryTag.watched = server.watched;
                    serverCountryTag.label = server.label;
                    serverCountryTag.slug = server.slug;
                    serverCountryTag.type = server.type;
                    serverCountryTag.url = server.url;
                    serverCountryTag.id = server.id;
                    hasCountryTag = !isInternational;
                    break;
                }
            }
            toShow.add(serverCountryTag);
        }

        if (hasPremiumSet) {
            toShow.add(new AuctionGroup("Premium"));
        }
        if (hasNoReserve) {
            toShow.add(new AuctionGroup("No Reserve"));
        }
        if (isAlumniVehicle) {
            toShow.add(new AuctionGroup("Alumni"));
        }
        if (serverTags != null) {
            List<AuctionGroup> tempServerTags = new ArrayList<>();
            for (AuctionGroup serverTag : serverTags) {
                // When the country tag has taken over the server's location_country data, those
                // server tags are dropped so the country does not appear twice.
                if (hasCountryTag && "location_country".equals(serverTag.type)) {
                    continue;
                }
                tempServerTags.add(serverTag);
            }
            toShow.addAll(tempServerTags);
        }

        if (tags == null) {
            this.tags = new ArrayList<>();
        }

        this.groupMap.clear();
        for (AuctionGroup g : toShow) {
            this.groupMap.put(g.slug, g);
        }

        // Skips the update only when the tags are unchanged field for field, so the same tags are not
        // redrawn.
        if (new Gson().toJson(this.tags).equals(new Gson().toJson(toShow)) && !this.tags.isEmpty()) {
            return;
        }

        // tags keeps the last list handed to setItems, which the next setTags call compares
        // against.
        this.tags = toShow;
        setItems(toShow);
    }

    public void setRepo(WatchingRepo repo) {
        this.repo = repo;
    }

    public void setListener(TagDialog.Listener listener) {
        this.listener = listener;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    /**
     * Updates a watched icon in place without rebinding by scanning direct children for the first
     * TagView whose shown text equals the tag's title. Chips whose shown text differs from their
     * title, such as country ISO3 codes, find no match and are left unchanged.
     */
    public void updateTagViewUI(AuctionGroup updatedTag) {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof TagView) {
                TagView tagView = (TagView) childView;
                if (tagView.getText().equals(updatedTag.title)) {
                    updateTagViewState(tagView, updatedTag.watched);
                    break;
                }
            }
        }
    }

    /**
     * Repeats the watched-icon code in bindView, so the two must change together; the icon is
     * tinted with the chip's current text colour.
     */
    private void updateTagViewState(TagView tagView, boolean watched) {
        if (watched) {
            int iconSize = ViewUtil.dpToPx(12);
            Drawable watchedIcon = ViewUtil.getDrawable(R.drawable.notification_filled);
            watchedIcon.setColorFilter(tagView.getCurrentTextColor(), PorterDuff.Mode.SRC_IN);
            watchedIcon.setBounds(0, 0, iconSize, iconSize);
            tagView.setCompoundDrawables(watchedIcon, null, null, null);
        } else {
            tagView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Selects how ordinary tags are styled in bindView; country and flag tags look the same under
     * both values.
     */
    public enum Theme {
        DEFAULT,
        POST
    }
}
