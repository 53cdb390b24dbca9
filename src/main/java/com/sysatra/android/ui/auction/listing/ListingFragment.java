/*
 * Shows a single auction listing and keeps it in step with a shared view model. Arguments read in
 * onCreate pick how the listing loads: by numeric id, by slug, or from a bundled auction. Views
 * are found and wired in onCreateView. LiveData observers registered in onCreate then redraw the
 * sections, the bid bar, the watch buttons and the closed banner as data arrives. The lifecycle
 * methods also exchange state with the view model: a pause flag, the gallery-open flag and the
 * photo carousel position decide whether to reload, skip media updates or restore the scroll
 * position after returning.
 */
package com.sysatra.android.ui.auction.listing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.AuctionCommentInfo;
import com.sysatra.android.network.models.auction.AuctionGroup;
import com.sysatra.android.ui.auction.listing.bidding.BiddingDialog;
import com.sysatra.android.ui.auction.listing.commenting.CommentDialog;
import com.sysatra.android.ui.auction.listing.commenting.CommentFrom;
import com.sysatra.android.ui.auction.listing.commenting.CommentType;
import com.sysatra.android.ui.auction.listing.details.DetailsDialog;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.Coachmark;
import com.sysatra.android.ui.components.Hint;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.components.ImageCarousel;
import com.sysatra.android.ui.components.PopupDialog;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.LinkUrlSpan;
import com.sysatra.android.ui.core.StickyScrollView;
import com.sysatra.android.ui.misc.gallery.GalleryData;
import com.sysatra.android.ui.misc.gallery.NewGalleryDialog;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.LoginPage;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.BroadcastReceiver;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.IntentBrowserUtil;
import com.sysatra.android.utilities.ModelUtil;
import com.sysatra.android.utilities.ViewUtil;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Extends a Hilt-generated base that supplies viewModel, topNavBar and bottomNavBar. It also
 * implements the gallery dialog callbacks so the view model can tell when the full-screen gallery
 * is open.
 */
