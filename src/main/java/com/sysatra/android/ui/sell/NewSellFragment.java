/*
 * Drives the listings screen from NewSellFragmentViewModel's LiveData and from the user manager's
 * signed-in state. Observers registered in onCreate route each value into the show methods, or
 * straight into the two list adapters and headers. All of them go through the view binding, which
 * exists only between onCreateView and onDestroyView. onStart loads the data every time the screen
 * starts, and a change in signed-in state loads it again. The signed-in state also decides whether
 * the lists or the sign-in prompt are visible. Both lists are set up the same way and differ only
 * in the result type their view more asks for.
 */
package com.sysatra.android.ui.sell;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.databinding.FragmentNewSellBinding;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.AuctionCardView;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.watchlist.WatchedAuctionsList;
import com.sysatra.android.utilities.IntentBrowserUtil;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The seller's listings: live and closed auctions, each list paged by its own "view more", and a
 * button that opens the submission form on the website. Signed out, it asks the user to sign in.
 */
@AndroidEntryPoint
public class NewSellFragment extends Hilt_NewSellFragment<NewSellFragmentViewModel> {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every observer below reads it, so none of
     * them may run while the view is gone.
     */
    FragmentNewSellBinding binding;
    /**
     * The prompt last opened, kept so that taps while it shows do not open another.
     */
    OnboardingPromptDialog onboardingPromptDialog;
    /**
     * The signed-in state last shown; null until the first is shown.
     */
    Boolean shownLoggedIn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observed with the fragment as owner: LiveData delivers only once the fragment is
        // started, after onCreateView has set the binding.
        user.getLoggedInObservable().observe(this, loggedIn -> showLoggedIn(loggedIn != null && loggedIn));
        // A null loading value counts as not loading.
        viewModel.loading.observe(this, loading -> showLoading(loading != null && loading));
        viewModel.displayedActiveAuctions.observe(this, auctions ->
                showAuctions(auctions, binding.watchedAuctionsListLive, binding.textViewEmptyLiveAuctions));
        viewModel.displayedClosedAuctions.observe(this, auctions ->
                showAuctions(auctions, binding.watchedAuctionsListClosed, binding.textViewEmptyClosedAuctions));
        // These spinners are the lists' own footer spinners, separate from the first-load
        // placeholders that showLoading handles.
        viewModel.loadingActive.observe(this, loading -> binding.watchedAuctionsListLive.getAdapter().setLoading(loading));
        viewModel.loadingClosed.observe(this, loading -> binding.watchedAuctionsListClosed.getAdapter().setLoading(loading));
        // Once the view model reports a list's limit reached, that list's footer is hidden.
        viewModel.activeReachedLimits.observe(this, reached -> binding.watchedAuctionsListLive.getAdapter().setHideFooter(reached));
        viewModel.closedReachedLimits.observe(this, reached -> binding.watchedAuctionsListClosed.getAdapter().setHideFooter(reached));
        // The header text is built here rather than from a resource. A count of 3 shows Live
        // Auctions (3).
        viewModel.activeAuctionCount.observe(this, count -> binding.headerTextViewLiveAuctions.setText("Live Auctions (" + count + ")"));
        viewModel.closedAuctionCount.observe(this, count -> binding.headerTextViewClosedAuctions.setText("Closed Auctions (" + count + ")"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewSellBinding.inflate(inflater, container, false);

        // ACTIVE feeds the live list and RESULTS feeds the closed one. The type is what that
        // list's view more asks the view model to load.
        setupList(binding.watchedAuctionsListLive, NewSellFragmentViewModel.ResultType.ACTIVE);
        setupList(binding.watchedAuctionsListClosed, NewSellFragmentViewModel.ResultType.RESULTS);

        binding.textViewEmptyLiveAuctions.setText(R.string.my_listings_live_auctions_empty);
        binding.textViewEmptyClosedAuctions.setText(R.string.my_listings_closed_auctions_empty);
        binding.textViewMyListingFooter.setText(R.string.my_listing_footer);

        // The button and the footer text both open the same submission page.
        binding.buttonSellWithBaT.setOnClickListener(v -> openSubmission());
        binding.textViewMyListingFooter.setOnClickListener(v -> openSubmission());

        binding.signInCTA.getButton().setOnClickListener(v -> {
            // Opens a new dialog only when none exists or the last one is no longer visible, so
            // repeated taps do not stack prompts.
            if (null == onboardingPromptDialog || !onboardingPromptDialog.isVisible()) {
                onboardingPromptDialog = new OnboardingPromptDialog();
                onboardingPromptDialog.show();
            }
        });

        return binding.getRoot();
    }

    private void setupList(WatchedAuctionsList list, NewSellFragmentViewModel.ResultType type) {
        list.setAppearance(WatchedAuctionsList.AuctionListAppearance.MY_LISTING);
        list.setClient(viewModel.client);
        // The captured type makes each list's view more load only its own results.
        list.setOnTapViewMoreListener(() -> viewModel.loadMoreAuctions(type));
        list.setListener(new AuctionCardView.Listener() {
            @Override
            public void onCardClick(Auction auction) {
                Bundle bundle = new Bundle();
                bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(auction.id));
                Navigation.findNavController(requireView()).navigate(R.id.action_sell_to_listingFragment, bundle);
            }

            @Override
            public void onTimerFinished(RecyclerView.ViewHolder card, int position) {
                // The card is rebound in place so it shows its ended state.
                list.getAdapter().onBindViewHolder(card, position);
            }

            @Override
            public void onWatchRequested(int auctionId, boolean actionIsWatched, Observer<WatchingRepo.STATE> listener) {
                // My listing cards have no watch button.
            }
        });
    }

