/*
 * Bottom-sheet paged dialog for writing, replying to or editing a listing comment. onCreate reads
 * the arguments into CommentDialogViewModel and wires observers for the back arrow and the delete
 * button. onCreateView adds those two controls to the header and records a baseline of the comment
 * text in the repo's contact draft store. Delete compares the current text against that baseline
 * before clearing the draft, and every dismiss saves the draft first. onNext maps the view model's
 * mode constants to the three page fragments.
 */
package com.sysatra.android.ui.auction.listing.commenting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.AuctionCommentInfo;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.DangerButton;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.components.pageddialog.BasePagedDialog;
import com.sysatra.android.ui.core.RoundedRelativeLayout;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.ViewUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class CommentDialog extends BasePagedDialog<CommentDialogViewModel> {

    /**
     * Implemented by the host; onCreate hands it to the view model, which reports posts, errors
     * and draft deletions through it.
     */
    public interface Listener {
        void onDraftPosted(LiveData<AuctionComment> updated);
        void onPostErrorOccurred(String error);
        void onEditErrorOccurred(String error);
        void onDraftDeleted(AuctionComment comment, boolean deleted, int cmtType);
        FragmentManager getFragmentManager();
    }

    int type = CommentType.TYPE_BUYER;

    Listener listener;

    IconButton iconArrow;
    DangerButton buttonDelete;

    DialogInterface.OnDismissListener dismissListener;
    private String commentDialogStoredContent = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These observers are bound to this fragment's lifecycle, so values arrive only once it is
        // started, after onCreateView has created iconArrow and buttonDelete.
        dialogViewModel.showBack.observe(this, show -> {
            if(show) {
                iconArrow.rotate(90, 250);
            }
            else {
                iconArrow.rotate(0, 250);
            }
        });

        dialogViewModel.showDelete.observe(this, show -> {
            animate(buttonDelete, show ? 1 : 0);
        });

        Bundle props = getArguments();
        // The reply target, if any, travels in the arguments; commentId and oldComment are
        // optional and default to 0 and the empty string.
        AuctionCommentInfo replyInfo = Bundler.unbundle(props, AuctionCommentInfo.class);
        int listingId = props.getInt("listingId");
        int type = props.getInt("type");
        int from = props.getInt("from");
        int commentId = 0;
        if(props.containsKey("commentId")) {
            commentId = props.getInt("commentId");
        }
        String oldComment = "";
        if(props.containsKey("oldComment")) {
            oldComment = props.getString("oldComment");
        }
        this.type = type;
        // setListener must run before this point, because the listener is copied here only once
        // and later changes are not passed on.
        dialogViewModel.listener = listener;
        dialogViewModel.initialize(listingId, commentId, type, from, oldComment,  replyInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        iconBack.setVisibility(View.GONE);
        iconClose.setVisibility(View.GONE);

        int units = ViewUtil.dpToPx(12);
        int topPadding = ViewUtil.dpToPx(22);

        RoundedRelativeLayout layoutHeader = v.findViewById(R.id.layoutHeader);

        iconArrow = new IconButton(getContext());
        iconArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visible arrow forwards to the base class's back icon, which was hidden
                // above, so the same back handling runs.
                iconBack.callOnClick();
            }
        });
        iconArrow.setPadding(units, topPadding, units, units);
        iconArrow.addState(0, R.drawable.arrow_down);
        iconArrow.setContentDescription("Back button");

        RelativeLayout.LayoutParams iconBackParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        iconBackParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutHeader.addView(iconArrow);

        buttonDelete = new DangerButton(getContext());
        // While editing, the same button reads "Cancel"; the click action does not change.
        buttonDelete.setText(type != CommentType.TYPE_EDIT ? "Delete" : "Cancel");

        buttonDelete.setOnClickListener(dView -> {
            // differs is true only when the text is non-empty and differs from the baseline: with
            // baseline "hi", the text "hi there" gives true, while "hi" or "" gives false.
            boolean differs = !commentContentMatchesStoredContentOrEmpty();

            dialogViewModel.deleteCommentDraft(differs);
            // This calls the dismiss override below, so save() runs against the comment that was
            // just cleared.
            dismiss();
        });
        buttonDelete.setTheme(Button.THEME_TEXT);

        // Starts invisible until the showDelete observer animates it.
        buttonDelete.setAlpha(0);
        RelativeLayout.LayoutParams buttonDeleteParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonDeleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        buttonDeleteParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        buttonDeleteParams.leftMargin = units;
        buttonDeleteParams.rightMargin = units;
       layoutHeader.addView(buttonDelete, buttonDeleteParams);
        scrollTo(CommentFragment.class, false);

        // An existing baseline is kept, so on a later open the comparison uses the text stored on
        // the first open, not the current draft.
        if(dialogViewModel.repo.hasContactDraft(dialogViewModel.commentId)) {
            commentDialogStoredContent = dialogViewModel.repo.getContactDraft(dialogViewModel.commentId);
        } else {
            // Relies on initialize() having set comment, which onCreate does before this runs.
            dialogViewModel.repo.saveContactDraft(dialogViewModel.commentId, dialogViewModel.comment.getValue().content);
            commentDialogStoredContent = dialogViewModel.comment.getValue().content;
        }

        return v;
    }

    @Override
    public void dismiss() {
        //Save comment in repo before destroying
        dialogViewModel.save();
        super.dismiss();
    }

    @Override
    public void setupBehavior(BottomSheetBehavior behavior) {
        // Peek and max height get the same value, so the collapsed sheet is already as tall as it
        // is allowed to grow.
        int peekHeight = getDisplayHeight(0.936f);
        behavior.setDraggable(true);
        behavior.setPeekHeight(peekHeight);
        behavior.setMaxHeight(peekHeight);
    }

    @Override
    public void onNext(int nextOrdinal) {
        // Any ordinal other than the three modes leaves the page unchanged.
        switch(nextOrdinal) {
            case CommentDialogViewModel.MODE_DEFAULT:
                scrollTo(CommentFragment.class, true);
                break;
            case CommentDialogViewModel.MODE_VIDEO_LABEL:
                scrollTo(CommentVideoLabelFragment.class, true);
                break;
            case CommentDialogViewModel.MODE_VIDEO_LINKS:
                scrollTo(CommentVideoLinksFragment.class, true);
                break;
        }
    }

    @Override
    public boolean onBackRequested(int oldordinal) {
        return true;
    }
    private boolean commentContentMatchesStoredContentOrEmpty() {
        // Both checks read the view model's current comment, so that value must be non-null here.
        return commentDialogStoredContent.equals(dialogViewModel.comment.getValue().content) || dialogViewModel.comment.getValue().content.isEmpty();
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

}