public class ListingFragment extends Hilt_ListingFragment<ListingViewModel> implements
  NewGalleryDialog.NewGalleryDialogInterface {

    ListingMenuItem menuItemDescription;
    ListingMenuItem menuItemEssentials;
    ListingMenuItem menuItemPhotos;
    ListingMenuItem menuItemComments;
    /**
     * Points to the menu item currently highlighted in the sticky section menu. It starts as the
     * Essentials item, and setActive keeps exactly one item highlighted by switching off the
     * previous one.
     */
    ListingMenuItem menuItemActive;
    LinearLayoutCompat sectionMenu;
    ListingSectionPhotos sectionPhotos;
    ListingSectionDetailsRecycler sectionDescription;
    ListingSectionComments sectionComments;
    ListingSectionEssentials sectionEssentials;
    ImageView imageView;
    ProgressBar progressBar;
    TextView textViewTitle;
    TextView textViewClosed;
    LinearLayout layoutClosed;
    Button buttonWatch;
    TextView textViewEnds;
    TextView textViewComments;
    StickyScrollView scrollView;
    LinearLayout layoutShipping;
    Button buttonShipping;
    BidBar bidBar;
    Hint hint;
    Coachmark coachmarkSellerTools;

    private ShimmerFrameLayout shimmerAuctionDetailsPanel;
    private ShimmerFrameLayout shimmerImageView;

    /**
     * Main-thread handler shared by every delayed task here: the gallery-close wait, the loading
     * reveal, the comment jump and the reload after a pause.
     */
    Handler handler = new Handler();
    /**
     * Holds the pending comment-jump task so layoutListener can cancel and repost it on each
     * layout pass.
     */
    Runnable runnable;
    /**
     * Set when the arguments carry a comment id. It is cleared the first time comments arrive
     * while loading has finished, so the jump happens only once.
     */
    boolean jumpToCommentSection = false;
    /**
     * Argument keys. The comment key holds an int, and the listing key holds either a numeric id
     * or a slug string.
     */
    public static String JUMP_TO_COMMENT_ID = "commentId";
    public static String LISTING_ID_OR_SLUG = "listingIdOrSlug";
    /**
     * Keeps the closed banner's fade-in to a single run per fragment instance, even though the
     * auction observer fires many times.
     */
    boolean closedBannerShown = false;
    ShimmerFrameLayout shimmerFrameLayout;
    @Inject
    Analytics analytics;

    ListingTagCarousel tagCarousel;

    /**
     * True while a menu tap is animating the scroll, so the scroll listener does not move the
     * highlight through every section it passes.
     */
    boolean menuScrolling = false;
    ListingSectionCheckout sectionCheckout;
    /**
     * The same section type is used twice: one instance for checkout and one for shipping, which
     * only the winning bidder sees.
     */
    ListingSectionCheckout sectionShipping;
    boolean postedBid = false;

    /**
     * Makes sure the screen-view analytics are sent only once, on the first auction that has a
     * clean title.
     */
    private boolean screenTracked = false;

    /**
     * Last first-visible index reported by the photo carousel. onResume scrolls back to it after
     * the gallery closes.
     */
    int imageFirstVisibleItemPosition = 0;

    /**
     * Kept in a field so a second tap while the login prompt is visible does not open another one.
     */
    OnboardingPromptDialog onboardingPromptDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // handle arguments to this fragment and map them to the views.
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {

            // A -1 default means no jump was asked for. For example, arguments with commentId 57
            // set jumpToCommentId to 57 and turn the jump flag on.
            int scrollToCommentId = data.getInt(JUMP_TO_COMMENT_ID, -1);
            if (scrollToCommentId != -1) {
                viewModel.jumpToCommentId = data.getInt(JUMP_TO_COMMENT_ID);
                jumpToCommentSection = true;
            } else {
                viewModel.jumpToCommentId = -1;
                jumpToCommentSection = false;
            }

            // Digit-only strings are loaded as int ids and anything else as a slug. For example,
            // "4821" goes to the int overload and "blue-coupe" goes to the String one.
            String idOrSlug = data.getString(LISTING_ID_OR_SLUG, "");
            if (!idOrSlug.isEmpty()) {
                if (TextUtils.isDigitsOnly(idOrSlug)) {
                    int listingId = Integer.parseInt(idOrSlug);
                    viewModel.loadTheRest(listingId);
                } else {
                    viewModel.loadTheRest(idOrSlug);
                }
            } else {
                // With no id or slug, a bundled Auction is shown at once and then completed by id.
                // If the id is 0, its postName is used instead.
                Auction auction = Bundler.unbundle(data, Auction.class);
                if (auction != null) {
                    viewModel.setAuction(auction, true);

                    if (auction.id != 0) {
                        viewModel.loadTheRest(auction.id);
                    } else if (auction.postName != null) {
                        viewModel.loadTheRest(auction.postName);
                    }
                }
            }
        }

        // Observers.
        viewModel.viewCount.observe(this, c -> sectionComments.updateViewCount(c));
        viewModel.watcherCount.observe(this, c -> sectionComments.updateWatchersCount(c));
        viewModel.updatedComment.observe(this, comment -> {
            List<AuctionComment> comments = viewModel.comments.getValue();
            // Finds the edited comment by id in the full comment list and replaces it in the
            // adapter's list at that index. The upper bound uses the adapter's own size, because
            // the adapter may hold fewer items than were loaded.
            if (comment != null && viewModel.auction.getValue() != null && comments != null) {
            // find the index
                int index = ModelUtil.getCommentIndex(comments, comment.id);
                if (index >= 0 && index < sectionComments.recyclerView.adapter.comments.size()) {
                // Update the item at the index
                    sectionComments.recyclerView.adapter.comments.set(index, comment);
                    sectionComments.recyclerView.adapter.notifyItemChanged(index);
                }
            }
        });

        viewModel.loadingMoreComments.observe(this, b -> {
            sectionComments.progressBarComment.setVisibility(b? View.VISIBLE : View.INVISIBLE);
        });
        // Both loading and tag-loading changes go through one method, which decides between the
        // shimmer placeholder and the revealed content.
        viewModel.loading.observe(this, loading -> {
            updateUIBasedOnLoadingAndTags();
        });
        // This is registered only if a carousel view is already assigned when onCreate runs.
        if (tagCarousel != null && tagCarousel.isTagsLoading != null) {
            tagCarousel.isTagsLoading.observe(this, isLoadingTags -> {
                updateUIBasedOnLoadingAndTags();
            });
        }



        viewModel.comments.observe(this, items -> {

            // The new comment list is written back into the auction and reposted. That runs the
            // auction observer again, so the sections that read auction.comments stay in sync.
            sectionComments.update(items);
            Auction auction = viewModel.auction.getValue();
            auction.comments = items;
            viewModel.auction.postValue(auction);

            // check if we are jumping after loading
            if (jumpToCommentSection && !viewModel.isLoading()) {
                jumpToCommentSection = false;
                jumpToComment(viewModel.jumpToCommentId);
            }
            updateComments();
        });
        viewModel.videos.observe(this, items -> {
            //need to ignore this if we have just returned from a gallery
            if (viewModel.wasPaused) {
                return;
            }
            // also update the videos and carousel
            updateVideos();
        });

        viewModel.images.observe(this, items -> {

            // while the gallery is open or the fragment was paused, don't
            // replace the photos; just mark the gallery as closed a bit later
            if (viewModel.wasPaused == true ||
                viewModel.isGalleryOpen() == true) {
                // While the gallery is open or the screen was just paused, the carousel is left
                // alone. The gallery flag is cleared one second later so the next image update
                // goes through.
                Runnable waitToClose = new Runnable() {
                    @Override
                    public void run() {
                        viewModel.setGalleryClosed();
                    }
                };
                handler.postDelayed(waitToClose, 1000);
            } else {
                updatePhotos();
            }
        });

        viewModel.auction.observe(this, auction -> {

            // An auction with id 0 is the empty placeholder used before loading, so nothing on the
            // page is drawn for it.
            if (auction.id == 0) {
                // we dont have data, no page to see
                return;
            }

            // Analytics tracking
            if (screenTracked == false) {
                String screenName = null;
                if (auction.getCleanPostTitle() != null) {
                    screenName = auction.getCleanPostTitle();
                }

                // Two screen events are sent: the class name, and a title-based path. For example,
                // the title "Red Coupe" gives "Listing Red Coupe" with path "/listing/red-coupe".
                // Only spaces become dashes.
                if (screenName != null) {
                    analytics.trackScreen(this.getClass().getSimpleName());
                    analytics.trackScreen("Listing " + screenName,
                      "/listing/" + screenName.toLowerCase().replace(" ", "-"));

                    screenTracked = true;
                }
            }


            // Caramel
            sectionCheckout.setVisibility((auction.isCaramelCheckoutAvailable
              && !auction.isCaramelCheckoutComplete? View.VISIBLE: View.GONE));

            // The country code goes to the tag carousel only once location is ready. A missing or
            // empty code becomes "international".
            String countryCodeAlpha3 = (auction.countryCodeAlpha3 != null && !auction.countryCodeAlpha3.isEmpty() ? auction.countryCodeAlpha3 : "international");

            textViewTitle.setText(auction.getCleanPostTitle());

            // format the tag carousel data
            tagCarousel.setTags(viewModel.locationManager.isLocationReady() ? countryCodeAlpha3 : null,
              auction.isPremium,
              !auction.hasReserve,
              auction.isAlumni,
              auction.groups);
            // Comments text.
            if (viewModel.loading.getValue()) {
                updateCommentCount(auction.commentCount);

                sectionEssentials.update(viewModel.userManager, viewModel.commentRepo, auction,
                  viewModel.watchingSeller.getValue());
            }

            sectionDescription.update(auction);

            // show image in placeholder
            if (auction.featuredImage != null && !auction.featuredImage.isEmpty()) {
                // The featured image is loaded at most once per image view. The shimmer over it
                // stops whether Picasso succeeds or fails.
                if (imageView.hasLoaded() == false) {
                    // set the main base photo
                    Picasso.get()
                      .load(auction.featuredImage)
                      .fit()
                      .centerCrop()
                      .into(imageView,
                        new Callback() {
                            @Override
                            public void onSuccess() {
                                shimmerImageView.hideShimmer();
                            }

                            @Override
                            public void onError(Exception e) {
                                shimmerImageView.hideShimmer();
                            }
                        });
                }
            }
            shimmerAuctionDetailsPanel.hideShimmer();

            // close seller tools and show the details once withdrawn
            if (auction.isWithdrawn()){
                if (bidBar.sellerToolsDialog != null && bidBar.sellerToolsDialog.isVisible()){
                    bidBar.sellerToolsDialog.dismiss();
                    DetailsDialog detailsDialog = new DetailsDialog();
                    Bundle bundle = Bundler.bundle(viewModel.auction.getValue());
                    detailsDialog.show(bundle);
                }
            }

            // set watching state of seller via auction object
            viewModel.watchingRepo.isWatchingUser(auction.postAuthorUsername, viewModel.watchingSeller.getValue()).observe(getViewLifecycleOwner(), state -> {
                if (state == WatchingRepo.STATE.ERROR) {
                    // just keep current state
                } else {
                    viewModel.watchingSeller.setValue(state == WatchingRepo.STATE.TRUE);
                    sectionEssentials.update(viewModel.userManager, viewModel.commentRepo, auction, state == WatchingRepo.STATE.TRUE);
                }
            });

            // Update the closed banner url.
            if (auction.isClosed() && auction.groups != null) {
                // Get the model group.
                AuctionGroup model = null;
                for (AuctionGroup group : auction.groups) {
                    if (group.getType() != null && group.getType().equals("models")) {
                        model = group;
                        break;
                    }
                }
                if (model != null) {
                    // Format the string.
                    String string = "This <b>" + model.title + "</b> got away, but there are more like it" +
                      " <a href=\"" + model.url + "\">here.</a>";
                    // Populate the text view.
                    AuctionGroup finalModel = model;
                    textViewClosed.setText(ViewUtil.format(ViewUtil.getDayContext(getContext()), string, new LinkUrlSpan.Listener() {
                        @Override
                        public void onClick(String url) {
                            // Open the model overview.
                            Bundle b = new Bundle();
                            b.putString("name", finalModel.title);
                            b.putString("slug", finalModel.getSlug());
                            b.putString("type", "models");
                            NavController nav = Navigation.findNavController(getView());
                            nav.navigate(R.id.overview, b);
                        }
                    }));
                    // The banner fades from alpha 0 to 1 over 500 ms, only on the first closed
                    // emission.
                    if (!closedBannerShown) {
                        closedBannerShown = true;
                        layoutClosed.setAlpha(0.0f);
                        layoutClosed.animate().alpha(1.0f).setDuration(500).start();
                        layoutClosed.setVisibility(View.VISIBLE);
                    }

                } else {
                    layoutClosed.setVisibility(View.GONE);
                }
            } else {
                layoutClosed.setVisibility(View.GONE);
            }

            // Ends.
            if (auction.meta != null) {
                // The end time arrives in seconds and is multiplied by 1000 for Joda, so 90
                // becomes 90000 ms. Live auctions show month, day and time. Ended ones show just
                // the time if they ended today, or month, day and year otherwise.
                long endTimestamp = auction.meta.auctionEndsTimestamp * 1000L;
                if (auction.isLive()) {
                    DateTimeFormatter endsFormatter = DateTimeFormat.forPattern("MMM d, h:mm a");
                    textViewEnds.setText("Ends " + endsFormatter.print(endTimestamp));
                } else {
                    if (DateUtils.isToday(endTimestamp)) {
                        DateTimeFormatter endsFormatter = DateTimeFormat.forPattern("h:mm a");
                        textViewEnds.setText("Ended at " + endsFormatter.print(endTimestamp));
                    } else {
                        DateTimeFormatter endsFormatter = DateTimeFormat.forPattern("MMM d, yyyy");
                        textViewEnds.setText("Ended " + endsFormatter.print(endTimestamp));
                    }
                }

                // enabling the gallery dialog from the ListingFragment
                if (auction.images != null) {
                    // Photos are read from the latest auction value at tap time. The opening image
                    // is the featuredImage of the auction that set up this listener.
                    imageView.setOnClickListener(v -> {
                        List<GalleryData> photosData = viewModel.auction.getValue().getPhotosData();
                        NewGalleryDialog dialog = new NewGalleryDialog(v.getContext());
                        dialog.setGalleryData(photosData);
                        dialog.setCurrentGalleryData(auction.featuredImage);

                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    });
                }

                // Share.
                IconButton share = topNavBar.getShareView();
                if (auction.permalink != null) {
                    // Sharing sends the permalink as plain text through a chooser. A broadcast
                    // PendingIntent reports back which app was picked, along with tag details.
                    share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Set up the intent.
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");

                            intent.putExtra(Intent.EXTRA_SUBJECT, auction.getCleanPostTitle());
                            intent.putExtra(Intent.EXTRA_TEXT, auction.permalink);

                            // Increment for engagement tracking.
                            viewModel.prefs.incrementUserEngagementCounter("shared_auctions_count");

                            // Set up the broadcast intent that receives back the info about which application was used and tag info.
                            Intent broadcastIntent = new Intent(getContext(), BroadcastReceiver.class);
                            if(auction.groups != null) {
                                for (AuctionGroup group : auction.groups) {
                                    // Only the "make" and "model" labels add an extra, keyed by
                                    // the lowercased label. The other cases do nothing, and "make"
                                    // and "model" fall through into an empty break.
                                    switch (group.label.toLowerCase())
                                    {
                                        case "era": break;
                                        case "category": break;
                                        case "make":{
                                            broadcastIntent.putExtra(group.label.toLowerCase(), group.title);
                                        }
                                        case "models": break;
                                        case "model": {
                                            broadcastIntent.putExtra(group.label.toLowerCase(), group.title);
                                        }
                                        case "origin": break;
                                        case "auction_type": break;
                                    }
                                }
                            }
                            broadcastIntent.putExtra("url", auction.permalink);
                            broadcastIntent.putExtra("content_type", "listing");
                            // From Android 12 on, a PendingIntent must state whether it can be
                            // changed. It is marked mutable so the chooser can add the chosen
                            // component to the broadcast it sends back.
                            int mutabilityFlag = PendingIntent.FLAG_UPDATE_CURRENT;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                mutabilityFlag |= PendingIntent.FLAG_MUTABLE;
                            }
                            PendingIntent pendingIntent =
                              PendingIntent.getBroadcast(getContext(), 0, broadcastIntent, mutabilityFlag);

                            // Start the chooser.
                            Intent shareIntent = Intent.createChooser(intent, "Share Listing", pendingIntent.getIntentSender());
                            startActivity(shareIntent);

                        }
                    });
                    share.setVisibility(View.VISIBLE);
                } else {
                    share.setVisibility(View.GONE);
                }

                // Bid bar.
                bidBar.update(viewModel.userManager, viewModel.commentRepo, auction);
                // All three extra panels are hidden first and then shown again only where their
                // conditions hold, so a later emission can hide a panel that no longer applies.
                layoutShipping.setVisibility(View.GONE);
                sectionCheckout.setVisibility(View.GONE);
                sectionShipping.setVisibility(View.GONE);

                // show the shipping widget to the winner of a sold auction
                if (viewModel.auction.getValue().isSold() &&
                  viewModel.auction.getValue().shippingEnabled &&
                  viewModel.auction.getValue().currentWinner.id == viewModel.userManager.getUserId()) {
                    sectionShipping.setShippingAvailable(viewModel.auction.getValue().getCleanPostTitle());
                    sectionShipping.setVisibility(View.VISIBLE);
                }

                // show the checkout widget
                if (!viewModel.auction.getValue().isCaramelCheckoutComplete &&
                  viewModel.auction.getValue().isCaramelCheckoutAvailable) {
                    sectionCheckout.setVisibility(View.VISIBLE);
                }

                // reveal the data we have
                if (viewModel.isLoading() == false) {
                    bidBar.clearAnimation();
                    bidBar.animate().alpha(1.0f).setDuration(250).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            bidBar.setEnabled(true);
                            super.onAnimationEnd(animation);
                        }
                    }).start();
                }

                // show the coachmark if needed.
                if (viewModel.shouldShowSellerToolsCoachmark()){
                    coachmarkSellerTools.setVisibility(View.VISIBLE);
                    coachmarkSellerTools.show();
                    // The coachmark is marked as shown 600 ms after it appears, not when it
                    // appears.
                    new Handler().postDelayed(
                      // only set the flag after user saw it
                      () -> viewModel.userManager.setHasShownSellerTools(true)
                    ,600);
                }
            }
        });

        viewModel.watchingRepo.isWatchingEnabled().observe(this, watchingEnabled -> {
            // The signed-in state decides whether the top-bar watch button toggles watching or
            // opens the login prompt.
            sectionComments.update(viewModel.userManager);

            // Watch or seller tools button
            IconButton watch = topNavBar.getWatchView();
            if (watchingEnabled) {
                // show watch situation
                watch.setVisibility(View.VISIBLE);
                watch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle flips the current watching value. The returned LiveData is
                        // observed only to keep the request running; the button is updated through
                        // the watching and loadingWatching observers.
                        boolean currentlyWatching = viewModel.watching.getValue();

                        viewModel.watchListing(!currentlyWatching, ListingFragment.this).observe(getViewLifecycleOwner(),new Observer<Boolean>(){
                            @Override
                            public void onChanged(Boolean watching) {
                
                            }});

                    }
                });
            } else {
                // show as unwatchable
                watch.setState(0, false);
                watch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // trying to watch with a logged-out user
                        if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) {
                            return;
                        }

                        onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                        onboardingPromptDialog.show();
                    }
                });
            }
        });

        viewModel.loadingWatching.observe(this, watchingLoading -> {
            // Both watch buttons show the loading state while a request runs. When it ends, the
            // watch state is read again from the repository.
            setLoadingStateWatched(watchingLoading);

            // no need to check if already watched as part of
            // below if it is loading as the request has yet to finish
            if (watchingLoading == true) {
                return;
            }

            viewModel.checkIfWatched();
        });

        viewModel.watching.observe(this, watching -> {

            // The watching state is applied only when the listing and the watch request are not
            // both still loading.
            if (viewModel.loading.getValue() == true &&
                viewModel.loadingWatching.getValue() == true) {
                // do not update the watch button state while still loading
                return;
            }
            setStateWatchedView(watching);
        });

        viewModel.commentsShown.observe(this, items -> {
            if (items != null && items.size() != 0) {
                // The comments section is redrawn only when at least one comment is on screen.
                sectionComments.update(viewModel.userManager);
            }
        });

        // An observer of this page's own: the LiveData is shared by every listing page.
        viewModel.connectivityMonitor.isPusherConnected().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean connected) {
            }
        });

        viewModel.errorCode.observe(this, code -> {
            // For 404 or 401, the app first navigates internally to "/" and then opens the same id
            // or slug as a web page in the browser. Any other code except 200 pops this screen and
            // shows the listing error screen.
            if (code == 404 || code == 401) {
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).handleInternalDeepLink("/");
                    if (getArguments() != null) {
                        String url = "https://listings.example/listing/" + getArguments().getString(LISTING_ID_OR_SLUG, "");
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        IntentBrowserUtil.openInBrowser(requireContext(), i);
                    }
                }
            } else if (code != 200){
                // couldn't load the data: pop this listing and show the error screen
                NavController nav = Navigation.findNavController(requireView());
                nav.popBackStack();
                Navigation.findNavController(requireView()).navigate(R.id.listing_error);
            }
        });
        viewModel.watchingRepo.getWatchedFinished().observe(this, watchedFinished -> {
            // The watch state is checked at once, and again after one second, when the
            // repository's finished flag is also reset to false.
            if (watchedFinished == true) {
                viewModel.checkIfWatched();
                Runnable setNotifyToFalse = () -> {
                    viewModel.checkIfWatched();
                    viewModel.watchingRepo.setNotifyWatchedFinished(false);
                };
                handler.postDelayed(setNotifyToFalse, 1000);
            }
        });
    }

    private void updateUIBasedOnLoadingAndTags() {
        // The shimmer shows only while the listing and the tags are both loading. Otherwise the
        // reveal starts after 200 ms.
        if ((viewModel.loading.getValue() != null && viewModel.loading.getValue()) & // important to use single & otherwise it is short-circuited and breaks things
          (tagCarousel.isTagsLoading.getValue() != null && tagCarousel.isTagsLoading.getValue())) {
            shimmerFrameLayout.showShimmer(true);
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            // hide the scrollView so that a Layout event is fired when it is made visible again.
            scrollView.setAlpha(0.0f);
        } else {
            // The progress bar and shimmer fade out over 600 ms and are set to GONE when the fade
            // ends, while the scroll view fades back in.
            Runnable removeProgressBar = new Runnable() {
                @Override
                public void run() {
                    progressBar.animate()
                      .alpha(0.0f)
                      .setDuration(600)
                      .setListener(new AnimatorListenerAdapter() {
                          @Override
                          public void onAnimationEnd(Animator animation) {
                              super.onAnimationEnd(animation);
                              progressBar.setVisibility(View.GONE);
                          }
                      });
                    shimmerFrameLayout.animate()
                      .alpha(0.0f)
                      .setDuration(600)
                      .setListener(new AnimatorListenerAdapter() {
                          @Override
                          public void onAnimationEnd(Animator animation) {
                              super.onAnimationEnd(animation);
                              shimmerFrameLayout.setVisibility(View.GONE);
                              shimmerFrameLayout.hideShimmer();
                          }
                      });
                    scrollView.setVisibility(View.VISIBLE);
                    scrollView.animate()
                      .alpha(1.0f)
                      .setDuration(600);
                }
            };
            handler.postDelayed(removeProgressBar, 200);
        }
    }


    public void updatePhotos() {
        // check for the situation where we have updated photos

        if (viewModel.auction.getValue() != null && viewModel.auction.getValue().images != null) {

            // if we haven't got new/different images just update the main
            // frame
            if (sectionPhotos.imageCarousel.getItemCount() ==
              viewModel.auction.getValue().images.size() ||
              viewModel.auction.getValue().images.size() == 0) {

                sectionPhotos.updateFeaturedPhoto(
                  viewModel.auction.getValue(), this);
            } else {
                // we have new images

                sectionPhotos.updatePhotos(
                  viewModel.auction.getValue(), this);
            }
        } else {
            // we didnt get any photos, hide the photo
            sectionPhotos.hidePhoto();
        }
    }

    public void updateVideos() {

        if (viewModel.auction.getValue() != null) {
            // if there are no videos just hide the section
            if (viewModel.auction.getValue().videos == null ||
              viewModel.auction.getValue().videos.size() <= 0) {
                sectionPhotos.hideVideo();

            } else {
                // we have some videos!
                sectionPhotos.updateVideos(
                  viewModel.auction.getValue(), viewModel.prefs);
            }
        }
    }

    public void updateComments () {

        // Refreshes the count text from the view model's commentCount and redraws the comments for
        // the current auction and user.
        updateCommentCount(viewModel.commentCount.getValue());

        sectionComments.update(viewModel.auction.getValue());
        sectionComments.update(viewModel.userManager);
    }

    public void setLoadingStateWatched(boolean isLoading) {
        // State 2 is the loading drawable registered on the watch button's icon. The button is
        // disabled until loading ends, and then the stored watching value is applied.
        if (isLoading == true) {
            buttonWatch.setEnabled(false);
            topNavBar.getWatchView().setState(2, true);
            buttonWatch.getLeftIcon().setState(2, true);
        } else {
            buttonWatch.setEnabled(true);
            setStateWatchedView(viewModel.watching.getValue());
        }
    }

    public void setStateWatchedView(boolean isWatching) {
        topNavBar.getWatchView().setState(
          isWatching == true ? 1 : 0, true);

        // The label is read back from the icon's state after setting it, so "Watching" follows
        // state 1 and "Watch" follows state 0.
        IconButton watchingIcon = buttonWatch.getLeftIcon();
        watchingIcon.setState(isWatching == true ? 1 : 0, true);

        String text = watchingIcon.getState() == 0 ? "Watch" : "Watching";
        buttonWatch.setText(text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view is found and wired here before the observers from onCreate begin to deliver
        // values. This method also reads viewModel.auction directly, so that LiveData must already
        // hold an auction.
        View view = inflater.inflate(R.layout.fragment_auction_listing, container, false);

        progressBar = view.findViewById(R.id.loadingIndicator);

        // Hint
        int padding = ViewUtil.dpToPx(24);
        int padding1 = ViewUtil.dpToPx(16);
        hint = view.findViewById(R.id.hint);
        hint.setPadding(padding, padding1, padding, padding1);
        hint.setGravity(Gravity.CENTER_VERTICAL);
        hint.getButton().setText("Undo");
        hint.getButton().setVisibility(View.VISIBLE);
        hint.getTextView().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        // seller tools coachmark
        coachmarkSellerTools = view.findViewById(R.id.coachmarkSellerTools);
        coachmarkSellerTools.setOnClickListener(new View.OnClickListener() {
            // A tap records the coachmark as shown in the view model and removes it from the
            // layout.
            @Override
            public void onClick(View v) {
                viewModel.markSellerToolsCoachmarkShown();
                coachmarkSellerTools.hide();
                coachmarkSellerTools.setVisibility(View.GONE);
            }
        });


        // Closed banner
        layoutClosed = view.findViewById(R.id.layoutClosed);
        textViewClosed = view.findViewById(R.id.textViewClosed);
        textViewClosed.setLinksClickable(true);
        textViewClosed.setMovementMethod(LinkMovementMethod.getInstance());

        // Scroll view
        scrollView = view.findViewById(R.id.scrollView);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_listing);
        boolean backGroundUpdate = viewModel.backgroundUpdate;
        //this makes sure that the banner does not show pre-maturely
        layoutClosed.setVisibility(View.GONE);
        // handling loading when you come back from the gallery dialog
        if (viewModel.isGalleryOpen()) {
            progressBar.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
        }

        // Menu
        sectionMenu = view.findViewById(R.id.sectionMenu);
        // The menu becomes the scroll view's sticky header. While the user scrolls, the first
        // section found on screen is highlighted, checked in the order Essentials, Details,
        // Photos, Comments.
        scrollView.setHeader(sectionMenu);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!menuScrolling) {
                    if (scrollView.isChildOnScreen(sectionEssentials)) {
                        setActive(menuItemEssentials);
                    } else if (scrollView.isChildOnScreen(sectionDescription)) {
                        setActive(menuItemDescription);
                    } else if (scrollView.isChildOnScreen(sectionPhotos)) {
                        setActive(menuItemPhotos);
                    } else if (scrollView.isChildOnScreen(sectionComments)) {
                        setActive(menuItemComments);
                    }
                }
            }
        });

        // Main image
        imageView = view.findViewById(R.id.imageView);
        if (viewModel.auction.getValue().images != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        // Figure out the correct state for the watch.
        textViewTitle = view.findViewById(R.id.textViewTitle);
        buttonWatch = view.findViewById(R.id.buttonWatch);
        IconButton watch = buttonWatch.getLeftIcon();
        // Icon states: 0 is the empty star, 1 the filled star, 2 the loading star.
        // setStateWatchedView and setLoadingStateWatched depend on these numbers.
        watch.addState(0, R.drawable.star_unfilled);
        watch.addState(1, R.drawable.star_filled);
        watch.addState(2, R.drawable.star_loading);
        watch.setVisibility(View.VISIBLE);
        buttonWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This repeats the top-bar watch logic for the in-page button: signed-out users
                // get the login prompt, and signed-in users toggle watching.
                if (viewModel.isWatchingEnabled() == false) {
                    // trying to watch with a logged-out user
                    if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) {
                        return;
                    }

                    onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                    onboardingPromptDialog.show();
                    return;
                }

                boolean currentlyWatching = viewModel.watching.getValue();
                viewModel.watchListing(!currentlyWatching, ListingFragment.this).observe(getViewLifecycleOwner(),new Observer<Boolean>(){
                    @Override
                    public void onChanged(Boolean watching) {
                    }});
            }
        });

        textViewEnds = view.findViewById(R.id.textViewEnds);
        textViewComments = view.findViewById(R.id.textViewComments);
        tagCarousel = view.findViewById(R.id.tagCarousel);
        tagCarousel.setRepo(viewModel.watchingRepo);
        // Tag taps open the overview screen with name, type, slug and destination. A follow change
        // only redraws that tag.
        tagCarousel.setListener(new TagDialog.Listener() {
            @Override
            public void onOverviewRequested(String name, String type, String slug, String destination) {
                // Segue.
                Bundle b = new Bundle();
                b.putString("name", name);
                b.putString("type", type);
                b.putString("slug", slug);
                b.putString("destination", destination);
                NavController nav = Navigation.findNavController(requireView());
                nav.navigate(R.id.overview, b);
            }
            @Override
            public void followedStateChanged(AuctionGroup group){
                tagCarousel.updateTagViewUI(group);
            }
        });


        // Essentials section
        sectionEssentials = view.findViewById(R.id.sectionEssentials);
        sectionEssentials.setContactListener(new ContactDialog.Listener() {
            @Override
            public void onDraftDeleted(final String messageDraft) {
                // Set up the draft restore hint.
                final Runnable hide = new Runnable() {
                    @Override
                    public void run() {
                        hint.hide();
                    }
                };
                hint.getButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Remove the hint.
                        hint.removeCallbacks(hide);
                        hint.hide();

                        // Restore the draft.
                        viewModel.commentRepo.saveContactDraft(viewModel.auction.getValue().id, messageDraft);
                        sectionEssentials.update(viewModel.userManager, viewModel.commentRepo, viewModel.auction.getValue(), viewModel.watchingSeller.getValue());

                        // Open the contact dialog.
                        sectionEssentials.openContactDialog(viewModel.userManager, viewModel.commentRepo, viewModel.auction.getValue(), viewModel.watchingSeller.getValue());
                    }
                });

                // Show the hint.
                hint.show();
                hint.postDelayed(hide, 2000);
            }
        });
        // Passes seller-watch, checkout-jump and history-expansion events to the view model. The
        // history state is kept there so it survives the view being rebuilt.
        sectionEssentials.setListener(new ListingSectionEssentials.Listener() {
            @Override
            public void onSellerWatch(boolean watch) {
                viewModel.watchSeller(watch, getViewLifecycleOwner());
            }

            @Override
            public void onPressVerifiedCheckout() {
                jumpToSectionCheckout();
            }

            @Override
            public void onHistoryViewExpanded(boolean isExpanded) {
                viewModel.historyViewState(isExpanded);
            }

            @Override
            public boolean getHistoryViewState() {
                return viewModel.historyViewStateExpanded;
            }
        });

        // Description section
        sectionDescription = view.findViewById(R.id.sectionDescription);
        sectionDescription.adapter.setFragmentManager(getChildFragmentManager());

        // Photos section
        sectionPhotos = view.findViewById(R.id.sectionPhotos);
        sectionPhotos.setFragmentManager(getChildFragmentManager());

        // Artificially set the verified checkout section margin.
        sectionCheckout =  view.findViewById(R.id.sectionCheckout);
        // Sets the bottom margin to 4 raw pixels, not dp.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) sectionCheckout.getLayoutParams();
        mlp.bottomMargin = 4;
        sectionCheckout.setLayoutParams(mlp);

        sectionShipping = view.findViewById(R.id.sectionShipping);

        // Comments section
        sectionComments = view.findViewById(R.id.sectionComments);

        // used to restore image position when short-term
        // navigating a listing
        sectionPhotos.imageCarousel.setScrollListener(new ImageCarousel.ScrollListener() {
            @Override
            public void onItemVisibilityChange(int visibleItemIndexPosition, int visibleItemCount) {
                imageFirstVisibleItemPosition = visibleItemIndexPosition;
            }
        });

        sectionComments.setListener(new CommentRecyclerView.Listener() {
            @Override public void onLiked(int id) {
                viewModel.likeComment(id);
            }

            @Override
            public void onFlagged(int commentId) {
                // flag the comment
                viewModel.flagComment(commentId);
            }

            @Override public void onQuoted(AuctionCommentInfo comment) {
                String postAuthorName = viewModel.auction.getValue().postAuthorUsername;
                // A quote is posted as a seller comment when the signed-in username matches the
                // listing author, and as a buyer comment otherwise. When the dialog closes, the
                // comments and the bid bar are redrawn.
                int type = postAuthorName != null && postAuthorName.equals(viewModel.userManager.getUsername()) ? CommentType.TYPE_SELLER : CommentType.TYPE_BUYER;
                Bundle b = Bundler.bundle(comment);
                b.putInt("listingId", viewModel.auction.getValue().id);
                b.putInt("type", type);
                b.putInt("from", CommentFrom.FROM_LISTING);
                CommentDialog commentDialog = new CommentDialog();
                commentDialog.setListener(bidBar.commentListener);
                commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        sectionComments.update(viewModel.auction.getValue());
                        sectionComments.update(viewModel.userManager);
                        bidBar.update(viewModel.userManager, viewModel.commentRepo, viewModel.auction.getValue());
                    }
                });
                commentDialog.show(b);
            }

            @Override
            public void onEditingCalled(int commentId, String commentText) {
                // Get the comment from the edit button and pass it forwards to bidbar Fragment.
               if (null != viewModel.auction.getValue()){
                   bidBar.callCommentEditingDialog(viewModel.auction.getValue().id, commentId, commentText);
               }
            }

            @Override
            public void onLayoutFinished() {}
        });

        sectionComments.setOnScrollListener(new CommentRecyclerView.ScrollListener() {
            @Override
            public void onScrolled(int dx, int dy, LinearLayoutManager layoutManager) {
                if (layoutManager != null) {

                    layoutManager.findLastCompletelyVisibleItemPosition();

                    viewModel.commentsShown.getValue().size();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {

                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int scrollViewHeight = scrollView.getHeight();
                    int scrollY = scrollView.getScrollY();
                    int recyclerViewTop = recyclerView.getTop();

                    View lastItem = layoutManager.findViewByPosition(lastVisibleItemPosition);

                    if (lastItem != null) {
                        int lastItemBottom = lastItem.getBottom();

                        // Converts the last visible comment's bottom into scroll-view coordinates
                        // and compares it with the bottom of the viewport. For example, with the
                        // list top at 1200 and an item bottom of 800, 2000 is at or below 1000
                        // height plus 1100 scroll, so more comments may load.
                        if (lastItemBottom + recyclerViewTop <= scrollViewHeight + scrollY) {

                            List<AuctionComment> totalAccumulatedComments =
                              viewModel.comments.getValue();
                            List<AuctionComment> commentsCurrentlyOnScreen =
                              viewModel.commentsShown.getValue();

                            // check if we dont have any more comments to start inflating
                            if (totalAccumulatedComments != null &&
                              commentsCurrentlyOnScreen != null &&
                              totalAccumulatedComments.size() == commentsCurrentlyOnScreen.size()) {
                                return;
                            }

                            // check if we have reached the last comment
                            if (viewModel.lastCommentReached) {
                                return;
                            }

                            // check if this item/ product doesn't have 20 comments and returning
                            Integer commentCount = viewModel.commentCount.getValue();
                            if (commentCount != null && commentCount < 20) {
                                return;
                            }

                            // check we aren't already loading more comments
                            Boolean isLoadingComments = viewModel.loadingMoreComments.getValue();
                            if (Boolean.TRUE.equals(isLoadingComments)) {
                                return;
                            }

                            // If the last item is fully visible on the screen, fetch more comments;
                            viewModel.requestMoreComments();
                        }
                    }
                }
            }
        });

        // Refresh comment set immediately
        sectionComments.update(viewModel.auction.getValue().comments);

        // Shipping button
        buttonShipping = view.findViewById(R.id.buttonShipping);
        buttonShipping.getRightIcon().addState(0, R.drawable.link_out);
        buttonShipping.getRightIcon().setSize(14);
        buttonShipping.getRightIcon().setVisibility(View.VISIBLE);
        buttonShipping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Launch external browser
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(ViewUtil.getString(R.string.bat_shipping_url)));
                IntentBrowserUtil.openInBrowser(getContext(), i);

                // Analytics
                analytics.trackOutBoundLink(i.getDataString());
                
            }
        });

        View.OnClickListener menuItem = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A menu tap highlights the item, blocks scroll-driven highlighting and animates
                // to the linked section. The block is lifted when the animation ends.
                setActive((ListingMenuItem) v);
                menuScrolling = true;
                scrollView.scrollTo(menuItemActive.getScrollToView(), new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        menuScrolling = false;
                    }
                });
            }
        };


        layoutShipping = view.findViewById(R.id.layoutShipping);

        menuItemEssentials = view.findViewById(R.id.menuItemEssentials);
        menuItemEssentials.setText("Essentials");
        menuItemEssentials.setOnClickListener(menuItem);
        menuItemEssentials.setScrollToView(sectionEssentials);

        menuItemDescription = view.findViewById(R.id.menuItemDescription);
        menuItemDescription.setText("Details");
        menuItemDescription.setOnClickListener(menuItem);
        menuItemDescription.setScrollToView(sectionDescription);

        menuItemPhotos = view.findViewById(R.id.menuItemPhotos);
        menuItemPhotos.setText("Photos & Videos");
        menuItemPhotos.setOnClickListener(menuItem);
        menuItemPhotos.setScrollToView(sectionPhotos);

        menuItemComments = view.findViewById(R.id.menuItemComments);
        menuItemComments.setText("Comments");
        menuItemComments.setOnClickListener(menuItem);
        menuItemComments.setScrollToView(sectionComments);
        // Essentials starts highlighted because it is the first section on the page.
        menuItemActive = menuItemEssentials;
        menuItemActive.setActive(true);

        // Bid bar
        bidBar = view.findViewById(R.id.bidBar);
        bidBar.setEnabled(false); // Disable while loading
        bidBar.setBiddingListener(new BiddingDialog.Listener() {
            @Override
            public void howBidWorks() {
                // The FAQ is opened after 100 ms with slide animations, and only if the fragment
                // still has a view and is still added.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(getView() != null && isAdded()) {
                            NavOptions options = new NavOptions.Builder()
                              .setEnterAnim(R.anim.slide_in_right)
                              .setExitAnim(R.anim.slide_out_left)
                              .setPopEnterAnim(R.anim.slide_in_left)
                              .setPopExitAnim(R.anim.slide_out_right)
                              .build();
                            NavController nav = Navigation.findNavController(getView());
                            nav.navigate(R.id.faq, null, options);
                        }
                    }
                }, 100);
            }

            @Override
            public void updateAccountInfo(){
                NavController nav = Navigation.findNavController(getView());
                nav.navigate(R.id.action_listing_to_account_info);
            }
            // A successful bid marks the listing as watched, and postedBid is reset to false in
            // onResume.
            public void onBidSuccessful() {
                // a successful bid also marks the listing as watched
                viewModel.watching.postValue(true);
                postedBid = true;

            }
        });
        bidBar.setCommentListener(new CommentDialog.Listener() {
            @Override
            public void onDraftDeleted(final AuctionComment comment, boolean temporaryDelete, final int commentId) {

                // A temporary delete shows an undo hint. If there is no undo within 2 seconds, the
                // hint hides and the stored draft for that comment id is removed.
                if (temporaryDelete) {
                    // Set up the draft restore hint.
                    final Runnable hide = new Runnable() {
                        @Override
                        public void run() {
                            hint.hide();

                            viewModel.commentRepo.removeCommentDraft(commentId);
                        }
                    };
                    hint.getButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Remove the hint.
                            hint.removeCallbacks(hide);
                            hint.hide();
                            // Comment id 0 means a new comment: undo reopens the compose dialog,
                            // saves the draft back and redraws the bid bar. Any other id reopens
                            // the edit dialog with the comment's text.
                            if (commentId == 0) {
                                // Open the comment dialog.
                                bidBar.openCommentDialog(viewModel.userManager, viewModel.commentRepo, viewModel.auction.getValue());
                                // Restore the draft.
                                viewModel.commentRepo.saveCommentDraft(viewModel.auction.getValue().id, comment);
                                // Show the draft.
                                bidBar.update(viewModel.userManager, viewModel.commentRepo, viewModel.auction.getValue());
                            } else {
                                //if the user edited a comment with a temporary delete and continuos to undo, the delete, we'll go directly to the commentDialog with the comment

                                bidBar.callCommentEditingDialog(comment.listingId, commentId, comment.content);

                            }

                        }
                    });

                    // Show the hint.
                    hint.show();
                    hint.postDelayed(hide, 2000);
                }
            }

            @Override public void onDraftPosted(LiveData<AuctionComment> seq) {

                // Observe the response so that we can immediately pull and merge in the comment just posted.
                seq.observe(getViewLifecycleOwner(), new Observer<AuctionComment>() {
                    @Override
                    public void onChanged(AuctionComment comment) {
                        if (comment == null) {
                            return;
                        }
                        viewModel.addUserComment(comment);
                        bidBar.update(viewModel.userManager, viewModel.commentRepo, viewModel.auction.getValue());
                    }
                });

                // Create the info to be passed to analytics.
                Bundle bun = new Bundle();
                if (viewModel.auction.getValue() != null) {
                    Auction auction = viewModel.auction.getValue();
                    if (auction.groups != null) {
                        for (AuctionGroup group : auction.groups) {
                            // The analytics bundle carries the era, category, make, model and
                            // origin tags, keyed by lowercased label, plus the lot number.
                            switch (group.label.toLowerCase()) {
                                case "era":
                                case "category":
                                case "make":
                                case "model":
                                case "origin": {
                                    bun.putString(group.label.toLowerCase(), group.title);
                                }
                                break;
                            }
                        }
                    }
                    bun.putString("lot_num", auction.lot);
                }

                // Send the event.
                analytics.trackEvent("list_comments",  bun);
            }

            public void onEditErrorOccurred(final String errorMessage) {
                // The error text shows for 3 seconds with the undo button hidden. After 4 seconds
                // the text becomes "Draft Deleted" and the button is shown again, which is after
                // the hint has already hidden.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        hint.setText("Draft Deleted");
                        hint.getButton().setVisibility(View.VISIBLE);
                    }

                    // Setting for the text to get initialized to Draft Deleted after 4 seconds.
                }, 4000);
                final Runnable hide = new Runnable() {
                    @Override
                    public void run() {
                        hint.hide();
                    }
                };
                hint.show();
                hint.setText(errorMessage);
                hint.getButton().setVisibility(View.GONE);
                hint.postDelayed(hide, 3000);
            }


            @Override
            public void onPostErrorOccurred(String error){
                // The error popup uses the activity's fragment manager. Hilt's findActivity
                // unwraps the fragment's context to reach that activity.
                PopupDialog dialog = new PopupDialog("Error", error, "Dismiss");

                //showing the popup dialog
                dialog.show(
                  ((AppCompatActivity) FragmentComponentManager.findActivity(getContext()))
                    .getSupportFragmentManager(),
                  "ps_popup");
            }

            @Override
            public FragmentManager getFragmentManager() {
                // Gives the comment dialog this fragment's child manager, so its dialogs are tied
                // to this listing screen.
                return getChildFragmentManager();
            }
        });

        // Read Pusher connectivity.
        boolean websocketsConnected = viewModel.connectivityMonitor.isPusherConnected().getValue();
        // A list_view event is logged every time the view is created, including when returning
        // from another screen.
        analytics.trackEvent("list_view", new Bundle());

        // restore the content when returning from the gallery
        view.post(new Runnable() { public void run() {
            // Runs after the first layout. If the gallery was open, the content hidden earlier is
            // shown again.
            if (viewModel.isGalleryOpen()) {
                progressBar.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }
        }});

        shimmerImageView = view.findViewById(R.id.shimmerImageView);
        shimmerAuctionDetailsPanel = view.findViewById(R.id.shimmerAuctionDetailsPanel);

        // if we are returning from the gallery, don't show the shimmer
        if (viewModel.isGalleryOpen()) {
            shimmerImageView.hideShimmer();
            shimmerFrameLayout.hideShimmer();
        }

        // Return the view.
        return view;

    }

    private void updateCommentCount(int count) {
        // Singular only for exactly one: 1 gives "1 Comment", and 0 or 2 give "0 Comments" or "2
        // Comments".
        String end = count == 1 ? " Comment" : " Comments";
        textViewComments.setText(count + end);
    }

    private void setActive(ListingMenuItem item) {
        // Does nothing when the item is already active, which keeps repeated scroll events cheap.
        if (!item.isActive()) {
            menuItemActive.setActive(false);
            menuItemActive = item;
            menuItemActive.setActive(true);
        }
    }

    public void jumpToComment(int commentId) {
        // Needs a view to exist. The jump waits for layout to settle: each global layout pass
        // pushes the task back by 300 ms, and the task removes its listener before scrolling.
        ViewTreeObserver vto = getView().getViewTreeObserver();

        runnable = new Runnable() {
            @Override
            public void run() {
                // cleanup listener
                vto.removeOnGlobalLayoutListener(layoutListener);

                // scroll someplace semi-near comments section
                scrollView.scrollTo(menuItemComments.getScrollToView(), new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // scroll to inside the comments section
                        View commentView = null;
                        if (commentId != 0) {
                            commentView = sectionComments.recyclerView.getCommentView(commentId);
                        }

                        // fall back to the comments section if the comment isn't found
                        if (commentView == null) {
                            commentView = menuItemComments.getScrollToView();
                        }

                        scrollView.scrollTo(commentView);
                    }
                });
            }
        };

        // run the jump once layout has settled
        vto.addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Restarts the 300 ms countdown on every layout pass, so the jump runs only once layout has
     * been quiet for that long.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 300);
        }
    };


    @Override
    public void onPause() {
        super.onPause();

        // Locks the bottom bar's collapse while away. The pause flag tells onResume to reload and
        // tells the media observers to skip updates.
        bottomNavBar.setCollapseLocked(true);

        viewModel.wasPaused = true;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The top bar gets an empty title, the watch button off, notifications on, and back
        // navigation that pops this screen.
        TopNavBar.Config topConfig = new TopNavBar.Config()
          .setTitle("")
          .enableWatch(false, null)
          .setCollapsible(1)
          .enableNotification()
          .enableBack(new View.OnClickListener() { @Override public void onClick(View view) {
              NavController nav = Navigation.findNavController(requireView());
              nav.popBackStack();
          }});
        if (topNavBar != null) {
            topNavBar.setConfig(topConfig);
        }
        bottomNavBar.setCollapseLocked(false);


        // allow auction to setup listeners
        viewModel.setAuction(viewModel.auction.getValue(), false);

        viewModel.watchingRepo.refreshWatching();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Only a real pause leads to a reload. The pause flag is cleared afterwards, so the media
        // observers run again.
        if (viewModel.wasPaused) {
            reloadListing();
        }
        viewModel.userManager.getUserBlacklistStatus();
        postedBid = false;

        viewModel.wasPaused = false;
        // Increment the engagement count.
        viewModel.prefs.incrementUserEngagementCounter("tapped_into_auctions_count");

        // Restores the carousel position only while the gallery flag is still set and the saved
        // position is not the first item.
        if (sectionPhotos.imageCarousel != null &&
          imageFirstVisibleItemPosition != 0 &&
          viewModel.isGalleryOpen()
          ) {
            sectionPhotos.imageCarousel.scrollToPosition(imageFirstVisibleItemPosition);
        }
    }
    private void reloadListing(){
        // Waits 2 seconds, then reloads the listing, comments and watch state, and redraws photos,
        // videos and comments from the values on hand.
        Runnable reload = () -> {
            // refresh the listing, comments, watch state and media
            viewModel.reloadListing(true, false);
            viewModel.requestComments(true);
            viewModel.checkIfWatched();
            updatePhotos();
            updateVideos();
            updateComments();
        };
        handler.postDelayed(reload, 2000);
    }

    private void jumpToSectionCheckout() {
        // Animates scrollY from 0 to the checkout section's top over 250 ms, so the scroll always
        // starts from the top of the page.
        ObjectAnimator scrollAnim = ObjectAnimator.ofInt(
          scrollView,
          "scrollY",
          0,
          (int)sectionCheckout.getY());
        scrollAnim.setDuration(250);
        scrollAnim.start();
    }


    public MutableLiveData<Auction> getMutableLiveDataAuction() {
        return viewModel.auction;
    }

    @Override
    public void onDismissGalleryDialog() {
        // The gallery callbacks set the flag that the images observer, onCreateView and onResume
        // check to avoid redrawing during or just after the gallery.
        viewModel.setGalleryClosed();
    }

    @Override
    public void onShowGalleryDialog() {
        viewModel.setGalleryOpen();
    }
}
