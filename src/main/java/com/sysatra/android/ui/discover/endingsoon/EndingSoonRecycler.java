/*
 * Shows a list of auction cards under a fixed header, and adds an empty-state footer when there is
 * nothing to show. Header edits and card taps go out through the Listener. Data comes back in
 * through setAuctions, setComments and setWatchingEnabled, each of which rebinds the cards.
 * Comment lists and each card's hidden flag are kept by auction id, so they survive holder
 * recycling and rebinding.
 */
package com.sysatra.android.ui.discover.endingsoon;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.databinding.ViewEndingsoonAuctionBinding;
import com.sysatra.android.databinding.ViewEndingsoonHeaderBinding;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.ui.components.BaseRecycler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The ending-soon list: a header with a title filter and a watched-only switch, one card a live
 * auction (its picture, title, bid and countdown, watch button and its latest comments, which the
 * card can hide), and the empty state when no auction is left.
 */
public class EndingSoonRecycler extends BaseRecycler<com.sysatra.android.ui.core.ViewHolder<Auction>, Auction> {

    public interface Listener {
        void onQueryChanged(String query);

        void onWatchedOnlyChanged(boolean watchedOnly);

        /**
         * commentId is -1 for a tap on the card or its picture, and the comment's id for a tap on
         * a comment.
         */
        void onAuctionClicked(Auction auction, int commentId);

        /**
         * The observer receives the outcome of the watch change, and the card uses it to settle
         * its button.
         */
        void onWatchRequested(int auctionId, boolean watch, Observer<WatchingRepo.STATE> observer);

        void onCommentsRequested(int auctionId);
    }

    ViewEndingsoonHeaderBinding header;
    EndingSoonEmpty empty;
    Listener endingSoonListener;
    boolean watchingEnabled = false;
    /**
     * Tracks whether the empty footer is attached, so it is added or removed only when the state
     * flips.
     */
    boolean showingEmpty = false;
    /**
     * Comments per auction id. A missing key means not loaded yet and makes the card request them.
     */
    Map<Integer, List<AuctionComment>> comments = new HashMap<>();
    /**
     * Auction ids whose comment section the user has collapsed.
     */
    final Set<Integer> hiddenComments = new HashSet<>();

    public EndingSoonRecycler(Context context) {
        super(context);
        init(context);
    }

