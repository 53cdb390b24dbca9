/*
 * Hosts EndingSoonRecycler and links it to EndingSoonViewModel. The recycler's listener pushes
 * filter, watch and comment requests into the view model. View-lifecycle observers push the
 * filtered auctions, the comments and the watching flag back into the recycler. The list is
 * reloaded on every onStart, after the top bar is set up, and the binding is dropped when the view
 * goes.
 */
package com.sysatra.android.ui.discover.endingsoon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.databinding.FragmentEndingsoonBinding;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.TopNavBar;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The "Ending Soon" screen that Discover opens: the live auctions with less than a day left,
 * soonest first, each with its latest comments; a tap opens the listing (at the comment, when a
 * comment was tapped).
 */
@AndroidEntryPoint
public class EndingSoonFragment extends Hilt_EndingSoonFragment<EndingSoonViewModel> {

    /**
     * Valid only between onCreateView and onDestroyView, which sets it back to null.
     */
    FragmentEndingsoonBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEndingsoonBinding.inflate(inflater, container, false);

        binding.recycler.setEndingSoonListener(new EndingSoonRecycler.Listener() {
            @Override
            public void onQueryChanged(String query) {
                viewModel.setQuery(query);
            }

            @Override
            public void onWatchedOnlyChanged(boolean watchedOnly) {
                viewModel.setWatchedOnly(watchedOnly);
            }

            @Override
            public void onAuctionClicked(Auction auction, int commentId) {
                Bundle args = new Bundle();
                // The listing screen gets the id as a string, under the key that also accepts a
                // slug.
                args.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(auction.id));
                // The recycler sends -1 for a tap on the card or its picture, so only a comment
                // tap adds the jump target.
                if (commentId != -1) {
                    args.putInt(ListingFragment.JUMP_TO_COMMENT_ID, commentId);
                }
                Navigation.findNavController(requireView()).navigate(R.id.action_endingsoon_to_listing, args);
            }

            @Override
            public void onWatchRequested(int auctionId, boolean watch, Observer<WatchingRepo.STATE> observer) {
                // Each watch tap observes a new LiveData from the repo. It is tied to the view
                // lifecycle, so the card's observer goes away with the view.
                viewModel.watch(auctionId, watch).observe(getViewLifecycleOwner(), observer);
            }

            @Override
            public void onCommentsRequested(int auctionId) {
                viewModel.loadComments(auctionId);
            }
        });

        // The coachmark is shown once. The flag is saved as soon as it is displayed, so any later
        // view hides it even if this one was never tapped away.
        if (viewModel.isCoachmarkShown()) {
            binding.coachmark.setVisibility(View.GONE);
        } else {
            binding.coachmark.setTitle("Ending Soon");
            binding.coachmark.setDescription("Auctions with less than a day left, soonest first, with their latest comments.");
            binding.coachmark.setOnClickListener(v -> binding.coachmark.setVisibility(View.GONE));
            binding.coachmark.show();
            viewModel.markCoachmarkShown();
        }

        viewModel.getFiltered().observe(getViewLifecycleOwner(), auctions -> binding.recycler.setAuctions(auctions));
        viewModel.getComments().observe(getViewLifecycleOwner(), comments -> binding.recycler.setComments(comments));
        // A null flag counts as watching disabled.
        viewModel.watchingRepo.isWatchingEnabled().observe(getViewLifecycleOwner(),
                enabled -> binding.recycler.setWatchingEnabled(enabled != null && enabled));

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        topNavBar.setConfig(new TopNavBar.Config()
                .setTitle("Ending Soon")
                .setCollapsible(3)
                .enableBack(v -> Navigation.findNavController(requireView()).popBackStack()));
        bottomNavBar.expand(false);

        // Runs on each start, so coming back from a listing fetches the list again.
        viewModel.load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
