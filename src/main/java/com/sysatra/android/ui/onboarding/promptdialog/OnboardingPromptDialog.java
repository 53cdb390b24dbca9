/*
 * Hosts the onboarding pages in a draggable bottom sheet that opens fully expanded, and switches
 * between pages by integer order. Every page fetches the same BasedOnboardingDialogViewModel from
 * the activity. The dialog writes the start order into next and startOder, and onNext maps an
 * order to a title and a page. A back-icon tap is forwarded as onPageBack carrying the current
 * next value, so the page with that order decides whether to step back or dismiss. Hint messages
 * posted by pages are shown for three seconds.
 */
package com.sysatra.android.ui.onboarding.promptdialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Hint;
import com.sysatra.android.ui.components.pageddialog.BasePagedDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.FavoritePage;
import com.sysatra.android.ui.onboarding.promptdialog.page.LoginPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.MultiFactorSetupPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.NotifiedPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.RegisterPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.ResetPasswordPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.VerifyEmailEditPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.VerifyEmailPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.WelcomePage;
import com.sysatra.android.ui.onboarding.promptdialog.page.WhatsNextPage;
import com.sysatra.android.utilities.ViewUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class OnboardingPromptDialog extends BasePagedDialog<BasedOnboardingDialogViewModel> implements DialogInterface.OnDismissListener {
    /**
     * Order of the first page. The no-argument constructor uses 0, which equals WelcomePage.ORDER.
     */
    private final int START_ORDER;
    /**
     * Passed by onNext only to MultiFactorSetupPage, VerifyEmailPage and ResetPasswordPage. It
     * stays null unless the two-argument constructor receives a bundle.
     */
    private Bundle bundleData;
    /**
     * Assigned in onCreateView but used by the hint observer set up in onCreate. This works
     * because LiveData delivers to an observer owned by this fragment only once it is started,
     * which is after the view exists.
     */
    Hint verifyEmailHint;
    public OnboardingPromptDialog()
    {
        this.START_ORDER= 0;
    }
    public OnboardingPromptDialog(int next, @Nullable Bundle data)
    {
        this.START_ORDER=next;
        bundleData=data;
    }
    public OnboardingPromptDialog(int next)
    {
        this.START_ORDER=next;
    }
    @Override
    public boolean onBackRequested(int originOrder) {
        return true;
    }

    // Shows the page whose order was requested
    @Override
    public void onNext(int originOrder) {
        // An order with no case here leaves the title and page unchanged. The two login entries
        // pass false to scrollTo and then clear the adapter with removeAll. Every other case
        // passes true and keeps the adapter's pages.
        switch (originOrder){
            case WelcomePage.ORDER:
                dialogViewModel.title.setValue("Log In");
                scrollTo(WelcomePage.class,false);
                adapter.removeAll();
                break;
            case LoginPage.ORDER:
                dialogViewModel.title.setValue("Log In");
                scrollTo(LoginPage.class,false);
                adapter.removeAll();
                break;
            case WhatsNextPage.ORDER:
                dialogViewModel.title.setValue("Bidding Tips");
                scrollTo(WhatsNextPage.class, true);
                break;
            case RegisterPage.ORDER:
                dialogViewModel.title.setValue("Register to Bid");
                scrollTo(RegisterPage.class, true);
                break;
            case MultiFactorSetupPage.ORDER:
                dialogViewModel.title.setValue("Account Setup");

                scrollTo(MultiFactorSetupPage.class, bundleData,true);
                break;
            case VerifyEmailPage.ORDER:
                dialogViewModel.title.setValue("Verify Email");
                scrollTo(VerifyEmailPage.class,bundleData, true);
                break;
            case VerifyEmailEditPage.ORDER:
                dialogViewModel.title.setValue("Verify Email");
                scrollTo(VerifyEmailEditPage.class, true);
                break;
            case FavoritePage.ORDER:
                dialogViewModel.title.setValue("Favorite");
                scrollTo(FavoritePage.class, true);
                break;
            case NotifiedPage.ORDER:
                dialogViewModel.title.setValue("Notification Permission");
                scrollTo(NotifiedPage.class, true);
                break;
            case ResetPasswordPage.ORDER:
                dialogViewModel.title.setValue("Reset Password");
                scrollTo(ResetPasswordPage.class, bundleData,true);
                break;
        }
    }

    @Override
    public void setupBehavior(BottomSheetBehavior behavior) {
        // Skipping the collapsed state means a downward drag goes straight from expanded to hidden
        // instead of stopping half-open.
        behavior.setDraggable(true);
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Routes the user manager's verification event into onHintMessage, so it is shown through
        // the same path as page messages such as "Email sent!".
        dialogViewModel.userManager.onEmailVerified.observe(this, isVerified -> {
            if (isVerified) {
                dialogViewModel.onHintMessage.setValue("Email verified!");
            }
        });

        dialogViewModel.onHintMessage.observe(this,msg->{
            if(msg==null || msg.trim().isEmpty())
                return;
            // Resetting to null means that when the observer becomes active again, LiveData
            // redelivers null, which the blank check ignores, instead of showing the old message a
            // second time.
            dialogViewModel.onHintMessage.setValue(null);
            Runnable hintRunnable = () -> verifyEmailHint.hide();
            verifyEmailHint.setText(msg);
            verifyEmailHint.show();
            // Each message schedules its own hide 3000 ms after it is shown. If a second message
            // arrives 1000 ms after the first, the first timer hides it after only 2000 ms.
            verifyEmailHint.postDelayed(hintRunnable,3000);
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        iconBack.setOnClickListener(vr->{
            ViewUtil.closeKeyboard(requireView());
            // Sends the order of the page now shown. Each page observes onPageBack and acts only
            // when the value equals its own ORDER; for example, 400 on the verify-email page
            // dismisses the dialog.
            dialogViewModel.onPageBack.setValue(dialogViewModel.next.getValue());
        });

        // Padding of 16 dp vertically and 24 dp horizontally, converted to pixels for the current
        // screen density.
        int hintVp = ViewUtil.dpToPx( 16);
        int hintHp = ViewUtil.dpToPx( 24);
        verifyEmailHint = view.findViewById(R.id.verifyEmailHint);
        verifyEmailHint.setGravity(Gravity.START);
        verifyEmailHint.setPadding(hintHp,hintVp,hintHp,hintVp);

        // Set after the view and hint are ready. startOder keeps the entry order, so pages such as
        // RegisterPage and MultiFactorSetupPage can tell whether the dialog was opened at them.
        dialogViewModel.next.setValue(START_ORDER);
        dialogViewModel.startOder.setValue(START_ORDER);
        return view;
    }

    @Override
    public void dismiss() {
        // Pages observe onPageBack with their own fragment as owner; any observer left with the
        // activity as owner is removed here, so a later dialog triggers no stale handlers.
        dialogViewModel.onPageBack.removeObservers(requireActivity());
        super.dismiss();
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
