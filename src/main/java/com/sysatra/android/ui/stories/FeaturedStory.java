/*
 * Custom view showing one featured story card: an image, a title, an optional category header and
 * a follow button, with a shimmer placeholder shown until data arrives. init inflates the layout
 * and hides the text. Either update overload fills in a post or a category page, wires navigation
 * to the post screen, sizes the title area from the title length, and then fades the shimmer out
 * and the text in. Following goes through the Listener when watching is enabled and otherwise
 * opens a login prompt, so setWatchingEnabled and setListener should be called before update.
 */
package com.sysatra.android.ui.stories;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.post.PaginablePostsResponse;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.components.TrapezoidImageView;
import com.sysatra.android.ui.components.TrapezoidLinearLayout;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.LoginPage;
import com.sysatra.android.ui.post.PostFragment;
import com.sysatra.android.utilities.ViewUtil;
import com.facebook.shimmer.ShimmerFrameLayout;

public class FeaturedStory extends LinearLayout {
  /**
   * Implemented by the host to watch or unwatch the card's category; the observer receives the
   * loading, error and final states that drive the icon.
   */
  public interface Listener {
    void onStoryCategoryWatch(boolean watch, Observer<WatchingRepo.STATE> observer);
  }


  /**
   * Read only inside update(PaginablePostsResponse) to choose the follow button's click behaviour,
   * so changing it later has no effect on a card that is already bound.
   */
  boolean watchingEnabled = false;
  /**
   * When true, the reveal waits 200 ms and fades over 600 ms; when false, both are 0.
   */
  boolean delayedAnimation = true;
  /**
   * Bound to the looper of the thread that constructs the view; used to post the delayed reveal.
   */
  Handler handler = new Handler();

  public void setDelayedAnimation(boolean delayedAnimation) {
    this.delayedAnimation = delayedAnimation;
  }

  HeaderTextView headerTextView;
  IconButton iconButtonFollow;
  TextView textViewCategory;
  TextView textViewTitle;
  ConstraintLayout layoutContainer;
  TrapezoidImageView imageViewFeaturedImage;
  ShimmerFrameLayout shimmerFrameLayout;
  TrapezoidLinearLayout shimmerTrapezoid;
  Listener listener;
  OnboardingPromptDialog onboardingPromptDialog;

  public FeaturedStory(Context context) {
    super(context);
    init(context);
  }

