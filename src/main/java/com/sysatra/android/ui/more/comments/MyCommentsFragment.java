/*
 * Shows the account's comments in a CommentCarousel, or an empty state with a button that leads to
 * trending auctions. onCreate subscribes to the view model's comments before any views exist.
 * Updates are ignored until isDataLoaded is set, and after that each one switches between the
 * carousel and the empty layout. onCreateView wires card taps to navigation and late scrolling to
 * loadMoreComments. onStart sets up both nav bars and calls load on every start.
 */
package com.sysatra.android.ui.more.comments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.post.PostFragment;

public class MyCommentsFragment extends Hilt_MyCommentsFragment<MyCommentsViewModel> {

  LinearLayout linearLayoutEmpty;
  CommentCarousel commentCarousel;
  Button buttonViewTrendingAuctions;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The fragment is the lifecycle owner, so the observer fires only while the fragment is
    // started, and by then onCreateView has assigned the views it uses.
    viewModel.comments.observe(this, accountComments -> {
      // Ignore updates until the data has been loaded
      if (!viewModel.isDataLoaded) {
        return;
      }
      // A null result, a null list or an empty list all show the empty state.
      if (accountComments == null || (accountComments != null && (accountComments.comments == null || accountComments.comments.size() == 0))) {
        linearLayoutEmpty.setVisibility(View.VISIBLE);
        commentCarousel.setVisibility(View.GONE);
      } else {
        linearLayoutEmpty.setVisibility(View.GONE);
        commentCarousel.setVisibility(View.VISIBLE);
        commentCarousel.getAdapter().setComments(accountComments.comments);
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_my_comments, container, false);
    linearLayoutEmpty = view.findViewById(R.id.linearLayoutEmpty);
    buttonViewTrendingAuctions = view.findViewById(R.id.buttonViewTrendingAuctions);
    commentCarousel = view.findViewById(R.id.commentCarousel);
    commentCarousel.setListener((listingId, commentId, postType) -> {
      Bundle args = new Bundle();
      int dest = -1;
      // Maps the post type to a navigation destination. The switch is case-sensitive, so any other
      // value leaves dest at -1 and the tap is dropped.
      switch (postType) {
        case "post":
          dest = R.id.post;
          args.putInt(PostFragment.POST_ID_OR_SLUG, listingId);
          args.putInt(PostFragment.JUMP_TO_COMMENT_ID, commentId);
          break;
        case "bat-listing":
          dest = R.id.listing;
          // The listing screen takes the id as a string, while the post screen takes it as an int.
          args.putString(ListingFragment.LISTING_ID_OR_SLUG, String.valueOf(listingId));
          args.putInt(ListingFragment.JUMP_TO_COMMENT_ID, commentId);
          break;
      }
      if (dest == -1) {
        return;
      }
      NavController navController = Navigation.findNavController(requireView());
      navController.navigate(dest, args);
    });
    commentCarousel.setOnScrollChangeListener(new View.OnScrollChangeListener() {
      @Override
      public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int offset = commentCarousel.computeVerticalScrollOffset();
        int extent = commentCarousel.computeVerticalScrollExtent();
        int range = commentCarousel.computeVerticalScrollRange();

        // Fraction of the scrollable distance already scrolled; for example, offset 950 with range
        // 2000 and extent 1000 gives 0.95, which passes the 0.9 threshold and requests more
        // comments.
        float percentage = (float) offset / (float) (range - extent);
        float threshold = .9F;

        if (percentage > threshold) {
          viewModel.loadMoreComments();
        }
      }
    });

    buttonViewTrendingAuctions.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Switches the bottom bar to home first, then sends the current controller to the discover
        // destination.
        bottomNavBar.selectHome();
        MainActivity mainActivity = (MainActivity) Application.getInstance().getActivity();
        NavController controller = mainActivity.getCurrentController();
        controller.navigate(R.id.discover);
      }
    });
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    topNavBar.expand(false);
    TopNavBar.Config topConfig = new TopNavBar.Config()
        .setTitle("My Comments")
        .setCollapsible(0)
        .enableNotification()
        .enableBack(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            NavController controller = Navigation.findNavController(getView());
            controller.popBackStack();
          }
        });
    topNavBar.setConfig(topConfig);
    bottomNavBar.expand(false);
    // Runs on every start, including returns from the back stack.
    viewModel.load();
  }
}
