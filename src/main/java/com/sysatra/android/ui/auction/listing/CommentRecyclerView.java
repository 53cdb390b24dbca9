/*
 * Shows an auction's mixed feed of bids, comments and notices as a vertical list, newest first.
 * setComments sorts the entries by date in descending order, and getItemViewType picks one of four
 * row kinds from each entry's type string; a cancelled bid goes to one kind or another depending
 * on whether it has a bid amount. The seller name, currency, login state and user id are set from
 * outside and read on every bind, so they must be set before rows bind, or the rows refreshed
 * afterwards. Like, flag and edit taps change the comment model in place and report to the
 * Listener, which is also told when each layout pass ends. CommentsDiffCallback matches comments
 * by id and compares them with equals.
 */
package com.sysatra.android.ui.auction.listing;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.AuctionCommentInfo;
import com.sysatra.android.network.models.auction.AuctionVideo;
import com.sysatra.android.ui.auction.listing.commenting.CommentDialog;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedFrameLayout;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.core.RoundedRelativeLayout;
import com.sysatra.android.ui.core.UnderlineTextView;
import com.sysatra.android.ui.misc.gallery.GalleryData;
import com.sysatra.android.ui.misc.gallery.NewGalleryDialog;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.LoginPage;
import com.sysatra.android.utilities.CustomLinkMovementMethod;
import com.sysatra.android.utilities.Shortcut;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CommentRecyclerView extends RecyclerView {
    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them. HIDDEN rows
     * are a bare View for type strings the list does not draw.
     */
    public static final int VIEWTYPE_HIDDEN = 0;
    public static final int VIEWTYPE_BID = 1;
    public static final int VIEWTYPE_COMMENT = 2;
    public static final int VIEWTYPE_NOTICE = 3;

    /**
     * Built in init; it prints a month abbreviation, the day, an apostrophe and a two-digit year,
     * a literal "@", then 12-hour time with AM/PM. Comment rows swap the " @ " for a line break.
     */
    DateTimeFormatter bidFormatter;

    /**
     * Created in init and returned by getAdapter, so outside callers and getCommentView work on
     * the same instance.
     */
    public CommentAdapter adapter;
    /**
     * Matched against each comment's username to give the seller's comments a badge; while it is
     * null, no comment counts as the seller's.
     */
    String seller;
    /**
     * Passed to ViewUtil.formatCurrency by the bid and notice rows when they bind.
     */
    String currency;
    /**
     * Decides whether like and flag taps open the sign-in prompt or act directly.
     */
    boolean loggedIn = false;
    /**
     * Compared with comment.userId to find the viewer's own comments and their edit window; it
     * starts at 0.
     */
    int loggedInUserId = 0;
    /**
     * Pixel sizes for 2, 4 and 8 dp, worked out once per view and reused by the decoration and by
     * row paddings and margins.
     */
    int dp2 = ViewUtil.dpToPx(2);
    int dp4 = ViewUtil.dpToPx(4);
    int dp8 = ViewUtil.dpToPx(8);
    /**
     * A quarter of the screen width after 48 dp is taken off, giving four media tiles per grid
     * row. If dpToPx(48) yields 144, a 1080 px wide screen gives (1080 - 144) * 0.25 = 234 px per
     * tile.
     */
    int imageWidth;
    /**
     * Ids of comments flagged through this view. It lives on the view rather than on the adapter,
     * so it survives setComments, and a rebound row still shows its thanks label.
     */
    List<Integer> flagged = new ArrayList<>();

    /**
     * Must be set before the first layout pass, because onLayoutCompleted and the Edit tap call it
     * without a null check.
     */
    Listener listener;
    /**
     * One prompt is shared by all rows, so a second tap while it is visible returns early instead
     * of stacking dialogs.
     */
    OnboardingPromptDialog onboardingPromptDialog;

    /**
     * All three constructors call init, so a view inflated from XML is set up the same way as one
     * built in code.
     */
    public CommentRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public CommentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommentRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        bidFormatter = DateTimeFormat.forPattern("MMM d, ''yy '@' h:mm a");
        // Read from the screen width once, at construction; it is not recomputed later.
        imageWidth = (int)((getContext().getResources().getDisplayMetrics().widthPixels - ViewUtil.dpToPx(48)) * 0.25);
        setAdapter(adapter = new CommentAdapter());
        addItemDecoration(new ItemDecoration());
        // The anonymous layout manager tells the listener after every completed layout, so callers
        // can look rows up with getCommentView only once rows exist.
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public void onLayoutCompleted(State state) {
                super.onLayoutCompleted(state);

                listener.onLayoutFinished();
            }
        });
        // Lets the list take part in nested scrolling with an enclosing scrolling parent.
        setNestedScrollingEnabled(true);
    }

    /**
     * Overridden to return the concrete CommentAdapter type, so callers can reach comments and
     * setComments without a cast.
     */
    @Override
    public CommentAdapter getAdapter() {
        return adapter;
    }

    /**
     * These setters only store values and do not notify the adapter, so rows that are already
     * bound keep the old values until they are bound again.
     */
    public void setSeller(String seller) {
        this.seller = seller;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * The Integer is unboxed into an int, so passing null throws a NullPointerException.
     */
    public void setLoggedInUserId(Integer loggedInUserId) {
        this.loggedInUserId = loggedInUserId;
    }

    /**
     * Returns the on-screen row for the comment with this id, searching the adapter's current list
     * in its sorted order.
     */
    public View getCommentView(int commentId) {
        // If no comment has this id, this stays -1 and null is returned.
        int adapterPosition = -1;
        for (int i = 0; i < adapter.comments.size(); i++) {
            if (adapter.comments.get(i).id == commentId) {
                adapterPosition = i;
                break;
            }
        }

        // Looks the row up by adapter position, so a scrolled or recycled list still returns this
        // comment's row, or null when it is not laid out.
        ViewHolder holder = adapterPosition == -1 ? null : findViewHolderForAdapterPosition(adapterPosition);
        return holder == null ? null : holder.itemView;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Adds 4 dp above and below every row, so two neighbouring rows sit 8 dp apart, hidden rows
     * included.
     */
    public class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.top = dp4;
            outRect.left = 0;
            outRect.bottom = dp4;
            outRect.right = 0;
        }
    }

    public interface ScrollListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);
        void onScrolled(int dx, int dy, LinearLayoutManager layoutManager);
    }

    /**
     * Callbacks from row taps; every id passed is an AuctionComment.id taken from the adapter's
     * list.
     */
    public interface Listener {
        void onLiked(int commentId);
        void onFlagged(int commentId);
        void onQuoted(AuctionCommentInfo comment);
        void onEditingCalled(int commentId, String commentText);

        void onLayoutFinished();
    }

    /**
     * The row is an empty View with no content, so an entry of an unknown type only takes up the
     * decoration's spacing.
     */
    public class HiddenViewHolder extends com.sysatra.android.ui.core.ViewHolder<AuctionComment> {
        public HiddenViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(AuctionComment comment) {

        }
    }

    /**
     * Used for reserve notices, accepted entries and cancelled bids whose bidAmount is 0.
     */
    public class NoticeViewHolder extends com.sysatra.android.ui.core.ViewHolder<AuctionComment> {
        RoundedLinearLayout layout;
        TextView textViewContent;
        TextView textViewDescription;
        TextView textViewTime;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            textViewContent = itemView.findViewById(R.id.textViewContent);
            textViewDescription = itemView.findViewById(R.id.textViewDescription);
            textViewTime = itemView.findViewById(R.id.textViewTime);
        }

        @Override
        public void bind(AuctionComment comment) {
            // Every branch sets all the colours it touches, because recycled holders keep the
            // colours from their last bind. The description line is shown only in the accepted
            // branch.
            textViewDescription.setVisibility(GONE);
            if (comment.type.equals("bat-bid-canceled")) {
                layout.setFillColor(R.color.pale_red);
                textViewContent.setTextColor(ViewUtil.getColor(R.color.text_primary));
                textViewTime.setTextColor(ViewUtil.getColor(R.color.text_primary));
            } else if (comment.type.equals("bat-rnm-accepted")) {
                layout.setFillColor(R.color.pale_blue);
                textViewDescription.setTextColor(ViewUtil.getColor(R.color.text_black));
                textViewDescription.setText(R.string.rnm_comment_notice_description);
                textViewDescription.setVisibility(VISIBLE);
                textViewContent.setTextColor(ViewUtil.getColor(R.color.text_black));
                textViewTime.setTextColor(ViewUtil.getColor(R.color.text_black));
            } else {
                layout.setFillColor(R.color.yellow);
                textViewContent.setTextColor(ViewUtil.getColor(R.color.text_black));
                textViewTime.setTextColor(ViewUtil.getColor(R.color.text_black));
            }

            if (comment.content != null) {
                // The formatted text is kept out of the model, so binding the same comment again
                // formats the server's text, not text that has already been formatted.
                String content = ViewUtil.formatCurrency(comment.content, currency, true);
                if (comment.type.equals("bat-rnm-accepted") && content.contains(comment.username)) {
                    Spannable spanned = getUsernameSpannable(comment, content);
                    textViewContent.setText(spanned);
                    textViewContent.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    textViewContent.setText(content);
                }
            }

            // The date is in seconds; the 1000L factor turns it into milliseconds in long
            // arithmetic, as DateTime expects.
            DateTime dateTime = new DateTime(comment.date * 1000L);
            String dateStr = bidFormatter.print(dateTime);

            textViewTime.setText(dateStr);
        }

        /**
         * Underlines the first occurrence of the username in content. The caller has already
         * checked that it occurs, so start is never -1. For example, a 5-character name found at
         * index 10 is linked over 10 to 15. A tap opens that user through Shortcut.toUser.
         */
        private Spannable getUsernameSpannable(AuctionComment comment, String content) {
            int start = content.indexOf(comment.username);
            int end = start + comment.username.length();
            Spannable spanned = new SpannableStringBuilder(content);

            spanned.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Shortcut.toUser(comment.username);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Keeps the default link styling, then forces the underline and black text, so
                    // the name matches the notice text rather than the link colour.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(ViewUtil.getColor(R.color.text_black));
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spanned;
        }
    }

    /**
     * Owns the comment list and turns each entry into one of four holder kinds; the holders read
     * the outer view's fields (seller, currency, login state, flagged) at bind time.
     */
    public class CommentAdapter extends RecyclerView.Adapter {
        /**
         * setComments replaces this list with a copy, while getComments returns the live list, so
         * changes made by the caller through getComments skip notification.
         */
        public List<AuctionComment> comments = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view;
            // Each value that getItemViewType can return has a case here, so each position gets a
            // holder of the matching kind.
            switch (viewType) {
                case VIEWTYPE_BID: {
                    view = inflater.inflate(R.layout.view_comment_bid, parent, false);
                    return new BidViewHolder(view);
                }

                case VIEWTYPE_COMMENT: {
                    view = inflater.inflate(R.layout.view_comment, parent, false);
                    return new CommentViewHolder(view);
                }

                case VIEWTYPE_NOTICE: {
                    view = inflater.inflate(R.layout.view_comment_notice, parent, false);
                    return new NoticeViewHolder(view);
                }

                case VIEWTYPE_HIDDEN: {
                    view = new View(getContext());
                    return new HiddenViewHolder(view);
                }
            }

            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Every holder here extends the shared core ViewHolder, so one raw cast reaches the
            // right bind override.
            AuctionComment comment = comments.get(position);
            ((com.sysatra.android.ui.core.ViewHolder)holder).bind(comment);
        }

        /**
         * Maps the type string to a row kind. For example, "bat-bid-canceled" with bidAmount 0
         * becomes a notice, while with 500 it becomes a red bid row. Any type not listed here
         * becomes a hidden row.
         */
        @Override
        public int getItemViewType(int position) {
            AuctionComment comment = comments.get(position);
            String type = comment.type;
            if (type.equals("bat-bid")) {
                return VIEWTYPE_BID;
            } else if (type.equals("comment")) {
                return VIEWTYPE_COMMENT;
            } else if (type.equals("bat-bid-reserve")) {
                return VIEWTYPE_NOTICE;
            } else if (type.equals("bat-rnm-accepted")) {
                return VIEWTYPE_NOTICE;
            } else if (type.equals("bat-bid-canceled")) {
                if (comment.bidAmount == 0) {
                    return VIEWTYPE_NOTICE;
                } else {
                    return VIEWTYPE_BID;
                }
            }

            return VIEWTYPE_HIDDEN;
        }

        @Override
        public int getItemCount() {
            if (comments == null) {
                return 0;
            }

            return comments.size();
        }

        public List<AuctionComment> getComments() {
            return comments;
        }

        /**
         * Collections.sort reorders the caller's list in place before the copy is taken. Comparing
         * t1 to comment puts later dates first: dates 100 and 200 come out as 200, 100. Equal
         * dates keep their input order because the sort is stable. notifyDataSetChanged then
         * rebinds every row.
         */
        public void setComments(List<AuctionComment> comments) {
            Collections.sort(comments, (comment, t1) -> Long.compare(t1.date, comment.date));
            this.comments = new ArrayList<>(comments);
            notifyDataSetChanged();
        }

        /**
         * Linear search over the sorted list; it returns -1 when no comment has the id, and the
         * first match if ids repeat.
         */
        public int getCommentPosition(int commentId) {
            for (int i = 0; i < comments.size(); i++) {
                if (comments.get(i).id == commentId) {
                    return i;
                }
            }

            return -1;
        }

        /**
         * setBackground replaces the whole drawable, so when several of these helpers run, the
         * last one called decides the look. The border drawable is chosen by night mode.
         */
        private void setStrokeOnRatedComment(RoundedLinearLayout layout, boolean isDark){
            layout.setBackground(ContextCompat.getDrawable(getContext(), isDark ?
                    R.drawable.dark_like_border : R.drawable.light_like_border));
        }

        private void setHighlyRatedLikedLayout(RoundedLinearLayout layout) {
            layout.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.highly_rated_like_background));
        }

        private void setLikedLayout(RoundedLinearLayout layout) {
            layout.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.liked_background));
        }

        /**
         * FrameLayout params are set here so that bind can cast them and add margins before adding
         * the tile to the grid. The width is fixed at imageWidth, and the ImageView's aspect ratio
         * sets the height.
         */
        private View createPhoto(String url) {
            ImageView imageView = new ImageView(getContext());
            imageView.setAspectRatio(1.333f);
            imageView.setRadius(4);
            imageView.load(url);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(imageWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
            return imageView;
        }

        /**
         * A thumbnail tile with a caption of at most two lines, cut off at the end. It gets the
         * same FrameLayout params and width as a photo so that bind treats both alike.
         */
        private View createVideo(AuctionVideo video) {

            LinearLayout parent = new LinearLayout(getContext());
            parent.setOrientation(LinearLayout.VERTICAL);
            parent.addView(createPhoto(video.getThumbnailUrl()));

            TextView titleText = new TextView(getContext());
            titleText.setTextAppearance(R.style.Caption1);
            titleText.setPadding(0, ViewUtil.dpToPx(2), 0, 0);
            titleText.setText(video.title);
            titleText.setMaxLines(2);
            titleText.setEllipsize(TextUtils.TruncateAt.END);

            parent.addView(titleText);

            parent.setLayoutParams(new FrameLayout.LayoutParams(imageWidth, FrameLayout.LayoutParams.WRAP_CONTENT));

            return parent;

        }

        /**
         * Shows a bid as bidder, amount and time. Cancelled bids with a nonzero amount land here
         * in red.
         */
        public class BidViewHolder extends com.sysatra.android.ui.core.ViewHolder<AuctionComment> {
            RoundedRelativeLayout layout;
            RelativeLayout layoutBidder;
            TextView textViewBidder;
            TextView textViewPrice;
            TextView textViewTime;

            public BidViewHolder(@NonNull View itemView) {
                super(itemView);
                layout = itemView.findViewById(R.id.layout);
                layoutBidder = itemView.findViewById(R.id.layoutBidder);
                textViewBidder = itemView.findViewById(R.id.textViewBidder);
                textViewPrice = itemView.findViewById(R.id.textViewPrice);
                textViewTime = itemView.findViewById(R.id.textViewTime);
            }

            @Override
            public void bind(AuctionComment comment) {
                // Both branches set all three text colours and the fill, because a recycled holder
                // would otherwise keep the colours of its previous comment.
                if (comment.type.equals("bat-bid-canceled")) {
                    layout.setFillColor(R.color.pale_red);
                    textViewPrice.setTextColor(ViewUtil.getColor(R.color.text_primary));
                    textViewTime.setTextColor(ViewUtil.getColor(R.color.text_primary));
                    textViewBidder.setTextColor(ViewUtil.getColor(R.color.text_primary));
                } else {
                    layout.setFillColor(R.color.yellow);
                    textViewPrice.setTextColor(ViewUtil.getColor(R.color.text_black));
                    textViewTime.setTextColor(ViewUtil.getColor(R.color.text_black));
                    textViewBidder.setTextColor(ViewUtil.getColor(R.color.text_black));
                }

                textViewBidder.setText(comment.username);

                // Matches a currency symbol followed by digits, commas and dots ending in a digit.
                // Because the loop keeps overwriting str, the last amount wins: "$1,250 raised to
                // $1,500" shows 1500. With no match the price text is empty. Commas are stripped
                // before parsing, so "1,250.50" becomes 1250.5.
                Pattern pattern = Pattern.compile("(\\p{Sc})([\\d,.]*\\d)");
                Matcher matcher = pattern.matcher(comment.content);

                String str = "";
                while (matcher.find()) {
                    String num = matcher.group(2);
                    if (num == null || num.isEmpty())
                        break;

                    str = ViewUtil.formatCurrency(Double.parseDouble(num.replace(",", "")), currency, true, false);
                }

                textViewPrice.setText(str);

                DateTime dateTime = new DateTime(comment.date * 1000L);
                String dateStr = bidFormatter.print(dateTime);

                textViewTime.setText(dateStr);

                // The tap reads the name from the text view at click time, so it follows whatever
                // bidder the holder was last bound to.
                layoutBidder.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Shortcut.toUser(textViewBidder.getText().toString());
                    }
                });
            }
        }

        /**
         * Draws a user comment with its author, time, optional quote, body, media grid, like pill
         * and a label that shows Flag, Edit or thanks.
         */
        public class CommentViewHolder extends com.sysatra.android.ui.core.ViewHolder<AuctionComment> {
            RoundedLinearLayout layoutUsername;
            TextView textViewUsername;
            TextView textViewUserLikes;
            TextView textViewSeller;
            TextView textViewTime;
            LinearLayout layoutQuote;
            TextView textViewQuoteUsername;
            TextView textViewQuoteContent;
            TextView textViewQuoteEdited;
            Button buttonQuoteView;
            RoundedFrameLayout roundedLayoutCommentContainer;
            LinkTextView textViewContent;
            GridLayout gridLayout;
            RoundedLinearLayout layoutLike;
            IconView iconViewLike;
            TextView textViewLike;
            IconView iconViewFlagged;
            UnderlineTextView textViewFlagOrEdit;
            Button buttonQuote;
            RoundedLinearLayout layoutNotApproved;
            TextView textViewNotApproved;
            CommentDialog.Listener commentListener;
            /**
             * A Handler made with no arguments uses the looper of the thread that creates the
             * holder; it schedules the end of the edit window.
             */
            Handler editExpiryHandler = new Handler();


            public CommentViewHolder(@NonNull View itemView) {
                super(itemView);
                layoutUsername = itemView.findViewById(R.id.layoutUsername);
                textViewUsername = itemView.findViewById(R.id.textViewUsername);
                textViewUserLikes = itemView.findViewById(R.id.textViewUserLikes);
                textViewSeller = itemView.findViewById(R.id.textViewSeller);
                textViewTime = itemView.findViewById(R.id.textViewTime);
                layoutQuote = itemView.findViewById(R.id.layoutQuote);
                textViewQuoteUsername = itemView.findViewById(R.id.textViewQuoteUsername);
                textViewQuoteContent = itemView.findViewById(R.id.textViewQuoteContent);
                textViewQuoteEdited = itemView.findViewById(R.id.textViewQuoteEdited);
                buttonQuoteView = itemView.findViewById(R.id.buttonQuoteView);
                roundedLayoutCommentContainer = itemView.findViewById(R.id.roundedLayoutCommentContainer);
                textViewContent = itemView.findViewById(R.id.textViewContent);
                textViewContent.setLinksClickable(true);
                textViewContent.setMovementMethod(LinkMovementMethod.getInstance());
                gridLayout = itemView.findViewById(R.id.gridLayout);
                gridLayout.setColumnCount(4);
                layoutLike = itemView.findViewById(R.id.layoutLike);
                iconViewLike = itemView.findViewById(R.id.iconViewLike);
                textViewLike = itemView.findViewById(R.id.textViewLike);
                iconViewFlagged = itemView.findViewById(R.id.iconViewFlagged);
                textViewFlagOrEdit = itemView.findViewById(R.id.textViewFlagOrEdit);
                buttonQuote = itemView.findViewById(R.id.buttonQuote);
                layoutNotApproved = itemView.findViewById(R.id.layoutNotApproved);
                textViewNotApproved = itemView.findViewById(R.id.textViewNotApproved);
                textViewNotApproved.setLinksClickable(true);
                textViewNotApproved.setMovementMethod(LinkMovementMethod.getInstance());

                // A max line count of Integer.MAX_VALUE marks the expanded state, so each tap
                // flips between two lines and all lines and changes the button label to match.
                buttonQuoteView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (textViewQuoteContent.getMaxLines() == Integer.MAX_VALUE) {
                            buttonQuoteView.setText("View More");
                            textViewQuoteContent.setMaxLines(2);
                        } else {
                            buttonQuoteView.setText("View Less");
                            textViewQuoteContent.setMaxLines(Integer.MAX_VALUE);
                        }
                    }
                });
            }

            @Override
            public void bind(AuctionComment comment) {
                // When seller is null this is false; the username itself must not be null, or
                // equals throws.
                boolean isSeller = comment.username.equals(seller);
                boolean isDark = ViewUtil.isNightMode(getContext());

                layoutLike.setBackground(null); // Reset default background drawable

                // Highly rated comments get the highly rated drawable, and rated ones then have it
                // replaced by the border; plain rated comments get the liked drawable, and unrated
                // plain ones keep no drawable.
                if (comment.highlyRated) {
                    setHighlyRatedLikedLayout(layoutLike);
                    if (comment.rated) {
                        setStrokeOnRatedComment(layoutLike, isDark);
                    }
                } else {
                    if (comment.rated) {
                        setLikedLayout(layoutLike);
                    }
                }

                textViewUsername.setText(comment.username);
                textViewUserLikes.setText("(" + comment.authorLikes + ")");

                textViewUsername.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Shortcut.toUser(textViewUsername.getText().toString());
                    }
                });

                // The seller gets a padded, filled name pill and a visible seller label. The text
                // colour flips with night mode so it stays readable on the pill, and the other
                // branch undoes all of this for recycled holders.
                if (isSeller) {
                    layoutUsername.setPadding(dp8, dp2, dp8, dp2);
                    layoutUsername.setFillColor(R.color.text_primary);
                    textViewSeller.setVisibility(VISIBLE);

                    if (ViewUtil.isNightMode()){
                        textViewUsername.setTextColor(ViewUtil.getColor(getContext(), R.color.text_black));
                        textViewUserLikes.setTextColor(ViewUtil.getColor(getContext(), R.color.text_black));
                    } else {
                        textViewUsername.setTextColor(ViewUtil.getColor(getContext(), R.color.text_white));
                        textViewUserLikes.setTextColor(ViewUtil.getColor(getContext(), R.color.text_white));
                    }
                } else {
                    layoutUsername.setPadding(0, 0, 0, 0);
                    layoutUsername.setFillColor(R.color.background_secondary);
                    textViewSeller.setVisibility(GONE);
                    textViewUsername.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
                    textViewUserLikes.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
                }

                DateTime dateTime = new DateTime(comment.date * 1000L);
                // The " @ " is turned into a line break, so the date and the time sit on two lines
                // in the comment header.
                String dateStr = bidFormatter.print(dateTime).replace(" @ ", "\n");

                textViewTime.setText(dateStr);

                // The quote block appears only when the parent has both a username and content.
                if (comment.parentInfo != null && comment.parentInfo.username != null) {
                    textViewQuoteUsername.setText("@" + comment.parentInfo.username);
                    textViewQuoteUsername.setVisibility(VISIBLE);
                    textViewQuoteEdited.setVisibility(GONE);
                    if (comment.parentInfo.content != null) {
                        // Three or more dislikes, the same threshold the body and the flag tap
                        // use, replace the quoted text with a placeholder in secondary colour and
                        // hide the edited marker.
                        if (comment.parentInfo.dislikes >= 3) {
                            textViewQuoteContent.setTextColor(ViewUtil.getColor(getContext(), R.color.text_secondary));
                            textViewQuoteContent.setText("This quoted comment has been flagged as non-constructive.");
                        } else {
                            textViewQuoteContent.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
                            textViewQuoteContent.setText(comment.parentInfo.content);
                            textViewQuoteEdited.setVisibility(comment.parentInfo.wasEdited ? VISIBLE : GONE);
                        }
                        // Resets to the collapsed state on every bind, because a recycled holder
                        // may have been left expanded.
                        textViewQuoteContent.setMaxLines(2);
                        buttonQuoteView.setText("View More");

                        // View More is shown only when the last visible line reports cut-off
                        // characters; with zero lines the button stays hidden.
                        int lineCount = textViewQuoteContent.getLineCount();
                        boolean ellipsis = lineCount > 0 && textViewQuoteContent.getLayout().getEllipsisCount(lineCount - 1) > 0;

                        buttonQuoteView.setVisibility(ellipsis ? VISIBLE : GONE);

                        layoutQuote.setVisibility(View.VISIBLE);
                    } else {
                        layoutQuote.setVisibility(View.GONE);
                    }
                } else {
                    textViewQuoteUsername.setVisibility(GONE);
                    layoutQuote.setVisibility(View.GONE);
                }

                // Flagged comments show the placeholder link in place of the body and get no media
                // tiles.
                if (comment.dislikes >= 3) {
                    textViewContent.setText(ViewUtil.format("This comment has been flagged as <a href=\"https://auctions.example/commenting-rules/\">non-constructive.</>"));
                    textViewContent.setPadding(dp8, dp8, dp8, dp8);
                    roundedLayoutCommentContainer.setBackgroundColor(ViewUtil.getColor(R.color.grey3));
                    textViewContent.setTextColor(ViewUtil.getColor(R.color.text_primary));
                    gridLayout.removeAllViews();
                } else {
                    // Renders the markup with spans, sends URL taps through the app's routing with
                    // the given link colour, then turns email addresses into links.
                    textViewContent.setSpanText(comment.markup);

                    CustomLinkMovementMethod.handleUrlSpanRouting(textViewContent,
                            null, "#007aff");
                    CustomLinkMovementMethod.linkifyEmails(itemView.getContext(), textViewContent);

                    // Hiding depends on the plain content, not on the markup, so a comment with
                    // only media shows just the grid.
                    if (comment.content.isEmpty()) {
                        textViewContent.setVisibility(GONE);
                    } else {
                        textViewContent.setVisibility(VISIBLE);
                    }

                    if (comment.highlyRated) {
                        textViewContent.setPadding(dp8, dp8, dp8, dp8);
                        roundedLayoutCommentContainer.setBackgroundColor(ViewUtil.getColor(R.color.yellow));
                        textViewContent.setTextColor(ViewUtil.getColor(R.color.text_black));
                    } else {
                        textViewContent.setPadding(0, 0, 0, 0);
                        roundedLayoutCommentContainer.setBackgroundColor(ViewUtil.getColor(R.color.background_secondary));
                        textViewContent.setTextColor(ViewUtil.getColor(R.color.text_primary));
                    }

                    // The grid is cleared first because a recycled holder still holds the previous
                    // comment's tiles.
                    gridLayout.removeAllViews();
                    // One list covering every image and video is built per bind and shared by all
                    // tile taps, so the gallery can page through all media; each tap picks its own
                    // start item by URL.
                    List<GalleryData> galleryDataList = GalleryData.from(comment.images, comment.videos);

                    for (String image : comment.images) {
                        View view = createPhoto(image);
                        view.setOnClickListener(v -> {
                            NewGalleryDialog galleryDialog = new NewGalleryDialog(getContext());
                            galleryDialog.setGalleryData(galleryDataList);
                            galleryDialog.setCurrentGalleryData(image);
                            if(!galleryDialog.isShowing()){
                                galleryDialog.show();
                            }
                        });
                        // The cast holds because createPhoto set FrameLayout params. A 4 dp margin
                        // on each side puts 8 dp between neighbouring tiles.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                        layoutParams.leftMargin = dp4;
                        layoutParams.topMargin = dp4;
                        layoutParams.rightMargin = dp4;
                        layoutParams.bottomMargin = dp4;
                        view.setLayoutParams(layoutParams);
                        gridLayout.addView(view);
                    }

                    for(AuctionVideo video: comment.videos) {
                        View videoView = createVideo(video);
                        videoView.setOnClickListener(v -> {
                            NewGalleryDialog galleryDialog = new NewGalleryDialog(getContext());
                            galleryDialog.setGalleryData(galleryDataList);
                            galleryDialog.setCurrentGalleryData(video.url);
                            if(!galleryDialog.isShowing()){
                                galleryDialog.show();
                            }
                        });
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                        layoutParams.leftMargin = dp4;
                        layoutParams.topMargin = dp4;
                        layoutParams.rightMargin = dp4;
                        layoutParams.bottomMargin = dp4;
                        videoView.setLayoutParams(layoutParams);
                        gridLayout.addView(videoView);
                    }
                }

                // Three cases: signed-out viewers get the sign-in prompt, already-rated comments
                // get no tap action, and all other comments get a like action.
                if (!loggedIn) {
                    layoutLike.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(onboardingPromptDialog != null && onboardingPromptDialog.isVisible())
                                return;
                            onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                            onboardingPromptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dismissInterface) {
                                    // On dismiss, every row is bound again, so a loggedIn value
                                    // changed through setLoggedIn while the prompt was open takes
                                    // effect.
                                    notifyDataSetChanged();
                                }
                            });
                            onboardingPromptDialog.show();
                        }
                    });
                } else if (comment.rated) {
                    layoutLike.setOnClickListener(null);
                } else {
                    layoutLike.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Liking changes the shared model: rated becomes true and likes goes
                            // up, so 4 likes shows "(5)". The Flag label is hidden because a rated
                            // comment offers no flag on later binds either. The listener is told
                            // last.
                            comment.rated = true;
                            comment.likes++;
                            textViewLike.setText("(" + comment.likes + ")");

                            textViewFlagOrEdit.setVisibility(View.GONE);
                            layoutLike.setOnClickListener(null);
                            layoutLike.setPadding(dp8, dp8, dp8, dp8);

                            if (comment.highlyRated) {
                                setHighlyRatedLikedLayout(layoutLike);
                                if (comment.rated) {
                                    setStrokeOnRatedComment(layoutLike, isDark);
                                }
                            } else {
                                setLikedLayout(layoutLike);
                            }
                            layoutLike.invalidate();

                            if (listener != null)
                                listener.onLiked(comment.id);
                        }
                    });
                }

                // Styles the like pill. Highly rated comments are yellow with black text and icon
                // state 1. Other comments are grey with 8 dp padding if rated, or on the secondary
                // background with no padding if not.
                int padding = dp8;

                int textColor;
                int fillColor;

                if (comment.highlyRated) {
                    if (comment.rated) {
                        setStrokeOnRatedComment(layoutLike, isDark);
                    }
                    textColor = R.color.text_black;
                    fillColor = R.color.yellow;
                    iconViewLike.setState(1, false);
                } else {
                    fillColor = comment.rated ? R.color.grey3 : R.color.background_secondary;
                    padding = comment.rated ? dp8 : 0;
                    textColor = R.color.text_primary;
                    iconViewLike.setState(0, false);
                }

                layoutLike.setVisibility(View.VISIBLE);
                layoutLike.setPadding(padding, padding, padding, padding);
                layoutLike.setFillColor(fillColor);
                textViewLike.setTextColor(ViewUtil.getColor(getContext(), textColor));
                textViewLike.setText("(" + comment.likes + ")");

                editExpiryHandler.removeCallbacksAndMessages(null);
                // For the viewer's own comment the label starts empty and is not a flag; Edit
                // appears only inside the window. If the comment was bound 120 s after posting,
                // the delay is 180 000 ms, after which the label clears. Once 300 s have passed,
                // nothing is scheduled.
                if (comment.userId == loggedInUserId) {
                    textViewFlagOrEdit.setTextColor(ViewUtil.getColor(getContext(), R.color.text_error));

                    textViewFlagOrEdit.setText("");
                    textViewFlagOrEdit.setStrokeWidth(0);
                    textViewFlagOrEdit.setOnClickListener(null);
                    iconViewFlagged.setVisibility(View.GONE);

                    // Own comments stay editable for five minutes after posting
                    DateTime timeComment = dateTime.plusSeconds(300);
                    DateTime currentTime = new DateTime();

                    if (timeComment.isAfter(currentTime)) {

                        long delayMillisTillEnd = timeComment.getMillis() - currentTime.getMillis();
                        // A named local is used because inside the anonymous Runnable, this means
                        // the Runnable, not the holder.
                        CommentViewHolder view = this;
                        setupCommentEditingDialog(comment);

                        // The delayed clear is cancelled when the row is bound again, so a holder
                        // rebound to another comment before the delay ends keeps that comment's
                        // Edit or Flag label.
                        editExpiryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.textViewFlagOrEdit.setText("");
                                view.textViewFlagOrEdit.setOnClickListener(null);
                            }
                        }, delayMillisTillEnd);
                    }
                } else if (!loggedIn) {
                    iconViewFlagged.setVisibility(View.GONE);
                    textViewFlagOrEdit.setText("Flag");
                    textViewFlagOrEdit.setTextColor(ViewUtil.getColor(getContext(), R.color.text_error));
                    textViewFlagOrEdit.setStrokeWidth(2);
                    textViewFlagOrEdit.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(onboardingPromptDialog != null && onboardingPromptDialog.isVisible())
                                return;
                            onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                            onboardingPromptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dismissInterface) {
                                    notifyDataSetChanged();
                                }
                            });
                            onboardingPromptDialog.show();
                        }
                    });
                } else if (comment.rated) {
                    if (flagged.contains(comment.id)) {
                        layoutLike.setVisibility(View.GONE);
                        iconViewFlagged.setVisibility(View.VISIBLE);
                        textViewFlagOrEdit.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
                        textViewFlagOrEdit.setText("Flagged – Thanks!");
                        textViewFlagOrEdit.setStrokeWidth(0);
                        textViewFlagOrEdit.setOnClickListener(null);
                    } else {
                        iconViewFlagged.setVisibility(View.GONE);
                        textViewFlagOrEdit.setText("");
                        textViewFlagOrEdit.setStrokeWidth(0);
                        textViewFlagOrEdit.setOnClickListener(null);
                    }
                } else {
                    iconViewFlagged.setVisibility(View.GONE);
                    textViewFlagOrEdit.setText("Flag");
                    textViewFlagOrEdit.setTextColor(ViewUtil.getColor(getContext(), R.color.text_error));
                    textViewFlagOrEdit.setStrokeWidth(2);
                    textViewFlagOrEdit.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Flagging marks the comment rated, adds a dislike and records its id
                            // in flagged. If the count reaches 3, for example going from 2 to 3,
                            // the body switches to the placeholder at once, without waiting for a
                            // rebind.
                            comment.rated = true;
                            comment.dislikes++;
                            flagged.add(comment.id);

                            if (comment.dislikes >= 3) {
                                textViewContent.setText(ViewUtil.format("This comment has been flagged as <a href=\"https://auctions.example/commenting-rules/\">non-constructive.</>"));
                                textViewContent.setPadding(dp8, dp8, dp8, dp8);
                                roundedLayoutCommentContainer.setBackgroundColor(ViewUtil.getColor(R.color.grey3));
                                textViewContent.setTextColor(ViewUtil.getColor(R.color.text_primary));
                                gridLayout.removeAllViews();
                            }

                            layoutLike.setVisibility(View.GONE);
                            textViewFlagOrEdit.setOnClickListener(null);
                            iconViewFlagged.setVisibility(View.VISIBLE);
                            textViewFlagOrEdit.setText("Flagged – Thanks!");
                            textViewFlagOrEdit.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
                            textViewFlagOrEdit.setStrokeWidth(0);
                            layoutLike.setOnClickListener(null);
                            layoutLike.setPadding(dp8, dp8, dp8, dp8);

                            // Unlike the like tap, this also gives the seller's comments the
                            // highly rated drawable.
                            if (isSeller || comment.highlyRated) {
                                setHighlyRatedLikedLayout(layoutLike);
                                if (comment.rated) {
                                    setStrokeOnRatedComment(layoutLike, isDark);
                                }
                            } else {
                                setLikedLayout(layoutLike);
                            }

                            layoutLike.invalidate();

                            if (listener != null) {
                                listener.onFlagged(comment.id);
                            }
                        }
                    });
                }

                buttonQuote.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.onQuoted(comment.toInfo());
                    }
                });

                buttonQuote.setVisibility(GONE);

                // Runs last, so it overrides the label's visibility set earlier. Unapproved
                // comments hide Flag and Edit and show the review notice in their place.
                if (comment.approved) {
                    textViewFlagOrEdit.setVisibility(View.VISIBLE);
                    layoutNotApproved.setVisibility(View.GONE);
                } else {
                    textViewFlagOrEdit.setVisibility(GONE);
                    textViewNotApproved.setText(ViewUtil.format("Your comment is being reviewed by Acme staff."));
                    layoutNotApproved.setVisibility(View.VISIBLE);
                }
            }

            /**
             * Shows Edit and sends the id and the plain content, not the markup, to
             * onEditingCalled; bind calls it only while the five-minute window is open.
             */
            public void setupCommentEditingDialog(AuctionComment comment) {

                textViewFlagOrEdit.setVisibility(View.VISIBLE);
                textViewFlagOrEdit.setText("Edit");
                textViewFlagOrEdit.setStrokeWidth(2);
                textViewFlagOrEdit.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onEditingCalled(comment.id, comment.content);
                    }
                });
            }
        }
    }

    /**
     * Lets DiffUtil match comments by id and decide whether a matched comment changed by using
     * whatever AuctionComment.equals defines.
     */
    public static class CommentsDiffCallback extends DiffUtil.Callback {

        /**
         * Both lists are kept by reference without copying, so neither may change while a diff
         * runs.
         */
        private final List<AuctionComment> oldList;
        private final List<AuctionComment> newList;

        public CommentsDiffCallback(List<AuctionComment> oldList, List<AuctionComment> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Objects.equals compares the ids by value whether they are primitive or boxed.
            return Objects.equals(oldList.get(oldItemPosition).id, newList.get(newItemPosition).id);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

}