  public FeaturedStory(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public FeaturedStory(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Leaves the card in its loading look: shimmer on, title and header invisible, category gone,
   * and title and category at zero alpha so hideShimmerAnimation can fade them in.
   */
  private void init(Context context) {

    View v = LayoutInflater.from(context).inflate(R.layout.view_stories_listing_featured_story, this, true);
    headerTextView = v.findViewById(R.id.headerTextView);
    iconButtonFollow = v.findViewById(R.id.iconViewFollow);
    textViewCategory = v.findViewById(R.id.textViewCategory);
    textViewTitle = v.findViewById(R.id.textViewTitle);
    layoutContainer = v.findViewById(R.id.layoutContainer);
    imageViewFeaturedImage = v.findViewById(R.id.imageViewFeaturedImage);
    shimmerFrameLayout = v.findViewById(R.id.shimmerHeader);
    shimmerTrapezoid = v.findViewById(R.id.shimmerTrapezoid);

    shimmerFrameLayout.showShimmer(true);
    shimmerFrameLayout.setVisibility(VISIBLE);

    textViewCategory.setVisibility(GONE);

    textViewTitle.setVisibility(INVISIBLE);
    headerTextView.setVisibility(INVISIBLE);

    textViewTitle.setAlpha(0);
    textViewCategory.setAlpha(0);
  }

  public void setIsWatched(boolean watch) {
    // icon states: 0 = off, 1 = on
    iconButtonFollow.setState(watch ? 1 : 0, false);
  }

  /**
   * Rough number of title characters per line, which calculateTitleSpacing uses to estimate the
   * line count.
   */
  private final static int MAX_CHARACTERS_PER_LINE = 36;

  /**
   * Binds a single post; the whole view becomes clickable and opens the post screen with the
   * post's id.
   */
  public void update(Post p) {
    if(p == null) return;

    textViewTitle.setText(p.postTitle);
    imageViewFeaturedImage.load(p.featuredImage);

    setOnClickListener(vw -> {
      Bundle b = new Bundle();
      b.putInt(PostFragment.POST_ID_OR_SLUG, p.id);
      Navigation.findNavController(vw).navigate(R.id.post, b);
    });

    // Collection posts get the category label and a different title layout in the steps that
    // follow.
    boolean fromCollections = p.isFromCollections();

    calculateTitleSpacing(fromCollections);
    hideShimmerAnimation(fromCollections);
  }

  /**
   * Binds a category page through its featuredPost, so the response must carry one; clicks here go
   * to layoutContainer rather than to the whole view.
   */
  public void update(PaginablePostsResponse res) {
    if(res == null) return;
    Post p = res.featuredPost;
    final String catName = res.categoryName;

    headerTextView.setText(catName);
    textViewTitle.setText(p.postTitle);
    iconButtonFollow.setVisibility(View.VISIBLE);
    imageViewFeaturedImage.load(p.featuredImage);

    layoutContainer.setOnClickListener(vw -> {
      Bundle b = new Bundle();
      b.putInt(PostFragment.POST_ID_OR_SLUG, p.id);
      Navigation.findNavController(vw).navigate(R.id.post, b);
    });

    if(watchingEnabled) {
      iconButtonFollow.setOnClickListener(vw -> {
        if (listener == null) return;
        // Asks for the opposite of the stored watched flag.
        listener.onStoryCategoryWatch(!res.isWatched, watchingState -> {
          // An error leaves the icon as it was, including the loading state if that was already
          // shown.
          if (watchingState == WatchingRepo.STATE.ERROR) {
          } else if (watchingState == WatchingRepo.STATE.LOADING) {
            // icon state 2 = loading
            iconButtonFollow.setState(2, true);
          } else {
            boolean watch = watchingState == WatchingRepo.STATE.TRUE ? true : false;
            iconButtonFollow.setState(watch ? 1 : 0, true);
            // Storing the new flag on the response makes the next click ask for the opposite state
            // again.
            res.isWatched = watch;
          }
        });
      });
    } else {
      iconButtonFollow.setOnClickListener(vw -> {
        // Prevents a second prompt from stacking while one is already showing.
        if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) {
          return;
        }
        onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
        onboardingPromptDialog.show();
      });
    }
    boolean fromCollections = p.isFromCollections();
    calculateTitleSpacing(fromCollections);
    hideShimmerAnimation(fromCollections);
  }

  public void setWatchingEnabled(boolean watch){
    watchingEnabled = watch;
  }

  public void setListener(Listener l) {
    listener = l;
  }

  /**
   * Estimates the line count as title length divided by 36, rounded up, and resizes the title's
   * parent and the shimmer shape to match. For example, 20 characters gives 1 line, 175 dp height
   * and 44 dp top padding, or 30 dp for a collection post since 20 > 18; 50 characters gives 2
   * lines, 195 dp and 34 dp; 80 characters gives 3 lines and only 36 dp padding.
   */
  private void calculateTitleSpacing(boolean isFromCollections) {
    String title = textViewTitle.getText().toString();
    int numberOfLines = (int) Math.ceil(title.length() / (double)MAX_CHARACTERS_PER_LINE);
    // An empty title yields 0 and is treated as one line.
    if(numberOfLines == 0) numberOfLines = 1;

    if(numberOfLines == 1) {
      View v = (View) textViewTitle.getParent();
      ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) v.getLayoutParams();
      lp.height = ViewUtil.dpToPx(175);

      boolean shortenedTitle = title.length() > MAX_CHARACTERS_PER_LINE / 2;
      v.setLayoutParams(lp);

      v.setPadding(
          v.getPaddingStart(),
          ViewUtil.dpToPx(isFromCollections && shortenedTitle ? 30 : 44),
          v.getPaddingEnd(),
          v.getPaddingBottom()
      );

      LinearLayout.LayoutParams shimmerParams = (LinearLayout.LayoutParams) shimmerTrapezoid.getLayoutParams();
      shimmerParams.height = ViewUtil.dpToPx(175);
      shimmerTrapezoid.setLayoutParams(shimmerParams);

    }

    // One-line titles and collection posts stop here; a collection post with a longer title keeps
    // its current size and padding.
    if(isFromCollections || numberOfLines < 2) return;
    textViewTitle.setMaxLines(3);
    View v = (View) textViewTitle.getParent();
    if(numberOfLines == 2) {
      ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) v.getLayoutParams();
      lp.height = ViewUtil.dpToPx(195);
      v.setLayoutParams(lp);

      v.setPadding(v.getPaddingStart(), ViewUtil.dpToPx(34), v.getPaddingEnd(), v.getPaddingBottom());
      LinearLayout.LayoutParams shimmerParams = (LinearLayout.LayoutParams) shimmerTrapezoid.getLayoutParams();
      shimmerParams.height = ViewUtil.dpToPx(195);
      shimmerTrapezoid.setLayoutParams(shimmerParams);
      return;
    }
    // Three or more lines change only the top padding; the heights stay as they were.
    v.setPadding(v.getPaddingStart(), ViewUtil.dpToPx(36), v.getPaddingEnd(), v.getPaddingBottom());
  }

  /**
   * Reveals the card after a short delay: fades out the shimmer, then shows and fades in the
   * title, the header and, for collection posts, the category label.
   */
  private void hideShimmerAnimation(boolean isFromCollections) {
    Runnable runnable = new Runnable(){
      public void run() {
        int duration = delayedAnimation ? 600 : 0;

        shimmerFrameLayout
            .animate()
            .alpha(0.0f)
            .setDuration(duration)
            .setListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hidden only once the fade has ended, so the placeholder stays visible while it
                // fades.
                shimmerFrameLayout.setVisibility(GONE);
                shimmerFrameLayout.hideShimmer();
              }
            });

        // Made visible before animating because init left them invisible.
        textViewTitle.setVisibility(VISIBLE);
        headerTextView.setVisibility(VISIBLE);

        textViewTitle
            .animate()
            .alpha(1.0f)
            .setDuration(duration);

        headerTextView
            .animate()
            .alpha(1.0f)
            .setDuration(duration);

        if(isFromCollections) {
          textViewCategory.setVisibility(VISIBLE);
          textViewCategory
              .animate()
              .alpha(1.0f)
              .setDuration(duration);
        }
      }
    };

    // Both update overloads call this, so each bind posts its own reveal.
    handler.postDelayed(runnable, delayedAnimation ? 200 : 0);
  }
}
