/*
 * Adapts the registration screen to the prompt dialog at order 100. It hides the base skip button
 * and dismisses the dialog on a back tap reporting 100. The register-to-bid disclaimer is shown
 * only when the dialog was opened at this page. Opening the bidder FAQ also closes the dialog.
 */
package com.sysatra.android.ui.onboarding.promptdialog.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.ui.onboarding.promptdialog.BasedOnboardingDialogViewModel;
import com.sysatra.android.ui.onboarding.register.RegisterFragment;
import com.sysatra.android.utilities.Shortcut;

public class RegisterPage extends RegisterFragment {
    public static final int ORDER = 100;
    BasedOnboardingDialogViewModel dialogViewModel;
    @Override
    public boolean isDialogMode() {
        return true;
    }

    LinearLayout linearLayoutRegisterToBidDisclaimer;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogViewModel = new ViewModelProvider(requireActivity()).get(BasedOnboardingDialogViewModel.class);

        dialogViewModel.onPageBack.observe(this,bundle->{
            if(bundle==ORDER){
                dialogViewModel.dismiss();
            }
        });
        // This fragment-owned observer runs only once the fragment is started, after onCreateView
        // has found the disclaimer layout. A startOder of 100 shows the disclaimer; any other
        // entry, such as 0, hides it.
        dialogViewModel.startOder.observe(this,next->{
            linearLayoutRegisterToBidDisclaimer.setVisibility(next==ORDER?View.VISIBLE:View.GONE);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        linearLayoutRegisterToBidDisclaimer = view.findViewById(R.id.layoutRegisterToBidDisclaimer);
        // Hidden because this registration step offers no skip inside the dialog.
        buttonSkip.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onNavigateNext() {
        dialogViewModel.onNavigateNext(ORDER);
    }

    @Override
    public void handleToFAQ() {
        Shortcut.toFaq("bidder");
        // Passes 500L to dismiss, unlike the no-argument dismiss used on back.
        dialogViewModel.dismiss(500L);
    }
}
