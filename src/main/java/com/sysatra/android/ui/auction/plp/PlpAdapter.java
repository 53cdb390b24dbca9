/*
 * A RecyclerView adapter that shows a header row followed by auction cards, plus an optional
 * progress row at the end. setAuctions puts a placeholder Auction at index 0 so list indexes match
 * adapter positions. getItemViewType maps position 0 to the header, the slot after the last entry
 * to the progress row while loading, and every other row to the shared static viewType;
 * onCreateViewHolder inflates the matching layout. The header holder is kept in a field so the
 * header setters can reach its views, and a single AuctionTimer runs while the adapter is attached
 * and is handed to every card bind.
 */
package com.sysatra.android.ui.auction.plp;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.components.AuctionCardView;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.EditText;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.ViewHolder;
import com.sysatra.android.utilities.AuctionTimer;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class PlpAdapter extends RecyclerView.Adapter{

    /**
     * LARGE and SMALL are also the values sent through HeaderListener.onViewTypeSelected and
     * matched by ItemDecoration.
     */
    public static final int VIEWTYPE_LARGE = 0;
    public static final int VIEWTYPE_SMALL = 1;
    public static final int VIEWTYPE_HEADER = 2;
    private static final int VIEWTYPE_PROGRESS = 3;

    /**
     * While true, getItemCount reports one extra row and getItemViewType turns position
     * auctions.size() into the progress row.
     */
    private boolean isLoading = false;
    private boolean isLocationReady = false;
    /**
     * One timer is shared by all card holders; onAttachedToRecyclerView starts it and
     * onDetachedFromRecyclerView stops it.
     */
    AuctionTimer timer = new AuctionTimer("plp_adapter");
    List<Auction> auctions = new ArrayList<>();
    AuctionCardView.Listener auctionCardListener;
    HeaderListener headerListener;
    boolean animateViewTypeIcons = false;
    boolean watchingEnabled = false;
    boolean headerEnabled = true;

    /**
     * Static, so the card layout choice is shared by every adapter instance and read directly by
     * the header holder; it starts at 0, which is VIEWTYPE_LARGE.
     */
    static int viewType;
    /**
     * Null until the header row is first created, so every header setter below does nothing before
     * then.
     */
    PlpCardHeaderViewHolder header;

    /**
     * A full refresh rebinds every card so each receives the new location flag.
     */
    public void setLocationReady(boolean isLocationReady) {
        this.isLocationReady = isLocationReady;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The progress row binds no data, so an anonymous holder is enough; onBindViewHolder's
        // bounds guard skips it because its position equals auctions.size().
        if (viewType == VIEWTYPE_PROGRESS) {
            view = inflater.inflate(R.layout.view_progress_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };

        }

        switch (viewType) {
            case VIEWTYPE_LARGE:
                view = inflater.inflate(R.layout.view_auction_card_large, parent, false);
                return new AuctionCardView.Large(view);

            case VIEWTYPE_SMALL:
                view = inflater.inflate(R.layout.view_auction_card_small, parent, false);
                return new AuctionCardView.Small(view);

            case VIEWTYPE_HEADER:
                view = inflater.inflate(R.layout.view_plp_card_header, parent, false);
                // Kept so showBanner, setCountText and the other setters can reach the header
                // views; a later recreation of the header replaces this reference.
                header = new PlpCardHeaderViewHolder(view, headerEnabled);
                return header;

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Guard against auction index out of bounds
        if (position < 0 || position >= auctions.size()) {
            return;
        }

        // Index 0 is the placeholder Auction from setAuctions, so the header receives it and cards
        // start at index 1.
        Auction auction = auctions.get(position);
        // Each card bind builds a new Config carrying the current watchingEnabled flag.
        if (getItemViewType(position) != VIEWTYPE_HEADER) {
            ((AuctionCardView) holder).bind(position, auction, auctionCardListener, timer, new AuctionCardView.Config().setWatching(watchingEnabled), isLocationReady);
        } else {
            ((PlpCardHeaderViewHolder) holder).bind(auction);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Checked before the header case, so an empty list while loading shows only the progress
        // row at position 0. With five entries and loading on, the count is 6 and position 5 is
        // the progress row.
        if (isLoading && position == auctions.size()) {
            return VIEWTYPE_PROGRESS;
        }

        if (position == 0) {
            return VIEWTYPE_HEADER;
        }

        // Every card row uses the same layout type; ItemDecoration reads this value to choose
        // margins.
        return viewType;
    }

    /**
     * Writes the static field, so all adapters switch layout; the full refresh is needed because
     * every card row changes type.
     */
    public void setItemViewType(int viewType) {
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        if (isLoading) {
            return auctions.size() + 1;
        }

        return auctions.size();
    }

    public void setAuctions(List<Auction> auctions) {

        // The list is rebuilt with the placeholder first, so after this call its size is at least
        // 1. Example: three auctions give a size of 4, with cards at positions 1 to 3.
        this.auctions = new ArrayList<>();
        this.auctions.add(new Auction());
        this.auctions.addAll(auctions);
        notifyDataSetChanged();
    }

    /**
     * Read only when the header holder is created, so a change applies to headers created after
     * the call.
     */
    public void setHeaderEnabled(boolean isHeaderEnabled) {
        headerEnabled = isHeaderEnabled;
    }

    public void setListener(AuctionCardView.Listener listener) {
        this.auctionCardListener = listener;
    }

    public void setListener(HeaderListener listener) {
        this.headerListener = listener;
    }

    /**
     * Makes the banner visible before loading the image into it; does nothing until the header
     * exists.
     */
    public void showBanner(String url) {
        if (this.header == null) {
            return;
        }

        this.header.imageViewBanner.setVisibility(View.VISIBLE);
        this.header.imageViewBanner.load(url);
    }


    /**
     * The progress row sits right after the last entry, so it is inserted at position
     * auctions.size(); the early return keeps a second call from inserting it twice.
     */
    public void showLoading() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        notifyItemInserted(auctions.size());
    }

    /**
     * Removes the progress row from the same position it was inserted at.
     */
    public void hideLoading() {
        if (isLoading) {
            isLoading = false;
            notifyItemRemoved(auctions.size());
        }
    }

    public void setHeaderState(String text, boolean watchOnly) {

        if (this.header == null) {
            return;
        }

        this.header.editTextFilter.setText(text);
        this.header.switchWatchOnly.setChecked(watchOnly);
    }

    public void setFilterEnabled(boolean enabled) {

        if (this.header == null) {
            return;
        }

        this.header.buttonFilter.setEnabled(enabled);
    }

    public void setCountFilter(String text) {

        if (this.header == null) {
            return;
        }

        this.header.buttonFilter.setText(text);
    }

    public void setCountText(String text) {

        if (this.header == null) {
            return;
        }

        this.header.textViewAuctions.setText(text);
    }
    /**
     * Adds or removes the bottom progress row the same way showLoading and hideLoading do, then
     * drives the header's own progress bar. That bar shows only while loading and when size > 1,
     * meaning at least one real auction besides the placeholder.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading && !this.isLoading) {
            this.isLoading = true;
            notifyItemInserted(auctions.size());
        } else if (!isLoading && this.isLoading) {
            this.isLoading = false;
            notifyItemRemoved(auctions.size());
        }

        if (this.header == null) {
            return;
        }

        if (isLoading && auctions.size() > 1) {
            this.header.progressBar.show();
        } else {
            this.header.progressBar.hide();
        }
    }

    public void setWatchingEnabled(boolean enabled) {

        watchingEnabled = enabled;
    }

    /**
     * Large cards get 12dp side margins and 24dp top and bottom; small cards get zero insets;
     * header and progress rows keep whatever outRect already holds. The pixel sizes are computed
     * once, when the decoration is created.
     */
    public static class ItemDecoration extends RecyclerView.ItemDecoration {

        private final int dp12 = ViewUtil.dpToPx(12);
        private final int dp24 = ViewUtil.dpToPx(24);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // For a view being removed, this can be RecyclerView.NO_POSITION (-1), which
            // getItemViewType maps to the shared card type.
            int position = parent.getChildLayoutPosition(view);
            int type = parent.getAdapter().getItemViewType(position);

            switch (type) {
                case VIEWTYPE_LARGE:
                    outRect.left = dp12;
                    outRect.right = dp12;
                    outRect.top = dp24;
                    outRect.bottom = dp24;
                    return;

                case VIEWTYPE_SMALL:
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = 0;
                    outRect.bottom = 0;
                    return;

                default:
                    // do nothing
                    return;
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        timer.start();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        timer.stop();
    }

    /**
     * Callbacks fired by the header controls; each call site checks for a null listener first.
     */
    public interface HeaderListener {
        void onInitialBind();
        void onTextChanged(String string);
        void onFilterDialogRequested();
        void onWatchOnlySelected(boolean selected);
        void onViewTypeSelected(int viewType);
    }

    /**
     * Declared as an inner class so its callbacks can read the adapter's headerListener, auctions
     * and animateViewTypeIcons.
     */
    public class PlpCardHeaderViewHolder extends ViewHolder<Auction> {
        /**
         * Makes onInitialBind fire at most once per holder instance.
         */
        boolean initialized = false;
        ImageView imageViewBanner;
        EditText editTextFilter;
        Button buttonFilter;
        Switch switchWatchOnly;
        IconView iconViewFull;
        IconView iconViewCompact;
        TextView textViewAuctions;
        ContentLoadingProgressBar progressBar;
        LinearLayout headerLayout;
        boolean enabled = true;

        public PlpCardHeaderViewHolder(View itemView, boolean enabled) {
            super(itemView);
            imageViewBanner = itemView.findViewById(R.id.imageViewBanner);
            editTextFilter = itemView.findViewById(R.id.editTextFilter);
            buttonFilter = itemView.findViewById(R.id.buttonFilter);
            switchWatchOnly = itemView.findViewById(R.id.switchWatchOnly);
            iconViewFull = itemView.findViewById(R.id.iconViewFull);
            iconViewCompact = itemView.findViewById(R.id.iconViewCompact);
            textViewAuctions = itemView.findViewById(R.id.textViewAuctions);
            progressBar = itemView.findViewById(R.id.progressBar);
            headerLayout = itemView.findViewById(R.id.headerPlp);
            this.enabled = enabled;
        }

        @Override
        public void bind(Auction element) {

            editTextFilter.setListener(new EditText.Listener() {
                @Override
                public void onTextChanged(String text) {

                    if (headerListener != null) {
                        headerListener.onTextChanged(text);
                    }
                }

                @Override
                public void onDone() {

                    if (headerListener != null) {
                        // Pressing done sends the field's full current text through the same
                        // onTextChanged callback.
                        headerListener.onTextChanged(String.valueOf(editTextFilter.getText()));
                    }
                }
            });


            buttonFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (headerListener != null) {
                        headerListener.onFilterDialogRequested();
                    }
                }
            });

            switchWatchOnly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (headerListener != null) {
                        headerListener.onWatchOnlySelected(isChecked);
                    }
                }
            });

            iconViewFull.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Makes the next header bind animate the icon switch; the click only reports
                    // the choice, and the icons change when the header is rebound.
                    animateViewTypeIcons = true;
                    if (headerListener != null) {
                        headerListener.onViewTypeSelected(VIEWTYPE_LARGE);
                    }
                }
            });

            iconViewCompact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    animateViewTypeIcons = true;
                    if (headerListener != null) {
                        headerListener.onViewTypeSelected(VIEWTYPE_SMALL);
                    }
                }
            });

            // Icon state: 1 = selected, 0 = not selected
            if (viewType == VIEWTYPE_LARGE) {
                iconViewFull.setState(1, animateViewTypeIcons);
                iconViewCompact.setState(0, animateViewTypeIcons);
            } else if (viewType == VIEWTYPE_SMALL) {
                iconViewCompact.setState(1, animateViewTypeIcons);
                iconViewFull.setState(0, animateViewTypeIcons);
            }
            // Reset so later rebinds, such as a data refresh, set the icons without animation.
            animateViewTypeIcons = false;

            for(Auction auction : auctions){
                auction.isLive();
            }
            // If no listener is set at the first bind, initialized stays false and the callback
            // fires on a later bind once a listener exists.
            if (!initialized && headerListener != null) {
                headerListener.onInitialBind();
                initialized = true;
            }
            // GONE hides the header content, but the row still occupies position 0.
            if (enabled) {
                headerLayout.setVisibility(View.VISIBLE);
            } else {
                headerLayout.setVisibility(View.GONE);
            }
        }
    }
}
