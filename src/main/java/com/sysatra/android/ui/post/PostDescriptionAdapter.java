/*
 * Renders a post's description as a RecyclerView of mixed blocks: HTML text with an optional image
 * or Carfax view, video previews, Instagram, TikTok and iframe web embeds, featured comments, and
 * PDF previews. setDescriptions replaces the list and rebinds everything. Each entry's viewType
 * drives both onCreateViewHolder, which picks a layout and holder, and onBindViewHolder, which
 * casts the holder and passes it the entry's url, text or the whole entry. The client and video
 * listener live on the adapter and are read by the inner holders at bind or click time.
 * parentRecycler is static, so it is shared by every instance.
 */
package com.sysatra.android.ui.post;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.AuctionVideo;
import com.sysatra.android.ui.auction.listing.CarfaxView;
import com.sysatra.android.ui.components.ContentEmbedWebView;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.components.VideoPreviewCarousel;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.core.ViewHolder;
import com.sysatra.android.ui.misc.gallery.GalleryData;
import com.sysatra.android.ui.misc.gallery.NewGalleryDialog;
import com.sysatra.android.ui.misc.pdfViewer.PDFViewerDialog;
import com.sysatra.android.utilities.CustomLinkMovementMethod;
import com.sysatra.android.utilities.ViewUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class PostDescriptionAdapter extends RecyclerView.Adapter {
    /**
     * Static, so each constructed adapter overwrites it and all instances see the most recently
     * constructed parent.
     */
    public static PostSectionDescriptionRecycler parentRecycler;
    /**
     * 12dp converted to pixels once, used for the video items' vertical margins and their title's
     * horizontal padding.
     */
    private final int dp12 = ViewUtil.dpToPx(12);
    /**
     * Starts empty, so getItemCount is 0 until setDescriptions runs; setDescriptions swaps in a
     * new list rather than mutating this one.
     */
    List<PostDescription> descriptionList = new ArrayList<>();

    /**
     * Read inside the video click handler rather than at bind, so setting it after binding still
     * reaches already bound items; while null, a click does nothing.
     */
    VideoPreviewCarousel.Listener listener;
    /**
     * Handed to the link routing in the text and featured comment holders when they bind, so it
     * must be set before binding for those links to use it.
     */
    private RestClient client;

    public void setClient(RestClient client) {
        this.client = client;
    }

    public PostDescriptionAdapter(PostSectionDescriptionRecycler parentRecycler) {
        PostDescriptionAdapter.parentRecycler = parentRecycler;
    }

    /**
     * These codes match PostDescription.viewType values; they are not contiguous, and only these
     * seven have a holder in onCreateViewHolder.
     */
    public static final int VIEW_TYPE_DESCRIPTION = 0;
    public static final int VIEW_TYPE_VIDEO_EMBED = 1;
    public static final int VIEW_TYPE_INSTAGRAM_EMBED = 2;
    public static final int VIEW_TYPE_TIKTOK_EMBED = 3;
    public static final int VIEW_TYPE_IFRAME_EMBED = 6;
    public static final int VIEW_TYPE_FEATURED_COMMENT = 7;
    public static final int VIEW_TYPE_PDF_EMBED = 8;

    public void setListener(VideoPreviewCarousel.Listener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Instagram, TikTok and iframe entries inflate the same embed layout but get different
        // holders, which differ only in how they load the WebView.
        switch (viewType) {
            case VIEW_TYPE_DESCRIPTION:
                View textView = inflater.inflate(R.layout.view_auction_listing_section_details_text_item, parent, false);
                return new TextViewHolder(textView);
            case PostDescriptionAdapter.VIEW_TYPE_VIDEO_EMBED:
                View videoView = inflater.inflate(R.layout.view_video_preview_carousel_item, parent, false);
                // Margins are set once at creation, adding 12dp above and below each video item;
                // the check skips items whose layout params carry no margins.
                if (videoView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) videoView.getLayoutParams();
                    p.setMargins(0, dp12, 0, dp12);
                    videoView.requestLayout();
                }
                return new VideoViewHolder(videoView);
            case PostDescriptionAdapter.VIEW_TYPE_INSTAGRAM_EMBED:
                View instagramView = inflater.inflate(R.layout.view_embed_content_item, parent, false);
                return new InstagramViewHolder(instagramView);
            case PostDescriptionAdapter.VIEW_TYPE_TIKTOK_EMBED:
                View tiktokView = inflater.inflate(R.layout.view_embed_content_item, parent, false);
                return new TikTokViewHolder(tiktokView);
            case PostDescriptionAdapter.VIEW_TYPE_IFRAME_EMBED:
                View iframeView = inflater.inflate(R.layout.view_embed_content_item, parent, false);
                return new IframeViewHolder(iframeView);
            case PostDescriptionAdapter.VIEW_TYPE_FEATURED_COMMENT:
                View commentView = inflater.inflate(R.layout.view_featured_comment_item, parent, false);
                return new FeaturedCommentViewHolder(commentView);
            case PostDescriptionAdapter.VIEW_TYPE_PDF_EMBED:
                View pdfView = inflater.inflate(R.layout.view_embed_pdf_item, parent, false);
                return new PDFViewHolder(pdfView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against positions that are no longer in the list; without it descriptionList.get
        // would throw.
        if (position < 0 || position >= descriptionList.size()) {
            return;
        }
        PostDescription postDescription = descriptionList.get(position);
        // Each cast depends on the holder having been created by onCreateViewHolder for this same
        // view type.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_DESCRIPTION:
                ((TextViewHolder) holder).bind(postDescription);
                break;
            case PostDescriptionAdapter.VIEW_TYPE_VIDEO_EMBED:
                // A video entry is adapted into a new AuctionVideo with the description text as
                // its title, so an entry with null text makes VideoViewHolder clear the item.
                AuctionVideo auctionVideo = new AuctionVideo();
                auctionVideo.url = postDescription.url;
                auctionVideo.title = postDescription.text;
                ((VideoViewHolder) holder).bind(auctionVideo);
                break;
            case PostDescriptionAdapter.VIEW_TYPE_INSTAGRAM_EMBED:
                ((InstagramViewHolder) holder).bind(postDescription.url);
                break;
            case PostDescriptionAdapter.VIEW_TYPE_TIKTOK_EMBED:
                ((TikTokViewHolder) holder).bind(postDescription.url);
                break;
            case PostDescriptionAdapter.VIEW_TYPE_IFRAME_EMBED:
                ((IframeViewHolder) holder).bind(postDescription.url);
                break;
            case PostDescriptionAdapter.VIEW_TYPE_FEATURED_COMMENT:
                ((FeaturedCommentViewHolder) holder).bind(postDescription);
                break;
            case PostDescriptionAdapter.VIEW_TYPE_PDF_EMBED:
                ((PDFViewHolder) holder).bind(postDescription.url);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return descriptionList.size();
    }

    /**
     * Unlike onBindViewHolder, there is no bounds check here, so the position must lie within the
     * current list.
     */
    public int getItemViewType(int position) {
        return descriptionList.get(position).viewType;
    }

    /**
     * Copies the caller's entries into a fresh list, so later changes to the caller's list do not
     * reach the adapter; notifyDataSetChanged then rebinds every item with no diffing.
     */
    public void setDescriptions(List<PostDescription> descriptions) {
        descriptionList = new ArrayList<>();
        descriptionList.addAll(descriptions);

        notifyDataSetChanged();
    }

    public class VideoViewHolder extends ViewHolder<AuctionVideo> {
        public ImageView imageView;
        public TextView textView;
        public IconView iconView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            iconView = itemView.findViewById(R.id.iconView);
            textView = itemView.findViewById(R.id.textView);
        }

        @Override
        public void bind(AuctionVideo video) {
            // Radius and padding are reapplied on every bind because holders are recycled between
            // items.
            imageView.setRadius(0);
            textView.setPadding(dp12, 0, dp12, 0);
            // A video without a title clears the item's earlier text, click handler and thumbnail
            // from any previous bind.
            if (video.title == null) {
                textView.setText(null);
                itemView.setOnClickListener(null);
                Picasso.get().cancelRequest(imageView);
                imageView.setImageDrawable(null);
                return;
            }

            textView.setText(video.title);

            // The handler reads the adapter's listener when clicked and passes the video's url,
            // not its title.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelected(video.url);
                }
            });

            // When the thumbnail loads, the play icon is made visible and faded to full opacity; a
            // failed load is ignored and leaves the icon as it was.
            String videoThumbnailUrl = video.getThumbnailUrl();
            Picasso.get().load(videoThumbnailUrl).fit().centerCrop().into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.animate()
                            .alpha(1f);
                }

                @Override
                public void onError(Exception ex) {
                }
            });
        }
    }

    public class FeaturedCommentViewHolder extends RecyclerView.ViewHolder {
        TextView comment;
        ImageView featuredCommentImage;
        RoundedLinearLayout layoutLike;
        IconView iconViewLike;
        TextView textViewLike;
        TextView commentDetails;
        TextView likeCountView;

        FeaturedCommentViewHolder(View itemView) {
            super(itemView);

            comment = itemView.findViewById(R.id.comment);
            featuredCommentImage = itemView.findViewById(R.id.featuredCommentImage);
            // The avatar keeps a 1.47 width-to-height ratio anchored on its height, with slightly
            // rounded corners.
            featuredCommentImage.setAspectRatio(1.47f);
            featuredCommentImage.setRadius(2);
            featuredCommentImage.setAnchorMode(ImageView.ANCHOR_HEIGHT);
            // likeCountView and textViewLike both resolve R.id.textViewLike and so refer to the
            // same view.
            likeCountView = itemView.findViewById(R.id.textViewLike);
            layoutLike = itemView.findViewById(R.id.layoutLike);
            iconViewLike = itemView.findViewById(R.id.iconViewLike);
            textViewLike = itemView.findViewById(R.id.textViewLike);
            commentDetails = itemView.findViewById(R.id.commentDetails);
            layoutLike.setBackground(
                    ContextCompat.getDrawable(itemView.getContext(), R.drawable.black_and_white_like_border));
        }


        void bind(PostDescription postDescription) {
            // The comment's fields arrive packed into the url, separated by '|'
            String[] parts = postDescription.url.split("\\|");
            // Under 8 parts the image, like row and details are hidden, while the comment text
            // keeps whatever an earlier bind set. String.split drops trailing empty strings, so
            // "a|b|c|1|d|e|f|" with an empty date yields only 7 parts and takes this path.
            if (parts.length < 8) {
                SentryLogcatAdapter.e("bind", "Not enough parts in the URL description. Expected at least 8 parts but got " + parts.length);
                featuredCommentImage.setVisibility(View.GONE);
                layoutLike.setVisibility(View.GONE);
                commentDetails.setVisibility(View.GONE);
                return;
            }

            // Field order is 0 author user link, 1 avatar, 2 text, 3 like count, 4 author link, 5
            // author name, 7 date; index 6 is not read. parts[3] must be an integer, or parseInt
            // throws NumberFormatException.
            String authorUserURL = parts[0];
            String avatarURL = parts[1];
            String commentText = parts[2];
            int likeCount = Integer.parseInt(parts[3]);
            String authorName = parts[5];
            String authorUrl = parts[4];
            String commentDate = parts[7];

            comment.setText(commentText);
            // Linkify turns web addresses and emails in the text into URL spans first, so the
            // routing call that follows also covers them and colours them.
            Linkify.addLinks(comment, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
            CustomLinkMovementMethod.handleUrlSpanRouting(comment, client, "#007aff");

            featuredCommentImage.load(avatarURL);
            // Locale.US keeps ASCII digits, and the count is padded with one space on each side,
            // so 12 becomes " 12 ".
            textViewLike.setText(String.format(Locale.US, " %d ", likeCount));

            // An empty author name falls back to "sysatra", which the next branch styles as
            // underlined secondary-colour text rather than a link.
            authorName = authorName.isEmpty() ? "sysatra": authorName;
            String commentDetailsText = authorName + " commented on " + commentDate;

            SpannableString ss = new SpannableString(commentDetailsText);

            if (authorName.equals("sysatra")) {
                ss.setSpan(new UnderlineSpan(), 0, authorName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.text_secondary)),
                        0,
                        authorName.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            } else {
                // Any other author name links to parts[4].
                ss.setSpan(new URLSpan(authorUrl), 0, authorName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The date span offsets must match the string built above: a 3-character name plus the
            // 14-character " commented on " starts the date at 17, and a 10-character date ends it
            // at 27, the full length of the string.
            String commentedOnText = " commented on ";
            int startIndex = authorName.length() + commentedOnText.length();
            int endIndex = startIndex + commentDate.length();
            // The date, not the name, links to parts[0].
            ss.setSpan(new URLSpan(authorUserURL), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            commentDetails.setText(ss);

            // A null colour is passed here, unlike the "#007aff" used for the comment body.
            CustomLinkMovementMethod.handleUrlSpanRouting(commentDetails, client, null);
        }
    }

    /**
     * Each bind sets the WebView width to 82% of the screen width and truncates it, so a 1080 px
     * screen gives 885.6, stored as 885.
     */
    public static class TikTokViewHolder extends RecyclerView.ViewHolder {
        private ContentEmbedWebView webView;

        public TikTokViewHolder(View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.contentEmbedWebView);
        }

        public void bind(String url) {
            int screenWidth = itemView.getContext().getResources().getDisplayMetrics().widthPixels;
            float webViewWidth = screenWidth * 0.82f;
            webView.getLayoutParams().width = (int) webViewWidth;
            webView.loadUrl(url);
        }
    }

    public class TextViewHolder extends ViewHolder<PostDescription> {

        TextView text;
        ImageView image;
        LinearLayoutCompat carfax_layout;



        public TextViewHolder(View itemView) {

            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.item_image);
            text = (TextView) itemView.findViewById(R.id.item_text);
            carfax_layout = itemView.findViewById(R.id.carfax_layout);

        }

        @Override
        public void bind(PostDescription postDescription) {
            // When the text is null, only the text is cleared; the image, its click handler and
            // the Carfax container keep whatever an earlier bind left.
            if (postDescription.text != null) {


                // Html.fromHtml with flags 0 parses in legacy mode; the view is hidden when the
                // parsed text is empty and shown otherwise, and trailing and leading whitespace is
                // trimmed before display.
                Spanned spanned = Html.fromHtml(postDescription.text, 0);
                if (spanned.length() == 0) text.setVisibility(View.GONE);
                else text.setVisibility(View.VISIBLE);
                text.setText(ViewUtil.trim(spanned));
                CustomLinkMovementMethod.handleUrlSpanRouting(text, client, "#007aff");
                CustomLinkMovementMethod.linkifyEmails(itemView.getContext(), text);

                String imgUrl = postDescription.url;
                // A chassis entry shows a Carfax view and hides the image. It returns before the
                // image and layout reset below runs, so the Carfax container is cleared and shown here.
                if (postDescription.chassis != null){
                    carfax_layout.removeAllViews();
                    carfax_layout.setVisibility(View.VISIBLE);
                    CarfaxView child = new CarfaxView(carfax_layout.getContext(),postDescription.chassis);
                    carfax_layout.addView(child);
                    image.setVisibility(View.GONE);
                    return;
                }
                // An image is shown only for entries that have a url and are not flagged as video.
                if (imgUrl != null && !postDescription.isVideo) {

                    // Without a stored ratio the image defaults to 1.5, a landscape shape.
                    if (postDescription.imgRatio != null){

                        image.setAspectRatio(postDescription.imgRatio);
                    }else {
                        image.setAspectRatio(1.5f);
                    }

                    // An http image url is switched to https, and the change is also written back
                    // into postDescription.url, so the stored entry keeps the new url.
                    // replaceFirst changes only the first "http", which for this scheme is the
                    // prefix. A malformed url is printed and the original string is used.
                    try {
                        URL url = new URL(imgUrl);
                        String protocol = url.getProtocol();
                        if (protocol.equals("http")) {
                            imgUrl = postDescription.url = imgUrl.replaceFirst("http", "https");
                        }
                    } catch (Exception e) {
                        System.out.println(e);
                    }

                    image.setVisibility(View.VISIBLE);
                    carfax_layout.setVisibility(View.GONE);
                    carfax_layout.removeAllViews();
                    // A ratio below 1 (taller than wide) uses centerInside so the whole image
                    // stays visible; otherwise fit alone scales it to fill the view's bounds.
                    if (image.getAspectRatio() < 1){
                        Picasso.get().load(imgUrl).fit().centerInside().into(image);
                    }else {
                        Picasso.get().load(imgUrl).fit().into(image);
                    }
                    // A final copy for the click lambda, which opens the gallery dialog showing
                    // just this one image.
                    String thisUrl = imgUrl;
                    image.setOnClickListener((clicked)-> {
                        List<String> urls = new ArrayList<>();
                        urls.add(thisUrl);
                        List<GalleryData> galleryData = GalleryData.fromImages(urls);
                        NewGalleryDialog dialog = new NewGalleryDialog(clicked.getContext());
                        dialog.setGalleryData(galleryData);
                        dialog.setCurrentGalleryData(thisUrl);
                        if (!dialog.isShowing()) dialog.show();
                    });
                } else {
                    image.setVisibility(View.GONE);
                }

            } else {
                text.setText("");
            }

        }
    }

    /**
     * Each holder owns a single-thread executor, so its tasks run in submission order: the
     * download task finishes before the task that waits on its future begins, and that wait
     * returns immediately.
     */
    public static class PDFViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout bottomPanel;
        PDFView pdfView;
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        ImageView magnifyingGlassIcon;
        View pdfViewButton;

        public PDFViewHolder(View itemView) {
            super(itemView);
            pdfView = (PDFView) itemView.findViewById(R.id.pdfView);
            pdfViewButton = itemView.findViewById(R.id.pdfViewButton);
            magnifyingGlassIcon = itemView.findViewById(R.id.magnifyingGlassIcon);
            magnifyingGlassIcon.setAspectRatio(0.8125f);
            bottomPanel = itemView.findViewById(R.id.bottomPanel);
        }

        public void bind(String pdfUrl) {
            // Returns a buffered response stream only for HTTP 200; any other code, or an
            // IOException, yields null. The stream is handed on to PDFView and is not closed here.
            Future<InputStream> future = executorService.submit(() -> {
              try {
                HttpURLConnection connection = (HttpURLConnection) new URL(pdfUrl).openConnection();
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                  InputStream inputStream = connection.getInputStream();
                  return new BufferedInputStream(inputStream);
                }
              } catch (IOException e) {
                e.printStackTrace();
              }
              return null;
            });

            // The future is read on this holder's background thread, and PDFView is then
            // configured in a main-thread task because it must be set up on the UI thread.
            executorService.execute(() -> {
              try {
                InputStream inputStream = future.get();
                new Handler(Looper.getMainLooper()).post(() -> {
                  if (inputStream != null) {
                    // Pages 0 and 1 are requested, and swipe and double tap are disabled, so the
                    // item acts as a static preview; a null stream leaves the view unchanged.
                    pdfView.fromStream(inputStream)
                        .pages(0, 1)
                        .swipeHorizontal(true)
                        .enableDoubletap(false)
                        .enableSwipe(false)
                        .enableAntialiasing(true)
                        .enableAnnotationRendering(true)
                        .onLoad(nbPages -> {})
                        .load();
                  }
                });
              } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
              }
            });

            // Both the bottom panel and the button open the full viewer, which is given the url
            // and loads the document itself, independent of the preview stream.
            bottomPanel.setOnClickListener(view -> {
              navigateToPDFViewer(view, pdfUrl);
            });

            pdfViewButton.setOnClickListener(view -> {
              navigateToPDFViewer(view, pdfUrl);
            });
        }

        /**
         * Each call creates a new dialog for the given url.
         */
        private void navigateToPDFViewer(View view, String pdfUrl) {
          PDFViewerDialog dialog = new PDFViewerDialog(view.getContext());
          dialog.setDocumentUrl(pdfUrl);
          if (!dialog.isShowing()) dialog.show();
        }
    }

    public static class InstagramViewHolder extends RecyclerView.ViewHolder {
        private ContentEmbedWebView webView;

        public InstagramViewHolder(View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.contentEmbedWebView);
        }

        /**
         * "/embed/captioned" is appended unless already present, so ".../p/abc" loads
         * ".../p/abc/embed/captioned". The custom gesture detector is enabled after each load.
         */
        public void bind(String url) {
            String updatedIFrameString = url;
            if (!url.endsWith("/embed/captioned")) {
                updatedIFrameString = url + "/embed/captioned";
            }
            webView.loadUrl(updatedIFrameString);
            webView.enableCustomGestureDetector();
        }
    }

    public static class IframeViewHolder extends RecyclerView.ViewHolder {
        private ContentEmbedWebView webView;

        public IframeViewHolder(View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.contentEmbedWebView);
        }

        /**
         * The entry's url holds iframe markup, loaded as HTML data. Spotify episode embeds get
         * open.spotify.com as base URL, so their relative references and origin resolve against
         * that site; any other markup gets a null base.
         */
        public void bind(String iframe) {
            String baseUrl = null;
            String spotifyPodcastURL = "https://open.spotify.com/embed/episode/";
            if (iframe.contains(spotifyPodcastURL)) {
                baseUrl = "https://open.spotify.com";
            }
            webView.loadDataWithBaseURL(baseUrl, iframe, "text/html", "UTF-8", null);
        }
    }
}
