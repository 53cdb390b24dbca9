/*
 * Holds the data for a stories screen: a featured story, recent and popular posts, the list of
 * story categories, and one page of stories for each of eight named categories, each kept in a
 * LiveData restored from saved state. Each load method fires a request through the base class load
 * helper and posts a non-null response body into its LiveData; failed calls and empty bodies leave
 * the old value in place. Category stories depend on the categories list, since each named
 * category is looked up there by name to find its id, so loadCategories must have delivered its
 * result before loadCategoriesStories is called. refresh re-emits every current value so observers
 * run again.
 */
package com.sysatra.android.ui.stories;

import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.post.PaginablePostsResponse;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.network.models.post.PostCategory;
import com.sysatra.android.network.models.post.Posts;
import com.sysatra.android.network.models.post.RecentPosts;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeaturedStoriesFragmentViewModel extends BaseViewModel {

  /**
   * Lowercase fragments that getCategoryByName matches, ignoring case, as substrings of server
   * category names, so each only has to be contained in the real name, not equal to it.
   */
  public static final String BAT_AWARDS_CATEGORY = "bat awards";
  public static final String BAT_PODCAST_CATEGORY = "bat podcast";
  public static final String QUESTION_OF_THE_WEEK_CATEGORY = "question of the week";
  public static final String SUCCESS_STORIES_CATEGORY = "success stories";
  public static final String SLUDGO_MILE_MARKERS_CATEGORY = "sludgo's mile markers";
  public static final String EVENT_COVERAGE_CATEGORY = "event coverage";
  public static final String NOTEWORTHY_DISCUSSION_CATEGORY = "noteworthy discussion";
  public static final String COLLECTIONS_CATEGORY = "collections";


  /**
   * Kept here as well as handed to the base class, since every load method builds its request from
   * client.getService().
   */
  RestClient client;

  /**
   * Each LiveData below is created from saved state in onInitState, so all of them are null until
   * that has run.
   */
  MutableLiveData<Post> featuredStory;
  MutableLiveData<RecentPosts> recentPosts;
  MutableLiveData<Posts> popularPosts;
  MutableLiveData<List<PostCategory>> categories;

  /**
   * One page of stories per named category, filled by loadSingleCategoryStories; an empty stories
   * list means the category had nothing from the last 30 days.
   */
  MutableLiveData<PaginablePostsResponse> batAwardsStories;
  MutableLiveData<PaginablePostsResponse> batPodcastStories;
  MutableLiveData<PaginablePostsResponse> successStoriesStories;
  MutableLiveData<PaginablePostsResponse> questionOfTheWeekStories;
  MutableLiveData<PaginablePostsResponse> sludgosMileMarkersStories;
  MutableLiveData<PaginablePostsResponse> eventCoverageStories;
  MutableLiveData<PaginablePostsResponse> noteworthyDiscussionStories;
  MutableLiveData<PaginablePostsResponse> collectionsStories;

  /**
   * Receives its dependencies through injection; the string passed up to BaseViewModel is used
   * there, not in this class.
   */
  @Inject
  public FeaturedStoriesFragmentViewModel(
          SavedStateModule savedStateModule,
          RestClient client) {
    super("featuredStories",savedStateModule, client);
    this.client = client;
  }

  /**
   * Each key here names the saved-state entry behind a field; changing a key loses whatever was
   * saved under the old one.
   */
  @Override
  public void onInitState(SavedStateHandle state) {
    // Load the state object into the internal state objects of the ViewModel
    featuredStory = state.getLiveData("featuredStory", null);
    recentPosts = state.getLiveData("recentPosts", null);
    popularPosts = state.getLiveData("popularPosts", null);
    categories = state.getLiveData("categories", null);
    batAwardsStories = state.getLiveData("batAwardsStories", null);
    batPodcastStories = state.getLiveData("batPodcastStories", null);
    successStoriesStories = state.getLiveData("successStoriesStories", null);
    questionOfTheWeekStories = state.getLiveData("questionOfTheWeekStories", null);
    sludgosMileMarkersStories = state.getLiveData("sludgosMileMarkersStories", null);
    eventCoverageStories = state.getLiveData("eventCoverageStories", null);
    noteworthyDiscussionStories = state.getLiveData("noteworthyDiscussionStories", null);
    collectionsStories = state.getLiveData("collectionsStories", null);
  }

  public void refresh(){
    // Re-emit the current values so that observers receive them again
    featuredStory.setValue(featuredStory.getValue() != null ? featuredStory.getValue() : null);
    recentPosts.postValue(recentPosts.getValue() != null ? recentPosts.getValue() : null);
    popularPosts.postValue(popularPosts.getValue() != null ? popularPosts.getValue() : null);
    categories.postValue(categories.getValue() != null ? categories.getValue() : null);
    batAwardsStories.postValue(batAwardsStories.getValue() != null ? batAwardsStories.getValue() : null);
    batPodcastStories.postValue(batPodcastStories.getValue() != null ? batPodcastStories.getValue() : null);
    successStoriesStories.postValue(successStoriesStories.getValue() != null ? successStoriesStories.getValue() : null);
    questionOfTheWeekStories.postValue(questionOfTheWeekStories.getValue() != null ? questionOfTheWeekStories.getValue() : null);
    sludgosMileMarkersStories.postValue(sludgosMileMarkersStories.getValue() != null ? sludgosMileMarkersStories.getValue() : null);
    eventCoverageStories.postValue(eventCoverageStories.getValue() != null ? eventCoverageStories.getValue() : null);
    noteworthyDiscussionStories.postValue(noteworthyDiscussionStories.getValue() != null ? noteworthyDiscussionStories.getValue() : null);
    collectionsStories.postValue(collectionsStories.getValue() != null ? collectionsStories.getValue() : null);
  }


  /**
   * Only a non-null response body is posted, so a failed call or an empty body keeps the
   * previously shown featured story.
   */
  public void loadFeaturedStory() {
    load(client.getService().getFeaturedStory(), new Callback<Post>() {
      @Override
      public void onResponse(Call<Post> call, Response<Post> response) {
        Post featuredStory = response.body();
        if(featuredStory != null){
          FeaturedStoriesFragmentViewModel.this.featuredStory.postValue(featuredStory);
        }
      }

      @Override
      public void onFailure(Call<Post> call, Throwable t) {
      }
    }, 3);
  }

  /**
   * Same pattern as loadFeaturedStory: the recent posts are replaced only when the response has a
   * body.
   */
  public void loadRecentPosts() {
    load(client.getService().getRecentPosts(), new Callback<RecentPosts>() {
      @Override
      public void onResponse(Call<RecentPosts> call, Response<RecentPosts> response) {
        RecentPosts recentPosts = response.body();
        if(recentPosts != null){
          FeaturedStoriesFragmentViewModel.this.recentPosts.postValue(recentPosts);
        }
      }

      @Override
      public void onFailure(Call<RecentPosts> call, Throwable t) {
      }
    }, 3);
  }

  public void loadPopularPosts(){
    load(client.getService().getPopularStories(), new Callback<Posts>() {
      @Override
      public void onResponse(Call<Posts> call, Response<Posts> response) {
        Posts popularPosts = response.body();
        if(popularPosts != null){
          FeaturedStoriesFragmentViewModel.this.popularPosts.postValue(popularPosts);
        }
      }

      @Override
      public void onFailure(Call<Posts> call, Throwable t) {
      }
    }, 3);
  }

  /**
   * The categories posted here are what getCategoryByName searches, so this must complete before
   * loadCategoriesStories can find any category.
   */
  public void loadCategories(){
    load(client.getService().getStoryCategories(), new Callback<List<PostCategory>>() {
      @Override
      public void onResponse(Call<List<PostCategory>> call, Response<List<PostCategory>> response) {
        List<PostCategory> featuredStoriesCategories = response.body();
        if(featuredStoriesCategories != null){
          FeaturedStoriesFragmentViewModel.this.categories.postValue(featuredStoriesCategories);
        }
      }

      @Override
      public void onFailure(Call<List<PostCategory>> call, Throwable t) {
      }
    }, 3);
  }

  /**
   * Starts eight independent requests; a category not found in the loaded list is skipped without
   * touching its LiveData, and the responses can arrive in any order.
   */
  public void loadCategoriesStories() {
    loadSingleCategoryStories(BAT_AWARDS_CATEGORY, batAwardsStories);
    loadSingleCategoryStories(BAT_PODCAST_CATEGORY, batPodcastStories);
    loadSingleCategoryStories(SUCCESS_STORIES_CATEGORY, successStoriesStories);
    loadSingleCategoryStories(QUESTION_OF_THE_WEEK_CATEGORY, questionOfTheWeekStories);
    loadSingleCategoryStories(SLUDGO_MILE_MARKERS_CATEGORY, sludgosMileMarkersStories);
    loadSingleCategoryStories(EVENT_COVERAGE_CATEGORY, eventCoverageStories);
    loadSingleCategoryStories(NOTEWORTHY_DISCUSSION_CATEGORY, noteworthyDiscussionStories);
    loadSingleCategoryStories(COLLECTIONS_CATEGORY, collectionsStories);
  }

  /**
   * Returns the first category in list order whose name contains the given text, ignoring case,
   * e.g. "collections" matches a category named "Featured Collections"; returns null when the
   * categories are not loaded yet or nothing matches.
   */
  public PostCategory getCategoryByName(String name) {
    List<PostCategory> storiesCategories = categories.getValue();
    if(storiesCategories != null){
      for(PostCategory storyCat: storiesCategories){
        if(storyCat.name.toLowerCase().contains(name.toLowerCase())) {
          return storyCat;
        }
      }
    }
    return null;
  }

  /**
   * Fetches one category's stories and posts them into the given LiveData after merging in the
   * featured post, emptying the result when no story is recent, and sorting newest first.
   */
  private void loadSingleCategoryStories(String name, MutableLiveData<PaginablePostsResponse> _stories) {
    PostCategory category = getCategoryByName(name);
    if(category == null) {
      return;
    }
    // The numeric id is turned into text by string concatenation because the request takes it as a
    // string.
    String id = category.id + "";
    // The fixed arguments 1 and 10 are passed unchanged for every category.
    load(client.getService().getStoriesByCategory(id, 1, 10), new Callback<PaginablePostsResponse>() {
      @Override
      public void onResponse(Call<PaginablePostsResponse> call, Response<PaginablePostsResponse> response) {
        PaginablePostsResponse res = response.body();
        if (res != null) {
          // The featured post is added to the list only if no story with the same id is already
          // there, so it never appears twice.
          if(res.featuredPost != null) {
            if(!hasStory(res.featuredPost, res.stories)){
              res.stories.add(0, res.featuredPost);
            }
          }

          // check if from the stories, atleast one is newer than 30 days from current date
          // if not, don't display this category stories
          int daysFilteredOut = 0;
          // Counts the stories that fail isWithin30Days; a single recent story is enough to keep
          // the whole list, old stories included.
          for(Post p: res.stories){
            if(!p.isWithin30Days()){
              daysFilteredOut++;
            }
          }

          // When every story is old, e.g. 3 of 3 filtered out, the list is cleared and
          // featuredPost nulled so observers receive an empty result; a list that was already
          // empty with no featured post also lands here and stays empty.
          if(daysFilteredOut == res.stories.size()){
            res.stories.clear();
            res.featuredPost = null;
          }

          // ensure the stories are sorted from newest to oldest
          Collections.sort(res.stories,(o1, o2) -> Long.compare(o2.getPublishDateTime(),o1.getPublishDateTime()));
          // Posted after the sort, which compares publish times in reverse order, so the featured
          // post inserted at index 0 keeps first place only if it is the newest.
          _stories.postValue(res);
        }
      }

      @Override
      public void onFailure(Call<PaginablePostsResponse> call, Throwable t) {
      }
    }, 3);
  }

  /**
   * Matches by id only, not by object identity, so the same story returned as a separate object
   * still counts.
   */
  private boolean hasStory(Post featured, List<Post> stories) {
    for(Post p: stories){
      if(p.id == featured.id) {
        return true;
      }
    }
    return false;
  }

}
