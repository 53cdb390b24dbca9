/*
 * Keeps per-listing drafts of comments, of comment media and of seller-contact messages in three
 * in-memory maps keyed by listing id. Each map is mirrored into Preferences under its own key. The
 * repo also sends comments, comment edits and contact messages over the REST service. The
 * constructor restores the maps, restarts uploads for media still in the uploading state, and
 * clears all three maps and keys whenever the logged-in observable reports false. Posting and
 * editing first fetch a nonce, then send the request, and report the outcome as one CommentResult
 * on a returned LiveData.
 */
package com.sysatra.android.data.auction;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.network.RestAPI;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.NonceResponse;
import com.sysatra.android.network.models.auction.comment.CommentRequest;
import com.sysatra.android.network.models.auction.comment.CommentResponse;
import com.sysatra.android.network.models.auction.comment.EditCommentRequest;
import com.sysatra.android.network.models.auction.comment.VideoLinkPreview;
import com.sysatra.android.network.models.auction.contact.ContactRequest;
import com.sysatra.android.network.models.auction.contact.ContactResponse;
import com.sysatra.android.ui.auction.listing.commenting.CommentMedia;
import com.sysatra.android.utilities.Preferences;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class CommentRepo {
    RestClient client;
    Preferences prefs;
    UserManager userManager;
    /**
     * Preference keys under which each draft map is stored whole; every write below replaces the
     * stored map for its key.
     */
    private static final String LISTING_COMMENT_DRAFT_MEDIA = "listing_comment_draft_media";
    private static final String LISTING_COMMENT_DRAFTS = "listing_comment_drafts";
    private static final String LISTING_CONTACT_DRAFTS = "listing_contact_drafts";

    /**
     * Media attached to an unsent comment, per listing id. removeCommentMedia drops a listing's
     * key once its list empties, and hasCommentMedia relies on that by checking only the key.
     */
    Map<Integer, List<CommentMedia>> commentDraftMedia = new HashMap<>();
    /**
     * Unsent comment per listing id, replaced whole on each save.
     */
    Map<Integer, AuctionComment> commentDrafts = new HashMap<>();
    /**
     * Unsent seller-contact message text per listing id.
     */
    Map<Integer, String> contactDrafts = new HashMap<>();

    @Inject
    public CommentRepo(RestClient client, Preferences prefs, UserManager userManager) {
        this.userManager = userManager;
        this.client = client;
        this.prefs = prefs;

        // Media drafts are restored first so entries saved while still uploading can have their
        // uploads restarted below.
        if (prefs.has(LISTING_COMMENT_DRAFT_MEDIA)) {
            // Replaces the empty default map with the stored one; the TypeToken passes the full
            // generic type, Integer keys with CommentMedia lists as values.
            commentDraftMedia = prefs.get(LISTING_COMMENT_DRAFT_MEDIA, new TypeToken<HashMap<Integer, List<CommentMedia>>>() {}.getType());

            for (Map.Entry<Integer, List<CommentMedia>> entry : commentDraftMedia.entrySet()) {
                for (CommentMedia media : entry.getValue()) {
                    if (media.state == CommentMedia.STATE_UPLOADING) {
                        // Copied into a local so the listener below captures this entry's listing
                        // id.
                        int listingId = entry.getKey();
                        // Registered under the "repo" tag, the same tag saveCommentMedia uses;
                        // each callback copies the outcome onto the matching stored entry and
                        // persists the map.
                        media.setUploadListener("repo", new CommentMedia.Listener() {
                            @Override
                            public void onFailed(CommentMedia commentMedia) {
                                // Looked up again at callback time, because the field may have
                                // been replaced by a logout or the listing's list removed since
                                // the upload began.
                                List<CommentMedia> media = commentDraftMedia.get(listingId);
                                // With no list, an empty one is used, so the put below re-creates
                                // the listing key with no media in it.
                                if (media == null) {
                                    media = new ArrayList<>();
                                }

                                for (CommentMedia m : media) {
                                    // Entries match only when they hold the very same uri object,
                                    // since the references are compared.
                                    if (commentMedia.uri == m.uri) {
                                        // A failure copies state, description, auctionId and error
                                        // but not progress, unlike onFinished.
                                        m.state = commentMedia.state;
                                        m.description = commentMedia.description;
                                        m.auctionId = commentMedia.auctionId;
                                        m.error = commentMedia.error;
                                    }
                                }

                                commentDraftMedia.put(listingId, media);
                                // The whole map is rewritten after each callback so the upload
                                // outcome survives a restart.
                                prefs.set(LISTING_COMMENT_DRAFT_MEDIA, commentDraftMedia);
                            }

                            @Override
                            public void onFinished(CommentMedia commentMedia) {
                                // Unlike onFailed, this skips the update when the listing no
                                // longer has a media list, e.g. when it was removed meanwhile.
                                List<CommentMedia> media = commentDraftMedia.get(listingId);
                                if (media == null) {
                                    return;
                                }
                                for (CommentMedia m : media) {
                                    if (commentMedia.uri == m.uri) {
                                        m.description = commentMedia.description;
                                        m.auctionId = commentMedia.auctionId;
                                        m.progress = commentMedia.progress;
                                        m.state = commentMedia.state;
                                        m.error = commentMedia.error;
                                    }
                                }

                                commentDraftMedia.put(listingId, media);
                                prefs.set(LISTING_COMMENT_DRAFT_MEDIA, commentDraftMedia);
                            }

                            @Override
                            public void onProgress(float progress) {

                            }
                        });
                        // Restarts the upload with the repo's client; results arrive through the
                        // listener above.
                        media.upload(client);
                    }
                }
            }
        }

        if (prefs.has(LISTING_COMMENT_DRAFTS)) {
            commentDrafts = prefs.get(LISTING_COMMENT_DRAFTS, new TypeToken<HashMap<Integer, AuctionComment>>() {}.getType());
        }

        if (prefs.has(LISTING_CONTACT_DRAFTS)) {
            contactDrafts = prefs.get(LISTING_CONTACT_DRAFTS, new TypeToken<HashMap<Integer, String>>() {}.getType());
        }

        // observeForever keeps this observer for the repo's lifetime. On a logged-out value,
        // drafts are dropped from memory and storage. The maps are replaced rather than cleared,
        // so lists already returned by getCommentMedia keep their contents.
        userManager.getLoggedInObservable().observeForever(loggedIn -> {
            if (!loggedIn) {
                commentDraftMedia = new HashMap<>();
                prefs.remove(LISTING_COMMENT_DRAFT_MEDIA);
                commentDrafts = new HashMap<>();
                prefs.remove(LISTING_COMMENT_DRAFTS);
                contactDrafts = new HashMap<>();
                prefs.remove(LISTING_CONTACT_DRAFTS);
            }
        });
    }

    /**
     * Overwrites any earlier draft for the listing and rewrites the whole stored map.
     */
    public void saveCommentDraft(int listingId, AuctionComment comment) {
        commentDrafts.put(listingId, comment);
        prefs.set(LISTING_COMMENT_DRAFTS, commentDrafts);
    }

    /**
     * Wraps a video link preview as media of this listing and passes it to the main overload,
     * which starts its upload.
     */
    public void saveCommentMedia(int listingId, VideoLinkPreview videoLinkPreview) {
        saveCommentMedia(listingId, new CommentMedia(videoLinkPreview, listingId));
    }

    /**
     * Wraps a local file path of the given media type and passes it to the main overload.
     */
    public void saveCommentMedia(int listingId, String photoPath, int mediaType) {
        saveCommentMedia(listingId, new CommentMedia(photoPath, listingId, mediaType));
    }

    /**
     * Attaches the repo's upload listener and starts the upload, then appends the media to the
     * listing's list and persists the map.
     */
    public void saveCommentMedia(int listingId, CommentMedia media) {
        media.setUploadListener("repo", new CommentMedia.Listener() {
            @Override
            public void onFailed(CommentMedia commentMedia) {
                // Read at callback time for the same reasons as in the constructor's listener; a
                // missing list is replaced by an empty one and stored.
                List<CommentMedia> media = commentDraftMedia.get(listingId);
                if (media == null) {
                    media = new ArrayList<>();
                }

                for (CommentMedia m : media) {
                    if (commentMedia.uri == m.uri) {
                        m.state = commentMedia.state;
                        m.description = commentMedia.description;
                        m.auctionId = commentMedia.auctionId;
                        m.error = commentMedia.error;
                    }
                }

                commentDraftMedia.put(listingId, media);
                prefs.set(LISTING_COMMENT_DRAFT_MEDIA, commentDraftMedia);
            }

            @Override
            public void onFinished(CommentMedia commentMedia) {
                // The list for this listing is null if the listing's media were removed before
                // the upload finished; the update is skipped then.
                List<CommentMedia> images = commentDraftMedia.get(listingId);
                if (images == null) {
                    return;
                }
                for (CommentMedia m : images) {
                    if (commentMedia.uri == m.uri) {
                        m.description = commentMedia.description;
                        m.auctionId = commentMedia.auctionId;
                        m.progress = commentMedia.progress;
                        m.state = commentMedia.state;
                        m.error = commentMedia.error;
                    }
                }

                // Puts back the same list object, then persists so the updated fields reach
                // Preferences.
                commentDraftMedia.put(listingId, images);
                prefs.set(LISTING_COMMENT_DRAFT_MEDIA, commentDraftMedia);
            }

            @Override
            public void onProgress(float progress) {

            }
        });
        media.upload(client);

        // The containsKey and null checks together treat a missing key and a stored null list
        // alike, both yielding a new list.
        List<CommentMedia> list = null;
        if (commentDraftMedia.containsKey(listingId)) {
            list = commentDraftMedia.get(listingId);
        }

        if (list == null) {
            list = new ArrayList<>();
        }

        // No duplicate check: adding the same media twice lists it twice.
        list.add(media);
        commentDraftMedia.put(listingId, list);
        prefs.set(LISTING_COMMENT_DRAFT_MEDIA, commentDraftMedia);
    }

    /**
     * Writes the current map as is, so changes made directly to media objects in lists from
     * getCommentMedia get stored.
     */
    public void saveCommentMedia() {
        prefs.set(LISTING_COMMENT_DRAFT_MEDIA, commentDraftMedia);
    }

    /**
     * Media without a mediaId is taken out of the list and persisted at once, then deleted. Media
     * with a mediaId stays listed until its delete reports onFinished.
     */
    public void removeCommentMedia(int listingId, CommentMedia media) {
        if (!commentDraftMedia.containsKey(listingId)) {
            return;
        }

        if (media.mediaId == null) {
            List<CommentMedia> images = commentDraftMedia.get(listingId);
            if (images == null) {
                images = new ArrayList<>();
            }

            // List.remove matches by CommentMedia.equals.
            images.remove(media);

            // An emptied list drops the listing key, so hasCommentMedia turns false.
            if (images.size() > 0) {
                commentDraftMedia.put(listingId, images);
            } else {
                commentDraftMedia.remove(listingId);
            }

            prefs.set(LISTING_COMMENT_DRAFT_MEDIA, commentDraftMedia);
            media.delete(client);
        } else {
            // Only onFinished acts; if the delete fails, the media stays in the draft list.
            media.setDeleteListener("repo", new CommentMedia.Listener() {
                @Override
                public void onFailed(CommentMedia commentMedia) {

                }

                @Override
                public void onFinished(CommentMedia commentMedia) {
                    List<CommentMedia> images = commentDraftMedia.get(listingId);
                    if (images == null) {
                        images = new ArrayList<>();
                    }

                    for (CommentMedia m : images) {
                        // Matches by uri equals here, unlike the reference comparison in the
                        // upload listeners.
                        if (m.uri.equals(media.uri)) {
                            images.remove(m);

                            if (images.size() > 0) {
                                commentDraftMedia.put(listingId, images);
                            } else {
                                commentDraftMedia.remove(listingId);
                            }

                            prefs.set(LISTING_COMMENT_DRAFT_MEDIA, commentDraftMedia);
                            // The break is required: the list was just modified, so continuing
                            // this for-each loop could throw ConcurrentModificationException.
                            break;
                        }
                    }
                }

                @Override
                public void onProgress(float progress) {

                }
            });
            media.delete(client);
        }
    }

    /**
     * Starts a delete for every media of the listing and drops its key from memory; the map in
     * Preferences changes only when a later call persists it.
     */
    public void removeCommentMedia(int listingId) {
        if (!commentDraftMedia.containsKey(listingId)) {
            return;
        }

        List<CommentMedia> media = commentDraftMedia.get(listingId);
        if (media == null) {
            media = new ArrayList<>();
        }

        for (CommentMedia m : media) {
            m.delete(client);
        }

        commentDraftMedia.remove(listingId);
    }

    /**
     * True whenever the key exists, whatever the list's media types are.
     */
    public boolean hasCommentMedia(int listingId) {
        return commentDraftMedia.containsKey(listingId);
    }

    /**
     * True only if some media of the listing has TYPE_PHOTO; a listing holding only videos gives
     * false.
     */
    public boolean hasCommentPhotos(int listingId) {
        if (!commentDraftMedia.containsKey(listingId)) {
            return false;
        }

        List<CommentMedia> images = getCommentMedia(listingId);
        if (images == null) {
            return false;
        }

        for (CommentMedia m : images) {
            if (m.type == CommentMedia.TYPE_PHOTO) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the list stored in the map itself, or null when the listing has none; edits to it
     * reach Preferences only through a persisting call.
     */
    public List<CommentMedia> getCommentMedia(int listingId) {
        if (!commentDraftMedia.containsKey(listingId)) {
            return null;
        }

        return commentDraftMedia.get(listingId);
    }

    /**
     * Overwrites the listing's message and rewrites the whole stored map.
     */
    public void saveContactDraft(int listingId, String message) {
        contactDrafts.put(listingId, message);
        prefs.set(LISTING_CONTACT_DRAFTS, contactDrafts);
    }

    public boolean hasCommentDraft(int listingId) {
        return commentDrafts.containsKey(listingId);
    }

    /**
     * Null when the listing has no comment draft.
     */
    public AuctionComment getCommentDraft(int listingId) {
        if (!commentDrafts.containsKey(listingId)) {
            return null;
        }

        return commentDrafts.get(listingId);
    }

    /**
     * Persists even when the listing had no draft.
     */
    public void removeCommentDraft(int listingId) {
        commentDrafts.remove(listingId);
        prefs.set(LISTING_COMMENT_DRAFTS, commentDrafts);
    }

    public boolean hasContactDraft(int listingId) {
        return contactDrafts.containsKey(listingId);
    }

    /**
     * Returns an empty string rather than null when no draft exists.
     */
    public String getContactDraft(int listingId) {
        if (!contactDrafts.containsKey(listingId)) {
            return "";
        }

        return contactDrafts.get(listingId);
    }

    public void removeContactDraft(int listingId) {
        contactDrafts.remove(listingId);
        prefs.set(LISTING_CONTACT_DRAFTS, contactDrafts);
    }

    /**
     * The comment is saved as a draft first, so its text survives any failure. A nonce is fetched
     * next, then the comment is posted. A listingSource of 0 selects the listing endpoints, and
     * any other value the story endpoints.
     */
    public LiveData<CommentResult<AuctionComment>> postComment(int listingId, int listingSource, AuctionComment comment) {
        MutableLiveData<CommentResult<AuctionComment>> liveData = new MutableLiveData<>();
        // The numeric id is sent as the path slug, e.g. 42 becomes "42".
        String slug = String.valueOf(listingId);

        saveCommentDraft(listingId, comment);

        Callback<CommentResponse> callback = new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                // A non-success status or an empty body yields an error: the message parsed from
                // the JSON error body when available, else the generic text.
                if (!response.isSuccessful() || response.body() == null) {
                    String errorMessage = "An error occurred, try again later.";
                    if (response.errorBody() != null) {
                        try {
                            Gson gson = new Gson();
                            // A read or parse failure is caught and the default message kept.
                            CommentErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), CommentErrorResponse.class);
                            if (errorResponse != null) {
                                errorMessage = errorResponse.getMessage();
                            }
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                        }
                    }

                    liveData.setValue(CommentResult.error(errorMessage));
                } else {
                    // A successful response can still carry a rejection under the "comment" key of
                    // the data's details. Optional covers null data, and a missing "comment" entry
                    // maps to empty, so errorDetail is null.
                    CommentResponse.AuctionCommentErrorDetail errorDetail =
                            Optional.ofNullable(response.body().getData())
                                    .map(d -> d.getDetails().get("comment"))
                                    .orElse(null);

                    if (errorDetail != null && errorDetail.getMessage() != null) {
                        String errorMessage = errorDetail.getMessage();
                        // Any server message containing "Duplicate" is replaced by the app's own
                        // wording.
                        if (errorMessage.contains("Duplicate")) {
                            errorMessage = "Duplicate comment detected, feel free to add a different one.";
                        }

                        // The draft is kept on this path, so it can be changed and resent.
                        liveData.setValue(CommentResult.error(errorMessage));
                    } else {
                        // Only a clean success clears the listing's comment and media drafts, in
                        // memory and in Preferences, and increments the posted_comment_count
                        // engagement counter.
                        commentDrafts.remove(listingId);
                        commentDraftMedia.remove(listingId);
                        prefs.set(LISTING_COMMENT_DRAFTS, commentDrafts);
                        prefs.set(LISTING_COMMENT_DRAFT_MEDIA, commentDraftMedia);
                        prefs.incrementUserEngagementCounter("posted_comment_count");
                        liveData.setValue(CommentResult.success(response.body().comment));
                    }
                }
            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {
                // Network or conversion failure; the draft saved at the start remains.
                liveData.setValue(CommentResult.error("An error occurred, try again later."));
            }
        };

        RestAPI api = client.getService();
        Call<NonceResponse> nonceCall;
        // 0 picks the listing nonce; any other source value picks the story nonce.
        if (listingSource == 0) {
            nonceCall = api.getCommentNonce(slug);
        } else {
            nonceCall = api.getStoryCommentNonce(slug);
        }

        nonceCall.enqueue(new Callback<NonceResponse>() {
            @Override
            public void onResponse(Call<NonceResponse> call, Response<NonceResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    // The draft is saved again and no comment request is sent.
                    saveCommentDraft(listingId, comment);
                    liveData.setValue(CommentResult.error("Couldn't retrieve nonce, try again."));
                } else {
                    String nonce = response.body().nonce;
                    CommentRequest commentRequest = new CommentRequest(comment.content, nonce, comment.parent);

                    // Only media with a mediaId are attached: photos go to imageIds, videos to
                    // videoIds, and other types are skipped. When the listing has media, both
                    // lists are set, even if empty; with no media they keep CommentRequest's
                    // values.
                    List<CommentMedia> images = getCommentMedia(listingId);
                    if (images != null) {
                        commentRequest.imageIds = new ArrayList<>();
                        commentRequest.videoIds = new ArrayList<>();
                        for (CommentMedia photo : images) {
                            if (photo.mediaId != null) {
                                switch (photo.type) {
                                    case CommentMedia.TYPE_PHOTO:
                                        commentRequest.imageIds.add(photo.mediaId);
                                        break;
                                    case CommentMedia.TYPE_VIDEO:
                                        commentRequest.videoIds.add(photo.mediaId);
                                        break;
                                }
                            }
                        }
                    }

                    Call<CommentResponse> commentCall;
                    if (listingSource == 0) {
                        commentCall = client.getService().postComment(slug, commentRequest);
                    } else {
                        commentCall = client.getService().postIndividualStoryComment(slug, commentRequest);
                    }

                    // The shared callback above handles the result from either endpoint.
                    commentCall.enqueue(callback);
                }
            }

            @Override
            public void onFailure(Call<NonceResponse> call, Throwable t) {
                saveCommentDraft(listingId, comment);
                liveData.setValue(CommentResult.error("An error occurred while getting nonce, try again later."));
            }
        });

        return liveData;
    }

    /**
     * Fetches an edit nonce for the comment id, used as the path slug, then sends the new content.
     * Server error codes are mapped to fixed messages.
     */
    public LiveData<CommentResult<AuctionComment>> editComment(int commentId, AuctionComment comment) {
        MutableLiveData<CommentResult<AuctionComment>> liveData = new MutableLiveData<>();
        String slug = String.valueOf(commentId);

        Callback<CommentResponse> callback = new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    String errorMessage = "Couldn't edit comment, try again.";
                    if (response.errorBody() != null) {
                        try {
                            Gson gson = new Gson();
                            CommentErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), CommentErrorResponse.class);
                            // comment_editing_expired gives the editing-window message.
                            // comment_flag gives the rules message when the server text equals the
                            // edited-comment wording exactly, otherwise the duplicate message. Any
                            // other code keeps the default.
                            String code = errorResponse != null ? errorResponse.getCode() : null;
                            if ("comment_editing_expired".equals(code)) {
                                errorMessage = "The 5 minute comment editing window has expired.";
                            } else if ("comment_flag".equals(code)) {
                                if ("A word or phrase in your edited comment has been flagged as against the commenting rules. Please edit the comment and try again.".equals(errorResponse.getMessage())) {
                                    errorMessage = "A word or phrase in your comment is against the commenting rules. Please edit the comment and try again.";
                                } else {
                                    errorMessage =  "Duplicate comment detected, feel free to add a different one.";
                                }
                            }

                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                        }
                    }

                    liveData.setValue(CommentResult.error(errorMessage));
                } else {
                    liveData.setValue(CommentResult.success(response.body().comment));
                }
            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {
                liveData.setValue(CommentResult.error("Duplicate comment detected."));
            }
        };

        client.getService().getEditNonce(slug).enqueue(new Callback<NonceResponse>() {
            @Override
            public void onResponse(Call<NonceResponse> call, Response<NonceResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    // The content is saved as a draft keyed by the comment id before the error is
                    // emitted.
                    saveCommentDraft(commentId, comment);
                    liveData.setValue(CommentResult.error("Couldn't retrieve nonce, try again."));
                } else {
                    String nonce = response.body().nonce;
                    EditCommentRequest commentRequest = new EditCommentRequest(comment.content, nonce);
                    client.getService().postEditedComment(slug, commentRequest).enqueue(callback);
                }
            }

            @Override
            public void onFailure(Call<NonceResponse> call, Throwable t) {
                // Unlike the non-success branch above, no draft is saved here.
                liveData.setValue(CommentResult.error("An error occurred while getting nonce, try again later."));
            }
        });

        return liveData;
    }

    /**
     * Saves the message as a draft, sends it to the seller, and emits the ContactResponse; the
     * in-memory draft is dropped only when the response reports success.
     */
    public LiveData<ContactResponse> postContact(int listingId, String message) {
        MutableLiveData<ContactResponse> liveData = new MutableLiveData<>();
        String slug = String.valueOf(listingId);

        saveContactDraft(listingId, message);

        ContactRequest request = new ContactRequest(message);
        client.getService().contactSeller(slug, request).enqueue(new Callback<ContactResponse>() {
            @Override
            public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
                // A missing body becomes a new ContactResponse, so the fields below can still be
                // set.
                ContactResponse contactResponse = response.body() != null ? response.body() : new ContactResponse();
                if (!response.isSuccessful()) {
                    try {
                        // On an error status, the "message" field of the JSON error body replaces
                        // the response message; read or parse failures leave it unchanged.
                        JSONObject errorResponse = new JSONObject(response.errorBody().string());
                        contactResponse.message = errorResponse.getString("message");
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (contactResponse.success) {
                    // Removed from memory only; the stored contact map is rewritten by the next
                    // saveContactDraft or removeContactDraft.
                    contactDrafts.remove(listingId);
                }

                liveData.setValue(contactResponse);
            }

            @Override
            public void onFailure(Call<ContactResponse> call, Throwable t) {
                // Transport failure: success is false and the message is the throwable's, which
                // may be null.
                ContactResponse contactResponse = new ContactResponse();
                contactResponse.success = false;
                contactResponse.message = t.getMessage();
                liveData.setValue(contactResponse);
            }
        });

        return liveData;
    }
}
