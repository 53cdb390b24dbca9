/*
 * Shows a user's profile: header details, a follow button, and carousels for live auctions, past
 * listings, auction wins, past bids, stories, comments of note and all comments. The view model is
 * taken from the back-stack entry of the nav_profile graph, so other screens in that graph can
 * share it. onCreate registers one observer per LiveData, and onCreateView binds the views those
 * observers write to. onStart asks the view model to load the profile for the argument user.
 * Scrolling a carousel near its end asks the view model for the next page of that section.
 */
package com.sysatra.android.ui.profile;

import android.animation.LayoutTransition;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.bids.Bid;
import com.sysatra.android.network.models.stories.AccountStory;
import com.sysatra.android.ui.auction.AuctionCarousel;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.auction.results_landing.ExceptionalCarousel;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.more.comments.CommentCarousel;
import com.sysatra.android.ui.post.PostFragment;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ProfileFragment extends Hilt_ProfileFragment<ProfileViewModel> {

    /**
     * Argument key for the user identifier. onCreate reads it into userID, which is then passed to
     * load and toggleUserWatch.
     */
    public static final String KEY_USERNAME = "key_username";

    /**
     * Stays null when the fragment is created without arguments or without this key; it is still
     * passed to viewModel.load in onStart.
     */
    String userID;

    /**
     * View references are assigned in onCreateView and read by the LiveData observers registered
     * in onCreate. They are replaced each time the view is recreated.
     */
    ConstraintLayout constraintLayoutFollow;
    HeaderTextView headerTextView;
    TextView textViewLiveAuctions;
    TextView textViewPastListings;
    TextView textViewPastListingsEmpty;
    TextView textViewAuctionWins;
    TextView textViewPastBids;
    TextView textViewCommentsNote;
    TextView textViewPastBidsEmpty;
    TextView textViewAllComments;
    TextView textViewAllCommentsEmpty;
    TextView textViewStories;
    TextView textViewUserMemberSince;
    TextView textViewUserTotalLikes;
    LinearLayout linearLayoutMain;
    LinearLayout layoutNone;
    LinearLayout linearLayoutLiveAuctions;
    LinearLayout linearLayoutPastBids;
    LinearLayout linearLayoutCommentsNote;
    LinearLayout linearLayoutAllComments;
    LinearLayout linearLayoutAuctionWins;
    LinearLayout linearLayoutPastListings;
    LinearLayout linearLayoutStory;
    Button buttonFollow;
    /**
     * Each carousel's adapter receives the matching LiveData list. The horizontal scroll listeners
     * in onCreateView use the carousels to decide when to request another page.
     */
    StoryCarousel carouselStories;
    CommentCarousel carouselCommentNote;
    CommentCarousel carouselAllComments;
    AuctionCarousel carouselLiveAuctions;
    AuctionCarousel carouselPastListingsSmall;
    AuctionCarousel carouselPastListingsLarge;
    ExceptionalCarousel carouselAuctionWins;
    PastBidsCarousel carouselPastBids;
    Button buttonViewAllPastListings;
    Button buttonViewAllAuctionWins;
    Button buttonViewAllPastBids;
    Button buttonViewAllStories;
    Button buttonViewAllComments;
    Button buttonViewAllCommentsNote;

    /**
     * Field-injected by Hilt, so it is available from onCreate onward and used by scroll, click
     * and lifecycle callbacks for screen and event tracking.
     */
    @Inject
    Analytics analytics;

    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    protected void onViewModelCreate() {
        // The view model is scoped to the nav_profile graph's ViewModelStoreOwner rather than to
        // this fragment, so it lives as long as that graph's back-stack entry.
        MainActivity activity = (MainActivity) Application.getInstance().getActivity();
        NavController controller;
        // If there is no activity or no current controller, viewModel is left unset. onCreate then
        // returns before registering any observer.
        if (activity != null && (controller = activity.getCurrentController()) != null) {
            ViewModelStoreOwner owner = controller.getViewModelStoreOwner(R.id.nav_profile);
            // A null owner also leaves viewModel unset, with the same early return in onCreate.
            if (owner != null) {
                viewModel = new ViewModelProvider(owner, getDefaultViewModelProviderFactory())
                        .get(ProfileViewModel.class);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Icon edge for the inline spans, 24 dp converted to pixels once and captured by the
        // userProfile observer.
        final int iconSize = ViewUtil.dpToPx (24);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            userID = bundle.getString(KEY_USERNAME);
        }
        // Without a view model or watching repository, no observers are registered, and the
        // sections stay as inflated.
        if (viewModel == null || viewModel.watchingRepo == null) {
            return;
        }
        // Observers use the fragment itself as owner, not the view lifecycle. LiveData delivers
        // only while the owner is at least STARTED, which comes after onCreateView has assigned
        // the carousel and view fields these callbacks touch.
        viewModel.watchingRepo.isWatchingEnabled().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean watchingEnabled) {
                // Turns watch controls on or off in all three auction carousels together. The
                // past-bids and auction-wins carousels are not affected.
                carouselPastListingsLarge.getAdapter().enableWatch(watchingEnabled);
                carouselPastListingsSmall.getAdapter().enableWatch(watchingEnabled);
                carouselLiveAuctions.getAdapter().enableWatch(watchingEnabled);
            }
        });
        viewModel.watching.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean watching) {
                // States 1 and 0 select the filled and outline notification icons that
                // onCreateView registers on the follow button.
                if (watching) {
                    buttonFollow.setText("Followed");
                    buttonFollow.getLeftIcon().setState(1);
                } else {
                    buttonFollow.setText("Follow");
                    buttonFollow.getLeftIcon().setState(0);
                }
            }
        });
        // The follow area appears only when both conditions hold: the profile has at least one
        // listing and the current user is logged in. Otherwise it is hidden.
        viewModel.haveListings.observe(this, haveListings -> {
            if (haveListings && viewModel.userManager.isLoggedIn())
                constraintLayoutFollow.setVisibility(View.VISIBLE);
            else
                constraintLayoutFollow.setVisibility(View.GONE);
        });
        // A non-null profile fills the header, title and the two icon-prefixed stat lines; null
        // hides those three views.
        viewModel.userProfile.observe(this, userProfile -> {
            if (userProfile != null) {
                layoutNone.setVisibility(View.GONE);
                topNavBar.expand(false);
                // Replaces the title-less bar config set in onStart with one that carries the
                // username, keeping the same back behaviour.
                topNavBar.setConfig(new TopNavBar.Config()
                        .setTitle(userProfile.username)
                        .setCollapsible(0)
                        .enableBack(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Navigation.findNavController(getView()).popBackStack();
                            }
                        }));
                headerTextView.setText(userProfile.username);
                headerTextView.setVisibility(View.VISIBLE);
                // Seeds the follow button's state from the profile, which triggers the watching
                // observer above.
                viewModel.watching.setValue(userProfile.watching);
                String smiley;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM yyyy", Locale.US);
                // registered is in seconds and is multiplied by 1000 to get the milliseconds that
                // SimpleDateFormat expects. The month name is in English because of Locale.US.
                String registeredDate = simpleDateFormat.format(userProfile.registered * 1000L);
                // The four leading spaces are deliberate: the span below replaces only the first
                // character with the icon, and the other three leave a gap before the text.
                smiley = "    member since " + registeredDate;
                Drawable allListingsIcon = ViewUtil.getDrawable(R.drawable.more);
                allListingsIcon.setBounds(0, 0, iconSize, iconSize);
                Spannable spannableRegister = new SpannableString(smiley);
                ImageSpan imageSpan = new ImageSpan (allListingsIcon, ImageSpan.ALIGN_BASELINE);
                // The span covers index 0 to 1, the first space, so the icon takes its place in
                // the rendered text.
                spannableRegister.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textViewUserMemberSince.setText(spannableRegister);
                textViewUserMemberSince.setVisibility(View.VISIBLE);

                // Same layout as the member-since line: the first of the four spaces becomes the
                // like icon, followed by the formatted like count.
                String likesSmiley = "    " + ViewUtil.formatNumber (userProfile.likes);
                Drawable likes = ViewUtil.getDrawable(R.drawable.like);
                likes.setBounds(0, 0, iconSize, iconSize);
                Spannable spannableLike = new SpannableString(likesSmiley);
                spannableLike.setSpan(new ImageSpan (likes, ImageSpan.ALIGN_BOTTOM), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textViewUserTotalLikes.setText(spannableLike);
                textViewUserTotalLikes.setVisibility(View.VISIBLE);
            } else {
                headerTextView.setVisibility(View.GONE);
                textViewUserMemberSince.setVisibility(View.GONE);
                textViewUserTotalLikes.setVisibility(View.GONE);
            }
        });
        // Non-empty active listings fill the carousel and mark that the user has listings. An
        // empty or missing result hides the whole section.
        viewModel.activeListings.observe(this, listings -> {
            if (listings != null && listings.listings != null && listings.listings.size() != 0) {
                viewModel.haveListings.setValue(true);
                linearLayoutLiveAuctions.setVisibility(View.VISIBLE);
                carouselLiveAuctions.getAdapter().setAuctions(listings.listings);
                // The placeholder is replaced with found, not with the size of the loaded page.
                // Locale.GERMANY groups digits with dots, so 12345 becomes "12.345".
                String text = getString(R.string.profile_live_auctions).replace("{%count}",
                        String.format(Locale.GERMANY, "%,d", listings.found));
                textViewLiveAuctions.setText(text);
            } else {
                linearLayoutLiveAuctions.setVisibility(View.GONE);
            }
        });
        viewModel.pastListings.observe(this, listings -> {
            // Nothing is shown from this LiveData while the view model's firstDataLoad flag is
            // false.
            if (!viewModel.firstDataLoad) return;
            if (listings != null && listings.listings != null && listings.listings.size() != 0) {
                viewModel.haveListings.setValue (true);
                String text = getString(R.string.profile_past_listings).replace("{%count}",
                        String.format(Locale.GERMANY, "%,d", listings.found));
                textViewPastListings.setText(text);
                // More than eight results use the small carousel plus a view-all button; up to
                // eight use the large carousel without the button. For example, found = 9 gives
                // the small carousel, and found = 8 gives the large one.
                if (listings.found > 8) {
                    carouselPastListingsSmall.setVisibility(View.VISIBLE);
                    carouselPastListingsLarge.setVisibility(View.GONE);
                    buttonViewAllPastListings.setVisibility(View.VISIBLE);
                    carouselPastListingsSmall.getAdapter().setAuctions(listings.listings);
                } else {
                    carouselPastListingsSmall.setVisibility(View.GONE);
                    carouselPastListingsLarge.setVisibility(View.VISIBLE);
                    buttonViewAllPastListings.setVisibility(View.GONE);
                    carouselPastListingsLarge.getAdapter().setAuctions(listings.listings);
                }
                textViewPastListingsEmpty.setVisibility(View.GONE);
                linearLayoutPastListings.setVisibility(View.VISIBLE);
            } else {
                String text = getString(R.string.profile_past_listings).replace("{%count}", "0");
                textViewPastListings.setText(text);
                carouselPastListingsSmall.setVisibility(View.GONE);
                carouselPastListingsLarge.setVisibility(View.GONE);
                buttonViewAllPastListings.setVisibility(View.GONE);
                textViewPastListingsEmpty.setVisibility(View.VISIBLE);
                linearLayoutPastListings.setVisibility(View.VISIBLE);
            }
        });
        viewModel.userStory.observe(this, userProfileStory -> {
            // The story section and its view-all button appear only with at least one story;
            // otherwise both are hidden.
            if (userProfileStory != null && userProfileStory.stories != null && userProfileStory.stories.size() != 0) {
                linearLayoutStory.setVisibility(View.VISIBLE);
                List<AccountStory> stories = userProfileStory.stories;
                carouselStories.getAdapter().setStories(stories);
                String text = getString(R.string.profile_stories).replace("{%count}",
                        String.format(Locale.GERMANY, "%,d", userProfileStory.found));
                textViewStories.setText(text);
                buttonViewAllStories.setVisibility(View.VISIBLE);
            } else {
                buttonViewAllStories.setVisibility(View.GONE);
                linearLayoutStory.setVisibility(View.GONE);
            }
        });
        viewModel.winningBids.observe(this, winningBids -> {
            // Each winning bid is reduced to its listing so the auction-style carousel can show
            // it. The order of auctionBids is kept.
            if (winningBids != null && winningBids.auctionBids != null && winningBids.auctionBids.size() != 0) {
                ArrayList<Auction> listings = new ArrayList<>();
                for (Bid bid : winningBids.auctionBids) {
                    listings.add(bid.listing);
                }
                linearLayoutAuctionWins.setVisibility(View.VISIBLE);
                carouselAuctionWins.getAdapter().setAuctions(listings);
                String text = getString(R.string.profile_auction_wins).replace("{%count}",
                        String.format(Locale.GERMANY, "%,d", winningBids.found));
                textViewAuctionWins.setText(text);
            } else {
                linearLayoutAuctionWins.setVisibility(View.GONE);
            }
        });
        viewModel.allBids.observe(this, bids -> {
            // Like the past listings, this section ignores updates until firstDataLoad is set.
            if (!viewModel.firstDataLoad) return;
            if (bids != null && bids.auctionBids != null && bids.auctionBids.size() != 0) {
                // The adapter receives bids only while it is empty. Later values update only the
                // header count and visibility, not the carousel contents.
                if (carouselPastBids.getAdapter().getItemCount() == 0) {
                    carouselPastBids.getAdapter().setBids(bids.auctionBids);
                }
                String text = getString(R.string.profile_past_bids).replace("{%count}",
                        String.format(Locale.GERMANY, "%,d", bids.totalBids));
                textViewPastBids.setText(text);
                carouselPastBids.setVisibility(View.VISIBLE);
                buttonViewAllPastBids.setVisibility(View.VISIBLE);
                textViewPastBidsEmpty.setVisibility(View.GONE);
                linearLayoutPastBids.setVisibility(View.VISIBLE);
            } else {
                String text = getString(R.string.profile_past_bids).replace("{%count}", "0");
                textViewPastBids.setText(text);
                carouselPastBids.setVisibility(View.GONE);
                buttonViewAllPastBids.setVisibility(View.GONE);
                textViewPastBidsEmpty.setVisibility(View.VISIBLE);
                linearLayoutPastBids.setVisibility(View.VISIBLE);
            }
        });
        viewModel.featuredComments.observe(this, commentedPosts -> {
            // Returns early until firstDataLoad is set; an empty or missing result hides the
            // comments-of-note section entirely.
            if (!viewModel.firstDataLoad) return;
            if (commentedPosts != null && commentedPosts.comments != null && commentedPosts.comments.size() != 0) {
                linearLayoutCommentsNote.setVisibility(View.VISIBLE);
                carouselCommentNote.getAdapter().setComments(commentedPosts.comments);
                String text = getString(R.string.profile_comments_of_note).replace("{%count}",
                        String.format(Locale.GERMANY, "%,d", commentedPosts.found));
                textViewCommentsNote.setText(text);
            } else {
                linearLayoutCommentsNote.setVisibility(View.GONE);
            }
        });
        viewModel.allComments.observe(this, comments -> {
            // Also gated on firstDataLoad. Unlike comments of note, this section stays visible
            // when empty and shows a zero count with the empty message.
            if (!viewModel.firstDataLoad) return;
            if (comments != null && comments.comments != null && comments.comments.size() != 0) {
                carouselAllComments.getAdapter().setComments(comments.comments);
                String text = getString(R.string.profile_all_comments).replace("{%count}",
                        String.format(Locale.GERMANY, "%,d", comments.found));
                textViewAllComments.setText(text);
                carouselAllComments.setVisibility(View.VISIBLE);
                buttonViewAllComments.setVisibility(View.VISIBLE);
                textViewAllCommentsEmpty.setVisibility(View.GONE);
                linearLayoutAllComments.setVisibility(View.VISIBLE);
            } else {
                String text = getString(R.string.profile_all_comments).replace("{%count}", "0");
                textViewAllComments.setText(text);
                carouselAllComments.setVisibility(View.GONE);
                buttonViewAllComments.setVisibility(View.GONE);
                textViewAllCommentsEmpty.setVisibility(View.VISIBLE);
                linearLayoutAllComments.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // The following lookups bind the layout's views to the fields the observers in onCreate
        // write to; each new view replaces the previous references.
        linearLayoutMain = view.findViewById(R.id.linearLayoutMain);
        // Relies on fragment_profile declaring a LayoutTransition on linearLayoutMain;
        // getLayoutTransition returns null otherwise. CHANGING makes the container animate its own
        // size as sections are shown or hidden.
        linearLayoutMain.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        layoutNone = view.findViewById(R.id.layoutNone);
        linearLayoutLiveAuctions = view.findViewById(R.id.linearLayoutLiveAuctions);
        linearLayoutPastListings = view.findViewById(R.id.linearLayoutPastListings);
        linearLayoutAuctionWins = view.findViewById(R.id.linearLayoutAuctionWins);
        linearLayoutPastBids = view.findViewById(R.id.linearLayoutPastBids);
        linearLayoutStory = view.findViewById(R.id.linearLayoutStory);
        linearLayoutCommentsNote = view.findViewById(R.id.linearLayoutCommentsNote);
        linearLayoutAllComments = view.findViewById(R.id.linearLayoutAllComments);
        textViewLiveAuctions = view.findViewById(R.id.textViewLiveAuctions);
        textViewPastListings = view.findViewById(R.id.textViewPastListings);
        textViewAuctionWins = view.findViewById(R.id.textViewAuctionWins);
        textViewPastBids = view.findViewById(R.id.textViewPastBids);
        textViewStories = view.findViewById(R.id.textViewStory);
        textViewCommentsNote = view.findViewById(R.id.textViewCommentsNote);
        textViewAllComments = view.findViewById(R.id.textViewAllComments);
        headerTextView = view.findViewById(R.id.headerTextView);
        textViewUserMemberSince = view.findViewById(R.id.textViewUserMemberSince);
        textViewUserTotalLikes = view.findViewById(R.id.textViewUserTotalLikes);
        constraintLayoutFollow = view.findViewById(R.id.constraintLayoutFollow);
        buttonFollow = view.findViewById(R.id.buttonFollow);
        // State 0 is the outline icon and state 1 the filled one; the watching observer switches
        // between them by number.
        buttonFollow.getLeftIcon().addState(0, R.drawable.notifications);
        buttonFollow.getLeftIcon().addState(1, R.drawable.notification_filled);
        buttonFollow.getLeftIcon().setVisibility(View.VISIBLE);
        buttonFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Follow toggling goes through the view model with the argument user and this
                // fragment.
                viewModel.toggleUserWatch(userID, ProfileFragment.this);
            }
        });
        carouselLiveAuctions = view.findViewById(R.id.carouselLiveAuctions);
        carouselPastListingsSmall = view.findViewById(R.id.carouselPastListingsSmall);
        carouselPastListingsLarge = view.findViewById(R.id.carouselPastListingsLarge);
        carouselAuctionWins = view.findViewById(R.id.carouselAuctionWins);
        carouselPastBids = view.findViewById(R.id.carouselPastBids);
        carouselStories = view.findViewById(R.id.carouselStories);
        carouselCommentNote = view.findViewById(R.id.carouselCommentNote);
        carouselAllComments = view.findViewById(R.id.carouselAllComments);
        // Tapping an item in these carousels leads to the listing destination. The stories and
        // comment carousels are not set up here.
        carouselLiveAuctions.getAdapter().setNavigationResource(R.id.listing);
        carouselPastListingsSmall.getAdapter().setNavigationResource(R.id.listing);
        carouselPastListingsLarge.getAdapter().setNavigationResource(R.id.listing);
        carouselAuctionWins.getAdapter().setNavigationResource(R.id.listing);
        carouselPastBids.getAdapter().setNavigationResource(R.id.listing);
        // The comment type decides the destination: "bat-listing" opens the listing screen and
        // "post" opens the post screen, each asked to jump to the tapped comment. Any other type
        // leaves navigationId at -1, and the tap does nothing.
        carouselCommentNote.setListener((id, commentId, type) -> {
            Bundle b = new Bundle();
            int navigationId = -1;
            switch (type) {
                case "bat-listing":
                    b.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(id));
                    b.putInt(ListingFragment.JUMP_TO_COMMENT_ID, commentId);
                    navigationId = R.id.listing;
                    break;
                case "post":
                    b.putString(PostFragment.POST_ID_OR_SLUG, String.valueOf(id));
                    b.putInt(PostFragment.JUMP_TO_COMMENT_ID, commentId);
                    navigationId = R.id.post;
                    break;
            }
            if (navigationId == -1) return;
            Navigation.findNavController(requireView()).navigate(navigationId, b);
        });
        // Same routing as the comments-of-note listener: listing or post by type, with the comment
        // id to jump to, and no navigation for other types.
        carouselAllComments.setListener((id, commentId, type) -> {
            Bundle b = new Bundle();
            int navigationId = -1;
            switch (type) {
                case "bat-listing":
                    b.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(id));
                    b.putInt(ListingFragment.JUMP_TO_COMMENT_ID, commentId);
                    navigationId = R.id.listing;
                    break;
                case "post":
                    b.putInt(PostFragment.POST_ID_OR_SLUG, id);
                    b.putInt(PostFragment.JUMP_TO_COMMENT_ID, commentId);
                    navigationId = R.id.post;
                    break;
            }
            if (navigationId == -1) return;
            Navigation.findNavController(requireView()).navigate(navigationId, b);
        });
        // Each scroll listener computes how far through its scrollable distance the carousel is
        // and asks for the next page past 90%. For example, range 3000, extent 1000 and offset
        // 1850 give 1850 / 2000 = 0.925, which loads more. When the content fits, 0 / 0 is NaN and
        // the comparison is false, so nothing loads.
        carouselLiveAuctions.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int scrollPos = carouselLiveAuctions.computeHorizontalScrollOffset();
                int visibleWidth = carouselLiveAuctions.computeHorizontalScrollExtent();
                int totalWidth = carouselLiveAuctions.computeHorizontalScrollRange();
                float percent = (float) scrollPos / (totalWidth - visibleWidth);
                // This runs on every scroll event beyond the threshold, not just once, so
                // loadMoreActiveListings can be called many times during a single fling.
                if (percent > 0.9f) {
                    viewModel.loadMoreActiveListings();
                }
            }
        });
        carouselPastListingsSmall.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int scrollPos = carouselPastListingsSmall.computeHorizontalScrollOffset();
                int visibleWidth = carouselPastListingsSmall.computeHorizontalScrollExtent();
                int totalWidth = carouselPastListingsSmall.computeHorizontalScrollRange();
                float percent = (float) scrollPos / (totalWidth - visibleWidth);
                // A screen view is tracked on every scroll event of this carousel, whether or not
                // another page is requested.
                analytics.trackScreen("AllUserListings");
                if (percent > 0.9f) {
                    viewModel.loadMorePastListings();
                }
            }
        });
        // Same paging rule as the small carousel, since only one of the two past-listings
        // carousels is visible at a time.
        carouselPastListingsLarge.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int scrollPos = carouselPastListingsLarge.computeHorizontalScrollOffset();
                int visibleWidth = carouselPastListingsLarge.computeHorizontalScrollExtent();
                int totalWidth = carouselPastListingsLarge.computeHorizontalScrollRange();
                float percent = (float) scrollPos / (totalWidth - visibleWidth);
                analytics.trackScreen("AllUserListings");
                if (percent > 0.9f) {
                    viewModel.loadMorePastListings();
                }
            }
        });
        carouselAuctionWins.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int scrollPos = carouselAuctionWins.computeHorizontalScrollOffset();
                int visibleWidth = carouselAuctionWins.computeHorizontalScrollExtent();
                int totalWidth = carouselAuctionWins.computeHorizontalScrollRange();
                float percent = (float) scrollPos / (totalWidth - visibleWidth);
                if (percent > 0.9f) {
                    viewModel.loadMoreWinningBids();
                }
            }
        });
        carouselPastBids.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int scrollPos = carouselPastBids.computeHorizontalScrollOffset();
                int visibleWidth = carouselPastBids.computeHorizontalScrollExtent();
                int totalWidth = carouselPastBids.computeHorizontalScrollRange();
                // Tracks a screen view on each scroll event before the threshold check, then pages
                // bids past 90%.
                analytics.trackScreen("AllBids");
                float percent = (float) scrollPos / (totalWidth - visibleWidth);
                if (percent > 0.9f) {
                    viewModel.loadMoreAllBids();
                }
            }
        });
        carouselCommentNote.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int scrollPos = carouselCommentNote.computeHorizontalScrollOffset();
                int visibleWidth = carouselCommentNote.computeHorizontalScrollExtent();
                int totalWidth = carouselCommentNote.computeHorizontalScrollRange();
                float percent = (float) scrollPos / (totalWidth - visibleWidth);
                if (percent > 0.9f) {
                    viewModel.loadMoreFeaturedComments();
                }
            }
        });
        carouselAllComments.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int scrollPos = carouselAllComments.computeHorizontalScrollOffset();
                int visibleWidth = carouselAllComments.computeHorizontalScrollExtent();
                int totalWidth = carouselAllComments.computeHorizontalScrollRange();
                float percent = (float) scrollPos / (totalWidth - visibleWidth);
                if (percent > 0.9f) {
                    viewModel.loadMoreAllComments();
                }
            }
        });
        // Watch requests from this carousel go to the shared watching repository. The result
        // LiveData is observed with the view lifecycle, so the carousel's observer is detached
        // when the view is destroyed. Item taps only record an analytics event here.
        carouselPastListingsLarge.setListener(new AuctionCarousel.Listener() {
            @Override
            public void onWatchRequested(int listingId, boolean watch, Observer<WatchingRepo.STATE> observer) {
                viewModel.watchingRepo.watchListing(listingId, watch)
                        .observe (getViewLifecycleOwner(), observer);
            }

            @Override
            public void onItemClicked(Auction listing) {
                analytics.trackUserEvent(viewModel.userManager,"user_profile_past_auctions_tapped", Analytics.UserEventType.TAP);
            }
        });
        carouselPastListingsSmall.setListener(new AuctionCarousel.Listener() {
            @Override
            public void onWatchRequested(int listingId, boolean watch, Observer<WatchingRepo.STATE> observer) {
                viewModel.watchingRepo.watchListing(listingId, watch)
                        .observe (getViewLifecycleOwner(), observer);
            }

            @Override
            public void onItemClicked(Auction listing) {
                analytics.trackUserEvent(viewModel.userManager, "user_profile_past_auctions_tapped", Analytics.UserEventType.TAP);
            }
        });
        // Identical watch handling for live auctions; item taps record a separate live-auctions
        // event.
        carouselLiveAuctions.setListener(new AuctionCarousel.Listener() {
            @Override
            public void onWatchRequested(int listingId, boolean watch, Observer<WatchingRepo.STATE> observer) {
                viewModel.watchingRepo.watchListing(listingId, watch)
                        .observe (getViewLifecycleOwner(), observer);
            }

            @Override
            public void onItemClicked(Auction listing) {
                analytics.trackUserEvent(viewModel.userManager, "user_profile_live_auctions_tapped", Analytics.UserEventType.TAP);
            }
        });
        // The onCreate observer runs only when LiveData delivers a value, and LiveData does not
        // redeliver an unchanged value to the same observer. So a recreated view's adapters are
        // seeded here from the current value. A null value leaves the adapters as created.
        if (viewModel != null && viewModel.watchingRepo != null && viewModel.watchingRepo.isWatchingEnabled().getValue() != null) {
            boolean b = viewModel.watchingRepo.isWatchingEnabled().getValue().equals(true);
            carouselPastListingsLarge.getAdapter().enableWatch(b);
            carouselPastListingsSmall.getAdapter().enableWatch(b);
            carouselLiveAuctions.getAdapter().enableWatch(b);
        }
        // Buttons and empty-state views are bound after the listeners above. That is still in
        // time, because the observers that use them only run once the fragment is started.
        buttonViewAllPastListings = view.findViewById(R.id.buttonViewAllPastListings);
        buttonViewAllAuctionWins = view.findViewById(R.id.buttonViewAllAuctionWins);
        buttonViewAllPastBids = view.findViewById(R.id.buttonViewAllPastBids);
        buttonViewAllStories = view.findViewById(R.id.buttonViewAllStories);
        buttonViewAllComments = view.findViewById(R.id.buttonViewAllComments);
        buttonViewAllCommentsNote = view.findViewById(R.id.buttonViewAllCommentsNote);
        buttonViewAllPastListings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getView()).navigate(R.id.action_profile_to_profile_listings);
            }
        });
        buttonViewAllAuctionWins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getView()).navigate(R.id.action_profile_to_profile_wins);
            }
        });
        buttonViewAllPastBids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getView()).navigate(R.id.action_profile_to_profile_bids);
            }
        });
        buttonViewAllStories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getView()).navigate(R.id.action_profile_to_profile_stories);
            }
        });
        buttonViewAllComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // Both comment buttons open the same destination; this flag tells it to list all
                // comments, and the notes button passes false instead.
                b.putBoolean("isAllComments", true);
                analytics.trackScreen("AllComments");
                Navigation.findNavController(getView()).navigate(R.id.action_profile_to_profile_comments, b);
            }
        });
        buttonViewAllCommentsNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putBoolean("isAllComments", false);
                Navigation.findNavController(getView()).navigate(R.id.action_profile_to_profile_comments, b);
            }
        });
        textViewPastListingsEmpty = view.findViewById(R.id.textViewPastListingsEmpty);
        textViewPastBidsEmpty = view.findViewById(R.id.textViewPastBidsEmpty);
        textViewAllCommentsEmpty = view.findViewById(R.id.textViewAllCommentsEmpty);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Resets both nav bars to the expanded-off state on every start. The bar gets back
        // navigation but no title until the userProfile observer supplies the username.
        topNavBar.expand(false);
        topNavBar.setConfig(new TopNavBar.Config()
                .setCollapsible(0)
                .enableBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Navigation.findNavController(getView()).popBackStack();
                    }
                }));
        bottomNavBar.expand(false);
        analytics.trackScreen(getClass().getSimpleName());
        // Reloads the profile each time the fragment starts, including on return from a
        // destination opened from this screen.
        viewModel.load(userID);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after the load started in onStart.
        viewModel.checkAuctions();
    }
}
