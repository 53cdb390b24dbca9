/*
 * Supplies a RecyclerView with a fixed search row at position 0, a two-tab header row at position
 * 1, and one row per Keyword after that. It renders rows but does not decide what they show. Every
 * user action (typing a query, choosing a tab, tapping a category) goes out through
 * FavoriteListener, and the owner answers by calling submitList or setCategoryPosition. Neither
 * setter notifies RecyclerView, so callers must follow them with the matching notify calls.
 * Category rows read the current list at bind time, and positions passed to the listener are list
 * indices that exclude the two fixed rows.
 */
package com.sysatra.android.ui.onboarding.favorite;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.core.UnderlineTextView;

import java.util.ArrayList;
import java.util.List;

public class FavoriteCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Row view types. getItemViewType maps positions 0 and 1 to the first two types and every
     * later position to ITEM_CATEGORY.
     */
    public static final int ITEM_INFO_SEARCH = 0;
    public static final int ITEM_HEADER = 1;
    public static final int ITEM_CATEGORY = 2;
    /**
     * Count of fixed rows ahead of the categories, used to convert between adapter positions and
     * list indices. With five categories getItemCount is 7, and adapter position 4 binds
     * categories.get(2).
     */
    public static final int ITEM_OFFSET = 2;


    /**
     * Receiver of all row events. Each handler checks it for null, so rows do nothing until
     * setCategoryPositionListener is called.
     */
    private FavoriteListener favoriteListener;

    /**
     * Data for the category rows. submitList can replace it with null, and then only the two fixed
     * rows are counted.
     */
    private List<Keyword> categories = new ArrayList<>();
    /**
     * Selected tab shown by the header row, 0 or 1. Any other value leaves the header's styles as
     * they were.
     */
    private int categoryPosition = 0;

    @SuppressLint("RestrictedApi")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;

        // Each view type inflates its own layout into a matching holder. getItemViewType only
        // returns the three types handled here, so the null default is not reached through this
        // adapter.
        switch (viewType) {
            case ITEM_INFO_SEARCH:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_favorite_info_search, parent, false);
                viewHolder = new InfoSearchViewHolder(view);
                break;
            case ITEM_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_favorite_header, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;
            case ITEM_CATEGORY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_favorite_category, parent, false);
                viewHolder = new CategoryItemViewHolder(view);
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }
    /**
     * Holds one category tile. The click handler reports the Keyword and list index stored by the
     * latest bindData, so a recycled holder reports the item it currently shows.
     */
    class CategoryItemViewHolder extends RecyclerView.ViewHolder {
        RoundedLinearLayout roundedLinearLayoutCategory;
        TextView textViewTitle;
        IconView iconViewFavorite;
        /**
         * List index, not adapter position. The fragment adds ITEM_OFFSET back when it refreshes
         * this row.
         */
        private int position;
        private Keyword category;


        public CategoryItemViewHolder(View view) {
            super(view);
            roundedLinearLayoutCategory = view.findViewById(R.id.roundedLinearLayoutCategory);
            textViewTitle = view.findViewById(R.id.textViewTitle);
            iconViewFavorite = view.findViewById(R.id.iconViewFavorite);
            roundedLinearLayoutCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (favoriteListener != null)
                        favoriteListener.onToggleCategoryFavorite(category, position);
                }
            });

        }

        public void bindData(final int position) {
            this.position = position;
            category = categories.get(position);

            // Html.fromHtml parses the name as HTML, and toString drops the spans, so tags are
            // stripped and entities decoded into plain text.
            textViewTitle.setText(Html.fromHtml(category.name).toString());
            // Watched tiles get a filled background and a visible icon. INVISIBLE rather than GONE
            // keeps the icon's space, so the title does not shift when the tile is toggled.
            if (category.isWatched) {
                roundedLinearLayoutCategory.setFillColor(R.color.pale_seafoam);
                iconViewFavorite.setVisibility(View.VISIBLE);
            } else {
                roundedLinearLayoutCategory.setFillColor(R.color.transparent);
                iconViewFavorite.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Row version of the two-tab bar. Tapping a label reports tab 0 or 1, and the fragment then
     * rebinds this row with the new selection.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final UnderlineTextView textViewPopularModels;
        private final UnderlineTextView textViewCategories;

        public HeaderViewHolder(View view) {
            super(view);
            textViewPopularModels = view.findViewById(R.id.textViewPopularModels);
            textViewCategories = view.findViewById(R.id.textViewCategories);
            textViewPopularModels.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (favoriteListener != null)
                        favoriteListener.onPositionChange(0);
                }
            });
            textViewCategories.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (favoriteListener != null)
                        favoriteListener.onPositionChange(1);
                }
            });
        }

        @SuppressLint("RestrictedApi")
        public void bindData(int categoryPosition) {
            // The selected tab gets the underline and the Callout style, and the other gets Body2.
            // Both labels are set in each case because the holder may be reused with the opposite
            // selection.
            switch (categoryPosition) {
                case 0:
                    textViewCategories.hideUnderline();
                    textViewCategories.setTextAppearance(R.style.Body2);

                    textViewPopularModels.showUnderline();
                    textViewPopularModels.setTextAppearance(R.style.Callout);

                    break;
                case 1:
                    textViewPopularModels.hideUnderline();
                    textViewPopularModels.setTextAppearance(R.style.Body2);

                    textViewCategories.showUnderline();
                    textViewCategories.setTextAppearance(R.style.Callout);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Search row. Every text change is forwarded as the full current query, so the listener sees
     * each keystroke rather than a submitted value.
     */
    class InfoSearchViewHolder extends RecyclerView.ViewHolder {

        private final EditText editTextSearch;
        private final IconView iconViewClear;

        public InfoSearchViewHolder(View view) {
            super(view);
            editTextSearch = view.findViewById(R.id.editTextSearch);
            iconViewClear = view.findViewById(R.id.iconViewClear);
            editTextSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
            editTextSearch.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

            editTextSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (favoriteListener != null) {
                        favoriteListener.onQueryChange(charSequence.toString());
                    }

                    // The clear icon is GONE while the field is empty and shown as soon as it
                    // holds any text.
                    if (charSequence.length() > 0) {
                        iconViewClear.setVisibility(View.VISIBLE);
                    } else {
                        iconViewClear.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            iconViewClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the text goes through onTextChanged, which reports an empty query
                    // and hides the icon.
                    editTextSearch.setText("");
                }
            });
        }

        /**
         * Nothing is bound here, so rebinding this row never resets the typed text or the clear
         * icon.
         */
        public void bindData(int position) {

        }
    }

    /**
     * Protected, so only code in this package or a subclass can create it. The fragment in this
     * package does so.
     */
    protected FavoriteCategoryAdapter() {
    }

    /**
     * Stores the given list object itself and does not notify RecyclerView. getList returns this
     * same reference, which the fragment reads as the old list before it replaces it.
     */
    public void submitList(List<Keyword> categoryList) {
        categories = categoryList;
    }

    public List<Keyword> getList() {
        return categories;
    }

    /**
     * Only records the tab. Row 1 must be rebound with notifyItemChanged(1) before the header
     * shows it.
     */
    public void setCategoryPosition(int position) {
        categoryPosition = position;
    }

    public void setCategoryPositionListener(FavoriteListener favoriteListener) {
        this.favoriteListener = favoriteListener;
    }


    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With no list, nothing is bound, not even the two fixed rows.
        if (categories == null) return;

        int viewType = getItemViewType(position);
        // Category rows subtract ITEM_OFFSET to index the list. The header ignores the position
        // and shows the stored tab instead.
        switch (viewType) {
            case ITEM_INFO_SEARCH:
                ((InfoSearchViewHolder) holder).bindData(position);
                break;
            case ITEM_HEADER:
                ((HeaderViewHolder) holder).bindData(categoryPosition);
                break;
            case ITEM_CATEGORY:
                ((CategoryItemViewHolder) holder).bindData(position - ITEM_OFFSET);
                break;
        }
    }

    @Override
    public int getItemCount() {

        // Two fixed rows plus one per category. A null list yields only the search and header
        // rows.
        return (categories != null) ? categories.size() + ITEM_OFFSET : ITEM_OFFSET;
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return ITEM_INFO_SEARCH;
            case 1:
                return ITEM_HEADER;
            default:
                return ITEM_CATEGORY;
        }
    }


    /**
     * Implemented by the adapter's owner to receive row events. The position given to
     * onToggleCategoryFavorite is a list index, not an adapter position.
     */
    public interface FavoriteListener {
        void onPositionChange(int pos);

        void onToggleCategoryFavorite(Keyword category, int position);

        void onQueryChange(String query);

    }
}
