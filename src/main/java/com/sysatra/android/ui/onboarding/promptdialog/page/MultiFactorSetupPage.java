/*
 * Adapts the multi-factor setup screen to the prompt dialog at order 200. A back-icon tap
 * reporting this order steps back one setup step, or dismisses the dialog at the profile's initial
 * step. The skip button dismisses the dialog when it was opened here and otherwise advances. Step
 * changes show or hide the dialog's back icon.
 */
package com.sysatra.android.ui.onboarding.promptdialog.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.onboarding.mfa.MultiFactorSetupFragment;
import com.sysatra.android.ui.onboarding.mfa.MultiFactorSetupViewModel;
import com.sysatra.android.ui.onboarding.promptdialog.BasedOnboardingDialogViewModel;

public class MultiFactorSetupPage extends MultiFactorSetupFragment {
    public static final int ORDER = 200;
    BasedOnboardingDialogViewModel dialogViewModel;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogViewModel = new ViewModelProvider(requireActivity()).get(BasedOnboardingDialogViewModel.class);
        dialogViewModel.onPageBack.observe(this,originOrder->{
            if(originOrder==ORDER){
                // For example, if the initial step is FIRST_STEP, a tap at SECOND_STEP calls
                // viewModel.onBack, and the next tap dismisses the dialog.
                if(viewModel.getStep()== viewModel.getInitialStepForProfile()) {
                    dialogViewModel.dismiss();
                }else{
                    viewModel.onBack();
                }
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Guarded so that a null view from the superclass skips the skip-button wiring instead of
        // failing on findViewById.
        if(view!=null) {
            Button buttonSkip = view.findViewById(R.id.buttonSkip);
            buttonSkip.setOnClickListener(vr -> {
                // The null check comes first because unboxing a null Integer would throw. When the
                // dialog was opened directly at order 200, skip closes it; otherwise the flow
                // reports this order and moves past the page.
                if (dialogViewModel.startOder.getValue() != null && dialogViewModel.startOder.getValue() == ORDER)
                    dialogViewModel.dismiss();
                else
                    dialogViewModel.onNavigateNext(ORDER);
            });
        }
        return view;
    }

    @Override
    public void onNavigateNext() {
        dialogViewModel.onNavigateNext(ORDER);
    }

    @Override
    public void onStepChanged(int step) {
        super.onStepChanged(step);
        // At the initial step the back icon keeps whatever value it already had. Only FIRST_STEP
        // hides it and only SECOND_STEP shows it; any other step leaves it unchanged.
        if(step == viewModel.getInitialStepForProfile()){
            return;
        }

        switch (step) {
            case MultiFactorSetupViewModel.FIRST_STEP:
                dialogViewModel.showBack.setValue(false);
                break;
            case MultiFactorSetupViewModel.SECOND_STEP:
                dialogViewModel.showBack.setValue(true);
                break;
        }
    }

    @Override
    public boolean isDialogMode() {
        return true;
    }
}
