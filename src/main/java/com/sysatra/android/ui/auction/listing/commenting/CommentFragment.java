/*
 * Edits one comment held in a CommentDialogViewModel shared at activity scope: its text, its
 * quoted parent and, for sellers, its attached photos or videos; then it posts or edits it.
 * onCreate fetches the view model, onCreateView binds views and listeners, and onResume sets the
 * title and the post action. reassessMediaButtons recounts media to allow one media kind at a
 * time. The post button is enabled only while the text is non-empty and the carousel reports idle,
 * and that rule is recomputed wherever either input changes.
 */
package com.sysatra.android.ui.auction.listing.commenting;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.AuctionCommentInfo;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.Hint;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.utilities.PathUtil;
import com.sysatra.android.utilities.ViewUtil;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentFragment extends Fragment {
    /**
     * Pixel sizes for 12, 16 and 24 dp, used for hint padding and the undo hint's margin.
     */
    int dp12 = ViewUtil.dpToPx(12);
    int dp16 = ViewUtil.dpToPx(16);
    int dp24 = ViewUtil.dpToPx(24);

    // View Model
    CommentDialogViewModel viewModel;

    // Views
    Button buttonPost;
    LinearLayout layoutQuote;
    LinearLayout sellerInfoTop;
    TextView textViewQuoteUsername;
    TextView textViewQuoteContent, textViewMedia;
    IconButton iconQuoteRemove, iconButtonPhoto, iconButtonVideo, iconButtonDictate;
    AppCompatEditText editText;
    ShimmerFrameLayout shimmerFrameLayoutPostButton;

    // other
    CommentMediaCarousel mediaCarousel;
    Hint hintErrorMessage, hintUndo;
    /**
     * Mirrors the carousel's last onIdleChanged value; while false the post button stays disabled
     * even with text present.
     */
    boolean idle = true;

    /**
     * Used while photos are allowed: asks MainActivity for several images, converts each Uri to a
     * path, saves each as a photo in the view model, then recounts media once for the whole batch.
     * A null list does nothing.
     */
    View.OnClickListener photoEnabledListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainActivity activity = (MainActivity) Application.getInstance().getActivity();
            if (activity == null) return;

            Observer<List<Uri>> observer = uriList -> {
                if (uriList == null) return;
                for (Uri uri : uriList) {
                    String path = PathUtil.getPathFromUri(getContext(), uri);
                    viewModel.saveCommentMedia(path, CommentMedia.TYPE_PHOTO);
                }
                reassessMediaButtons();
            };
            activity.getMultipleContents("image/*").observe(CommentFragment.this, observer);
        }
    };
    /**
     * Offers two items with ids 0 and 1: id 0 runs videoUploadListener with the same anchor view,
     * id 1 closes the keyboard and sets next to MODE_VIDEO_LINKS to move the dialog to link entry.
     * Any other id returns false, so the menu treats it as unhandled.
     */
    View.OnClickListener videoEnabledListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PopupMenu popupMenu = new PopupMenu(requireContext(), v);
            popupMenu.getMenu().add(0, 0, 0, "Upload File");
            popupMenu.getMenu().add(0, 1, 1, "Add Youtube or Vimeo Link");
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case 0:
                            videoUploadListener.onClick(v);
                            return true;
                        case 1:
                            ViewUtil.closeKeyboard(v);
                            viewModel.next.postValue(CommentDialogViewModel.MODE_VIDEO_LINKS);
                            return true;
                    }
                    return false;
                }
            });
            popupMenu.show();
        }
    };
    View.OnClickListener videoUploadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainActivity activity = (MainActivity) Application.getInstance().getActivity();
            if (activity == null) return;

            // For a non-null Uri the resolved path goes into tempPath before next switches to
            // MODE_VIDEO_LABEL.
            Observer<Uri> observer = uri -> {
                if (uri == null) return;
                viewModel.tempPath = PathUtil.getPathFromUri(getContext(), uri);
                viewModel.next.postValue(CommentDialogViewModel.MODE_VIDEO_LABEL);
            };
        }
    };
    /**
     * reassessMediaButtons installs this on the button of the media kind not currently attached,
     * so tapping it shows a dialog instead of a picker.
     */
    View.OnClickListener mediaDisabledListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new CommentMediaNotBothDialog(requireContext()).show();
        }
    };

    public CommentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so state set here is seen by anything else getting
        // CommentDialogViewModel from the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(CommentDialogViewModel.class);

        // Tied to the fragment lifecycle rather than the view lifecycle; same enable rule as
        // onIdleChanged, the error observer and reassessMediaButtons.
        viewModel.comment.observe(this, new Observer<AuctionComment>() {
            @Override
            public void onChanged(AuctionComment auctionComment) {
                buttonPost.setEnabled(!auctionComment.content.isEmpty() && idle);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_comment, container, false);

        sellerInfoTop = view.findViewById(R.id.sellerInfoTop);
        // The top seller panel is shown only to sellers, who are also the only users given the
        // photo button below.
        sellerInfoTop.setVisibility(viewModel.isSeller() ? View.VISIBLE : View.GONE);

        iconButtonDictate = view.findViewById(R.id.iconButtonDictate);
        iconButtonDictate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity activity = (MainActivity) Application.getInstance().getActivity();
                if (activity == null) return;

                // Appends each dictation result to the text, adding one space first when the
                // current text is non-empty and does not end in a space: "Nice" plus "car" gives
                // "Nice car", and "Nice " plus "car" also gives "Nice car".
                activity.getDictation().observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        String cur = "";
                        if (editText.getText() != null) {
                            cur = editText.getText().toString();
                        }
                        if (!cur.isEmpty() && !cur.substring(cur.length() - 1).equals(" ")) {
                            s = " " + s;
                        }
                        editText.getText().append(s);
                    }
                });
            }
        });

        textViewMedia = view.findViewById(R.id.textViewMedia);
        mediaCarousel = view.findViewById(R.id.mediaCarousel);
        mediaCarousel.setListener(new CommentMediaCarousel.Listener() {
            @Override
            public void onRemoveRequested(final CommentMedia item) {
                // Items in state 2 or 5 are removed at once; any other state hides the carousel
                // and its label, shows the undo hint and schedules the removal for 2000 ms later.
                if (item.state == 2 || item.state == 5) {
                    viewModel.removeCommentMedia(item);
                } else {
                    mediaCarousel.setVisibility(View.INVISIBLE);
                    textViewMedia.setVisibility(View.INVISIBLE);

                    hintUndo.show();
                    // Replacing the field lets the undo button cancel this pending removal; after
                    // it runs, the view model no longer holds the item and the views come back.
                    runnableDelete = new Runnable() {
                        @Override
                        public void run() {
                            hintUndo.hide();
                            viewModel.removeCommentMedia(item);
                            mediaCarousel.setVisibility(View.VISIBLE);
                            textViewMedia.setVisibility(View.VISIBLE);
                        }
                    };
                    hintUndo.postDelayed(runnableDelete, 2000);
                }
            }

            @Override
            public void onRemoved() {
                reassessMediaButtons();
            }

            @Override
            public void onIdleChanged(boolean isIdle) {
                // A null comment value counts as empty content, so the button stays disabled.
                idle = isIdle;
                boolean enabled = viewModel.comment.getValue() != null && !viewModel.comment.getValue().content.isEmpty() && isIdle;
                buttonPost.setEnabled(enabled);
            }
        });
        hintErrorMessage = view.findViewById(R.id.hintErrorMessage);
        hintErrorMessage.setPadding(dp24, dp16, dp24, dp16);
        hintErrorMessage.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        hintErrorMessage.getTextView().setLayoutParams(params);
        // The hint starts hidden, and errorMessage is reset to "" before observing, because
        // LiveData delivers its current value on observe and the observer shows only non-empty
        // strings, so an earlier error is not shown again.
        hintErrorMessage.hide();
        viewModel.errorMessage.setValue("");
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String string) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        hintErrorMessage.hide();
                    }
                };
                shimmerFrameLayoutPostButton.hideShimmer();
                if (!string.isEmpty()) {
                    buttonPost.setEnabled(viewModel.comment.getValue() != null && !viewModel.comment.getValue().content.isEmpty() && idle);
                    hintErrorMessage.setText(string);
                    hintErrorMessage.show();
                    hintErrorMessage.postDelayed(runnable, 3000);
                }
            }
        });

        hintUndo = view.findViewById(R.id.hintUndo);
        hintUndo.getButton().setText("Undo");
        hintUndo.getButton().setVisibility(View.VISIBLE);
        // The undo text takes the remaining width, keeping 12 dp before the Undo button.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = dp12;
        params.weight = 1.0f;
        hintUndo.getTextView().setLayoutParams(params);
        hintUndo.setPadding(dp24, dp16, dp24, dp16);
        hintUndo.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the pending removal in runnableDelete, so the item stays in the view
                // model, and restores the carousel and label.
                hintUndo.removeCallbacks(runnableDelete);
                hintUndo.hide();
                mediaCarousel.setVisibility(View.VISIBLE);
                textViewMedia.setVisibility(View.VISIBLE);
            }
        });

        iconButtonPhoto = view.findViewById(R.id.iconButtonPhoto);
        iconButtonVideo = view.findViewById(R.id.iconButtonVideo);

        buttonPost = view.findViewById(R.id.buttonPost);
        // The label follows edit mode, matching the click handler set in onResume, which calls
        // edit() or post() on the same test.
        buttonPost.setText(viewModel.isEditMode() ? "Edit Comment" : "Post");

        // The video button is always hidden here; only sellers see the photo button.
        // reassessMediaButtons must run after mediaCarousel, textViewMedia, hintUndo and
        // buttonPost are bound, since it uses all of them.
        iconButtonVideo.setVisibility(View.GONE);
        if (viewModel.isSeller()) {
            iconButtonPhoto.setVisibility(View.VISIBLE);
            reassessMediaButtons();
        } else {
            iconButtonPhoto.setVisibility(View.GONE);
        }

        editText = view.findViewById(R.id.editText);
        // Multi-line text that capitalises sentences.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Returning false even for Done leaves the default editor action handling in place
                // after the keyboard closes.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtil.closeKeyboard(view);
                }
                return false;
            }
        });

        // Matches "@" followed by word characters: in "hi @bob!" it matches "@bob", covering
        // offsets 3 to 7.
        final Pattern regex = Pattern.compile("(@\\w+)", Pattern.MULTILINE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                AuctionComment comment = viewModel.comment.getValue();
                String content = charSequence.toString();

                if (comment != null && !comment.content.equals(content)) {
                    comment.content = content;
                    viewModel.comment.postValue(comment);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Remove all StyleSpans
                StyleSpan[] toRemove = editable.getSpans(0, editable.length(), StyleSpan.class);

                // Old spans are cleared first so that text no longer matching the pattern loses
                // its styling after an edit.
                for (StyleSpan old : toRemove) {
                    editable.removeSpan(old);
                }

                String content = editable.toString();

                // Highlight tagged comment authors
                Matcher matcher = regex.matcher(content);
                // Exclusive on both ends, so characters typed right before or after a tag are not
                // styled until the next pass re-scans the text.
                while (matcher.find()) {
                    editable.setSpan(new StyleSpan(R.style.Headline), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });

        // Fills the field from the stored comment; the watcher fires on setText, but its equality
        // check keeps it from posting the same content back.
        AuctionComment comment = viewModel.comment.getValue();
        if (comment != null && comment.content != null) {
            editText.setText(comment.content);
        } else {
            editText.setText("");
        }
        // Puts the cursor at the end, or at 0 when the field has no text.
        editText.setSelection(editText.getText() != null ? editText.getText().length() : 0);

        AuctionCommentInfo quote = null;
        if (viewModel.comment.getValue() != null) {
            quote = viewModel.comment.getValue().parentInfo;
        }

        layoutQuote = view.findViewById(R.id.layoutQuote);
        textViewQuoteUsername = view.findViewById(R.id.textViewQuoteUsername);
        textViewQuoteContent = view.findViewById(R.id.textViewQuoteContent);

        iconQuoteRemove = view.findViewById(R.id.iconQuoteRemove);
        iconQuoteRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the quote clears parent to 0 and parentInfo, hides the quote views and
                // moves the quoted username to a new first line: quoting ann with text "agree"
                // gives "@ann\r\nagree", which the watcher then copies into the comment.
                viewModel.comment.getValue().parent = 0;
                viewModel.comment.getValue().parentInfo = null;
                textViewQuoteUsername.setVisibility(View.GONE);
                layoutQuote.setVisibility(View.GONE);

                String s = editText.getText().toString();
                editText.setText(textViewQuoteUsername.getText() + "\r\n" + s);
                editText.setSelection(editText.getText().length());
            }
        });

        // The username shows only when present, and the quote box only when content is present
        // too; more than 3 dislikes (so 4 or more) replaces the content with a flagged notice in
        // the secondary text colour.
        if (quote != null && quote.username != null) {
            textViewQuoteUsername.setText("@" + quote.username);
            textViewQuoteUsername.setVisibility(View.VISIBLE);
            if (quote.content != null) {
                if (quote.dislikes > 3) {
                    textViewQuoteContent.setTextColor(ViewUtil.getColor(getContext(), R.color.text_secondary));
                    textViewQuoteContent.setText("This quoted comment has been flagged as non-constructive.");
                } else {
                    textViewQuoteContent.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
                    textViewQuoteContent.setText(quote.content);
                }
                layoutQuote.setVisibility(View.VISIBLE);
            } else {
                layoutQuote.setVisibility(View.GONE);
            }
        } else {
            textViewQuoteUsername.setVisibility(View.GONE);
            layoutQuote.setVisibility(View.GONE);
        }

        shimmerFrameLayoutPostButton = view.findViewById(R.id.shimmerFrameLayoutPostButton);
        // The shimmer stays off until a post or edit is sent from the click handler.
        shimmerFrameLayoutPostButton.hideShimmer();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reset on every resume, so the title follows edit mode after returning from another step.
        if (viewModel.isEditMode()) {
            viewModel.title.setValue("Edit your Comment");
        } else {
            viewModel.title.setValue("Leave a Comment");
        }

        // Sends the edit or the new post, starts the shimmer and disables the button; a non-empty
        // errorMessage later stops the shimmer and re-enables posting.
        buttonPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.isEditMode()) {
                    viewModel.edit();
                } else {
                    viewModel.post();
                }
                shimmerFrameLayoutPostButton.showShimmer(true);
                buttonPost.setEnabled(false);
            }
        });

        // Each resume shows the delete action and hides the back action.
        viewModel.showDelete.setValue(true);
        viewModel.showBack.setValue(false);

        // Re-reads the media list from the view model on every resume.
        reassessMediaButtons();

        // Posting delays the focus request and keyboard opening until the view's message queue
        // runs it.
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                ViewUtil.openKeyboard(editText);
            }
        });
    }

    /**
     * Counts photos and videos from the view model, ignoring other types, and lets photos win when
     * both are present. With 2 photos the label reads "Photos (2)", undo says "Photo Deleted" and
     * the video button is dimmed to 0.5 with the not-both listener; with none, the label is empty
     * and both buttons are enabled. It ends by recomputing the post button.
     */
    private void reassessMediaButtons() {
        List<CommentMedia> items = viewModel.getCommentMedia();
        int photos = 0, videos = 0;
        mediaCarousel.setItems(items);
        if (items != null) {
            for (CommentMedia comment : items) {
                if (comment.type == CommentMedia.TYPE_PHOTO) {
                    photos += 1;
                } else if (comment.type == CommentMedia.TYPE_VIDEO) {
                    videos += 1;
                }
            }
        }
        if (photos == 0 && videos == 0) {
            String media = "";
            textViewMedia.setText(media);
            iconButtonPhoto.setAlpha(1.0f);
            iconButtonPhoto.setOnClickListener(photoEnabledListener);
            iconButtonVideo.setAlpha(1.0f);
            iconButtonVideo.setOnClickListener(videoEnabledListener);
        } else {
            if (photos > 0) {
                textViewMedia.setText("Photos (" + photos + ")");
                hintUndo.setText("Photo Deleted");
                iconButtonPhoto.setAlpha(1.0f);
                iconButtonPhoto.setOnClickListener(photoEnabledListener);
                iconButtonVideo.setAlpha(0.5f);
                iconButtonVideo.setOnClickListener(mediaDisabledListener);
            } else if (videos > 0) {
                textViewMedia.setText("Videos (" + videos + ")");
                hintUndo.setText("Video Deleted");
                iconButtonVideo.setAlpha(1.0f);
                iconButtonVideo.setOnClickListener(videoEnabledListener);
                iconButtonPhoto.setAlpha(0.5f);
                iconButtonPhoto.setOnClickListener(mediaDisabledListener);
            }
        }
        boolean postEnabled = viewModel.comment.getValue() != null && !viewModel.comment.getValue().content.isEmpty() && idle;
        buttonPost.setEnabled(postEnabled);
    }

    /**
     * The default before any delayed removal is scheduled only hides the undo hint and restores
     * the views, so an Undo tap before any removal cancels nothing that matters.
     */
    Runnable runnableDelete = new Runnable() {
        @Override
        public void run() {
            hintUndo.hide();
            mediaCarousel.setVisibility(View.VISIBLE);
            textViewMedia.setVisibility(View.VISIBLE);
        }
    };

}
