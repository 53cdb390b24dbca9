/*
 * Shows either all of a user's comments or only the featured ones in a CommentCarousel, chosen by
 * the isAllComments argument, using the ProfileViewModel shared through the profile navigation
 * graph. onCreate reads the argument and observes the matching LiveData, and onCreateView inflates
 * the carousel and empty-state views that observer updates. onStart titles the top bar and asks
 * the view model to refresh the chosen list. Tapping a comment opens the post or listing it
 * belongs to, jumping to that comment.
 */
package com.sysatra.android.ui.profile.comments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.network.models.profile.UserProfile;
import com.sysatra.android.network.models.profile.UserProfileComment;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.more.comments.CommentCarousel;
import com.sysatra.android.ui.post.PostFragment;
import com.sysatra.android.ui.profile.ProfileViewModel;
import com.sysatra.android.utilities.Analytics;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ProfileCommentsFragment extends Hilt_ProfileCommentsFragment<ProfileViewModel> {

    @Inject Analytics analytics;

    CommentCarousel commentCarousel;
    LinearLayout linearLayoutEmpty;
    /**
     * Set in onCreate from the arguments and read again in onStart to pick the title and the
     * refresh call.
     */
    private boolean isAllComments;

    @Override
    protected void onViewModelCreate() {
        ViewModelStoreOwner viewModelStoreOwner = ((MainActivity)Application.getInstance().getActivity()).getCurrentController().getViewModelStoreOwner(R.id.nav_profile);
        viewModel = new ViewModelProvider(viewModelStoreOwner, this.getDefaultViewModelProviderFactory()).get(ProfileViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            isAllComments = getArguments().getBoolean("isAllComments");

        LiveData<UserProfileComment> commentLiveData;
        if (isAllComments) {
            commentLiveData = viewModel.allComments;
        } else {
            commentLiveData = viewModel.featuredComments;
        }

        // The observer delivers only once the fragment is started, which is after onCreateView has
        // found linearLayoutEmpty and commentCarousel.
        commentLiveData.observe(this, comment -> {
            // Empty results return early, leaving the empty-state layout in whatever visibility it
            // already has.
            if (comment == null || comment.comments == null || comment.comments.size() == 0) return;
            // Once real comments arrive, the empty-state view is hidden and the carousel is shown.
            // Nothing in this class switches them back.
            linearLayoutEmpty.setVisibility(View.GONE);
            commentCarousel.setVisibility(View.VISIBLE);
            commentCarousel.getAdapter().setComments(comment.comments);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_comments, container, false);
        linearLayoutEmpty = view.findViewById(R.id.linearLayoutEmpty);
        commentCarousel = view.findViewById(R.id.commentCarousel);
        commentCarousel.setListener((targetId, commentId, targetType) -> {
            Bundle arg = new Bundle();
            // Stays -1 for any target type other than the two below, and the click is then
            // ignored.
            int id = -1;
            switch (targetType) {
                case "post":
                    id = R.id.post;
                    // Posts take the target id as an int, while listings below take it as a
                    // string.
                    arg.putInt(PostFragment.POST_ID_OR_SLUG, targetId);
                    arg.putInt(PostFragment.JUMP_TO_COMMENT_ID, commentId);
                    break;
                case "bat-listing":
                    id = R.id.listing;
                    arg.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(targetId));
                    arg.putInt(ListingFragment.JUMP_TO_COMMENT_ID, commentId);
                    break;
            }
            if (id == -1) return;
            Navigation.findNavController(requireView()).navigate(id, arg);
        });
        // Load the next page once the list is scrolled past 90%
        commentCarousel.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int verticalScrollOffset = commentCarousel.computeVerticalScrollOffset();
                int verticalScrollExtent = commentCarousel.computeVerticalScrollExtent();
                int verticalScrollRange = commentCarousel.computeVerticalScrollRange();

                // Uses the same threshold as the bids list: offset 950 over range 2000 minus
                // extent 1000 gives 0.95 and loads more, while offset 900 gives 0.9 and does not.
                float scrolledPercentage = (float) verticalScrollOffset / (float) (verticalScrollRange - verticalScrollExtent);
                if (scrolledPercentage > 0.9f) {
                    viewModel.loadMoreAllComments();
                }
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        topNavBar.expand(false);
        // Tracked on every start; when a profile is loaded, a second, named screen event follows
        // below.
        analytics.trackScreen(this.getClass().getSimpleName());
        bottomNavBar.expand(false);

        String title;
        if (isAllComments) {
            title = "All Comments";
        } else {
            title = "Comments of Note";
        }
        TopNavBar.Config navConfig = new TopNavBar.Config()
                .setTitle(title)
                .setCollapsible(0)
                .enableBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigation.findNavController(getView()).popBackStack();
                    }
                });

        // Without a loaded profile, the bar has no username.
        UserProfile profile = viewModel.userProfile.getValue();
        if(profile != null) {
            navConfig.setUsername(profile.username);
            analytics.trackScreen("User Comments " + profile.username, this.getClass().getSimpleName());
        }
        topNavBar.setConfig(navConfig);

        // Refreshes only the list this screen observes, and does so on every start.
        if (isAllComments)
            viewModel.refreshAllComments();
        else
            viewModel.refreshFeaturedComments();
    }
}
