/*
 * Full-screen gallery that pages through the GalleryData items held by GalleryDialogViewModel.
 * onCreate loads the items and the starting index into the view model once. onCreateView then
 * builds a ScrollGalleryView with one PicassoLoader per item and jumps to the stored index. Each
 * page change writes the new index back to the view model and refreshes the indicator, close and
 * share buttons. currentItem, share and updateControls all read those same two LiveData values.
 */
package com.sysatra.android.ui.misc.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.sysatra.android.databinding.FragmentGalleryBinding;
import com.sysatra.android.databinding.FragmentGalleryDialogBinding;
import com.squareup.picasso.Picasso;
import com.veinhorn.scrollgalleryview.MediaInfo;
import com.veinhorn.scrollgalleryview.loader.MediaLoader;

import java.util.List;
import java.util.Locale;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The gallery as a full-screen dialog (or the "gallery" destination of the graphs): the items
 * that the opening screen stored under "gallery_data" in a ScrollGalleryView, starting at the
 * "current_url" argument, with an "n / count" indicator, share and close.
 */
@AndroidEntryPoint
public class GalleryDialogFragment extends Hilt_GalleryDialogFragment {

    /**
     * Holds the items and the current index, so both outlive a rebuild of the view. It is set in
     * onCreate, before any view exists.
     */
    GalleryDialogViewModel viewModel;
    /**
     * Set in onCreateView and cleared in onDestroyView; updateControls must only run between the
     * two.
     */
    FragmentGalleryBinding binding;

    public static GalleryDialogFragment newInstance(Bundle args) {
        GalleryDialogFragment fragment = new GalleryDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Must come before the emptiness check below, which reads this view model's LiveData.
        viewModel = new ViewModelProvider(this).get(GalleryDialogViewModel.class);
        // Read once: a dialog recreated over the same view model keeps the item it was showing.
        if (viewModel.getGalleryData().getValue().isEmpty()) {
            Bundle args = getArguments();
            // Without arguments a null URL is passed, and load starts at the first item.
            viewModel.load(args != null ? args.getString("current_url") : null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentGalleryDialogBinding dialogBinding = FragmentGalleryDialogBinding.inflate(inflater, container, false);
        // The gallery layout is attached inside the dialog layout's container, so the dialog's
        // root is the view the fragment returns.
        binding = FragmentGalleryBinding.inflate(inflater, dialogBinding.galleryContainer, true);

        // The newer carousel belongs to NewGalleryDialog; here the scroll gallery pages.
        binding.mediaCarousel.setVisibility(View.GONE);
        binding.buttonClose.setOnClickListener(v -> close());
        binding.buttonCloseVideo.setOnClickListener(v -> close());
        binding.buttonShare.setOnClickListener(v -> share());

        List<GalleryData> items = viewModel.getGalleryData().getValue();
        binding.scrollGallery
                .setFragmentManager(getChildFragmentManager())
                .setZoom(true)
                .hideThumbnails(items.size() < 2);
        for (GalleryData item : items) {
            // Each item's title is passed as the media's description, and videos are drawn as
            // their thumbnail (see PicassoLoader).
            binding.scrollGallery.addMedia(MediaInfo.mediaLoader(new PicassoLoader(item), item.title));
        }
        binding.scrollGallery.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The index is written back so it survives a rebuild of the view and is the one
                // currentItem reads.
                viewModel.getCurrentIndex().setValue(position);
                updateControls();
            }
        });
        // Restores the stored index, whether set by load or by an earlier page change, once all
        // media have been added.
        binding.scrollGallery.setCurrentItem(viewModel.getCurrentIndex().getValue());
        // Sets the indicator and buttons for the first page shown.
        updateControls();

        return dialogBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references; the view model keeps the items and the index for the next
        // view.
        binding = null;
    }

    GalleryData currentItem() {
        List<GalleryData> items = viewModel.getGalleryData().getValue();
        int index = viewModel.getCurrentIndex().getValue();
        // Guards against an index past the end of the list. For example, index 0 with an empty
        // list gives null, so callers must handle null.
        return index < items.size() ? items.get(index) : null;
    }

    void updateControls() {
        int count = viewModel.getGalleryData().getValue().size();
        int index = viewModel.getCurrentIndex().getValue();
        // The index is shown one-based: index 2 of 5 items reads "3 / 5", and an empty list reads
        // "0 / 0" rather than "1 / 0".
        binding.currentPhotoIndicator.setText(String.format(Locale.US, "%d / %d", count == 0 ? 0 : index + 1, count));

        GalleryData current = currentItem();
        boolean isVideo = current != null && current.isVideo();
        // A video gets its own close button and the normal one is hidden, so exactly one of the
        // two shows. With no current item, the normal one shows.
        binding.buttonClose.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        binding.buttonCloseVideo.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        // Share shows only when there is a share URL, which matches the early return in share.
        binding.buttonShare.setVisibility(current != null && current.shareUrl != null ? View.VISIBLE : View.GONE);
    }

    void share() {
        GalleryData current = currentItem();
        // Without a current item or a share URL there is nothing to send.
        if (current == null || current.shareUrl == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, current.shareUrl);
        // A chooser with no title lets the user pick the app that receives the URL as plain text.
        startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Shown as a dialog it is dismissed; as a destination of the graph it is popped.
     */
    void close() {
        // getShowsDialog is false when the fragment is placed as a plain destination rather than
        // shown as a dialog.
        if (getShowsDialog()) {
            dismiss();
        } else {
            NavHostFragment.findNavController(this).popBackStack();
        }
    }

    /**
     * Puts a photo, or a video's thumbnail, in place with Picasso.
     */
    static class PicassoLoader implements MediaLoader {
        /**
         * The item this loader draws; one loader is made for each gallery page.
         */
        final GalleryData data;

        PicassoLoader(GalleryData data) {
            this.data = data;
        }

        @Override
        public boolean isImage() {
            // Videos report false, even though a picture is still drawn for them.
            return !data.isVideo();
        }

        @Override
        public void loadMedia(Context context, ImageView imageView, SuccessCallback callback) {
            // A video draws its thumbnail in the main view, because its URL is not a picture.
            load(data.isVideo() ? data.thumbnail : data.url, imageView, callback);
        }

        @Override
        public void loadThumbnail(Context context, ImageView thumbnailView, SuccessCallback callback) {
            // The strip always uses thumbnail; for images, fromImage sets it to the same URL as
            // url.
            load(data.thumbnail, thumbnailView, callback);
        }

        void load(String url, ImageView imageView, SuccessCallback callback) {
            // A null or empty URL leaves the view unchanged and the callback is never called.
            if (url == null || url.isEmpty()) {
                return;
            }
            Picasso.get().load(url).into(imageView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onError(Exception e) {
                }
            });
        }
    }
}