    public EndingSoonRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EndingSoonRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        header = ViewEndingsoonHeaderBinding.inflate(LayoutInflater.from(context), this, false);
        header.editTextFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener may not be set yet during inflation; edits made before then are
                // dropped.
                if (endingSoonListener != null) {
                    endingSoonListener.onQueryChanged(s.toString());
                }
            }
        });
        header.switchShowOnly.setOnCheckedChangeListener((button, checked) -> {
            if (endingSoonListener != null) {
                endingSoonListener.onWatchedOnlyChanged(checked);
            }
        });
        addHeader(header.getRoot());

        empty = new EndingSoonEmpty(context);
        setItemDecoration(0, 12, 0, 12);
    }

    public void setEndingSoonListener(Listener listener) {
        this.endingSoonListener = listener;
    }

    public void setWatchingEnabled(boolean watchingEnabled) {
        this.watchingEnabled = watchingEnabled;
        // Rebinds every card so the watch button appears or disappears at once.
        notifyDataSetChanged();
    }

    /**
     * The auctions, with the empty state below the header when there are none.
     */
    public void setAuctions(List<Auction> auctions) {
        // null counts as empty. For example, an empty list while the footer is off adds it, and
        // the next non-empty list removes it.
        boolean none = auctions == null || auctions.isEmpty();
        if (none && !showingEmpty) {
            addFooter(empty);
        } else if (!none && showingEmpty) {
            removeFooter(empty);
        }
        showingEmpty = none;
        // A fresh empty list stands in for null, so setItems never gets null.
        setItems(none ? new ArrayList<>() : auctions);
    }

    public void setComments(Map<Integer, List<AuctionComment>> comments) {
        // Replaces the whole map and rebinds every card, so each card picks its own list out of
        // it.
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public com.sysatra.android.ui.core.ViewHolder<Auction> createView(ViewGroup parent) {
        return new AuctionCard(ViewEndingsoonAuctionBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }

    @Override
    public void bindView(com.sysatra.android.ui.core.ViewHolder<Auction> view, Auction item) {
        view.bind(item);
    }

    class AuctionCard extends com.sysatra.android.ui.core.ViewHolder<Auction> {
        final ViewEndingsoonAuctionBinding binding;

        AuctionCard(ViewEndingsoonAuctionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(Auction auction) {
            binding.textViewTitle.setText(auction.getCleanPostTitle());
            if (auction.featuredImage != null && !auction.featuredImage.isEmpty()) {
                Picasso.get().load(auction.featuredImage).fit().centerCrop().into(binding.imageView);
            }
            binding.activeInfo.set(auction);
            binding.activeInfo.setWatched(auction.isWatched);
            binding.activeInfo.setWatchVisibility(watchingEnabled ? VISIBLE : GONE);
            binding.activeInfo.setOnWatchClickListener(v -> {
                if (endingSoonListener == null) return;
                // The wanted state is the opposite of what the model holds at the moment of the
                // tap.
                boolean watch = !auction.isWatched;
                binding.activeInfo.setLoadingWatched(true);
                endingSoonListener.onWatchRequested(auction.id, watch, state -> {
                    binding.activeInfo.setLoadingWatched(false);
                    // TRUE or FALSE is the confirmed state and is written into the Auction itself,
                    // so the filter and later binds see it. ERROR puts the button back to the
                    // unchanged value. Any other state only ends the loading look.
                    if (state == WatchingRepo.STATE.TRUE || state == WatchingRepo.STATE.FALSE) {
                        auction.isWatched = state == WatchingRepo.STATE.TRUE;
                        binding.activeInfo.setWatched(auction.isWatched);
                    } else if (state == WatchingRepo.STATE.ERROR) {
                        binding.activeInfo.setWatched(auction.isWatched);
                    }
                });
            });
            // An auction that ends while the list is open stays in it, marked as over.
            binding.textViewOver.setText("Auction over");
            // hasTimeLeft is checked at bind time, so the label changes only when the card is
            // bound again.
            binding.textViewOver.setVisibility(auction.hasTimeLeft() ? GONE : VISIBLE);
            itemView.setOnClickListener(v -> {
                if (endingSoonListener != null) endingSoonListener.onAuctionClicked(auction, -1);
            });
            binding.imageView.setOnClickListener(v -> {
                if (endingSoonListener != null) endingSoonListener.onAuctionClicked(auction, -1);
            });

            // Comments: loaded the first time the card shows, hidden and shown by the button.
            boolean hidden = hiddenComments.contains(auction.id);
            binding.buttonHide.setText(hidden ? "Show comments" : "Hide comments");
            binding.buttonHide.setOnClickListener(v -> {
                // remove returns false when the id was absent, and then the id is added instead;
                // two taps return the card to shown.
                if (!hiddenComments.remove(auction.id)) hiddenComments.add(auction.id);
                // Binding this card again refreshes the button text and the section's visibility
                // from the set.
                bind(auction);
            });
            // The icon triggers the same toggle as the text button.
            binding.iconButton.setOnClickListener(v -> binding.buttonHide.performClick());
            binding.layoutComments.setVisibility(hidden ? GONE : VISIBLE);

            List<AuctionComment> list = comments.get(auction.id);
            // With no entry yet, the card shows the placeholder and asks for comments. The view
            // model skips ids it already holds. After a failed request the placeholder stays until
            // a later bind asks again.
            if (list == null) {
                binding.shimmerViewContainer.setVisibility(VISIBLE);
                binding.shimmerPlaceholder.setVisibility(VISIBLE);
                binding.comments.setVisibility(GONE);
                if (endingSoonListener != null) endingSoonListener.onCommentsRequested(auction.id);
            } else {
                binding.shimmerViewContainer.setVisibility(GONE);
                binding.shimmerPlaceholder.setVisibility(GONE);
                binding.comments.setVisibility(VISIBLE);
                binding.comments.setCurrency(auction.currency);
                binding.comments.setSeller(auction.postAuthor);
                // A comment tap opens the listing at that comment.
                binding.comments.setListener(commentId -> {
                    if (endingSoonListener != null) endingSoonListener.onAuctionClicked(auction, commentId);
                });
                binding.comments.getAdapter().setComments(list, true, false);
            }
        }
    }
}
