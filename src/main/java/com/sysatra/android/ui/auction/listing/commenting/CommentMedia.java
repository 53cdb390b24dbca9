/*
 * Tracks one photo or video attached to an auction comment through upload and removal against the
 * REST service, keeping state, progress, the server media id and the last error on the object so
 * views can re-read them. upload and delete choose the photo or video path from type. A photo
 * upload first checks mime type and size locally, then fetches a nonce, then posts a multipart
 * form. A photo removal fetches a nonce and then posts the removal, while video work posts
 * directly without a nonce. Outcomes are reported to the tagged listeners in uploadListeners or
 * deleteListeners, and delete relies on the mediaId set by a successful upload, finishing locally
 * while it is still null.
 */
package com.sysatra.android.ui.auction.listing.commenting;

import android.graphics.BitmapFactory;
import android.net.Uri;

import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UploadRequestBody;
import com.sysatra.android.network.models.auction.NonceResponse;
import com.sysatra.android.network.models.auction.comment.PhotoDeleteResponse;
import com.sysatra.android.network.models.auction.comment.PhotoUploadResponse;
import com.sysatra.android.network.models.auction.comment.VideoLinkPreview;
import com.sysatra.android.network.models.auction.comment.VideoUploadResponse;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentMedia implements Serializable {
    /**
     * Values for type; upload and delete do nothing for any other value, since their switches have
     * no default branch.
     */
    public static transient final int TYPE_PHOTO = 0;
    public static transient final int TYPE_VIDEO = 1;

    /**
     * Lifecycle values for state: 0 before any work, 1 to 3 for upload and 4 to 6 for removal; the
     * object stays at a terminal value until the next upload or delete call overwrites it.
     */
    public static transient final int STATE_INIT = 0;
    public static transient final int STATE_UPLOADING = 1;
    public static transient final int STATE_UPLOAD_FAILED = 2;
    public static transient final int STATE_UPLOADED = 3;
    public static transient final int STATE_REMOVING = 4;
    public static transient final int STATE_REMOVAL_FAILED = 5;
    public static transient final int STATE_REMOVED = 6;

    public int type;
    public int state = STATE_INIT;
    /**
     * Upload fraction from 0 to 1, updated by request-body callbacks and set to 1 only once the
     * server accepts the upload.
     */
    public float progress;
    /**
     * Local path or Uri string for device media, or the link url for a video link; during photo
     * upload it is both decoded as a file path and parsed as a Uri.
     */
    public String uri;
    /**
     * Server id of the uploaded media, either the photo's imageId or the string form of the video
     * id; while it is null, delete completes without any request.
     */
    public String mediaId;
    /**
     * Sent as the title when uploading a device video; not read for photos or links.
     */
    public String description;
    /**
     * Last failure, either parsed from a server error body or built locally by the set*Error
     * helpers with a code that CommentMediaErrorDialog maps to text; starting a new upload does
     * not clear it.
     */
    public com.sysatra.android.network.models.Error error;
    public int auctionId;

    /**
     * Non-null only for entries built from a link preview, and it makes uploadVideo send the link
     * instead of a file.
     */
    public VideoLinkPreview videoLink;

    /**
     * Listeners keyed by caller tag, so registering again under the same tag replaces the earlier
     * one; being transient, these maps are null after deserialization until a set or remove method
     * recreates them.
     */
    transient Map<String, Listener> uploadListeners = new HashMap<>();
    transient Map<String, Listener> deleteListeners = new HashMap<>();

    /**
     * Callbacks for one operation; onFailed leaves the reason in error, and on success each
     * listener gets onProgress(1f) right before onFinished.
     */
    public interface Listener {
        void onProgress(float progress);

        void onFailed(CommentMedia commentMedia);

        void onFinished(CommentMedia commentMedia);
    }

    /**
     * Builds a video entry that uploads the link rather than a file; uri mirrors the link url.
     */
    public CommentMedia(VideoLinkPreview videoLink, int auctionId) {
        this.uri = videoLink.url;
        this.auctionId = auctionId;
        this.type = TYPE_VIDEO;
        this.videoLink = videoLink;
    }

    /**
     * Builds an entry for local media; id is the auction id, and type must be TYPE_PHOTO or
     * TYPE_VIDEO for upload and delete to act.
     */
    public CommentMedia(String uri, int id, int type) {
        this.uri = uri;
        this.auctionId = id;
        this.type = type;
    }

    /**
     * Starts the asynchronous upload for this type; results arrive only through uploadListeners.
     */
    public void upload(RestClient client) {
        switch (type) {
            case TYPE_PHOTO:
                uploadPhoto(client);
                break;

            case TYPE_VIDEO:
                uploadVideo(client);
                break;

        }
    }

    /**
     * Runs in three stages: a local check of mime type and size, a nonce request, then the
     * multipart upload carrying that nonce. Any stage that fails sets error and
     * STATE_UPLOAD_FAILED, calls onFailed and does not start the next stage.
     */
    private void uploadPhoto(final RestClient client) {
        progress = 0;
        state = STATE_UPLOADING;

        // inJustDecodeBounds reads only the header, giving width, height and mime type without
        // allocating pixels; an unreadable file leaves the mime type null, which fails the check
        // below.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(this.uri, options);
        int width = options.outWidth;
        int height = options.outHeight;

        if (!isMimeSupported(options.outMimeType)) {
            setMimeError();
            state = STATE_UPLOAD_FAILED;

            for (Listener listener : uploadListeners.values()) {
                listener.onFailed(CommentMedia.this);
            }

            return;
        }

        // Minimum is 620x400; for example a 600x800 image fails on width and gets code
        // image_small.
        if (width < 620 || height < 400) {
            setSmallImageError();
            state = STATE_UPLOAD_FAILED;

            for (Listener listener : uploadListeners.values()) {
                listener.onFailed(CommentMedia.this);
            }

            return;
        }

        // Maximum is 8192x6144, checked only after the minimum; for example a 9000x5000 image
        // fails here on width with image_large.
        if (width > 8192 || height > 6144) {
            setLargeImageError();
            state = STATE_UPLOAD_FAILED;

            for (Listener listener : uploadListeners.values()) {
                listener.onFailed(CommentMedia.this);
            }

            return;
        }

        // Mirrors request-body write progress into progress and forwards it to every upload
        // listener.
        UploadRequestBody.Listener uploadRequestListener = new UploadRequestBody.Listener() {
            @Override
            public void onProgress(float progress) {
                CommentMedia.this.progress = progress;

                for (Listener listener : uploadListeners.values()) {
                    listener.onProgress(progress);
                }
            }
        };

        final Callback<PhotoUploadResponse> uploadCallback = new Callback<PhotoUploadResponse>() {
            @Override
            public void onResponse(Call<PhotoUploadResponse> call, Response<PhotoUploadResponse> response) {
                // Retrofit gives a null body for non-success responses, so the server error body
                // is parsed as Error; if that parse throws, the generic network code is used
                // instead.
                if (response.body() == null) {
                    state = STATE_UPLOAD_FAILED;

                    try {
                        error = client.getGson().fromJson(response.errorBody().charStream(), com.sysatra.android.network.models.Error.class);
                    } catch (RuntimeException e) {
                        setNetworkError();
                    }

                    for (Listener listener : uploadListeners.values()) {
                        listener.onFailed(CommentMedia.this);
                    }

                    return;
                }

                // Only a successful upload sets mediaId, which later lets delete remove the photo
                // on the server.
                CommentMedia.this.mediaId = response.body().imageId;
                CommentMedia.this.progress = 1f;
                CommentMedia.this.state = STATE_UPLOADED;

                for (Listener listener : uploadListeners.values()) {
                    listener.onProgress(1f);
                    listener.onFinished(CommentMedia.this);
                }
            }

            @Override
            public void onFailure(Call<PhotoUploadResponse> call, Throwable t) {
                setNetworkError();
                state = STATE_UPLOAD_FAILED;

                for (Listener listener : uploadListeners.values()) {
                    listener.onFailed(CommentMedia.this);
                }
            }
        };

        // Success here builds and sends the upload, so each upload fetches its own nonce.
        final Callback<NonceResponse> nonceCallback = new Callback<NonceResponse>() {
            @Override
            public void onResponse(Call<NonceResponse> call, Response<NonceResponse> response) {
                if (response.body() == null) {
                    state = STATE_UPLOAD_FAILED;

                    try {
                        error = client.getGson().fromJson(response.errorBody().charStream(), com.sysatra.android.network.models.Error.class);
                    } catch (RuntimeException e) {
                        setNetworkError();
                    }

                    for (Listener listener : uploadListeners.values()) {
                        listener.onFailed(CommentMedia.this);
                    }

                    return;
                }

                String nonce = response.body().nonce;
                // The form filename is the last path segment of uri, so /a/b/pic.jpg is sent as
                // pic.jpg.
                String filename = new File(uri.toString()).getName();

                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                UploadRequestBody requestBody = new UploadRequestBody(Uri.parse(uri), uploadRequestListener);
                // Body progress is scaled by 0.95, and 1f itself is reported only from the upload
                // response handler.
                requestBody.scaleProgress(0.95f);
                // The form carries the file part, the nonce from the previous step and the fixed
                // field value comment-gallery.
                builder.addFormDataPart("file", filename, requestBody);
                builder.addFormDataPart("nonce", nonce);
                builder.addFormDataPart("field", "comment-gallery");

                client.getService().uploadPhoto(String.valueOf(auctionId), builder.build())
                        .enqueue(uploadCallback);
            }

            @Override
            public void onFailure(Call<NonceResponse> call, Throwable t) {
                state = STATE_UPLOAD_FAILED;
                setNetworkError();

                for (Listener listener : uploadListeners.values()) {
                    listener.onFailed(CommentMedia.this);
                }
            }
        };

        // Starts the chain; the upload itself is enqueued later from nonceCallback.
        client.getService().getPhotoUploadNonce(String.valueOf(auctionId))
                .enqueue(nonceCallback);
    }

    /**
     * Posts one multipart request with no nonce. A link preview sends its title and url with
     * source url, while a device video sends description, uri, source mediaos and the file itself.
     */
    private void uploadVideo(final RestClient client) {
        progress = 0;
        state = STATE_UPLOADING;

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (videoLink != null) {
            builder.addFormDataPart("title", videoLink.title);
            builder.addFormDataPart("url", videoLink.url);
            builder.addFormDataPart("source", "url");
        } else {
            builder.addFormDataPart("title", description);
            builder.addFormDataPart("url", uri);
            builder.addFormDataPart("source", "mediaos");


            // Only this branch adds a file part with a progress listener, so a link upload jumps
            // from 0 straight to 1 on success.
            String filename = new File(uri.toString()).getName();

            UploadRequestBody.Listener progressListener = new UploadRequestBody.Listener() {
                @Override
                public void onProgress(float progress) {
                    CommentMedia.this.progress = progress;

                    for (Listener listener : uploadListeners.values()) {
                        listener.onProgress(progress);
                    }
                }
            };

            UploadRequestBody requestBody = new UploadRequestBody(Uri.parse(uri), progressListener);
            requestBody.scaleProgress(0.95f);
            builder.addFormDataPart("video", filename, requestBody);
        }

        client.getService().uploadVideo(auctionId, builder.build())
            .enqueue(new Callback<VideoUploadResponse>() {
                @Override
                public void onResponse(Call<VideoUploadResponse> call, Response<VideoUploadResponse> response) {
                    // Same handling as the photo upload: parse the error body, and fall back to
                    // the generic code if parsing throws.
                    if (response.body() == null) {
                        state = STATE_UPLOAD_FAILED;

                        try {
                            error = client.getGson().fromJson(response.errorBody().charStream(), com.sysatra.android.network.models.Error.class);
                        } catch (RuntimeException e) {
                            setNetworkError();
                        }

                        for (Listener listener : uploadListeners.values()) {
                            listener.onFailed(CommentMedia.this);
                        }
                        return;
                    }

                    // Stores the string form of the response id so that mediaId has one type for
                    // photos and videos.
                    CommentMedia.this.mediaId = String.valueOf(response.body().id);
                    CommentMedia.this.progress = 1f;
                    CommentMedia.this.state = STATE_UPLOADED;

                    for (Listener listener : uploadListeners.values()) {
                        listener.onProgress(1f);
                        listener.onFinished(CommentMedia.this);
                    }
                }

                @Override
                public void onFailure(Call<VideoUploadResponse> call, Throwable t) {
                    state = STATE_UPLOAD_FAILED;
                    setNetworkError();

                    for (Listener listener : uploadListeners.values()) {
                        listener.onFailed(CommentMedia.this);
                    }
                }
            });
    }

    /**
     * Starts removal for this type; results arrive only through deleteListeners.
     */
    public void delete(RestClient client) {
        switch (type) {
            case TYPE_PHOTO:
                deletePhoto(client);
                break;

            case TYPE_VIDEO:
                deleteVideo(client);
                break;
        }
    }

    /**
     * Reports onProgress(0f), then either finishes locally or calls removeVideo; any response
     * without a body counts as a failure with the generic network code, since the error body is
     * not parsed here.
     */
    private void deleteVideo(final RestClient client) {
        state = STATE_REMOVING;

        for (Listener listener : deleteListeners.values()) {
            listener.onProgress(0f);
        }

        // A null mediaId means no upload succeeded, so nothing exists on the server and the item
        // is marked removed at once.
        if (mediaId == null) {
            state = STATE_REMOVED;

            for (Listener listener : deleteListeners.values()) {
                listener.onProgress(1f);
                listener.onFinished(CommentMedia.this);
            }

            return;
        }

        client.getService().removeVideo(auctionId, mediaId)
            .enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.body() == null) {
                        state = STATE_REMOVAL_FAILED;

                        setNetworkError();

                        for (Listener listener : deleteListeners.values()) {
                            listener.onFailed(CommentMedia.this);
                        }

                        return;
                    }

                    state = STATE_REMOVED;

                    for (Listener listener : deleteListeners.values()) {
                        listener.onProgress(1f);
                        listener.onFinished(CommentMedia.this);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    state = STATE_REMOVAL_FAILED;

                    setNetworkError();

                    for (Listener listener : deleteListeners.values()) {
                        listener.onFailed(CommentMedia.this);
                    }
                }
            });
    }

    /**
     * Removes a photo with a nonce request followed by removePhoto carrying the nonce and
     * image_id. Once removePhoto is sent the item ends as STATE_REMOVED even on transport failure,
     * so only the nonce step can lead to STATE_REMOVAL_FAILED.
     */
    public void deletePhoto(final RestClient client) {
        state = STATE_REMOVING;

        for (Listener listener : deleteListeners.values()) {
            listener.onProgress(0f);
        }

        if (mediaId == null) {
            state = STATE_REMOVED;

            for (Listener listener : deleteListeners.values()) {
                listener.onProgress(1f);
                listener.onFinished(CommentMedia.this);
            }

            return;
        }

        final Callback<PhotoDeleteResponse> removeCallback = new Callback<PhotoDeleteResponse>() {
            @Override
            public void onResponse(Call<PhotoDeleteResponse> call, Response<PhotoDeleteResponse> response) {
                // Any HTTP response, including an error status, counts as removed.
                state = STATE_REMOVED;

                for (Listener listener : deleteListeners.values()) {
                    listener.onProgress(1f);
                    listener.onFinished(CommentMedia.this);
                }
            }

            @Override
            public void onFailure(Call<PhotoDeleteResponse> call, Throwable t) {
                // Ignore deletion failures and complete in all cases
                state = STATE_REMOVED;
                // The network code is still recorded even though listeners get onFinished.
                setNetworkError();

                for (Listener listener : deleteListeners.values()) {
                    listener.onProgress(1f);
                    listener.onFinished(CommentMedia.this);
                }
            }
        };

        final Callback<NonceResponse> nonceCallback = new Callback<NonceResponse>() {
            @Override
            public void onResponse(Call<NonceResponse> call, Response<NonceResponse> response) {
                // A nonce response without a body stops removal with STATE_REMOVAL_FAILED and the
                // server error parsed from the error body.
                if (response.body() == null) {
                    state = STATE_REMOVAL_FAILED;

                    error = client.getGson().fromJson(response.errorBody().charStream(), com.sysatra.android.network.models.Error.class);

                    for (Listener listener : deleteListeners.values()) {
                        listener.onFailed(CommentMedia.this);
                    }

                    return;
                }

                String nonce = response.body().nonce;

                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("nonce", nonce);
                builder.addFormDataPart("image_id", mediaId);

                client.getService().removePhoto(String.valueOf(auctionId), builder.build())
                        .enqueue(removeCallback);
            }

            @Override
            public void onFailure(Call<NonceResponse> call, Throwable t) {
                state = STATE_REMOVAL_FAILED;
                setNetworkError();

                for (Listener listener : deleteListeners.values()) {
                    listener.onFailed(CommentMedia.this);
                }
            }
        };

        // The photo-upload nonce endpoint also supplies the nonce for removal.
        client.getService().getPhotoUploadNonce(String.valueOf(auctionId))
            .enqueue(nonceCallback);
    }

    /**
     * Local validation codes; CommentMediaErrorDialog looks these up to pick user-facing text.
     */
    private void setSmallImageError() {
        error = new com.sysatra.android.network.models.Error();
        error.code = "image_small";
    }

    private void setLargeImageError() {
        error = new com.sysatra.android.network.models.Error();
        error.code = "image_large";
    }

    private void setMimeError() {
        error = new com.sysatra.android.network.models.Error();
        error.code = "image_mime";
    }

    /**
     * Generic code for transport failures and unparseable server errors, used for removal as well
     * as upload; the dialog also falls back to it for unknown codes.
     */
    private void setNetworkError() {
        error = new com.sysatra.android.network.models.Error();
        error.code = "error_uploading_image";
    }

    /**
     * Accepts only exact matches against the listed types of the mime read from the file header;
     * null, as from an undecodable file, is rejected.
     */
    private boolean isMimeSupported(String mime) {
        if (mime == null) {
            return false;
        }

        List<String> allowedMimeTypes = new ArrayList<>();
        allowedMimeTypes.add("image/jpeg");
        allowedMimeTypes.add("image/jpg");
        allowedMimeTypes.add("image/png");
        allowedMimeTypes.add("video/mp4");

        return allowedMimeTypes.contains(mime);
    }

    /**
     * Adds or replaces the listener stored under tag; the null check recreates the transient map
     * after deserialization.
     */
    public void setUploadListener(String tag, Listener listener) {
        if (uploadListeners == null) {
            uploadListeners = new HashMap<>();
        }

        uploadListeners.put(tag, listener);
    }

    /**
     * Removes by value, not by tag; remove on the values view drops only one mapping, so a
     * listener stored under two tags needs two calls.
     */
    public void removeUploadListener(Listener listener) {
        if (uploadListeners == null) {
            uploadListeners = new HashMap<>();
        }

        uploadListeners.values().remove(listener);
    }

    /**
     * Clearing listeners does not cancel a running request; later callbacks still update state but
     * notify nobody.
     */
    public void removeAllUploadListeners() {
        if (uploadListeners == null) {
            uploadListeners = new HashMap<>();
        }

        uploadListeners.clear();
    }

    /**
     * Delete listeners follow the same tag-keyed rules as upload listeners.
     */
    public void setDeleteListener(String tag, Listener listener) {
        if (deleteListeners == null) {
            deleteListeners = new HashMap<>();
        }

        deleteListeners.put(tag, listener);
    }

    public void removeDeleteListener(Listener listener) {
        if (deleteListeners == null) {
            deleteListeners = new HashMap<>();
        }

        deleteListeners.values().remove(listener);
    }

    public void removeAllDeleteListeners() {
        if (deleteListeners == null) {
            deleteListeners = new HashMap<>();
        }

        deleteListeners.clear();
    }
}
