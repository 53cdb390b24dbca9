/*
 * Holds the state behind a post screen: it loads a post by slug or numeric id, its related posts
 * and its comments page by page, and keeps the comments live through Pusher channels. loadPost
 * fetches the post, then opens the listing channel, requests related posts and loads the first
 * comment page if the post has comments; loadNextCommentPage appends later pages. Comment pages
 * and realtime additions are diffed against the current list so that each new comment gets a likes
 * channel and an author channel, and realtime updates are merged into the list on the main thread.
 * All LiveData fields are null until onInitState assigns them. The post itself comes from the
 * state handle, and wasPaused changes both refresh and how incoming comments are handled.
 */
package com.sysatra.android.ui.post;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.auction.CommentRepo;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.PusherChannelInfo;
import com.sysatra.android.network.PusherSubscriptions;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.AuctionGroup;
import com.sysatra.android.network.models.auction.AuctionImage;
import com.sysatra.android.network.models.auction.AuctionListingComments;
import com.sysatra.android.network.models.auction.comment.CommentResponse;
import com.sysatra.android.network.models.auction.update.CommentAdded;
import com.sysatra.android.network.models.auction.update.CommentDeleted;
import com.sysatra.android.network.models.auction.update.CommentLikesUpdated;
import com.sysatra.android.network.models.auction.update.UserLikesUpdated;
import com.sysatra.android.network.models.post.Category;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.network.models.post.RelatedPosts;
import com.sysatra.android.utilities.HapticSoundPlayer;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.android.utilities.PusherChannels;
import com.pusher.client.Pusher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostViewModel extends BaseViewModel {
    /**
     * Obtained from the state handle under the key "post", with an empty Post as its initial
     * value.
     */
    MutableLiveData<Post> post;
    MutableLiveData<Boolean> loading;
    MutableLiveData<Integer> commentCount;
    /**
     * 200 means no error; every failed or unsuccessful post fetch posts 500.
     */
    MutableLiveData<Integer> errorCode;
    /**
     * Emits one comment whose like counts changed; it is posted from Pusher event handlers.
     */
    MutableLiveData<AuctionComment> updatedComment;
    MutableLiveData<List<AuctionImage>> images;
    MutableLiveData<List<AuctionComment>> comments;
    MutableLiveData<List<Post>> relatedPosts;
    /**
     * Derived from images in onInitState: true when the image list is empty.
     */
    MediatorLiveData<Boolean> hideGallerySection;
    /**
     * Set from outside. When true, refresh re-fetches the post and new realtime comments are
     * neither announced nor appended by addCommentToList.
     */
    public boolean wasPaused = false;
    int jumpToCommentId = -1;
    /**
     * Either a String slug or an Integer id, recorded by loadPost so that refreshTagWatchedState
     * can call the same endpoint overload.
     */
    private Object idOrSlug;
    /**
     * The page number starts at 1. loadNextCommentPage increments it before its request, and
     * loadPostComments requests whatever page is current.
     */
    private int currentCommentPage = 1;
    /**
     * Once true, loadNextCommentPage returns without requesting. It is set when a post has no
     * comments or when the loaded comments reach the server's total.
     */
    private boolean commentsReachedEnd = false;
    private static final int COMMENTS_PER_PAGE = 20;
    WatchingRepo watchingRepo;
    Preferences prefs;
    UserManager userManager;
    CommentRepo commentRepo;
    PusherSubscriptions subscriptions;
    /**
     * Stops a second next-page request from starting while one is in flight; both callbacks clear
     * it.
     */
    private boolean isLoadingComments = false;

    @Inject
    public PostViewModel(SavedStateModule stateModule,
                         RestClient client,
                         WatchingRepo watchingRepo,
                         UserManager userManager,
                         CommentRepo commentRepo,
                         Preferences preferences, Pusher pusher) {
        super(stateModule, client);

        this.watchingRepo = watchingRepo;
        this.prefs = preferences;
        this.userManager = userManager;
        this.commentRepo = commentRepo;
        // Each view model gets its own PusherSubscriptions over the shared Pusher client, and
        // onCleared unbinds it.
        this.subscriptions = new PusherSubscriptions(pusher);
    }

    public RestClient getRestClient() {
        return super.client;
    }

    public boolean isLoadingComments() {
        return isLoadingComments;
    }

    @Override
    public void onInitState(SavedStateHandle stateHandle) {
        post = stateHandle.getLiveData("post", new Post());
        loading = new MutableLiveData<>(false);
        commentCount = new MutableLiveData<>(0);
        errorCode = new MutableLiveData<>(200);
        updatedComment = new MutableLiveData<>(null);
        images = new MutableLiveData<>(new ArrayList<>());
        comments = new MutableLiveData<>(new ArrayList<>());
        relatedPosts = new MutableLiveData<>(new ArrayList<>());
        hideGallerySection = new MediatorLiveData<>();
        // Recomputed on every images change. For example, updateImages with an empty list makes
        // this true, and one image makes it false.
        hideGallerySection.addSource(images, im -> hideGallerySection.setValue(im.isEmpty()));
    }

    @Override
    protected void onCleared() {
        // Unbinds the channels so that no listing, comment or author events reach a cleared view
        // model.
        subscriptions.unbind();
        errorCode.setValue(200);
        super.onCleared();
    }

    /**
     * Re-emits every LiveData with its current value, or with a default when the value is null, so
     * observers that reattach get the present state. While wasPaused is set, the post is fetched
     * again instead of being re-emitted.
     */
    public void refresh() {
        userManager.refreshLoggedIn();

        if(wasPaused) {
            refreshTagWatchedState();
        }
        else {
            // setValue notifies active observers even when the value is the same object.
            post.setValue(post.getValue() != null ? post.getValue() : new Post());
        }

        loading.setValue(loading.getValue() != null ? loading.getValue() : false);
        errorCode.setValue(errorCode.getValue() != null ? errorCode.getValue() : 200);
        commentCount.setValue(commentCount.getValue() != null ? commentCount.getValue() : 0);
        images.setValue(images.getValue() != null ? images.getValue() : new ArrayList<>());
        comments.setValue(comments.getValue() != null ? comments.getValue() : new ArrayList<>());
        relatedPosts.setValue(relatedPosts.getValue() != null ? relatedPosts.getValue() : new ArrayList<>());
        hideGallerySection.setValue(hideGallerySection.getValue() != null ? hideGallerySection.getValue() : false);
    }

    /**
     * Re-fetches the post with the idOrSlug recorded by loadPost and replaces it. Unlike loadPost,
     * it does not touch loading, the listing channel or the related posts.
     */
    private void refreshTagWatchedState() {
        Post post = this.post.getValue();
        Call<Post> call = idOrSlug instanceof String ?
                client.getService().getIndividualStory(idOrSlug.toString()) :
                client.getService().getIndividualStory((Integer)idOrSlug);

        // When no post is held, the call that was built above is never enqueued.
        if(post == null) {
            return;
        }
        Callback<Post> callback = new Callback<Post>() {
            @Override
            public void onResponse(@NonNull Call<Post> call, @NonNull Response<Post> response) {
                if(response.isSuccessful() && response.body() != null) {
                    Post post = response.body();
                    PostViewModel.this.post.setValue(post);
                    if(post.commentCount > 0) {
                        // loadPostComments merges by id, so refetching the current page replaces
                        // comments already held instead of duplicating them.
                        loadPostComments(post.id);
                    }
                    else {
                        commentsReachedEnd = true;
                    }
                }
                else {
                    errorCode.postValue(500);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Post> call, @NonNull Throwable t) {
                loading.setValue(false);
                errorCode.postValue(500);
            }
        };

        load(call, callback, 3);
    }

    /**
     * Puts the user's own comment at the end, replacing any copy with the same id; a new comment
     * then drops the saved draft for that listing.
     */
    public void addUserComment(AuctionComment comment) {
        if(comments.getValue() == null) {
            return;
        }
        List<AuctionComment> comments = new ArrayList<>(this.comments.getValue());
        boolean edited = false;
        for(AuctionComment c : comments) {
            if(Objects.equals(comment.id, c.id)) {
                comments.remove(c);
                edited = true;
                break;
            }
        }

        // An edited comment is removed from its old position and re-added at the end.
        comments.add(comment);
        this.comments.setValue(comments);
        if(!edited) {
            commentRepo.removeCommentDraft(comment.listingId);
        }
    }

    public void updateImages(List<AuctionImage> images) {
        // The list is copied so that later changes to the caller's list do not alter the LiveData
        // value.
        this.images.setValue(new ArrayList<>(images));
    }

    public void loadPost(Object idOrSlug) {
        // Both callbacks reset loading to false.
        loading.setValue(true);
        this.idOrSlug = idOrSlug;

        Call<Post> call = idOrSlug instanceof String ?
                client.getService().getIndividualStory(idOrSlug.toString()) :
                client.getService().getIndividualStory((int)idOrSlug);

        Callback<Post> callback = new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<Post> call, @NonNull Response<Post> response) {
                loading.setValue(false);
                if(response.isSuccessful() && response.body() != null) {
                    Post post = response.body();
                    // The listing channel is opened before the post is published, so realtime
                    // comments start arriving together with it.
                    updateSubscriptions(post.id);
                    PostViewModel.this.post.setValue(post);
                    loadRelatedPosts(post.id);
                    if(post.commentCount > 0) {
                        loadPostComments(post.id);
                    }
                    else {
                        // With no comments, paging is blocked from the start.
                        commentsReachedEnd = true;
                    }
                }
                else {
                    errorCode.postValue(500);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Post> call, @NonNull Throwable t) {
                loading.setValue(false);
                errorCode.postValue(500);
            }
        };
        load(call, callback, 3);
    }

    public void loadRelatedPosts(Object idOrSlug) {
        // The int id is sent to the endpoint as a string. A null body or a failure leaves
        // relatedPosts as it was.
        load(client.getService().getRelatedStories(idOrSlug.toString()), new Callback<RelatedPosts>() {
            @Override
            public void onResponse(@NonNull Call<RelatedPosts> call, @NonNull Response<RelatedPosts> response) {
                if(response.body() == null) {
                    return;
                }

                RelatedPosts posts = response.body();
                relatedPosts.setValue(posts.posts);
            }

            @Override
            public void onFailure(@NonNull Call<RelatedPosts> call, @NonNull Throwable t) {

            }
        }, 3);
    }

    /**
     * Realtime entry point for a single comment. A known id is replaced and moved to the end, with
     * no sound and no count change. An unknown id is announced according to the user's preferences
     * and then appended. After that, the channels are diffed and the list is merged.
     */
    private void addCommentToList(AuctionComment comment) {
        List<AuctionComment> comments = this.comments.getValue() != null ? new ArrayList<>(this.comments.getValue()) : new ArrayList<>();
        boolean exists = false;

        for(int i = 0; i < comments.size(); i++) {
            AuctionComment c = comments.get(i);
            if(comment.id.equals(c.id)) {
                exists = true;
                comments.remove(i);
                comments.add(comment);
                break;
            }
        }

        // New comments trigger the sound/vibration the user enabled for their type
        if(!exists && !wasPaused) {
            // The switch has no default branch, so comment types other than these two are appended
            // without any sound or vibration.
            switch (comment.type) {
                case "bat-bid" -> {
                    if(prefs.get("bat-play-bid-sound", false)) {
                        HapticSoundPlayer.playBidSound();
                    }
                    if(prefs.get("bat-play-bid-vibration", false)) {
                        HapticSoundPlayer.playBidHaptic();
                    }
                }
                case "comment" -> {
                    if(prefs.get("bat-play-comment-sound", false)) {
                        HapticSoundPlayer.playCommentSound();
                    }
                    if (prefs.get("bat-play-comment-vibration", false)) {
                        HapticSoundPlayer.playCommentHaptic();
                    }
                }
            }
            // Because the append sits inside this block, a new comment that arrives while
            // wasPaused is set is not appended here.
            comments.add(comment);
        }

        // Diffed against the LiveData value before the merge runs, so the new comment's likes and
        // author channels are opened.
        updateSubscriptions(this.comments.getValue(), comments);
        // The merge is posted to the main looper, so comments still holds the old list when this
        // method returns.
        updateCommentsList(comments);
        // Only a new comment of type "comment" adds to the count. For example, with a count of 10,
        // a new "bat-bid" leaves 10 and a new "comment" gives 11.
        int addend = exists ? 0 : "comment".equals(comment.type) ? 1 : 0;

        // postValue is used because this method runs from Pusher event handlers as well as from
        // Retrofit callbacks. A null count is written as 0.
        commentCount.postValue(commentCount.getValue() != null ? commentCount.getValue() + addend : 0);
    }

    private void updateSubscriptions(int loadedGroupId) {
        // An id of 0 stands for no loaded post, so no channel is opened.
        if(loadedGroupId == 0) {
            return;
        }

        String name = PusherChannels.LISTING_SINGLE.getChannelName(loadedGroupId);

        // An existing channel with this name is removed first, and a fresh one with these handlers
        // is then added.
        if(subscriptions.hasChannel(name)) {
            removeSubscription(loadedGroupId);
        }

        PusherChannelInfo channel = new PusherChannelInfo(name);

        channel.addEvent("comment-added", CommentAdded.class, commentAdded -> {
            // Comments with media are fetched in full before being shown
            if(commentAdded.comment.videosUrl == null && commentAdded.comment.imagesUrl == null) {
                addCommentToList(AuctionComment.from(commentAdded.comment));
            }
            else {
                loadComment(commentAdded.comment.id);
            }
        });
        // A removal cannot go through updateCommentsList, because that merge keeps comments absent
        // from its input, so the filtered list replaces the value directly. For example, with a
        // count of 5, a matching id gives 4 and an unknown id leaves 5.
        channel.addEvent("comment-deleted", CommentDeleted.class, commentDeleted -> {
            List<AuctionComment> comments = this.comments.getValue() != null ? new ArrayList<>(this.comments.getValue()) : new ArrayList<>();
            int toRemove = 0;

            for(AuctionComment c : comments) {
                if(c.id == commentDeleted.id) {
                    toRemove = 1;
                    comments.remove(c);
                    break;
                }
            }

            this.comments.postValue(comments);
            commentCount.postValue(commentCount.getValue() != null ? commentCount.getValue() - toRemove : 0);
        });

        subscriptions.addChannel(channel);
    }

    private void removeSubscription(int loadedGroupId) {
        if(loadedGroupId == 0) {
            return;
        }

        String name = PusherChannels.LISTING_SINGLE.getChannelName(loadedGroupId);
        subscriptions.removeChannel(name);

        // Applies the removal to the Pusher connection.
        subscriptions.bind();
    }

    /**
     * Fetches the current page with 20 comments per page. Each returned comment replaces the held
     * one with the same id in place, or is appended. The count is set from the server's total. A
     * failure changes nothing.
     */
    public void loadPostComments(Object idOrSlug) {
        load(client.getService().getIndividualStoryComments(idOrSlug.toString(), currentCommentPage, COMMENTS_PER_PAGE), new Callback<AuctionListingComments>() {
            @Override
            public void onResponse(@NonNull Call<AuctionListingComments> call, @NonNull Response<AuctionListingComments> response) {
                if(response.isSuccessful() && response.body() != null) {
                    int commentCount = response.body().commentCount;
                    List<AuctionComment> comments = response.body().comments;
                    List<AuctionComment> oldComments = new ArrayList<>(PostViewModel.this.comments.getValue() != null ? PostViewModel.this.comments.getValue() : new ArrayList<>());

                    for(AuctionComment comment : comments) {
                        int index = indexOfComment(comment, oldComments);
                        if(index == -1) {
                            oldComments.add(comment);
                        }
                        else {
                            oldComments.set(index, comment);
                        }
                    }

                    // The diff has to run before setValue, because it reads the list that is being
                    // replaced.
                    updateSubscriptions(PostViewModel.this.comments.getValue(), oldComments);
                    PostViewModel.this.comments.setValue(oldComments);
                    PostViewModel.this.commentCount.setValue(commentCount);
                    // This compares only this page's size with the total. For example, 12 returned
                    // out of 12 sets it true, and 20 out of 35 leaves it false.
                    commentsReachedEnd = comments.size() >= commentCount;
                }
            }

            @Override
            public void onFailure(@NonNull Call<AuctionListingComments> call, @NonNull Throwable t) {

            }
        }, 3);
    }

    /**
     * Appends the next page without any id matching, then compares the whole list size with the
     * total. For example, 20 held plus 15 new equals a total of 35, so the end is reached.
     */
    public void loadNextCommentPage(Object idOrSlug) {
        if (isLoadingComments || commentsReachedEnd) {
            return;
        }
        currentCommentPage++;
        isLoadingComments = true;

        load(client.getService().getIndividualStoryComments(idOrSlug.toString(), currentCommentPage, COMMENTS_PER_PAGE), new Callback<AuctionListingComments>() {
            @Override
            public void onResponse(@NonNull Call<AuctionListingComments> call, @NonNull Response<AuctionListingComments> response) {
                if (response.isSuccessful() && response.body() != null) {
                    int commentCount = response.body().commentCount;
                    List<AuctionComment> comments = response.body().comments;
                    List<AuctionComment> oldComments = new ArrayList<>(PostViewModel.this.comments.getValue() != null ? PostViewModel.this.comments.getValue() : new ArrayList<>());

                    oldComments.addAll(comments);

                    updateSubscriptions(PostViewModel.this.comments.getValue(), oldComments);
                    PostViewModel.this.comments.setValue(oldComments);
                    PostViewModel.this.commentCount.setValue(commentCount);
                    commentsReachedEnd = oldComments.size() >= commentCount;
                }
                isLoadingComments = false;
            }

            @Override
            public void onFailure(@NonNull Call<AuctionListingComments> call, @NonNull Throwable t) {
                isLoadingComments = false;
            }
        }, 3);
    }

    public void loadComment(int groupId) {
        // Enqueued directly rather than through load. It is called with the id from a
        // comment-added event that carries media, so the full comment is fetched before
        // addCommentToList receives it.
        client.getService().getComment(groupId).enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommentResponse> call, @NonNull Response<CommentResponse> response) {
                if(response.body() == null) {
                    return;
                }

                CommentResponse commentResponse = response.body();
                addCommentToList(commentResponse.comment);
            }

            @Override
            public void onFailure(@NonNull Call<CommentResponse> call, @NonNull Throwable t) {

            }
        });
    }

    public void likeComment(int commentID) {
        client.getService().likeComment(commentID).enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommentResponse> call, @NonNull Response<CommentResponse> response) {

            }

            @Override
            public void onFailure(@NonNull Call<CommentResponse> call, @NonNull Throwable t) {

            }
        });
    }

    public void flagComment(int commentID) {
        client.getService().flagComment(commentID).enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommentResponse> call, @NonNull Response<CommentResponse> response) {

            }

            @Override
            public void onFailure(@NonNull Call<CommentResponse> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Returns the position of the first comment with the same id, or -1 if there is none. Ids are
     * compared with Objects.equals, so null ids match each other.
     */
    private int indexOfComment(AuctionComment c, List<AuctionComment> oldComments) {
        for(AuctionComment comment : oldComments) {
            if(Objects.equals(comment.id, c.id)) {
                return oldComments.indexOf(comment);
            }
        }

        return -1;
    }

    // Unsubscribes from comments that are gone and subscribes to the newly added ones
    private void updateSubscriptions(List<AuctionComment> prev, List<AuctionComment> next) {
        // A null previous list counts as empty, so every comment in next gets subscribed.
        if(prev == null) {
            prev = new ArrayList<>();
        }

        List<AuctionComment> toRemove = new ArrayList<>(prev);
        // Both differences rely on AuctionComment.equals.
        toRemove.removeAll(next);
        List<AuctionComment> toAdd = new ArrayList<>(next);
        toAdd.removeAll(prev);

        for(AuctionComment comment : toRemove) {
            // Only the per-comment likes channel is closed. Author channels stay open, because one
            // author channel serves all of that author's comments.
            removeSubscriptions(comment);
        }

        for (AuctionComment comment : toAdd) {
            updateSubscriptions(comment);
        }

        // Bound once, after all additions and removals.
        subscriptions.bind();
    }

    /**
     * Opens a likes channel for the comment and, if none is open yet, a channel for its author. If
     * the likes channel already exists, the method returns before the author check.
     */
    private void updateSubscriptions(AuctionComment comment) {
        String channel = PusherChannels.COMMENT_ITEM.getChannelName(comment.id);

        if(subscriptions.hasChannel(channel)) {
            return;
        }

        PusherChannelInfo channelInfo = new PusherChannelInfo(channel);
        channelInfo.addEvent("likes-updated-c", CommentLikesUpdated.class, commentLikesUpdated -> {
            List<AuctionComment> comments = this.comments.getValue() != null ? new ArrayList<>(this.comments.getValue()) : new ArrayList<>();

            for(AuctionComment c : comments) {
                if(commentLikesUpdated.id != c.id) {
                    continue;
                }
                Log.d("updateSubscriptions", "onEvent: " + commentLikesUpdated.id + " " + commentLikesUpdated.numeric);
                // The list copy is shallow, so this changes the same object that the current
                // LiveData list holds.
                c.likes = commentLikesUpdated.numeric;
                // For example, 4 likes rising to 5 sets highlyRated. A later drop to 3 does not
                // clear it, because nothing here resets the flag.
                if(c.likes >= 5) {
                    c.highlyRated = true;
                }
                updatedComment.postValue(c);
                break;
            }

            updateCommentsList(comments);
        });
        subscriptions.addChannel(channelInfo);

        String userChannel = PusherChannels.COMMENT_USER.getChannelName(comment.userId);

        // Only one author channel is kept per user id.
        if(subscriptions.hasChannel(userChannel)) {
            return;
        }

        PusherChannelInfo channelInfo1 = new PusherChannelInfo(userChannel);
        channelInfo1.addEvent("likes-updated-u", UserLikesUpdated.class, userLikesUpdated -> {
            List<AuctionComment> comments = this.comments.getValue() != null ? new ArrayList<>(this.comments.getValue()) : new ArrayList<>();

            // There is no break, so every comment by that author receives the new total.
            for(AuctionComment c : comments) {
                if(userLikesUpdated.id != c.userId) {
                    continue;
                }
                c.authorLikes = userLikesUpdated.numeric;
                updatedComment.postValue(c);
            }

            updateCommentsList(comments);
        });

        subscriptions.addChannel(channelInfo1);
    }

    private void removeSubscriptions(AuctionComment comment) {
        String channel = PusherChannels.COMMENT_ITEM.getChannelName(comment.id);
        subscriptions.removeChannel(channel);
    }

    // Merges the given comments into the current list by id, keeping insertion order
    private void updateCommentsList(List<AuctionComment> val) {
        // Later entries replace earlier ones with the same id but keep the first position;
        // comments absent from val are kept. The merge runs on the main thread because this also
        // runs from Pusher callbacks.
        new Handler(Looper.getMainLooper()).post(() -> {
            List<AuctionComment> previous = this.comments.getValue();
            previous = previous == null ? new ArrayList<>() : previous;
            LinkedHashMap<Integer, AuctionComment> linkedHashMap = new LinkedHashMap<>();

            for (AuctionComment oldComment : previous) {
                linkedHashMap.put(oldComment.id, oldComment);
            }

            for (AuctionComment newComment : val) {
                linkedHashMap.put(newComment.id, newComment);
            }

            // For example, previous [A1, B2] merged with [B2', C3] gives [A1, B2', C3].
            List<AuctionComment> newList = new ArrayList<>(linkedHashMap.values());
            // setValue is allowed here because this block runs on the main looper.
            this.comments.setValue(newList);
        });
    }

    public void updatePostFollowedState(AuctionGroup group) {
        // Guards against being called before onInitState, or while no post is held.
        if(post == null || post.getValue() == null) {
            return;
        }

        Post post = this.post.getValue();
        // Only the first category whose id matches the group is updated. The same Post object is
        // re-emitted so that observers redraw the watched state.
        for(Category c : post.categories) {
            if(c.id.equals(group.id)) {
                c.isWatched = group.watched;
                this.post.setValue(post);
                break;
            }
        }
    }
}
