/*
 * Adapts the edit-email screen to the prompt dialog at order 500. After a successful email change,
 * it writes VerifyEmailPage.ORDER (400) into the dialog view model's next value, which returns the
 * user to the verify-email page.
 */
package com.sysatra.android.ui.onboarding.promptdialog.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.ui.onboarding.promptdialog.BasedOnboardingDialogViewModel;
import com.sysatra.android.ui.onboarding.verify.VerifyEmailEditFragment;

public class VerifyEmailEditPage extends VerifyEmailEditFragment {
    public static final int ORDER = 500;
    BasedOnboardingDialogViewModel dialogViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogViewModel = new ViewModelProvider(requireActivity()).get(BasedOnboardingDialogViewModel.class);
    }
    @Override
    public void onChangeSuccess() {
        // Writes next directly instead of going through onNavigateNext, choosing the target page
        // itself.
        dialogViewModel.next.setValue(VerifyEmailPage.ORDER);
    }

    @Override
    public boolean isDialogMode() {
        return true;
    }
}
