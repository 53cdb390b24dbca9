/*
 * Holds typed references to the views of the fragment_profile layout, so callers reach each child
 * without doing their own ID lookups. A caller gets an instance in one of two ways: from one of
 * the inflate overloads, which build the view tree and hand its root to bind, or by calling bind
 * directly on a tree it already has. bind finds every required child by resource ID in a fixed
 * order and passes them all to the private constructor. An instance therefore exists only when
 * every one of those children was found. Every reference is final and points into the same tree
 * whose root getRoot returns.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.auction.AuctionCarousel;
import com.sysatra.android.ui.auction.results_landing.ExceptionalCarousel;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.more.comments.CommentCarousel;
import com.sysatra.android.ui.profile.PastBidsCarousel;
import com.sysatra.android.ui.profile.StoryCarousel;

public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is kept private and exposed through getRoot, which returns it
     * typed as a ScrollView because bind casts the root to that type before constructing the
     * binding.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Every public field below is final and set once by the constructor. bind passes a view in
     * only after checking that it is not null, and that check is what backs the NonNull
     * annotations on these fields.
     */
    @NonNull
    public final Button buttonFollow;

    @NonNull
    public final Button buttonViewAllAuctionWins;

    @NonNull
    public final Button buttonViewAllComments;

    @NonNull
    public final Button buttonViewAllCommentsNote;

    @NonNull
    public final Button buttonViewAllPastBids;

    @NonNull
    public final Button buttonViewAllPastListings;

    @NonNull
    public final Button buttonViewAllStories;

    /**
     * The carousel fields use several view types. carouselAllComments and carouselCommentNote
     * share CommentCarousel, and the three AuctionCarousel fields differ only by the resource ID
     * that bind looked each of them up with.
     */
    @NonNull
    public final CommentCarousel carouselAllComments;

    @NonNull
    public final ExceptionalCarousel carouselAuctionWins;

    @NonNull
    public final CommentCarousel carouselCommentNote;

    @NonNull
    public final AuctionCarousel carouselLiveAuctions;

    @NonNull
    public final PastBidsCarousel carouselPastBids;

    @NonNull
    public final AuctionCarousel carouselPastListingsLarge;

    @NonNull
    public final AuctionCarousel carouselPastListingsSmall;

    @NonNull
    public final StoryCarousel carouselStories;

    /**
     * constraintLayoutFollow and the LinearLayout fields below hold container views, so a caller
     * can act on a whole group of children through one reference.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutFollow;

    @NonNull
    public final HeaderTextView headerTextView;

    @NonNull
    public final IconView iconView;

    @NonNull
    public final LinearLayout layoutNone;

    @NonNull
    public final LinearLayout linearLayoutAllComments;

    @NonNull
    public final LinearLayout linearLayoutAuctionWins;

    @NonNull
    public final LinearLayout linearLayoutCommentsNote;

    @NonNull
    public final LinearLayout linearLayoutLiveAuctions;

    @NonNull
    public final LinearLayout linearLayoutMain;

    @NonNull
    public final LinearLayout linearLayoutPastBids;

    @NonNull
    public final LinearLayout linearLayoutPastListings;

    @NonNull
    public final LinearLayout linearLayoutStory;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The TextView fields are declared as the platform TextView, so any TextView subclass that the
     * layout places under these IDs is also accepted by the lookup in bind.
     */
    @NonNull
    public final TextView textViewAllComments;

    @NonNull
    public final TextView textViewAllCommentsEmpty;

    @NonNull
    public final TextView textViewAuctionWins;

    @NonNull
    public final TextView textViewCommentsNote;

    @NonNull
    public final TextView textViewFollowDesc;

    @NonNull
    public final TextView textViewLiveAuctions;

    @NonNull
    public final TextView textViewPastBids;

    @NonNull
    public final TextView textViewPastBidsEmpty;

    @NonNull
    public final TextView textViewPastListings;

    @NonNull
    public final TextView textViewPastListingsEmpty;

    @NonNull
    public final TextView textViewStory;

    @NonNull
    public final TextView textViewUserMemberSince;

    @NonNull
    public final TextView textViewUserTotalLikes;

    /**
     * Private, so bind is the only way to create an instance. It stores each reference as given
     * without checking it, relying on bind to have rejected nulls first. The parameter order must
     * match the argument order in the single call in bind. Many neighbours share a type (seven
     * Buttons, thirteen TextViews), so swapping two of them would still compile but would put
     * views in the wrong fields.
     */
    private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull Button buttonFollow,
            @NonNull Button buttonViewAllAuctionWins, @NonNull Button buttonViewAllComments,
            @NonNull Button buttonViewAllCommentsNote, @NonNull Button buttonViewAllPastBids,
            @NonNull Button buttonViewAllPastListings, @NonNull Button buttonViewAllStories,
            @NonNull CommentCarousel carouselAllComments, @NonNull ExceptionalCarousel carouselAuctionWins,
            @NonNull CommentCarousel carouselCommentNote, @NonNull AuctionCarousel carouselLiveAuctions,
            @NonNull PastBidsCarousel carouselPastBids, @NonNull AuctionCarousel carouselPastListingsLarge,
            @NonNull AuctionCarousel carouselPastListingsSmall, @NonNull StoryCarousel carouselStories,
            @NonNull ConstraintLayout constraintLayoutFollow, @NonNull HeaderTextView headerTextView,
            @NonNull IconView iconView, @NonNull LinearLayout layoutNone,
            @NonNull LinearLayout linearLayoutAllComments, @NonNull LinearLayout linearLayoutAuctionWins,
            @NonNull LinearLayout linearLayoutCommentsNote, @NonNull LinearLayout linearLayoutLiveAuctions,
            @NonNull LinearLayout linearLayoutMain, @NonNull LinearLayout linearLayoutPastBids,
            @NonNull LinearLayout linearLayoutPastListings, @NonNull LinearLayout linearLayoutStory,
            @NonNull ProgressBar progressBar, @NonNull TextView textViewAllComments,
            @NonNull TextView textViewAllCommentsEmpty, @NonNull TextView textViewAuctionWins,
            @NonNull TextView textViewCommentsNote, @NonNull TextView textViewFollowDesc,
            @NonNull TextView textViewLiveAuctions, @NonNull TextView textViewPastBids,
            @NonNull TextView textViewPastBidsEmpty, @NonNull TextView textViewPastListings,
            @NonNull TextView textViewPastListingsEmpty, @NonNull TextView textViewStory,
            @NonNull TextView textViewUserMemberSince, @NonNull TextView textViewUserTotalLikes) {
        this.rootView = rootView;
        this.buttonFollow = buttonFollow;
        this.buttonViewAllAuctionWins = buttonViewAllAuctionWins;
        this.buttonViewAllComments = buttonViewAllComments;
        this.buttonViewAllCommentsNote = buttonViewAllCommentsNote;
        this.buttonViewAllPastBids = buttonViewAllPastBids;
        this.buttonViewAllPastListings = buttonViewAllPastListings;
        this.buttonViewAllStories = buttonViewAllStories;
        this.carouselAllComments = carouselAllComments;
        this.carouselAuctionWins = carouselAuctionWins;
        this.carouselCommentNote = carouselCommentNote;
        this.carouselLiveAuctions = carouselLiveAuctions;
        this.carouselPastBids = carouselPastBids;
        this.carouselPastListingsLarge = carouselPastListingsLarge;
        this.carouselPastListingsSmall = carouselPastListingsSmall;
        this.carouselStories = carouselStories;
        this.constraintLayoutFollow = constraintLayoutFollow;
        this.headerTextView = headerTextView;
        this.iconView = iconView;
        this.layoutNone = layoutNone;
        this.linearLayoutAllComments = linearLayoutAllComments;
        this.linearLayoutAuctionWins = linearLayoutAuctionWins;
        this.linearLayoutCommentsNote = linearLayoutCommentsNote;
        this.linearLayoutLiveAuctions = linearLayoutLiveAuctions;
        this.linearLayoutMain = linearLayoutMain;
        this.linearLayoutPastBids = linearLayoutPastBids;
        this.linearLayoutPastListings = linearLayoutPastListings;
        this.linearLayoutStory = linearLayoutStory;
        this.progressBar = progressBar;
        this.textViewAllComments = textViewAllComments;
        this.textViewAllCommentsEmpty = textViewAllCommentsEmpty;
        this.textViewAuctionWins = textViewAuctionWins;
        this.textViewCommentsNote = textViewCommentsNote;
        this.textViewFollowDesc = textViewFollowDesc;
        this.textViewLiveAuctions = textViewLiveAuctions;
        this.textViewPastBids = textViewPastBids;
        this.textViewPastBidsEmpty = textViewPastBidsEmpty;
        this.textViewPastListings = textViewPastListings;
        this.textViewPastListingsEmpty = textViewPastListingsEmpty;
        this.textViewStory = textViewStory;
        this.textViewUserMemberSince = textViewUserMemberSince;
        this.textViewUserTotalLikes = textViewUserTotalLikes;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot from View to ScrollView, so callers can use
     * ScrollView methods without a cast. It returns the same object that bind received as its
     * root.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent. No parent supplies LayoutParams, so layout_ attributes on the root
     * element are not applied, and the root is left unattached for the caller to place.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the three-argument overload
        // never reaches its addView call on this path.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds its root to parent, and binds it. The returned binding
     * always wraps the newly inflated root, never parent.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout's own root rather than parent, and
        // bind needs that root. A non-null parent still supplies LayoutParams for the root.
        // Attachment is then done by hand with addView, so setting attachToParent to true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so if a required view is missing the exception is thrown
        // even though the root has already been added to parent.
        return bind(root);
    }

    /**
     * Builds a binding around an existing tree. rootView must be a ScrollView, because the return
     * statement casts it. It must also contain a view for each of the 41 IDs looked up below;
     * otherwise the method throws and returns no binding.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the exception below.
        int id;
        // The block is labelled missingId. Each break missingId leaves the block at once and skips
        // the return, so control falls to the lines after the block with id still set to the ID
        // that failed. For that reason each id assignment must stay ahead of its lookup. The label
        // and the String declared after the block share a name, but Java keeps labels and
        // variables in separate namespaces, so they do not clash.
        missingId: {
            id = R.id.buttonFollow;
            // findChildViewById returns null when no view under rootView has this ID. Its generic
            // result is cast to the declared local type, so a view of an incompatible type fails
            // with ClassCastException instead of taking the null path.
            Button buttonFollow = ViewBindings.findChildViewById(rootView, id);
            if (buttonFollow == null) {
                break missingId;
            }

            // Example: if the tree has buttonFollow but no view for this ID, the check below
            // breaks out with id equal to R.id.buttonViewAllAuctionWins and the exception names
            // that resource. None of the later IDs are checked, so only the first missing view is
            // ever reported.
            id = R.id.buttonViewAllAuctionWins;
            Button buttonViewAllAuctionWins = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewAllAuctionWins == null) {
                break missingId;
            }

            id = R.id.buttonViewAllComments;
            Button buttonViewAllComments = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewAllComments == null) {
                break missingId;
            }

            id = R.id.buttonViewAllCommentsNote;
            Button buttonViewAllCommentsNote = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewAllCommentsNote == null) {
                break missingId;
            }

            id = R.id.buttonViewAllPastBids;
            Button buttonViewAllPastBids = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewAllPastBids == null) {
                break missingId;
            }

            id = R.id.buttonViewAllPastListings;
            Button buttonViewAllPastListings = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewAllPastListings == null) {
                break missingId;
            }

            id = R.id.buttonViewAllStories;
            Button buttonViewAllStories = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewAllStories == null) {
                break missingId;
            }

            // From here the lookups move to the carousel types. Each one must match the class the
            // layout declares under its ID, or the cast at assignment throws.
            id = R.id.carouselAllComments;
            CommentCarousel carouselAllComments = ViewBindings.findChildViewById(rootView, id);
            if (carouselAllComments == null) {
                break missingId;
            }

            id = R.id.carouselAuctionWins;
            ExceptionalCarousel carouselAuctionWins = ViewBindings.findChildViewById(rootView, id);
            if (carouselAuctionWins == null) {
                break missingId;
            }

            id = R.id.carouselCommentNote;
            CommentCarousel carouselCommentNote = ViewBindings.findChildViewById(rootView, id);
            if (carouselCommentNote == null) {
                break missingId;
            }

            id = R.id.carouselLiveAuctions;
            AuctionCarousel carouselLiveAuctions = ViewBindings.findChildViewById(rootView, id);
            if (carouselLiveAuctions == null) {
                break missingId;
            }

            id = R.id.carouselPastBids;
            PastBidsCarousel carouselPastBids = ViewBindings.findChildViewById(rootView, id);
            if (carouselPastBids == null) {
                break missingId;
            }

            // carouselPastListingsLarge and carouselPastListingsSmall are both AuctionCarousel, so
            // only their distinct IDs keep them apart. Exchanging the two IDs would compile and
            // bind without error, yet each field would then refer to the other view.
            id = R.id.carouselPastListingsLarge;
            AuctionCarousel carouselPastListingsLarge = ViewBindings.findChildViewById(rootView, id);
            if (carouselPastListingsLarge == null) {
                break missingId;
            }

            id = R.id.carouselPastListingsSmall;
            AuctionCarousel carouselPastListingsSmall = ViewBindings.findChildViewById(rootView, id);
            if (carouselPastListingsSmall == null) {
                break missingId;
            }

            id = R.id.carouselStories;
            StoryCarousel carouselStories = ViewBindings.findChildViewById(rootView, id);
            if (carouselStories == null) {
                break missingId;
            }

            // The view under this ID must be an androidx ConstraintLayout or a subclass of it for
            // the assignment to succeed.
            id = R.id.constraintLayoutFollow;
            ConstraintLayout constraintLayoutFollow = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutFollow == null) {
                break missingId;
            }

            id = R.id.headerTextView;
            HeaderTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerTextView == null) {
                break missingId;
            }

            id = R.id.iconView;
            IconView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // layoutNone follows the same rule as every other lookup here: it is required, and its
            // absence aborts the whole bind.
            id = R.id.layoutNone;
            LinearLayout layoutNone = ViewBindings.findChildViewById(rootView, id);
            if (layoutNone == null) {
                break missingId;
            }

            id = R.id.linearLayoutAllComments;
            LinearLayout linearLayoutAllComments = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutAllComments == null) {
                break missingId;
            }

            id = R.id.linearLayoutAuctionWins;
            LinearLayout linearLayoutAuctionWins = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutAuctionWins == null) {
                break missingId;
            }

            id = R.id.linearLayoutCommentsNote;
            LinearLayout linearLayoutCommentsNote = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCommentsNote == null) {
                break missingId;
            }

            id = R.id.linearLayoutLiveAuctions;
            LinearLayout linearLayoutLiveAuctions = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutLiveAuctions == null) {
                break missingId;
            }

            id = R.id.linearLayoutMain;
            LinearLayout linearLayoutMain = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutMain == null) {
                break missingId;
            }

            id = R.id.linearLayoutPastBids;
            LinearLayout linearLayoutPastBids = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutPastBids == null) {
                break missingId;
            }

            id = R.id.linearLayoutPastListings;
            LinearLayout linearLayoutPastListings = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutPastListings == null) {
                break missingId;
            }

            id = R.id.linearLayoutStory;
            LinearLayout linearLayoutStory = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutStory == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The thirteen TextView lookups begin here and keep the same order as the TextView
            // fields, which keeps the constructor call below easy to check against the parameter
            // list.
            id = R.id.textViewAllComments;
            TextView textViewAllComments = ViewBindings.findChildViewById(rootView, id);
            if (textViewAllComments == null) {
                break missingId;
            }

            id = R.id.textViewAllCommentsEmpty;
            TextView textViewAllCommentsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textViewAllCommentsEmpty == null) {
                break missingId;
            }

            id = R.id.textViewAuctionWins;
            TextView textViewAuctionWins = ViewBindings.findChildViewById(rootView, id);
            if (textViewAuctionWins == null) {
                break missingId;
            }

            id = R.id.textViewCommentsNote;
            TextView textViewCommentsNote = ViewBindings.findChildViewById(rootView, id);
            if (textViewCommentsNote == null) {
                break missingId;
            }

            id = R.id.textViewFollowDesc;
            TextView textViewFollowDesc = ViewBindings.findChildViewById(rootView, id);
            if (textViewFollowDesc == null) {
                break missingId;
            }

            id = R.id.textViewLiveAuctions;
            TextView textViewLiveAuctions = ViewBindings.findChildViewById(rootView, id);
            if (textViewLiveAuctions == null) {
                break missingId;
            }

            id = R.id.textViewPastBids;
            TextView textViewPastBids = ViewBindings.findChildViewById(rootView, id);
            if (textViewPastBids == null) {
                break missingId;
            }

            id = R.id.textViewPastBidsEmpty;
            TextView textViewPastBidsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textViewPastBidsEmpty == null) {
                break missingId;
            }

            id = R.id.textViewPastListings;
            TextView textViewPastListings = ViewBindings.findChildViewById(rootView, id);
            if (textViewPastListings == null) {
                break missingId;
            }

            id = R.id.textViewPastListingsEmpty;
            TextView textViewPastListingsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textViewPastListingsEmpty == null) {
                break missingId;
            }

            id = R.id.textViewStory;
            TextView textViewStory = ViewBindings.findChildViewById(rootView, id);
            if (textViewStory == null) {
                break missingId;
            }

            id = R.id.textViewUserMemberSince;
            TextView textViewUserMemberSince = ViewBindings.findChildViewById(rootView, id);
            if (textViewUserMemberSince == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means all 41 local references are non-null.
            id = R.id.textViewUserTotalLikes;
            TextView textViewUserTotalLikes = ViewBindings.findChildViewById(rootView, id);
            if (textViewUserTotalLikes == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ScrollView. The arguments
            // follow the constructor's parameter list one for one, starting with the root.
            return new FragmentProfileBinding((ScrollView) rootView, buttonFollow,
                    buttonViewAllAuctionWins, buttonViewAllComments, buttonViewAllCommentsNote,
                    buttonViewAllPastBids, buttonViewAllPastListings, buttonViewAllStories,
                    carouselAllComments, carouselAuctionWins, carouselCommentNote,
                    carouselLiveAuctions, carouselPastBids, carouselPastListingsLarge,
                    carouselPastListingsSmall, carouselStories, constraintLayoutFollow,
                    headerTextView, iconView, layoutNone, linearLayoutAllComments,
                    linearLayoutAuctionWins, linearLayoutCommentsNote, linearLayoutLiveAuctions,
                    linearLayoutMain, linearLayoutPastBids, linearLayoutPastListings,
                    linearLayoutStory, progressBar, textViewAllComments, textViewAllCommentsEmpty,
                    textViewAuctionWins, textViewCommentsNote, textViewFollowDesc,
                    textViewLiveAuctions, textViewPastBids, textViewPastBidsEmpty,
                    textViewPastListings, textViewPastListingsEmpty, textViewStory,
                    textViewUserMemberSince, textViewUserTotalLikes);
        }
        // Reached only through break missingId. getResourceName turns the numeric ID into its
        // resource name in package:type/entry form, so the message names the missing view rather
        // than a bare number. It throws Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, keeps the NonNull result of bind. The failure
        // surfaces when binding instead of later, on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
