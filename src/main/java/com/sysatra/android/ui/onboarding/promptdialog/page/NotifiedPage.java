/*
 * Adapts the notification-permission onboarding screen to the prompt dialog at order 301. A
 * back-icon tap reporting 301 dismisses the dialog. Finishing the page first records through the
 * onboarding manager that the permission prompt was shown, then reports order 301 to the dialog
 * view model to advance.
 */
package com.sysatra.android.ui.onboarding.promptdialog.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.ui.onboarding.notified.OnboardingNotifiedFragment;
import com.sysatra.android.ui.onboarding.promptdialog.BasedOnboardingDialogViewModel;

public class NotifiedPage extends OnboardingNotifiedFragment {
    public static final int ORDER = 301;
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
    public void onNavigateNext() {
        // Recorded before navigating, so the flag is already set by the time the dialog reacts to
        // the order.
        dialogViewModel.onboardingManager.markPermissionNotified(true);
        dialogViewModel.onNavigateNext(ORDER);
    }

    @Override
    public boolean isDialogMode() {
        return true;
    }
}
