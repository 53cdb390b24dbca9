/*
 * A vertical RecyclerView that shows an auction's comment feed, choosing one of four row layouts
 * for each AuctionComment from its type string. The embedded CommentAdapter holds the visible
 * slice of comments, maps each one to a view type and binds it through a ViewHolder whose bind
 * method styles the row. Holders read the outer view's shared state at bind time: currency for
 * price formatting, seller for marking the seller's own comments, listener for taps, and the pixel
 * sizes computed when the view is built. Callers should set currency, seller and listener before
 * passing comments to setComments, because the setters do not rebind rows that are already shown.
 */
package com.sysatra.android.ui.discover.endingsoon;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.AuctionVideo;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.utilities.Shortcut;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentRecycler extends RecyclerView {

    /**
     * View type ids returned by getItemViewType and matched in the switch in onCreateViewHolder;
     * each one picks the holder class and layout for a row.
     */
    public static final int VIEWTYPE_HIDDEN  = 0;
    public static final int VIEWTYPE_BID     = 1;
    public static final int VIEWTYPE_COMMENT = 2;
    public static final int VIEWTYPE_NOTICE  = 3;

    CommentAdapter adapter;
    /**
     * Seller's user id; CommentViewHolder compares it with each comment's userId to give the
     * seller's name a filled badge.
     */
    Integer        seller;

    boolean loggedIn = false;
    /**
     * Pixel sizes converted once from dp and reused by the decoration, the badge and text padding,
     * and the thumbnail margins.
     */
    int     dp2      = ViewUtil.dpToPx(2);
    int     dp4      = ViewUtil.dpToPx(4);
    int     dp8      = ViewUtil.dpToPx(8);
    /**
     * Width in pixels of every photo and video thumbnail, set in init.
     */
    int     imageWidth;

    /**
     * Currency handed to ViewUtil formatting by the bid and notice rows; it is read at bind time.
     */
    String   currency;
    Listener listener;

    public CommentRecycler(Context context) {
        super(context);
        init(context, null);
    }

    public CommentRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommentRecycler(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    private void init(Context context, AttributeSet attrs) {
        // Thumbnails take 14.2% of the screen width, so they sit side by side in the four-column
        // grid; for example, a 1080 px screen gives (int)153.36 = 153 px.
        imageWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels * .142);
        adapter = new CommentAdapter();
        setAdapter(adapter);

        addItemDecoration(new ItemDecoration());
        // The layout manager is overridden so that it always reports vertical scrolling as
        // possible.
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // Fades the list's top and bottom edges over 75dp as rows scroll under them.
        setVerticalFadingEdgeEnabled(true);
        setFadingEdgeLength(ViewUtil.dpToPx(75));
    }

    @Override
    public CommentAdapter getAdapter() {
        return adapter;
    }

    public void setSeller(Integer seller) {
        this.seller = seller;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Row for reserve notices and for canceled bids with no amount; the whole row is a colored
     * banner whose text is the comment content with currency amounts formatted.
     */
    public class NoticeViewHolder extends com.sysatra.android.ui.core.ViewHolder<AuctionComment> {

        RoundedLinearLayout layout;
        TextView textViewContent;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            textViewContent = itemView.findViewById(R.id.textViewContent);
        }

        @Override
        public void bind(AuctionComment comment) {
            // Canceled notices get a pale red fill with primary text, and all others get yellow
            // with black text; both branches set the colors because holders are recycled across
            // rows.
            if (comment.type.equals("bat-bid-canceled")) {
                layout.setFillColor(R.color.pale_red);
                textViewContent.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
            }
            else {
                layout.setFillColor(R.color.yellow);
                textViewContent.setTextColor(ViewUtil.getColor(getContext(), R.color.text_black));
            }

            if (comment.content != null) {
                textViewContent.setText(ViewUtil.formatCurrency(comment.content, currency, true));
            }

            // Tapping the text reports the comment id to the listener, if one is set.
            textViewContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCommentSelected(comment.id);
                    }
                }
            });
        }

    }

    /**
     * Receives the id of a tapped comment from the notice, bid and comment rows.
     */
    public interface Listener {

        void onCommentSelected(int commentId);

    }

    public class ItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Every row, hidden ones included, gets 4dp above and below, so neighbouring rows sit
            // 8dp apart with no side inset.
            outRect.top = dp4;
            outRect.left = 0;
            outRect.bottom = dp4;
            outRect.right = 0;
        }
    }

    /**
     * Holder for comments of any unlisted type; it wraps an empty View and binds nothing, so the
     * row shows no content.
     */
    public class HiddenViewHolder extends com.sysatra.android.ui.core.ViewHolder<AuctionComment> {

        public HiddenViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(AuctionComment comment) {
        }

    }

    public class CommentAdapter extends RecyclerView.Adapter {

        /**
         * The slice currently shown; setComments replaces it with a new list rather than editing
         * it in place.
         */
        List<AuctionComment> comments = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                // Hidden rows need no layout, so a bare View is created.
                case VIEWTYPE_HIDDEN: return new HiddenViewHolder(new View(getContext()));
                case VIEWTYPE_COMMENT: {
                    View view = inflater.inflate(R.layout.view_endingsoon_comment, parent, false);
                    return new CommentViewHolder(view);
                }
                case VIEWTYPE_BID: {
                    View view = inflater.inflate(R.layout.view_endingsoon_comment_bid, parent, false);
                    return new BidViewHolder(view);
                }
                case VIEWTYPE_NOTICE: {
                    View view = inflater.inflate(R.layout.view_endingsoon_comment_notice, parent, false);
                    return new NoticeViewHolder(view);
                }
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Every holder from onCreateViewHolder extends the project ViewHolder, so a single
            // bind call serves all four row types.
            AuctionComment comment = comments.get(position);
            ((com.sysatra.android.ui.core.ViewHolder)holder).bind(comment);
        }

        @Override
        public int getItemViewType(int position) {
            // Maps the type string to a row: "bat-bid" to a bid row, "comment" to a comment row,
            // "bat-bid-reserve" to a notice, and any unlisted type to a hidden row.
            AuctionComment comment = comments.get(position);
            String type = comment.type;
            if (type.equals("bat-bid")) {
                return VIEWTYPE_BID;
            }
            else if (type.equals("comment")) {
                return VIEWTYPE_COMMENT;
            }
            else if (type.equals("bat-bid-reserve")) {
                return VIEWTYPE_NOTICE;
            }
            else if (type.equals("bat-bid-canceled")) {
                // A cancellation with bidAmount 0 has no price to show, so it becomes a notice
                // banner; with an amount it uses the bid row, which its bind method colors pale
                // red.
                if (comment.bidAmount == 0) {
                    return VIEWTYPE_NOTICE;
                }
                else {
                    return VIEWTYPE_BID;
                }
            }
            return VIEWTYPE_HIDDEN;
        }

        @Override
        public int getItemCount() {
            if (comments == null) return 0;
            return comments.size();
        }

        /**
         * Shows a prefix of the full list: it keeps the current count, grows it by 20 when
         * moreItems is set, or drops back to 20 when reset is set, then clamps to the list's size.
         * For example, with 20 shown, moreItems true and 35 supplied, the count becomes 40 and is
         * clamped to 35. Reset is checked last, so it wins even when moreItems is also true. The
         * passed list must be non-null.
         */
        public void setComments(List<AuctionComment> comments, boolean reset, boolean moreItems) {
            int size = this.comments.size();
            if (moreItems) {
                size = this.comments.size() + 20;
            }
            if (reset) {
                size = 20;
            }
            if (size > comments.size()) {
                size = comments.size();
            }

            // Copies into a fresh list, so later additions or removals in the caller's list do not
            // reach the adapter until the next call.
            this.comments = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                this.comments.add(comments.get(i));
            }

            // Rebinds every row, since the slice can shrink, grow or hold different comments.
            notifyDataSetChanged();
        }

        /**
         * Row for bids and priced cancellations, showing the bidder and a price parsed out of the
         * comment text.
         */
        public class BidViewHolder extends com.sysatra.android.ui.core.ViewHolder<AuctionComment> {

            RoundedLinearLayout layout;
            TextView textViewBidder;
            TextView textViewPrice;

            public BidViewHolder(@NonNull View itemView) {
                super(itemView);
                // The inflated layout's root must be a RoundedLinearLayout, because it is cast
                // directly.
                layout = (RoundedLinearLayout) itemView;
                textViewBidder = itemView.findViewById(R.id.textViewBidder);
                textViewPrice = itemView.findViewById(R.id.textViewPrice);
            }

            @Override
            public void bind(AuctionComment comment) {
                if (comment.type.equals("bat-bid-canceled")) {
                    layout.setFillColor(R.color.pale_red);
                    textViewBidder.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
                    textViewPrice.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
                }
                else {
                    layout.setFillColor(R.color.yellow);
                    textViewBidder.setTextColor(ViewUtil.getColor(getContext(), R.color.text_black));
                    textViewPrice.setTextColor(ViewUtil.getColor(getContext(), R.color.text_black));
                }

                textViewBidder.setText(comment.username);

                // Finds a currency symbol followed by digits, commas and dots that end in a digit.
                // The loop keeps the last match, so in "bid of $12,500" group 2 is "12,500", which
                // is parsed as 12500.0 and reformatted in this view's currency. With no match the
                // price stays empty.
                Pattern pattern = Pattern.compile("(\\p{Sc})([\\d,.]*\\d)");
                Matcher matcher = pattern.matcher(comment.content);
                String price = "";
                while (matcher.find()) {
                    String group = matcher.group(2);
                    if (group == null || group.isEmpty()) break;
                    double priceD = Double.parseDouble(group.replace(",", ""));
                    price = ViewUtil.formatCurrency(priceD, currency, true, false);
                }
                textViewPrice.setText(price);

                // Tapping the row selects the comment, while tapping the bidder's name opens that
                // user instead.
                layout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCommentSelected(comment.id);
                        }
                    }
                });

                textViewBidder.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Shortcut.toUser(textViewBidder.getText().toString());
                    }
                });
            }

        }

        /**
         * Row for ordinary comments: a username badge with a like count, an optional quote of the
         * parent comment, linkified text, and a four-column grid of photo and video thumbnails.
         */
        public class CommentViewHolder extends com.sysatra.android.ui.core.ViewHolder<AuctionComment> {

            RoundedLinearLayout layoutUsername;
            TextView            textViewUsername;
            TextView            textViewUserLikes;

            LinearLayout   layoutQuote;
            TextView       textViewQuoteUsername;
            TextView       textViewQuoteContent;
            TextView       textViewQuoteEdited;
            LinkTextView   textViewContent;
            GridLayout     gridLayout;

            public CommentViewHolder(@NonNull View itemView) {
                super(itemView);

                layoutUsername = itemView.findViewById(R.id.layoutUsername);
                textViewUsername = itemView.findViewById(R.id.textViewUsername);
                textViewUserLikes = itemView.findViewById(R.id.textViewUserLikes);

                layoutQuote = itemView.findViewById(R.id.layoutQuote);
                textViewQuoteUsername = itemView.findViewById(R.id.textViewQuoteUsername);
                textViewQuoteContent = itemView.findViewById(R.id.textViewQuoteContent);
                textViewQuoteContent.setEllipsize(TextUtils.TruncateAt.END);
                textViewQuoteEdited = itemView.findViewById(R.id.textViewQuoteEdited);

                textViewContent = itemView.findViewById(R.id.textViewContent);
                // Lets taps on links inside the text act as links, not only as a row click.
                textViewContent.setLinksClickable(true);
                textViewContent.setMovementMethod(LinkMovementMethod.getInstance());
                textViewContent.setEllipsize(TextUtils.TruncateAt.END);

                gridLayout = itemView.findViewById(R.id.gridLayout);
                gridLayout.setColumnCount(4);
            }

            public void bind(AuctionComment comment) {
                // inline is true when the comment's author id equals seller, and it turns the
                // username into a padded, filled badge.
                boolean inline = (comment.userId == seller);

                textViewUsername.setText(comment.username);
                textViewUserLikes.setText("(" + comment.authorLikes + ")");
                if (inline) {
                    layoutUsername.setPadding(dp8, dp2, dp8, dp2);
                    layoutUsername.setFillColor(R.color.text_primary);
                    // The badge fill is text_primary, so the name and likes use black text in
                    // night mode and white text otherwise.
                    if (ViewUtil.isNightMode()) {
                        textViewUsername.setTextColor(ViewUtil.getColor(getContext(), R.color.text_black));
                        textViewUserLikes.setTextColor(ViewUtil.getColor(getContext(), R.color.text_black));
                    }
                    else {
                        textViewUsername.setTextColor(ViewUtil.getColor(getContext(), R.color.text_white));
                        textViewUserLikes.setTextColor(ViewUtil.getColor(getContext(), R.color.text_white));
                    }
                }
                else {
                    // Other rows reset the padding and colors, because a recycled holder may still
                    // carry the seller styling.
                    layoutUsername.setPadding(0, 0, 0, 0);
                    layoutUsername.setFillColor(R.color.background_secondary);
                    textViewUsername.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
                    textViewUserLikes.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
                }

                // quote parent
                if (comment.parentInfo != null && comment.parentInfo.username != null) {
                    // A quote appears only when the parent has a username; the edited marker is
                    // hidden first and shown again only for unflagged quoted content.
                    textViewQuoteUsername.setText("@" + comment.parentInfo.username);
                    textViewQuoteUsername.setVisibility(VISIBLE);
                    textViewQuoteEdited.setVisibility(GONE);

                    if (comment.parentInfo.content != null) {
                        // A quote with more than three dislikes is replaced by a fixed notice; for
                        // example, 4 dislikes shows the notice while 3 shows the text.
                        if (comment.parentInfo.dislikes > 3) {
                            textViewQuoteContent.setTextColor(ViewUtil.getColor(getContext(), R.color.text_secondary));
                            textViewQuoteContent.setText("This quoted comment has been flagged as non-constructive.");
                        }
                        else {
                            textViewQuoteContent.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
                            textViewQuoteContent.setText(ViewUtil.format(comment.parentInfo.content));
                            textViewQuoteEdited.setVisibility(comment.parentInfo.wasEdited ? VISIBLE : GONE);
                        }

                        textViewQuoteContent.setMaxLines(2);

                        layoutQuote.setVisibility(VISIBLE);
                    }
                    else {
                        // With a username but no parent content, the @name line stays visible
                        // while the quote box is hidden.
                        layoutQuote.setVisibility(GONE);
                    }
                }
                else {
                    textViewQuoteUsername.setVisibility(GONE);
                    layoutQuote.setVisibility(GONE);
                }

                textViewContent.setSpanText(comment.content);
                // Empty content hides the text view entirely; content must be non-null here.
                if (comment.content.isEmpty()) {
                    textViewContent.setVisibility(GONE);
                }
                else {
                    textViewContent.setVisibility(VISIBLE);
                }

                // Highly rated comments get a padded yellow block with black text, and others
                // reset both, so a recycled row loses the highlight.
                if (comment.highlyRated) {
                    textViewContent.setPadding(dp8, dp8, dp8, dp8);
                    textViewContent.setBackgroundColor(ViewUtil.getColor(R.color.yellow));
                    textViewContent.setTextColor(ViewUtil.getColor(R.color.text_black));
                }
                else {
                    textViewContent.setPadding(0, 0, 0, 0);
                    textViewContent.setBackgroundColor(ViewUtil.getColor(R.color.background_secondary));
                    textViewContent.setTextColor(ViewUtil.getColor(R.color.text_primary));
                }

                // Clears the thumbnails of the comment this holder showed before, then adds this
                // comment's photos followed by its videos.
                gridLayout.removeAllViews();
                for (String url : comment.images) {
                    View view = createPhoto(url);
                    // The cast holds because createPhoto and createVideo both set FrameLayout
                    // params; each thumbnail gets a 4dp margin on every side.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();
                    layoutParams.leftMargin = dp4;
                    layoutParams.topMargin = dp4;
                    layoutParams.rightMargin = dp4;
                    layoutParams.bottomMargin = dp4;
                    view.setLayoutParams(layoutParams);

                    gridLayout.addView(view);
                }
                for (AuctionVideo v : comment.videos) {
                    View view = createVideo(v);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();
                    layoutParams.leftMargin = dp4;
                    layoutParams.topMargin = dp4;
                    layoutParams.rightMargin = dp4;
                    layoutParams.bottomMargin = dp4;
                    view.setLayoutParams(layoutParams);

                    gridLayout.addView(view);
                }

                // Text gets three lines when there is no media and no parent info, otherwise two;
                // a parentInfo without a username still counts, so it also gives two lines.
                if (comment.images.isEmpty() && comment.videos.isEmpty() && comment.parentInfo == null) {
                    textViewContent.setMaxLines(3);
                }
                else {
                    textViewContent.setMaxLines(2);
                }

                textViewContent.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comment is not selected while the LinkTextView's isClicked flag is
                        // set.
                        if (listener != null && !textViewContent.isClicked) {
                            listener.onCommentSelected(comment.id);
                        }
                    }
                });

                textViewUsername.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Shortcut.toUser(textViewUsername.getText().toString());
                    }
                });
            }

        }

        /**
         * Builds a thumbnail imageWidth wide with a 1.333 aspect ratio and radius 4, then loads
         * the URL into it.
         */
        private View createPhoto(String imageUrl) {
            ImageView iv = new ImageView(getContext());
            iv.setAspectRatio(1.333f);
            iv.setRadius(4);
            iv.load(imageUrl);
            iv.setLayoutParams(new FrameLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            return iv;
        }

        /**
         * A video tile is the thumbnail photo with the title below it in at most two ellipsized
         * caption lines, wrapped in a vertical layout of the same width.
         */
        private View createVideo(AuctionVideo video) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);

            View imageView = createPhoto(video.getThumbnailUrl());
            layout.addView(imageView);

            TextView textView = new TextView(getContext());
            textView.setTextAppearance(R.style.Caption1);
            textView.setPadding(0, ViewUtil.dpToPx(2), 0, 0);
            textView.setText(video.title);
            textView.setMaxLines(2);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            layout.addView(textView);

            layout.setLayoutParams(new FrameLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            return layout;
        }

    }

}
