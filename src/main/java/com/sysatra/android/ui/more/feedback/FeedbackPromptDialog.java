/*
 * Bottom-sheet dialog that hosts the feedback flow as pages: topic selection, description and
 * success. onNext turns mode values into page changes, and the int scrollTo override sets which
 * header controls show for page indices 0, 1 and 2. A cancel button is added to the shared header
 * in code and fades in or out with dialogViewModel.showCancel. The optional FeedbackCallback is
 * told when the success page is reached and again whenever the dialog is dismissed.
 */
package com.sysatra.android.ui.more.feedback;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.DangerButton;
import com.sysatra.android.ui.components.pageddialog.BasePagedDialog;
import com.sysatra.android.ui.core.RoundedRelativeLayout;
import com.sysatra.android.utilities.ViewUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class FeedbackPromptDialog extends BasePagedDialog<FeedbackViewModel> {

    /* View Components */
    DangerButton buttonCancel;

    /* App Components */
    private FeedbackCallback feedbackCallback;

    /**
     * onSuccess runs on reaching the success page and on every dismissal, including Cancel, so a
     * caller can receive it more than once.
     */
    public interface FeedbackCallback {
        public void onSuccess();
    }

    /**
     * MODE_FEEDBACK returns to the topic page without pushing, while the description and success
     * pages are pushed; any other value is ignored.
     */
    @Override
    public void onNext(int selected) {
        switch (selected) {
            case FeedbackViewModel.MODE_FEEDBACK: {
                scrollTo(FeedbackFragment.class, false);
                break;
            }
            case FeedbackViewModel.MODE_DESCRIBE: {
                scrollTo(DescribeFragment.class, true);
                break;
            }
            case FeedbackViewModel.MODE_SUCCESS: {
                scrollTo(SuccessFragment.class, true);
                // The callback runs as soon as the success page is shown, before any dismissal.
                if (feedbackCallback != null) feedbackCallback.onSuccess();
                break;
            }
        }
    }

    @Override
    public void setupBehavior(BottomSheetBehavior behavior) {
        // Peek and maximum height are both set to the height computed for 0.936, so the collapsed
        // sheet already opens at that full height.
        int height = getDisplayHeight(0.936f);
        behavior.setDraggable(true);
        behavior.setPeekHeight(height);
        behavior.setMaxHeight(height);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // buttonCancel is created in onCreateView, and delivery starts only once the dialog has
        // started, so it is assigned by then. true fades it to full opacity and false to fully
        // transparent.
        dialogViewModel.showCancel.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                animate(buttonCancel, b?1:0);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        RoundedRelativeLayout headerView = v.findViewById(R.id.layoutHeader);
        // 12dp in pixels, used for both side margins of the cancel button.
        int padding = ViewUtil.dpToPx(12);
        buttonCancel = new DangerButton(getContext());
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttonCancel.setText("Cancel");
        buttonCancel.setTheme(Button.THEME_TEXT);
        // Starts transparent, so it stays hidden until showCancel turns it on.
        buttonCancel.setAlpha(0);
        RelativeLayout.LayoutParams buttonCancelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonCancelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        buttonCancelParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        buttonCancelParams.leftMargin = padding;
        buttonCancelParams.rightMargin = padding;
        headerView.addView(buttonCancel, buttonCancelParams);
        // Opens on the topic page without pushing.
        scrollTo(FeedbackFragment.class, false);
        return v;
    }

    /**
     * The base class changes the page first, then the header flags are set. Page 0 shows only
     * Cancel, page 1 adds Back, and page 2 shows only Close; any other index leaves the flags as
     * they were.
     */
    @Override
    public void scrollTo(int which, boolean push) {
        super.scrollTo(which, push);
        switch (which) {
            case 0: {
                dialogViewModel.showBack.setValue(false);
                dialogViewModel.showClose.setValue(false);
                dialogViewModel.showCancel.setValue(true);
                break;
            }
            case 1: {
                dialogViewModel.showBack.setValue(true);
                dialogViewModel.showClose.setValue(false);
                dialogViewModel.showCancel.setValue(true);
                break;
            }
            case 2 : {
                dialogViewModel.showBack.setValue(false);
                dialogViewModel.showClose.setValue(true);
                dialogViewModel.showCancel.setValue(false);
                break;
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, so after a submission the callback has already run once when
        // the success page was reached.
        if (feedbackCallback != null) feedbackCallback.onSuccess();
    }

    public void setFeedbackCallback(FeedbackCallback feedbackCallback) {
        this.feedbackCallback = feedbackCallback;
    }

    /**
     * Only page index 1, the one page where Back is shown, returns true; every other page returns
     * false.
     */
    @Override
    public boolean onBackRequested(int selected) {
        if (selected == 1) {
            return true;
        }
        return false;
    }
}
