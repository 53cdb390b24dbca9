/*
 * Holds typed references to the views of the featured stories layout, so a fragment can reach each
 * story section without looking it up again. Callers either use one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind looks up sixteen
 * child views in a fixed order and stops at the first one it cannot find, so a binding exists only
 * when every field is filled. The root must be a ScrollView, and that same object also fills the
 * scrollView field.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.stories.CollectionsStory;
import com.sysatra.android.ui.stories.FeaturedStory;
import com.sysatra.android.ui.stories.PopularStoriesCarousel;
import com.sysatra.android.ui.stories.SingleStory;
import com.sysatra.android.ui.stories.StoryCarousel;

/**
 * All fields are final and set once by the private constructor, and bind is the only path that
 * creates an instance.
 */
public final class FragmentFeaturedStoriesBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to ScrollView; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CollectionsStory collectionStory;

  @NonNull
  public final FeaturedStory featuredStory;

  /**
   * The five header layouts are kept as plain LinearLayouts; this class adds no behaviour to them.
   */
  @NonNull
  public final LinearLayout layoutBatAwardsHeader;

  @NonNull
  public final LinearLayout layoutEventCoverageHeader;

  @NonNull
  public final LinearLayout layoutHeaderAllCategories;

  @NonNull
  public final LinearLayout layoutNoteworthyHeader;

  @NonNull
  public final LinearLayout layoutQuestionOfWeekHeader;

  @NonNull
  public final PopularStoriesCarousel popularStories;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * beneath it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SingleStory singleStoryBatPodcast;

  @NonNull
  public final SingleStory singleStorySludgosMileMarkers;

  @NonNull
  public final SingleStory singleStorySuccessStory;

  @NonNull
  public final StoryCarousel storyCarouselBatAwards;

  @NonNull
  public final StoryCarousel storyCarouselEventCoverage;

  @NonNull
  public final StoryCarousel storyCarouselMostRecent;

  @NonNull
  public final StoryCarousel storyCarouselNoteworthyDiscussion;

  @NonNull
  public final StoryCarousel storyCarouselQuestionOfTheWeek;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; the argument
   * order must match the call in bind.
   */
  private FragmentFeaturedStoriesBinding(@NonNull ScrollView rootView,
      @NonNull CollectionsStory collectionStory, @NonNull FeaturedStory featuredStory,
      @NonNull LinearLayout layoutBatAwardsHeader,
      @NonNull LinearLayout layoutEventCoverageHeader,
      @NonNull LinearLayout layoutHeaderAllCategories,
      @NonNull LinearLayout layoutNoteworthyHeader,
      @NonNull LinearLayout layoutQuestionOfWeekHeader,
      @NonNull PopularStoriesCarousel popularStories, @NonNull ScrollView scrollView,
      @NonNull SingleStory singleStoryBatPodcast, @NonNull SingleStory singleStorySludgosMileMarkers,
      @NonNull SingleStory singleStorySuccessStory, @NonNull StoryCarousel storyCarouselBatAwards,
      @NonNull StoryCarousel storyCarouselEventCoverage,
      @NonNull StoryCarousel storyCarouselMostRecent,
      @NonNull StoryCarousel storyCarouselNoteworthyDiscussion,
      @NonNull StoryCarousel storyCarouselQuestionOfTheWeek) {
    this.rootView = rootView;
    this.collectionStory = collectionStory;
    this.featuredStory = featuredStory;
    this.layoutBatAwardsHeader = layoutBatAwardsHeader;
    this.layoutEventCoverageHeader = layoutEventCoverageHeader;
    this.layoutHeaderAllCategories = layoutHeaderAllCategories;
    this.layoutNoteworthyHeader = layoutNoteworthyHeader;
    this.layoutQuestionOfWeekHeader = layoutQuestionOfWeekHeader;
    this.popularStories = popularStories;
    this.scrollView = scrollView;
    this.singleStoryBatPodcast = singleStoryBatPodcast;
    this.singleStorySludgosMileMarkers = singleStorySludgosMileMarkers;
    this.singleStorySuccessStory = singleStorySuccessStory;
    this.storyCarouselBatAwards = storyCarouselBatAwards;
    this.storyCarouselEventCoverage = storyCarouselEventCoverage;
    this.storyCarouselMostRecent = storyCarouselMostRecent;
    this.storyCarouselNoteworthyDiscussion = storyCarouselNoteworthyDiscussion;
    this.storyCarouselQuestionOfTheWeek = storyCarouselQuestionOfTheWeek;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturedStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; the caller must
    // add it to one later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturedStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always refused here, because attaching would make inflate return the parent instead of the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_featured_stories, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturedStoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break out of this labelled block leaves id holding
    // the view that was missing, and the code after the block reports it.
    missingId: {
      id = R.id.collectionStory;
      // findChildViewById searches only beneath rootView, never rootView itself, and the result
      // takes the type of the variable, so a view of another class under this id fails with a
      // ClassCastException.
      CollectionsStory collectionStory = ViewBindings.findChildViewById(rootView, id);
      if (collectionStory == null) {
        break missingId;
      }

      id = R.id.featuredStory;
      FeaturedStory featuredStory = ViewBindings.findChildViewById(rootView, id);
      if (featuredStory == null) {
        break missingId;
      }

      id = R.id.layoutBatAwardsHeader;
      LinearLayout layoutBatAwardsHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatAwardsHeader == null) {
        break missingId;
      }

      id = R.id.layoutEventCoverageHeader;
      LinearLayout layoutEventCoverageHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventCoverageHeader == null) {
        break missingId;
      }

      id = R.id.layoutHeaderAllCategories;
      LinearLayout layoutHeaderAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderAllCategories == null) {
        break missingId;
      }

      id = R.id.layoutNoteworthyHeader;
      LinearLayout layoutNoteworthyHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteworthyHeader == null) {
        break missingId;
      }

      id = R.id.layoutQuestionOfWeekHeader;
      LinearLayout layoutQuestionOfWeekHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionOfWeekHeader == null) {
        break missingId;
      }

      id = R.id.popularStories;
      PopularStoriesCarousel popularStories = ViewBindings.findChildViewById(rootView, id);
      if (popularStories == null) {
        break missingId;
      }

      // No lookup and no break here: a root that is not a ScrollView throws ClassCastException
      // before the remaining lookups run.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.singleStoryBatPodcast;
      SingleStory singleStoryBatPodcast = ViewBindings.findChildViewById(rootView, id);
      if (singleStoryBatPodcast == null) {
        break missingId;
      }

      id = R.id.singleStorySludgosMileMarkers;
      SingleStory singleStorySludgosMileMarkers = ViewBindings.findChildViewById(rootView, id);
      if (singleStorySludgosMileMarkers == null) {
        break missingId;
      }

      id = R.id.singleStorySuccessStory;
      SingleStory singleStorySuccessStory = ViewBindings.findChildViewById(rootView, id);
      if (singleStorySuccessStory == null) {
        break missingId;
      }

      id = R.id.storyCarouselBatAwards;
      StoryCarousel storyCarouselBatAwards = ViewBindings.findChildViewById(rootView, id);
      if (storyCarouselBatAwards == null) {
        break missingId;
      }

      id = R.id.storyCarouselEventCoverage;
      StoryCarousel storyCarouselEventCoverage = ViewBindings.findChildViewById(rootView, id);
      if (storyCarouselEventCoverage == null) {
        break missingId;
      }

      id = R.id.storyCarouselMostRecent;
      StoryCarousel storyCarouselMostRecent = ViewBindings.findChildViewById(rootView, id);
      if (storyCarouselMostRecent == null) {
        break missingId;
      }

      id = R.id.storyCarouselNoteworthyDiscussion;
      StoryCarousel storyCarouselNoteworthyDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (storyCarouselNoteworthyDiscussion == null) {
        break missingId;
      }

      id = R.id.storyCarouselQuestionOfTheWeek;
      StoryCarousel storyCarouselQuestionOfTheWeek = ViewBindings.findChildViewById(rootView, id);
      if (storyCarouselQuestionOfTheWeek == null) {
        break missingId;
      }

      // The first and tenth arguments are the same ScrollView object.
      return new FragmentFeaturedStoriesBinding((ScrollView) rootView, collectionStory,
          featuredStory, layoutBatAwardsHeader, layoutEventCoverageHeader,
          layoutHeaderAllCategories, layoutNoteworthyHeader, layoutQuestionOfWeekHeader,
          popularStories, scrollView, singleStoryBatPodcast, singleStorySludgosMileMarkers,
          singleStorySuccessStory, storyCarouselBatAwards, storyCarouselEventCoverage,
          storyCarouselMostRecent, storyCarouselNoteworthyDiscussion, storyCarouselQuestionOfTheWeek);
    }
    // Reached only through a break; for example, if the first fifteen lookups succeed and
    // storyCarouselQuestionOfTheWeek is absent, id holds that view's id and getResourceName turns
    // it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the missing resource name, so a layout that lacks
    // a required view fails at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
