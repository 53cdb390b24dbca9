/*
 * Drives an in-app prompt asking the user to rate the app, as a small state machine over one title
 * and two buttons. changeState sets the texts and click handlers for each State. ASK_FOR_REVIEW
 * leads either to the Play review flow or to ASK_FOR_FEEDBACK, and those paths end in
 * FINISH_REVIEW and then DISAPPEAR. Preferences store when the prompt was first shown and whether
 * the user interacted. The constructor hides the prompt and marks the review done once two days
 * pass with no interaction, and the handlers that close the prompt also call
 * prefs.setUserReviewDone.
 */
package com.sysatra.android.ui.discover;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.more.feedback.FeedbackPromptDialog;
import com.sysatra.android.utilities.Preferences;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class BaTReviewPromptController {

    private final Context context;

    public enum State {
        ASK_FOR_REVIEW,
        ASK_FOR_FEEDBACK,
        FINISH_REVIEW,
        DISAPPEAR
    }

    private final RoundedLinearLayout reviewPrompt;
    private final TextView titleTextView;
    private final Button yesButton;
    private final Button dismissButton;

    private final MainActivity mainActivity;
    private final Preferences prefs;

    /**
     * Preference key set to true on any state change other than ASK_FOR_REVIEW; once true, the
     * two-day timeout never applies.
     */
    public static final String REVIEW_PROMPT_INTERACTED = "review_prompt_interacted";
    /**
     * Preference key holding the first-show time in epoch milliseconds, where 0 means not yet
     * recorded.
     */
    public static final String REVIEW_PROMPT_FIRST_SHOW_TIME = "review_prompt_first_show_time";
    /**
     * 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms, which fits in an int, so the int multiplication
     * does not overflow before widening to long.
     */
    public static final long TWO_DAYS_IN_MILLIS = 2 * 24 * 60 * 60 * 1000;

    public BaTReviewPromptController(View parentView, MainActivity mainActivity, Preferences prefs, Context context) {
        reviewPrompt = parentView.findViewById(R.id.BaTReviewPrompt);
        titleTextView = parentView.findViewById(R.id.BaTRatingsReviewsTitle);
        yesButton = parentView.findViewById(R.id.yesButton);
        dismissButton = parentView.findViewById(R.id.dismissButton);

        this.mainActivity = mainActivity;
        this.prefs = prefs;
        this.context = context;

        // The timeout is checked only here, and the check also starts the two-day clock the first
        // time a controller is built.
        if (shouldHidePromptDueToTimeout()) {
            reviewPrompt.setVisibility(View.GONE);
            prefs.setUserReviewDone();
        }
    }

    public void changeState(State state) {
        // Any state change other than showing the prompt, even hiding it, counts as an
        // interaction, and that turns off the timeout hide.
        if (state != State.ASK_FOR_REVIEW) {
            prefs.set(REVIEW_PROMPT_INTERACTED, true);
        }

        switch (state) {
            case ASK_FOR_REVIEW:
                askForReview();
                break;
            case ASK_FOR_FEEDBACK:
                askForFeedback();
                break;
            case FINISH_REVIEW:
                finishReview();
                break;
            case DISAPPEAR:
                reviewPrompt.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns false once the user has interacted. On a first call with no stored time it stores
     * the current time and returns false. Otherwise it returns true once at least two days have
     * passed, for example first shown at T and checked at T + 172,800,000 ms.
     */
    private boolean shouldHidePromptDueToTimeout() {
        long firstShownTime = prefs.get(REVIEW_PROMPT_FIRST_SHOW_TIME, 0l);
        boolean userInteracted = prefs.get(REVIEW_PROMPT_INTERACTED, false);

        if (userInteracted) return false;
        if (firstShownTime == 0) {
            prefs.set(REVIEW_PROMPT_FIRST_SHOW_TIME, System.currentTimeMillis());
            return false;
        }

        return (System.currentTimeMillis() - firstShownTime) >= TWO_DAYS_IN_MILLIS;
    }

    private void askForReview() {
        // Starts the two-day clock only if the constructor has not already stored a time.
        if (prefs.get(REVIEW_PROMPT_FIRST_SHOW_TIME, 0l) == 0) {
            prefs.set(REVIEW_PROMPT_FIRST_SHOW_TIME, System.currentTimeMillis());
        }

        reviewPrompt.setVisibility(View.VISIBLE);
        setTitle("Are you enjoying the BaT app?");
        setYesButtonText("Yes!");
        setNoButtonText("Not Really");
        // "Yes" opens the Play review flow, and "Not Really" moves to the feedback question.
        setYesButtonClickListener(view -> openReviewFlow());
        setNoButtonClickListener(view -> changeState(State.ASK_FOR_FEEDBACK));
    }

    private void askForFeedback() {
        setTitle("Would you mind giving us some feedback?");
        setYesButtonText("Ok, Sure");
        setNoButtonText("No, Thanks");

        setYesButtonClickListener(view -> {
            // The prompt closes and the review is marked done only when the dialog invokes its
            // feedback callback.
            FeedbackPromptDialog feedbackPopup = new FeedbackPromptDialog();
            feedbackPopup.setFeedbackCallback(() -> {
                changeState(State.DISAPPEAR);
                prefs.setUserReviewDone();
            });
            feedbackPopup.show();
        });

        setNoButtonClickListener(view -> {
            changeState(State.DISAPPEAR);
            prefs.setUserReviewDone();
        });
    }

    private void finishReview() {
        setTitle("Thanks again! If there’s ever any feedback you\n want to send us, you can always do so from the\n More tab.");
        setYesButtonText("Go to More");
        setNoButtonText("Dismiss");
        // The dismiss button takes the outlined theme here; the other states do not set a theme.
        dismissButton.setTheme(Button.THEME_OUTLINED);

        setYesButtonClickListener(view -> {
            if (mainActivity != null) {
                // With no activity, the deep link to the More tab is skipped but the prompt still
                // closes.
                mainActivity.handleInternalDeepLink("/more/");
            }
            changeState(State.DISAPPEAR);
            prefs.setUserReviewDone();
        });

        setNoButtonClickListener(view -> {
            changeState(State.DISAPPEAR);
            prefs.setUserReviewDone();
        });
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setYesButtonText(String text) {
        yesButton.setText(text);
    }

    public void setNoButtonText(String text) {
        dismissButton.setText(text);
    }

    public void setYesButtonClickListener(View.OnClickListener listener) {
        yesButton.setOnClickListener(listener);
    }

    public void setNoButtonClickListener(View.OnClickListener listener) {
        dismissButton.setOnClickListener(listener);
    }

    private void openReviewFlow() {
        // Fetching ReviewInfo must finish before the flow can be launched, so the launch happens
        // inside the first completion listener.
        ReviewManager manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Timing starts when ReviewInfo arrives, right before launch.
                long startTime = System.currentTimeMillis();
                ReviewInfo reviewInfo = task.getResult();

                // The flow's completion does not report whether the dialog appeared, so the
                // elapsed time is used instead.
                Task<Void> flow = manager.launchReviewFlow(mainActivity, reviewInfo);
                flow.addOnCompleteListener(taskResult -> {
                    long endTime = System.currentTimeMillis();

                    // A flow that completes within a second is treated as not shown; fall back to the store page
                    if (endTime - startTime < 1000) {
                        openPlayStoreAndFinish();
                    } else {
                        changeState(State.FINISH_REVIEW);
                        prefs.setUserReviewDone();
                    }
                });

            } else {
                // If ReviewInfo cannot be obtained, the store page is opened instead.
                openPlayStoreAndFinish();
            }
        });
    }


    private void openPlayStoreAndFinish() {
        String appPackageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        try {
            reviewPrompt.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can open the store link; continue to the thank-you state.
        }
        // The thank-you state is posted to the main thread 1000 ms later and is reached even when
        // no app could open the store link.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            changeState(State.FINISH_REVIEW);
            prefs.setUserReviewDone();
        }, 1000);
    }
}
