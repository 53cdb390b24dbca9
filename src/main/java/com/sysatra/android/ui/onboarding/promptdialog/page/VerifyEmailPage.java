/*
 * Adapts the verify-email screen to the prompt dialog at order 400. A back tap reporting 400
 * dismisses the dialog, and editing the address switches next to order 500 for
 * VerifyEmailEditPage. A successful resend posts "Email sent!" as a hint, which the dialog shows
 * for three seconds. The base skip button is hidden.
 */
package com.sysatra.android.ui.onboarding.promptdialog.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.ui.onboarding.promptdialog.BasedOnboardingDialogViewModel;
import com.sysatra.android.ui.onboarding.verify.VerifyEmailFragment;

public class VerifyEmailPage extends VerifyEmailFragment {
    public static final int ORDER = 400;
    BasedOnboardingDialogViewModel dialogViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogViewModel = new ViewModelProvider(requireActivity()).get(BasedOnboardingDialogViewModel.class);
        dialogViewModel.onPageBack.observe(this,new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if(integer==ORDER){
                    dialogViewModel.dismiss();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        buttonSkip.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onNavigateNext() {
        dialogViewModel.onNavigateNext(ORDER);
    }

    @Override
    public void onEditEmail() {
        dialogViewModel.next.setValue(VerifyEmailEditPage.ORDER);
    }

    @Override
    public void onResendEmail(boolean success) {
        // A failed resend posts nothing, so no hint appears.
        if (success) {
            dialogViewModel.onHintMessage.setValue("Email sent!");
        }
    }

    @Override
    public boolean isDialogMode() {
        return true;
    }
}
