/*
 * Turns a list of ListingDescription entries into RecyclerView rows of two kinds: HTML text blocks
 * that may carry an image or a custom view below them, and video preview cards. setDescriptions
 * copies the caller's list and triggers a full rebind. getItemViewType reads each entry's isVideo
 * flag to pick the row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * routes the entry to that holder's bind. Video taps go to the listener set by setListener, and
 * image taps open a one-image gallery dialog.
 */
package com.sysatra.android.ui.auction.listing;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.AuctionVideo;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.components.VideoPreviewCarousel;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.ViewHolder;
import com.sysatra.android.ui.misc.gallery.GalleryData;
import com.sysatra.android.ui.misc.gallery.NewGalleryDialog;
import com.sysatra.android.utilities.ViewUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SectionDetailAdapter extends RecyclerView.Adapter {
    /**
     * getItemViewType returns VIDEO_EMBED for entries with isVideo set and DESCRIPTION for all
     * others.
     */
    public static final int VIEW_TYPE_DESCRIPTION = 0;
    public static final int VIEW_TYPE_VIDEO_EMBED = 1;
    /**
     * Twelve density-independent pixels are converted to pixels once, when the adapter is
     * constructed. The value is reused for the video card's vertical margins and its title's
     * horizontal padding.
     */
    private int dp12 = ViewUtil.dpToPx(12);

    /**
     * Backing list; setDescriptions replaces it wholesale rather than editing it in place.
     */
    List<ListingDescription> descriptionList = new ArrayList<>();
    /**
     * Receives the URL of a tapped video card; while it is null, taps do nothing.
     */
    VideoPreviewCarousel.Listener listener;
    FragmentManager fragmentManager;

    public void setListener(VideoPreviewCarousel.Listener listener){
        this.listener = listener;
    }

    public void setFragmentManager(FragmentManager fragmentManager){
        this.fragmentManager = fragmentManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_DESCRIPTION) {
            view = layoutInflater.inflate(R.layout.view_auction_listing_section_details_text_item, parent, false);
            return new TextViewHolder(view);
        } else if (viewType == VIEW_TYPE_VIDEO_EMBED){
            view = layoutInflater.inflate(R.layout.view_video_preview_carousel_item, parent, false);

            // Make view full width
            if(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
                ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(0, dp12, 0, dp12);
                // Margins changed on the existing params object take effect only after a new
                // layout pass is requested.
                view.requestLayout();
            }
            return new VideoViewHolder(view);
        } else{
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Out-of-range positions bind nothing, so an index past the list end never reaches get().
        if(position < 0 || position >= descriptionList.size() ){
            return;
        }

        ListingDescription description = descriptionList.get(position);
        int viewType = getItemViewType(position);

        switch (viewType){
            case VIEW_TYPE_DESCRIPTION:
                ((TextViewHolder) holder).bind(description);
                break;
            case VIEW_TYPE_VIDEO_EMBED:
                // A video entry holds its link in url and its caption in text; both are copied
                // into a fresh AuctionVideo, the type VideoViewHolder binds.
                AuctionVideo video = new AuctionVideo();
                video.url = description.url;
                video.title = description.text;
                ((VideoViewHolder) holder).bind(video);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return descriptionList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the entry at position directly, so callers must pass an index inside the list.
        if(descriptionList.get(position).isVideo){
            return VIEW_TYPE_VIDEO_EMBED;
        }else{
            return VIEW_TYPE_DESCRIPTION;
        }
    }

    public void setDescriptions(List<ListingDescription> descriptionList){
        // Copying into a new list means later changes to the caller's list do not alter what the
        // adapter shows; notifyDataSetChanged then rebinds every row.
        this.descriptionList = new ArrayList<>();
        this.descriptionList.addAll(descriptionList);
        notifyDataSetChanged();
    }

    /**
     * Holder for text rows. Each bind sets the visibility of both the image and the container
     * below, so a recycled view does not keep the previous entry's extras.
     */
    public class TextViewHolder extends ViewHolder<ListingDescription>{

        TextView text;
        ImageView image;
        LinearLayoutCompat carfax_layout;
        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            text = itemView.findViewById(R.id.item_text);
            carfax_layout = itemView.findViewById(R.id.carfax_layout);
        }

        @Override
        public void bind(@NonNull ListingDescription description) {
            // Legacy mode parses the HTML into styled spans, ViewUtil.trim trims the result before
            // display, and LinkMovementMethod makes the URLSpans tappable.
            Spanned spanned = Html.fromHtml(description.text, Html.FROM_HTML_MODE_LEGACY);
            this.text.setText(ViewUtil.trim(spanned));
            this.text.setMovementMethod(LinkMovementMethod.getInstance());

            // Custom link highlight color and no underline
            Spannable s = (Spannable) this.text.getText();
            // The cast holds because once a movement method is set, TextView keeps its text as a
            // Spannable.
            URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
            for (URLSpan span: spans) {
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);
                // Each URLSpan is removed and replaced over the same start..end range by a
                // subclass that keeps the link target but draws it in the given blue with no
                // underline.
                s.removeSpan(span);
                span = new URLSpan(span.getURL()) {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#007aff"));
                    }
                };
                s.setSpan(span, start, end, 0);
            }

            // The checks run in priority order: a non-null first URL shows a custom view in place
            // of the image; failing that, a non-video url shows an image; otherwise both are
            // hidden.
            if (description.carfaxUrl != null){
                CarfaxView view = new CarfaxView(carfax_layout.getContext(), description.carfaxUrl);
                // Clearing before adding keeps exactly one custom view when a recycled holder is
                // bound again.
                carfax_layout.removeAllViews();
                carfax_layout.addView(view);
                carfax_layout.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);

            }
            else if(description.url != null && !description.isVideo){
                // When no ratio is supplied, it falls back to 1.5.
                if (description.imgRatio != null) {
                    image.setAspectRatio(description.imgRatio);
                }else {
                    image.setAspectRatio(1.5f);
                }
                try {
                    // URL parsing only decides whether the scheme is http. A malformed url throws,
                    // the exception is printed, and the image still loads from the unchanged
                    // string.
                    String protocol = new URL(description.url).getProtocol();
                    if (protocol.equals("http")) description.url = description.url.replace("http", "https");

                } catch (Exception e) {
                    System.out.println(e);
                }

                image.setVisibility(View.VISIBLE);
                carfax_layout.setVisibility(View.GONE);
                carfax_layout.removeAllViews();
                // A ratio under 1, for example 0.75, loads with fit().centerInside() so the whole
                // image fits inside the view. A ratio of 1 or more, including the 1.5 default,
                // uses fit() alone.
                if (image.getAspectRatio() < 1f) {
                    Picasso.get().load(description.url).fit().centerInside().into(image);
                } else {
                    Picasso.get().load(description.url).fit().into(image);
                }
                // Copy of the possibly rewritten url, captured for the click lambda.
                String finalDescription = description.url;
                // A tap builds a one-element gallery from this URL and opens a new dialog
                // positioned on that image.
                image.setOnClickListener(view -> {
                    List<String> list = new ArrayList<>();
                    list.add(finalDescription);
                    List<GalleryData> data = GalleryData.fromImages(list);
                    NewGalleryDialog dialog = new NewGalleryDialog(view.getContext());
                    dialog.setGalleryData(data);
                    dialog.setCurrentGalleryData(finalDescription);
                    if (!(dialog.isShowing())) {
                        dialog.show();
                    }


                });
            }else{
                image.setVisibility(View.GONE);
                carfax_layout.setVisibility(View.GONE);
                carfax_layout.removeAllViews();
            }
        }
    }

    /**
     * Holder for video cards, bound from the AuctionVideo built in onBindViewHolder.
     */
    public class VideoViewHolder extends ViewHolder<AuctionVideo>{
        public ImageView imageView;
        public IconView iconView;
        public TextView textView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            iconView = itemView.findViewById(R.id.iconView);
            textView = itemView.findViewById(R.id.textView);
        }

        @Override
        public void bind(@NonNull AuctionVideo auctionVideo) {

            // Square corners and 12dp side padding are applied on every bind, before the title
            // check.
            imageView.setRadius(0);
            textView.setPadding(dp12, 0, dp12, 0);

            // An untitled video returns here, before its text, click handling and thumbnail are
            // set.
            if(auctionVideo.title == null){
                return;
            }

            textView.setText(auctionVideo.title);
            // The listener is read when the tap happens, so a listener set after binding is still
            // used.
            itemView.setOnClickListener(v -> {
                if(listener != null){
                    listener.onSelected(auctionVideo.url);
                }

            });

            Picasso.get()
                    .load(auctionVideo.getThumbnailUrl())
                    .fit()
                    .centerCrop()
            .into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    // The icon is shown and faded toward full alpha only after the thumbnail
                    // loads; a failed load leaves it as it was.
                    iconView.setVisibility(View.VISIBLE);
                    iconView.animate().alpha(1.0f);
                }

                @Override
                public void onError(Exception e) {

                }
            });
        }
    }

    private String extractVideoId(String url){
        if(url.contains("youtube.com/shorts/")){
            String[] split = url.split("youtube.com/shorts/");
            if(split.length  > 1){
                return split[1].split("\\?")[0];
            }else{
                return null;
            }

        }else{
            Pattern pattern = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*");
            Matcher matcher = pattern.matcher(url);
            if(matcher.find()){
                return matcher.group();
            }

            return null;
        }
    }
}