    /** The submission form is on the website, whose address the string resource holds. */
    private void openSubmission() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.bat_submit_url)));
        IntentBrowserUtil.openInBrowser(getContext(), browserIntent);
        // Tracks the address as the intent holds it after parsing.
        viewModel.analytics.trackOutBoundLink(browserIntent.getDataString());
    }

    private void showLoggedIn(boolean loggedIn) {
        binding.signInCTA.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        // One visibility serves both headers and both lists. Signed in shows them and hides the
        // sign-in prompt; signed out does the reverse.
        int lists = loggedIn ? View.VISIBLE : View.GONE;
        binding.headerTextViewLiveAuctions.setVisibility(lists);
        binding.headerTextViewClosedAuctions.setVisibility(lists);
        binding.watchedAuctionsListLive.setVisibility(lists);
        binding.watchedAuctionsListClosed.setVisibility(lists);
        if (loggedIn) {
            // Both lists get the current user's id each time the signed-in state is shown as true.
            binding.watchedAuctionsListLive.setUserId(user.getUserId());
            binding.watchedAuctionsListClosed.setUserId(user.getUserId());
        } else {
            // Signed out, the empty-state texts are hidden as well, since there are no lists to be
            // empty.
            binding.textViewEmptyLiveAuctions.setVisibility(View.GONE);
            binding.textViewEmptyClosedAuctions.setVisibility(View.GONE);
        }
        // onStart loads the first time; signing in or out here loads again.
        if (shownLoggedIn != null && shownLoggedIn != loggedIn) {
            // shownLoggedIn is unboxed for the comparison, so this is a value test. Null then true
            // refreshes nothing; true then false refreshes once.
            viewModel.refresh();
        }
        // Recorded after the check, so the next call compares against what is now shown.
        shownLoggedIn = loggedIn;
    }

    /** While the first page loads, placeholders stand in for both lists and the sell button. */
    private void showLoading(boolean loading) {
        // Placeholders appear only for a signed-in user. Loading while signed out shows no shimmer
        // and leaves the sell button visible.
        boolean loggedIn = user.isLoggedIn();
        binding.shimmerLiveAuctions.setVisibility(loading && loggedIn ? View.VISIBLE : View.GONE);
        binding.shimmerClosedAuctions.setVisibility(loading && loggedIn ? View.VISIBLE : View.GONE);
        binding.shimmerSellButton.setVisibility(loading && loggedIn ? View.VISIBLE : View.GONE);
        // The sell button swaps with its placeholder, so exactly one of the two is visible.
        binding.buttonSellWithBaT.setVisibility(loading && loggedIn ? View.GONE : View.VISIBLE);
    }

    private void showAuctions(List<Auction> auctions, WatchedAuctionsList list, View emptyView) {
        // A null list is ignored, and the cards already shown stay.
        if (auctions == null) return;
        list.getAdapter().setAuctions(auctions);
        // A null loading value counts as finished.
        boolean loading = viewModel.loading.getValue() != null && viewModel.loading.getValue();
        // The empty text shows only for an empty list that arrives while not loading and while
        // signed in. An empty list delivered during loading leaves it hidden.
        emptyView.setVisibility(auctions.isEmpty() && !loading && user.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.analytics.trackScreen(getClass().getSimpleName());
        topNavBar.setConfig(new TopNavBar.Config()
                .enableNotification()
                .setTitle("My Listings"));
        bottomNavBar.expand(false);
        // Loads the listings each time the fragment starts. Sign-in changes between starts are
        // handled in showLoggedIn.
        viewModel.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding along with the view, so the fragment does not hold the old view tree.
        // The next onCreateView makes a new one.
        binding = null;
    }
}
