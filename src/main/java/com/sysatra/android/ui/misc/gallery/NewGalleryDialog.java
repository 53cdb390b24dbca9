package com.sysatra.android.ui.misc.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.sysatra.android.core.Application;
import com.sysatra.android.databinding.FragmentGalleryBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Full-screen gallery over the screen that opens it: the items page sideways in a MediaCarousel
 * with an "n / count" indicator, a share button for the shown item's link and a close button
 * (the video one while a video is shown). Callers set the items, then the starting item by URL or
 * index, then show it.
 */
public class NewGalleryDialog extends Dialog {

    /**
     * Told when the gallery shows and when it goes away, so the screen below can keep its state
     * meanwhile.
     */
    public interface NewGalleryDialogInterface {
        void onShowGalleryDialog();

        void onDismissGalleryDialog();
    }

    final FragmentGalleryBinding binding;
    final List<GalleryData> galleryData = new ArrayList<>();
    NewGalleryDialogInterface listener;

    public NewGalleryDialog(Context context) {
        // The full-screen black theme with no title bar lets the gallery cover the whole screen
        // below it.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        binding = FragmentGalleryBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // The older gallery view belongs to GalleryDialogFragment; here the carousel pages.
        binding.scrollGallery.setVisibility(View.GONE);
        // Every page change refreshes the indicator and the buttons, so they always match the item
        // on screen.
        binding.mediaCarousel.setListener(position -> updateControls());
        binding.buttonClose.setOnClickListener(v -> dismiss());
        binding.buttonCloseVideo.setOnClickListener(v -> dismiss());
        binding.buttonShare.setOnClickListener(v -> share());

        // The listener is read when the dialog shows, not when it is built, so setListener may be
        // called after construction. A null listener is skipped.
        setOnShowListener(d -> {
            if (listener != null) {
                listener.onShowGalleryDialog();
            }
        });
        setOnDismissListener(d -> {
            if (listener != null) {
                listener.onDismissGalleryDialog();
            }
        });
    }

    /**
     * Opens the gallery over the activity in front, at the item whose URL matches; nothing opens
     * while no activity is in front.
     */
    public static void launchGallery(List<GalleryData> data, String url, NewGalleryDialogInterface listener) {
        Application application = Application.getInstance();
        // Either the application or its front activity may be missing. In that case, or while the
        // activity is finishing, no dialog is shown.
        Activity activity = application != null ? application.getActivity() : null;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        NewGalleryDialog dialog = new NewGalleryDialog(activity);
        dialog.setListener(listener);
        // Items must be set before the starting URL, because the URL lookup searches galleryData.
        // setGalleryData also resets the position to 0.
        dialog.setGalleryData(data);
        dialog.setCurrentGalleryData(url);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setListener(NewGalleryDialogInterface listener) {
        this.listener = listener;
    }

    /**
     * The items are copied into this dialog's own list. A null list counts as empty.
     */
    public void setGalleryData(List<GalleryData> data) {
        galleryData.clear();
        if (data != null) {
            galleryData.addAll(data);
        }
        binding.mediaCarousel.setItems(galleryData);
        binding.mediaCarousel.setCurrentPosition(0);
        updateControls();
    }

    /**
     * Starts at the first item whose URL or share URL is the given one, or at the first item when
     * none is.
     */
    public void setCurrentGalleryData(String url) {
        int index = 0;
        if (url != null) {
            for (int i = 0; i < galleryData.size(); i++) {
                GalleryData data = galleryData.get(i);
                // The first match wins, so with duplicate URLs the earliest item is shown. Either
                // the item's url or its shareUrl may match.
                if (url.equals(data.url) || url.equals(data.shareUrl)) {
                    index = i;
                    break;
                }
            }
        }
        setCurrentGalleryData(index);
    }

    public void setCurrentGalleryData(int index) {
        binding.mediaCarousel.setCurrentPosition(index);
        updateControls();
    }

    public int getCurrentIndex() {
        return binding.mediaCarousel.getCurrentPosition();
    }

    void updateControls() {
        int count = galleryData.size();
        int index = binding.mediaCarousel.getCurrentPosition();
        // The third of five items reads "3 / 5". With no items it reads "0 / 0" rather than "1 /
        // 0". Locale.US keeps the digits ASCII.
        binding.currentPhotoIndicator.setText(String.format(Locale.US, "%d / %d", count == 0 ? 0 : index + 1, count));

        GalleryData current = binding.mediaCarousel.getCurrentItem();
        boolean isVideo = current != null && current.isVideo();
        binding.buttonClose.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        binding.buttonCloseVideo.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        // The share button shows only when the current item has a share URL, which is the same
        // check share() makes.
        binding.buttonShare.setVisibility(current != null && current.shareUrl != null ? View.VISIBLE : View.GONE);
    }

    void share() {
        GalleryData current = binding.mediaCarousel.getCurrentItem();
        if (current == null || current.shareUrl == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, current.shareUrl);
        getContext().startActivity(Intent.createChooser(intent, null));
    }
}
