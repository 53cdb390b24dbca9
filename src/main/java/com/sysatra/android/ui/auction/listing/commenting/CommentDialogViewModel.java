/*
 * Holds the comment dialog's state and talks to CommentRepo and the REST client. initialize() sets
 * the title and picks the starting comment: the old text when editing, otherwise the listing's
 * stored draft or an empty comment, with reply details attached if given. save(), post(), edit()
 * and deleteCommentDraft() keep the draft store and the comment LiveData in step and report
 * outcomes through the dialog's Listener. The media helpers forward to the repo keyed by
 * listingId, and getLinkPreview() chains two network calls.
 */
package com.sysatra.android.ui.auction.listing.commenting;

import android.os.Handler;
import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.data.auction.CommentRepo;
import com.sysatra.android.data.auction.CommentResult;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.AuctionCommentInfo;
import com.sysatra.android.network.models.auction.NonceResponse;
import com.sysatra.android.network.models.auction.comment.VideoLinkPreview;
import com.sysatra.android.network.models.auction.comment.VideoLinkRequest;
import com.sysatra.android.ui.components.pageddialog.BasePagedDialogViewModel;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentDialogViewModel extends BasePagedDialogViewModel {
    /**
     * Mode values that CommentDialog.onNext maps to pages.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_VIDEO_LABEL = 1;
    public static final int MODE_VIDEO_LINKS = 2;

    public MutableLiveData<AuctionComment> comment;

    public MutableLiveData<Boolean> showDelete = new MutableLiveData<>();

    /**
     * Starts empty; post() and edit() write server error text here.
     */
    public MutableLiveData<String> errorMessage = new MutableLiveData<>("");

    CommentRepo repo;
    public int listingId;
    public int type;
    public int from;
    public int commentId;
    public String oldComment;
    public String tempPath;

    CommentDialog.Listener listener;

    RestClient client;

    @Override
    public void resetDataInternal() {
    }

    @Inject
    public CommentDialogViewModel(RestClient client, CommentRepo commentRepository) {
        comment = new MutableLiveData<>();
        this.client = client;
        repo = commentRepository;
    }

    public void initialize(int listingId, int commentId, int type, int from, String oldComment, AuctionCommentInfo replyInfo) {
        this.listingId = listingId;
        this.commentId = commentId;
        this.type = type;
        this.from = from;
        this.oldComment = oldComment;

        if(type == CommentType.TYPE_EDIT) {
            title.setValue("Edit your Comment");
        }
        else {
            title.setValue("Leave a Comment");
        }

        AuctionComment cmt;

        // An edit never loads the listing draft, so a pending new comment does not leak into the
        // edit.
        if(type == CommentType.TYPE_EDIT) {
            cmt = new AuctionComment();
            cmt.content = this.oldComment;
        }
        else {
            if(repo.hasCommentDraft(listingId)) {
                cmt = repo.getCommentDraft(listingId);
            }
            else {
                cmt = new AuctionComment();
                cmt.content = "";
            }
        }

        // An id of 0 counts as no reply, so a non-null replyInfo with id 0 leaves parent unset.
        if(replyInfo != null && replyInfo.id != 0) {
            cmt.parent = replyInfo.id;
            cmt.parentInfo = replyInfo;
        }
        comment.setValue(cmt);
    }

    public void save() {
        AuctionComment comment = this.comment.getValue();
        // Edits are never stored as drafts. For a new comment, empty text with no media removes
        // the draft instead of saving a blank one.
        if (commentId != 0) {
            return;
        } else if (this.comment.getValue().content.isEmpty() && !repo.hasCommentMedia(listingId)) {
            repo.removeCommentDraft(listingId);
            return;
        }
        repo.saveCommentDraft(listingId, comment);
        repo.saveCommentMedia();
    }

    public void post() {
        // observeForever keeps this observer regardless of any lifecycle, so the result is handled
        // even when no UI is watching.
        LiveData<CommentResult<AuctionComment>> postPlaceholder = repo.postComment(this.listingId, from, this.comment.getValue());
        postPlaceholder.observeForever(result -> {
            if(result != null) {
                // An empty error string is treated as success.
                if(result.getError() != null && !result.getError().isEmpty()) {
                    errorMessage.postValue(result.getError());
                } else {
                    // A null success still clears the draft and dismisses; only the listener call
                    // is skipped.
                    if(result.getSuccess() != null) {
                     MutableLiveData<AuctionComment> success = new MutableLiveData<>();
                        success.setValue(result.getSuccess());
                        if(listener != null) {
                            listener.onDraftPosted(success);
                        }
                    }
                    deleteCommentDraft(false);
                    dismiss();
                }
            }
        });
    }

    /**
     * On success the edited text is cleared and closing waits 500 ms; the listing's draft is kept.
     */
    public void edit() {
        LiveData<CommentResult<AuctionComment>> editPlaceholder = repo.editComment(this.commentId, this.comment.getValue());
        editPlaceholder.observeForever(result -> {
            if(result != null) {
                if(result.getError() != null && !result.getError().isEmpty()) {
                    errorMessage.postValue(result.getError());
                }
                else {
                    if(result.getSuccess() != null) {
                        MutableLiveData<AuctionComment> success = new MutableLiveData<>();
                        success.setValue(result.getSuccess());
                        if(listener != null) {
                            listener.onDraftPosted(success);
                        }
                    }

                    // Captured before being replaced so that the listener receives the text that
                    // was sent; commentId goes in as the third argument.
                    AuctionComment edited = comment.getValue();
                    AuctionComment cleared = new AuctionComment();
                    cleared.content = "";
                    comment.setValue(cleared);
                    if(listener != null)
                        listener.onDraftDeleted(edited, false, this.commentId);

                     // LiveData observers run on the main thread, so this Handler posts to the
                     // main looper.
                     new Handler().postDelayed(this::dismiss, 500);
                }
            }
        });
    }

    public boolean isSeller() {
        return type == CommentType.TYPE_SELLER;
    }

    public boolean isBuyer() {
        return type == CommentType.TYPE_BUYER;
    }

    public void removeCommentMedia(CommentMedia s) {
        repo.removeCommentMedia(listingId, s);
    }

    public List<CommentMedia> getCommentMedia() {
        return  repo.getCommentMedia(listingId);
    }

    public void saveCommentMedia(String uri, int mediaType) {
        repo.saveCommentMedia(listingId, uri, mediaType);
    }

    public void saveCommentMedia(VideoLinkPreview preview) {
        repo.saveCommentMedia(listingId, preview);
    }

    public void deleteCommentDraft(boolean differs) {
        // Removes both the draft text and the media for the listing and resets comment to empty,
        // then passes the old comment and differs to the listener.
        AuctionComment oldComment = comment.getValue();
        AuctionComment newComment = new AuctionComment();
        newComment.content = "";
        this.repo.removeCommentDraft(listingId);
        this.repo.removeCommentMedia(listingId);
        comment.setValue(newComment);
        if(listener != null)
            listener.onDraftDeleted(oldComment, differs, this.commentId);
    }

    public int getMediaCount() {
        List<CommentMedia> media = repo.getCommentMedia(listingId);
        // A missing list counts as zero.
        return media == null ? 0 : media.size();
    }

    public LiveData<VideoLinkPreview> getLinkPreview(String url) {
        MutableLiveData<VideoLinkPreview> preview = new MutableLiveData<>();
        // Two chained requests: first a nonce for the listing, then the preview for url using that
        // nonce. A null body or a failure at either step posts null, so observers get exactly one
        // value, either a preview or null.
        client.getService().getVideoLinkNonce(listingId).enqueue(new Callback<NonceResponse>() {

            @Override
            public void onResponse(Call<NonceResponse> call, Response<NonceResponse> response) {
                if(response.body() == null) {
                    preview.postValue(null);
                }
                else {
                    String nonce = response.body().nonce;
                    VideoLinkRequest request = new VideoLinkRequest(url, nonce);
                    client.getService().getVideoLinkPreview(listingId, request).enqueue(new Callback<VideoLinkPreview>() {
                        @Override
                        public void onResponse(Call<VideoLinkPreview> call, Response<VideoLinkPreview> response) {
                            if(response.body() == null) {
                                preview.postValue(null);
                            }
                            else {
                                preview.postValue(response.body());
                            }
                        }

                        @Override
                        public void onFailure(Call<VideoLinkPreview> call, Throwable t) {
                            preview.postValue(null);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<NonceResponse> call, Throwable t) {
                preview.postValue(null);
            }
        });

        return preview;
    }

    public boolean isValidUrl(String url) {
        if (url == null) return false;
        if (url.isEmpty()) return false;
        // matches() requires the whole string to be a URL, not merely to contain one.
        return Patterns.WEB_URL.matcher(url).matches();
    }

    public boolean isEditMode() {
        return type==CommentType.TYPE_EDIT;
    }
}
