/*
 * Collects a limited number of video links, fetches a preview for each one, and saves every
 * previewed link as comment media through the shared CommentDialogViewModel. Each input row is a
 * LinkViewObj. It checks its text, waits one second after typing stops, asks the view model for a
 * preview, and then calls checkEnable, which gates the Add Videos button. The add-link button adds
 * rows one at a time until the row count reaches the limit left over after existing media.
 */
package com.sysatra.android.ui.auction.listing.commenting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.comment.VideoLinkPreview;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommentVideoLinksFragment extends Fragment {

    @Inject
    Analytics analytics;

    CommentDialogViewModel viewModel;

    NestedScrollView scrollView;
    LinearLayout layoutLinks;
    Button buttonAddLink;
    Button buttonAddVideos;
    Button buttonHelp;

    List<LinkViewObj> linkObjs = new ArrayList<>();

    /**
     * Starts at 6 and is reduced in onCreate by the media already attached, so links and existing
     * media share six slots.
     */
    int maxLinks = 6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(CommentDialogViewModel.class);

        viewModel.comment.observe(this, new Observer<AuctionComment>() {
            @Override
            public void onChanged(AuctionComment auctionComment) {
            }
        });

        // Must run before onCreateView adds the first row. With 4 media already present this
        // leaves 2. With 6 or more it drops to zero or below, yet addTextField still adds one row.
        maxLinks -= viewModel.getMediaCount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_comment_video_links, container, false);

        scrollView = view.findViewById(R.id.scrollView);
        layoutLinks = view.findViewById(R.id.layoutLinks);
        buttonAddLink = view.findViewById(R.id.buttonAddLink);
        buttonAddLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addTextField();
            }
        });
        buttonAddVideos = view.findViewById(R.id.buttonAddVideos);
        // Stays disabled until checkEnable finds at least one preview and no row that is pending
        // or invalid.
        buttonAddVideos.setEnabled(false);
        buttonAddVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonAddVideos.setEnabled(false);

                // Rows without a preview, such as empty ones, are skipped.
                for (LinkViewObj v : linkObjs) {
                    if (v.preview != null) {
                        viewModel.saveCommentMedia(v.preview);
                    }
                }

                viewModel.next.postValue(CommentDialogViewModel.MODE_DEFAULT);
            }
        });

        int linkIconSize = ViewUtil.dpToPx(14);
        int padding = ViewUtil.dpToPx(4);
        Drawable linkIcon = ViewUtil.getDrawable(getContext(), R.drawable.link_out);
        // setCompoundDrawables draws with the drawable's own bounds, so they are first set to a 14
        // dp square.
        linkIcon.setBounds(0, 0, linkIconSize, linkIconSize);
        buttonHelp = view.findViewById(R.id.buttonHelp);
        buttonHelp.getTextView().setCompoundDrawablePadding(padding);
        buttonHelp.getTextView().setCompoundDrawables(null, null, linkIcon, null);
        buttonHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://auctions.example/photoassistance/"));
                getContext().startActivity(browserIntent);

                analytics.trackOutBoundLink(browserIntent.getDataString());
            }
        });

        addTextField();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        viewModel.title.setValue("Enter Video Link");
        viewModel.showBack.setValue(true);
        viewModel.showDelete.setValue(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        viewModel.showBack.setValue(true);
        viewModel.showDelete.setValue(false);
    }

    /**
     * Adds a row with a fade-in and hides the add button, showing it again only while the row
     * count is under maxLinks. Example with maxLinks 2: the first row gives 1 child, so the button
     * returns; the second gives 2, so it stays hidden.
     */
    private void addTextField() {
        buttonAddLink.setVisibility(View.GONE);

        LinkViewObj obj = new LinkViewObj();
        linkObjs.add(obj);

        obj.textField.setAlpha(0);
        layoutLinks.addView(obj.textField);
        obj.textField.animate().alpha(1).setDuration(250).start();

        if (layoutLinks.getChildCount() >= maxLinks)
            return;

        buttonAddLink.setAlpha(0);
        buttonAddLink.setVisibility(View.VISIBLE);
        buttonAddLink.animate().alpha(1).setDuration(250).start();
    }

    /**
     * Enables Add Videos only when some row has a preview and every row is ready and not loading.
     * Empty rows count as ready with no preview. So rows "previewed, empty" enable it, while
     * "previewed, empty, loading" give a readyCount of 2 out of 3 and disable it.
     */
    private void checkEnable() {
        int readyCount = 0;
        int validCount = 0;
        for (LinkViewObj v : linkObjs) {
            if (v.isReady()) readyCount++;
            if (v.preview != null) validCount++;
        }

        buttonAddVideos.setEnabled(validCount > 0 && readyCount == linkObjs.size());
    }

    /**
     * One link input row. preview holds the last fetched result, loading is true from the first
     * valid keystroke until the fetch answers, and ready turns false on bad text or a failed
     * fetch.
     */
    public class LinkViewObj {

        TextField textField;
        VideoLinkPreview preview;
        boolean loading = false;
        boolean ready = true;

        Runnable runnable;

        LinkViewObj() {
            textField = new TextField(getContext());
            textField.setLabelText("Youtube or Vimeo Link");
            textField.setPadding(0, ViewUtil.dpToPx(24), 0, 0);

            // Runs after the typing pause. The field is locked while the preview is fetched and
            // unlocked in the observer. The observer is tied to the fragment's lifecycle, so
            // results stop arriving once the fragment is destroyed.
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (textField == null)
                        return;

                    loading = true;
                    textField.setEnabled(false);

                    String link = textField.getText().toString();
                    viewModel.getLinkPreview(link).observe(CommentVideoLinksFragment.this, new Observer<VideoLinkPreview>() {
                        @Override
                        public void onChanged(VideoLinkPreview videoLinkPreview) {
                            textField.setEnabled(true);
                            preview = videoLinkPreview;
                            // A null result marks the row as failed, which keeps Add Videos
                            // disabled until the text changes.
                            if (videoLinkPreview == null) {
                                textField.setErrorText("Unable to process link");
                                ready = false;
                            }
                            loading = false;
                            checkEnable();
                        }
                    });
                }
            };
            textField.setListener(new TextField.Listener() {
                @Override
                public void onTextChanged(String newText) {
                    // Cancelling the pending fetch on every keystroke debounces input, so a
                    // preview is requested only once the text has stayed unchanged for 1000 ms.
                    textField.removeCallbacks(runnable);

                    if (viewModel.isValidUrl(newText)) {
                        textField.setErrorText(null);
                        ready = true;
                        // loading is set now rather than when the fetch starts, so the button
                        // stays disabled through the delay.
                        loading = true;

                        textField.postDelayed(runnable, 1000);
                    } else if (newText.trim().isEmpty()) {
                        textField.setErrorText(null);
                        ready = true;
                        loading = false;
                        // Clearing the row also drops its preview, so it no longer counts toward
                        // saving.
                        preview = null;
                    } else {
                        textField.setErrorText("Invalid Url");
                        ready = false;
                    }

                    checkEnable();
                }

                @Override
                public void onDone() {

                }
            });
        }

        public boolean isReady() {
            return ready && !loading;
        }
    }
}
